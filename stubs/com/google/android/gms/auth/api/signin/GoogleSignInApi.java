// Stands in for Play services' GoogleSignInApi (plain stand-in). The sign-in screen is Play services' own
// (another app's), started with getSignInIntent's Intent. Its result Intent names the chosen account the way
// Android's account chooser does, in the extra AccountManager.KEY_ACCOUNT_NAME ("authAccount", the email),
// with the account's photo URL, if any, in the extra "photoUrl". No account there means no sign-in.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null || email.isEmpty()) {
            return new GoogleSignInResult(null);
        }
        String photoUrl = data.getStringExtra("photoUrl");
        return new GoogleSignInResult(new GoogleSignInAccount(email, photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
