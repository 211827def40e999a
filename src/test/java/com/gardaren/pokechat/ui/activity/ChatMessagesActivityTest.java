/*
 * Drives the chat screen under Robolectric through shared static helpers. open signs a user in,
 * grants coarse location, optionally fixes the device location, builds the activity and runs the
 * LocationService it starts. Tests then find a tab's fragment with tab, send with send, inject
 * another user's message with sendAs, and read back laid-out rows or database nodes with rows and
 * read. Every helper calls idle() after acting, so queued main-thread work and database callbacks
 * have run before any assertion. setUp and tearDown install and remove the immediate io scheduler
 * around each test.
 */
package com.gardaren.pokechat.ui.activity;

import static com.gardaren.pokechat.AppTestSupport.app;
import static com.gardaren.pokechat.AppTestSupport.idle;
import static com.gardaren.pokechat.AppTestSupport.setDeviceLocation;
import static com.gardaren.pokechat.AppTestSupport.signInWithUsername;
import static com.gardaren.pokechat.model.database.types.MessageType.GLOBAL;
import static com.gardaren.pokechat.model.database.types.MessageType.GROUP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardaren.pokechat.R;
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessage;
import com.gardaren.pokechat.model.database.main.chatmessage.Status;
import com.gardaren.pokechat.model.database.types.MessageType;
import com.gardaren.pokechat.model.database.types.RangeType;
import com.gardaren.pokechat.model.firebase.InMessage;
import com.gardaren.pokechat.model.firebase.OutMessage;
import com.gardaren.pokechat.service.LocationService;
import com.gardaren.pokechat.ui.fragment.ChatMessagesFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ChatMessagesActivityTest {

    @Before
    public void setUp() {
        // Each test starts with no signed-in user, whatever an earlier test left in the auth
        // singleton.
        FirebaseAuth.getInstance().signOut();
        // The lists load on the io scheduler: run it in place, so idle() shows its result.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        // A null hook restores the default io scheduler, so the immediate one does not carry over
        // into other test classes.
        RxJavaHooks.setOnIOScheduler(null);
    }

    /** Opens the chat screen as the app does, and starts the LocationService it asks for as Android would. */
    static ChatMessagesActivity open(String name, Double lat, double lng) {
        // Each test passes its own name, so the "from" column of its own rows can be matched
        // against that name.
        signInWithUsername(name + "@example.com", name);
        // Granted before the activity is built, so the screen finds location allowed from its
        // first lifecycle pass.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With a null latitude no device location is set and lng is ignored; tests use this to
        // reach the location-missing state.
        if (lat != null) {
            setDeviceLocation(lat, lng);
        }
        ChatMessagesActivity a = Robolectric.buildActivity(ChatMessagesActivity.class).setup().get();
        Intent started;
        // getNextStartedService hands back started intents in order; the loop discards any other
        // services until it reaches LocationService's intent, and a null intent (none left) ends
        // in a NullPointerException that fails the test.
        do {
            started = shadowOf((Application) app()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(LocationService.class.getName()));
        // Robolectric does not run started services by itself, so the captured intent is used to
        // create the service and deliver one start command with flags 0 and start id 1.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        idle();
        return a;
    }

    /**
     * Assumes every fragment in the support manager is a ChatMessagesFragment; another kind would
     * throw ClassCastException. If no fragment has the type, the AssertionError names the missing
     * type.
     */
    static ChatMessagesFragment tab(ChatMessagesActivity a, MessageType type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (((ChatMessagesFragment) f).getMessageType() == type) {
                return (ChatMessagesFragment) f;
            }
        }
        throw new AssertionError(type);
    }

    /** The tab's rows as the activity's window lays them out (only those in view): "out|in text / from". */
    static List<String> rows(ChatMessagesFragment f) {
        // Idles first, so pending adapter updates are laid out before the children are read.
        idle();
        RecyclerView list = f.recyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) list.getChildAt(i);
            // A row reads as "out" only when every bit of Gravity.END is set in its gravity;
            // start- or left-aligned rows read as "in". A sample row is "out first note / sender5
            // - 12:04".
            rows.add(((row.getGravity() & Gravity.END) == Gravity.END ? "out " : "in ")
                    + ((TextView) row.findViewById(R.id.messageTextView)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.fromTextView)).getText());
        }
        return rows;
    }

    static void send(ChatMessagesFragment f, String text) {
        // Spins until the millisecond clock moves on, so two sends in a row never get the same
        // timestamp and keep their order in the list.
        for (long now = System.currentTimeMillis(); now == System.currentTimeMillis(); ) {
            // rows are listed by sent time, in milliseconds
        }
        f.messageEditText.setText(text);
        f.sendMessageButton.performClick();
        idle();
    }

    /** Another user's message, sent as the app sends it. */
    static String sendAs(ChatMessagesFragment f, String user, MessageType type, String text, double lat, double lng) {
        Location at = new Location("test");
        at.setLatitude(lat);
        at.setLongitude(lng);
        String key = f.chatManager.getFirebaseManager().sendMessage(new OutMessage(user, 2, type, text, lat, lng), at, (ok, k, m, l) -> { });
        idle();
        return key;
    }

    /**
     * The one-element array lets the anonymous listener hand the snapshot out. The result stays
     * null if the listener has not fired by the time idle() returns, or if the read is cancelled.
     */
    static DataSnapshot read(DatabaseReference ref) {
        DataSnapshot[] read = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    static String text(ChatMessagesActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chatScreenShowsToolbarTabsRangeInputAndMenu() {
        // No device location is needed to check the static layout.
        ChatMessagesActivity a = open("screen4", null, 0);
        Toolbar bar = (Toolbar) a.findViewById(R.id.mainToolbar);
        assertEquals(a.getString(R.string.app_name), bar.getTitle().toString());
        TabLayout tabs = (TabLayout) a.findViewById(R.id.messageGroupsTabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(R.drawable.ic_group_24dp, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.ic_public_24dp, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
        // With no saved range, the label shows the 20 km setting.
        assertEquals("20 km", text(a, R.id.rangeTextView));
        ChatMessagesFragment group = tab(a, GROUP);
        assertTrue(group.messageEditText.isShown() && group.sendMessageButton.isShown());
        for (int item : new int[] {R.id.signOutMenuItem, R.id.menu_item_settings, R.id.menu_item_about}) {
            assertTrue(bar.getMenu().findItem(item).isVisible());
        }
    }

    @Test
    public void sentMessagesShowAsOutgoingReachTheServerAndTurnDelivered() {
        ChatMessagesActivity a = open("sender5", 61.0, 24);
        ChatMessagesFragment f = tab(a, GROUP);
        send(f, "first note");
        send(f, "second note");
        // A successful send clears the input field.
        assertEquals("", f.messageEditText.getText().toString());
        List<String> rows = rows(f);
        assertEquals(2, rows.size());
        // The "from" column is the sender's name, " - ", then a time containing h:mm digits.
        assertTrue(rows.get(0), rows.get(0).matches("out first note / sender5 - .*\\d:\\d\\d.*"));
        assertTrue(rows.get(1), rows.get(1).matches("out second note / sender5 - .*\\d:\\d\\d.*"));
        // A GROUP send lands only in the group tab.
        assertEquals(0, rows(tab(a, GLOBAL)).size());
        // Reads every stored GROUP row from the local database and blocks until done. Each row
        // must be DELIVERED, and the server node under its key must hold the same text, sender and
        // latitude.
        for (ChatMessage row : f.chatMessageManager.findAllByMessageTypeRx(GROUP).toList().toBlocking().single()) {
            assertEquals(Status.DELIVERED, row.getStatus());
            InMessage held = read(f.chatManager.getFirebaseManager().getMessageRef().child(row.getServerKey())).getValue(InMessage.class);
            // The three fields are joined into one string, so a failure shows every mismatch in a
            // single message.
            assertEquals(row.getMessage() + " sender5 61.0", held.getMessage() + " " + held.getUser() + " " + held.getLatitude());
        }
    }

    @Test
    public void blankRepeatedAndLocationlessMessagesAreNotSent() {
        ChatMessagesActivity a = open("checker5", null, 0);
        ChatMessagesFragment f = tab(a, GROUP);
        View missing = f.locationMissingView;
        assertEquals(View.GONE, missing.getVisibility());
        // A send with no location shows the missing-location view and stores no row.
        send(f, "nowhere");
        assertEquals(View.VISIBLE, missing.getVisibility());
        assertEquals(0, rows(f).size());
        // A location fix alone hides the view again.
        setDeviceLocation(62, 24);
        assertEquals(View.GONE, missing.getVisibility());
        // The sends mix a whitespace-only text, a run of three identical texts, and a text
        // repeated after a different one; the adapter total below is what the screen keeps of
        // them.
        send(f, " \n ");
        send(f, "same");
        send(f, "same");
        send(f, "same");
        send(f, "other");
        send(f, "same");
        // The adapter count is used because rows() sees only the children currently laid out.
        assertEquals(4, f.recyclerView.getAdapter().getItemCount()); // more rows than the window shows
    }

    @Test
    public void nearbyMessageShowsIncomingInItsOwnTabOnce() {
        ChatMessagesActivity a = open("reader6", 63.0, 24);
        // 0.05 degrees of latitude is about 5.6 km north, inside the default 20 km range. The
        // message is GLOBAL, so the group tab stays empty.
        sendAs(tab(a, GROUP), "writer6", GLOBAL, "hello reader", 63.05, 24);
        assertEquals(0, rows(tab(a, GROUP)).size());
        List<String> global = rows(tab(a, GLOBAL));
        assertEquals(1, global.size());
        assertTrue(global.get(0), global.get(0).matches("in hello reader / writer6 - .*\\d:\\d\\d.*"));
    }

    @Test
    public void recreatedScreenLeavesItsOldTabsUnreloaded() {
        // Used only for sign-in, permission and location; the screen under test is the second
        // activity built below.
        open("turner8", 65.0, 24);
        ActivityController<ChatMessagesActivity> screen = Robolectric.buildActivity(ChatMessagesActivity.class).setup();
        ChatMessagesFragment old = tab(screen.get(), GLOBAL);
        // recreate() replaces the fragments, while old keeps a reference to a fragment of the
        // destroyed screen.
        screen.recreate();
        sendAs(old, "writer8", GLOBAL, "after the turn", 65.05, 24);
        assertEquals(1, rows(tab(screen.get(), GLOBAL)).size());
        // The old fragment's adapter stays empty, while the message shows exactly once in the new
        // screen's tab.
        assertEquals(0, old.adapter.getItemCount());
    }

    @Test
    public void rangeBarAt50kmShowsSavesAndWidensTheQuery() {
        ChatMessagesActivity a = open("ranger7", 64.0, 24);
        ChatMessagesFragment f = tab(a, GROUP);
        // 0.27 degrees of latitude is about 30 km (0.27 × 111 km), outside the 20 km default but
        // inside 50 km.
        sendAs(f, "far7", GROUP, "thirty km off", 64.27, 24);
        assertEquals(0, rows(f).size());
        SeekBar bar = (SeekBar) a.findViewById(R.id.rangeSeekBar);
        bar.setProgress(RangeType.RANGE_50K.getPosition());
        // setProgress alone does not simulate a finished drag, so the test calls the listener's
        // stop-tracking callback, which applies the new range.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
        assertEquals("50 km", text(a, R.id.rangeTextView));
        assertEquals(1, rows(f).size());
        assertEquals(RangeType.RANGE_50K, f.prefs.getRangeType());
        // A fresh activity reads the saved range back from preferences.
        assertEquals("50 km", text(Robolectric.buildActivity(ChatMessagesActivity.class).setup().get(), R.id.rangeTextView));
        bar.setProgress(RangeType.RANGE_5K.getPosition());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Checked without idle(), so saving the 5 km range needs no queued work.
        assertEquals("5 km", text(Robolectric.buildActivity(ChatMessagesActivity.class).setup().get(), R.id.rangeTextView));
    }
}
