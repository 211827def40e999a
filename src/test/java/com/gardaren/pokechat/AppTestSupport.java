package com.gardaren.pokechat;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.gardaren.pokechat.inject.AppComponent;
import com.gardaren.pokechat.inject.Injector;
import com.google.android.gms.auth.api.Auth;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the app's own component, the main looper, a signed-in user, the device's
 * location. The chat server's tree lasts for the whole run, so each test uses its own names and places.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The component that App built at its start. */
    public static AppComponent component() {
        return Injector.INSTANCE.get();
    }

    /** Runs what is posted to the main thread, server callbacks among them. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result that the Google sign-in screen hands back for an account. */
    public static Intent signInResult(String email) {
        return new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email);
    }

    /** Signs the account in to Firebase Auth, as SignInActivity does with the sign-in screen's result. */
    public static FirebaseUser signIn(String email) {
        String idToken = Auth.GoogleSignInApi.getSignInResultFromIntent(signInResult(email)).getSignInAccount().getIdToken();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** Signs in and saves a username and team, as a user who went through the username screen. */
    public static FirebaseUser signInWithUsername(String email, String username) {
        FirebaseUser user = signIn(email);
        Prefs prefs = new Prefs(android.preference.PreferenceManager.getDefaultSharedPreferences(app()));
        prefs.setUsername(username);
        return user;
    }

    /** Sets the device's location the way Android reports it, through its LocationManager. */
    public static Location setDeviceLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
        return location;
    }

    /** Starts an activity to its resumed state and runs what it posted. */
    public static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }
}
