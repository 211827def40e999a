// Stands in for Firebase Auth (plain stand-in): no server is reached. A credential's id token names the
// Google account ("email" and, if any, "picture" as a URL query); the same email always signs in as the
// same uid. The signed-in user lasts for the process.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private static FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    private FirebaseAuth() {
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        Uri token = credential.idToken == null ? null : Uri.parse("?" + credential.idToken);
        String email = token == null ? null : token.getQueryParameter("email");
        if (email == null || email.isEmpty()) {
            return new Task<>(null, new IllegalArgumentException("The credential names no account"));
        }
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        String picture = token.getQueryParameter("picture");
        currentUser = new FirebaseUser(uid, picture == null ? null : Uri.parse(picture));
        return new Task<>(new AuthResult(currentUser), null);
    }
}
