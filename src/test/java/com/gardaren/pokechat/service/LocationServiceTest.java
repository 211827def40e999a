/*
 * Drives ChatMessagesActivity together with the LocationService it starts, delivering each queued
 * service intent by hand and simulating permissions and device locations through Robolectric
 * shadows. The tests check that the screen's start and stop become START_LISTENING and
 * STOP_LISTENING intents, that fixes reach ChatManager's geo query, and how a missing permission
 * leads to a request or to RationaleDialog.
 */
package com.gardaren.pokechat.service;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static com.gardaren.pokechat.AppTestSupport.app;
import static com.gardaren.pokechat.AppTestSupport.idle;
import static com.gardaren.pokechat.AppTestSupport.setDeviceLocation;
import static com.gardaren.pokechat.AppTestSupport.signInWithUsername;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import com.gardaren.pokechat.model.database.types.MessageType;
import com.gardaren.pokechat.ui.activity.ChatMessagesActivity;
import com.gardaren.pokechat.ui.dialog.RationaleDialog;
import com.gardaren.pokechat.ui.fragment.ChatMessagesFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private ActivityController<ChatMessagesActivity> screen;
    private ServiceController<LocationService> service;

    @Before
    public void signedIn() {
        // Signing out first, then in with a saved username, lets the chat screen open without
        // redirecting to sign-in or username setup.
        FirebaseAuth.getInstance().signOut();
        signInWithUsername("location-user@example.com", "location-user");
    }

    private ChatMessagesActivity open() {
        screen = Robolectric.buildActivity(ChatMessagesActivity.class).setup();
        idle();
        return screen.get();
    }

    /** Runs the next intent the app started for LocationService, as Android would: on one service. */
    private String runService() {
        Intent intent;
        // Skips other services' intents; one for LocationService must be queued, since an empty
        // queue yields null and the loop then throws.
        do {
            intent = shadowOf((Application) app()).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(LocationService.class.getName()));
        // One controller is kept across calls, so the service is created once and later intents
        // arrive as new start commands on it, as on a device.
        service = service == null ? Robolectric.buildService(LocationService.class, intent).create() : service.withIntent(intent);
        service.startCommand(0, 1);
        idle();
        return intent.getAction();
    }

    private static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean rationaleShown() {
        return screen.get().getSupportFragmentManager().findFragmentByTag(RationaleDialog.Companion.getTAG()) instanceof RationaleDialog;
    }

    @Test
    public void chatScreenFeedsDeviceLocationsToChatManagerWhileShown() {
        // Permission is granted and a location set before the screen opens, so the first listening
        // start has a fix at hand.
        shadowOf((Application) app()).grantPermissions(ACCESS_COARSE_LOCATION);
        setDeviceLocation(-21, 171);
        ChatMessagesActivity chat = open();
        ChatMessagesFragment tab = (ChatMessagesFragment) chat.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(tab.getAdView().getParent());
        tab.getMessageEditText().setText("anyone here?");
        tab.getSendMessageButton().performClick();
        // Until the service runs, ChatManager has no location, so a send shows the
        // missing-location view; the analytics hit is still logged, &ec being its event category.
        assertEquals(View.VISIBLE, tab.getLocationMissingView().getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("&ec=ChatMessage"));

        // Delivering the START_LISTENING intent supplies the fix, hiding the view and letting a
        // send succeed from -21.
        assertEquals(LocationService.START_LISTENING, runService());
        assertEquals(View.GONE, tab.getLocationMissingView().getVisibility());
        assertTrue(chat.chatManager.sendMessage(MessageType.GROUP, "here"));
        assertEquals(-21, chat.chatManager.getFirebaseManager().getGeoQuery().getCenter().latitude, 0);

        // Robolectric's SystemClock.sleep advances the simulated clock, so the next fix carries a
        // later elapsed-realtime time.
        SystemClock.sleep(3000);
        setDeviceLocation(-22, 172);
        assertEquals(-22, chat.chatManager.getFirebaseManager().getGeoQuery().getCenter().latitude, 0);

        screen.stop();
        // Stopping the screen queues STOP_LISTENING; after it runs no location listener remains.
        assertEquals(LocationService.STOP_LISTENING, runService());
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutPermissionAsksDirectlyOrThroughRationale() {
        open();
        runService();
        assertEquals(ACCESS_COARSE_LOCATION, shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(rationaleShown());

        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        // Stop and start each queue a service intent, so two runs are needed before the rationale
        // is checked.
        screen.stop().start();
        runService();
        runService();
        assertTrue(rationaleShown());
    }

    @Test
    public void grantingStartsListeningAndRefusingShowsRationaleAgain() {
        ChatMessagesActivity chat = open();
        runService();
        int code = ChatMessagesActivity.RC_LOCATION_PERMISSIONS;
        // A denial reported through the screen's own result callback brings up RationaleDialog.
        chat.onRequestPermissionsResult(code, new String[] {ACCESS_COARSE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(rationaleShown());

        // Granting first keeps the shadow's permission state in step with the granted result
        // reported next.
        shadowOf((Application) app()).grantPermissions(ACCESS_COARSE_LOCATION);
        chat.onRequestPermissionsResult(code, new String[] {ACCESS_COARSE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(LocationService.START_LISTENING, runService());
        // A registered listener shows the service is now listening.
        assertFalse(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }
}
