package com.gardaren.pokechat

import android.app.Activity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Opens other apps' screens, as InternalIntents opens the app's own. Results come back to the
 * calling activity's onActivityResult.
 */
@Singleton
class ExternalIntents @Inject constructor() {

    /**
     * Play services' Google sign-in screen; the result carries the chosen account.
     */
    fun showGoogleSignIn(activity: Activity, googleApiClient: GoogleApiClient, requestCode: Int) {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
        activity.startActivityForResult(signInIntent, requestCode)
    }
}
