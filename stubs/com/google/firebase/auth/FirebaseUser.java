// Stands in for Firebase Auth's FirebaseUser (plain stand-in): the signed-in user.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String uid;
    private final Uri photoUrl;

    FirebaseUser(String uid, Uri photoUrl) {
        this.uid = uid;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
