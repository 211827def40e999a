// Stands in for Play services' GoogleSignInAccount (plain stand-in): the chosen Google account. Its id token
// is no signed token: it carries the account's email and photo URL as a URL query ("email", "picture").
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String email, Uri photoUrl) {
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() {
        Uri.Builder token = new Uri.Builder().appendQueryParameter("email", email);
        if (photoUrl != null) {
            token.appendQueryParameter("picture", photoUrl.toString());
        }
        return token.build().getEncodedQuery();
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
