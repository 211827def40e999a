// Stands in for Firebase Auth's AuthCredential (plain stand-in): the provider's id token to sign in with.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
