/*
 * Checks the screens opened from the chat screen's overflow menu. Before each test the user is
 * signed in with a username, and the default shared preferences hold the red team.
 * openFromChatMenu clicks a menu item on a started chat screen, asserts which activity the click
 * launched and builds that activity from the captured intent. Each test then checks what the
 * screen shows and that the home arrow finishes it.
 */
package com.gardaren.pokechat.ui.activity;

import static com.gardaren.pokechat.AppTestSupport.app;
import static com.gardaren.pokechat.AppTestSupport.idle;
import static com.gardaren.pokechat.AppTestSupport.signInWithUsername;
import static com.gardaren.pokechat.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.R;
import com.gardaren.pokechat.model.database.types.TeamType;
import com.gardaren.pokechat.ui.fragment.SettingsFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Before
    public void signedIn() {
        FirebaseAuth.getInstance().signOut();
        signInWithUsername("menu-user@example.com", "menu-user");
        // Sets the team that the settings screen's team summary must show as "Red".
        new Prefs(PreferenceManager.getDefaultSharedPreferences(app())).setTeamType(TeamType.RED);
    }

    /** Picks the chat screen's menu item and opens the screen it starts, as Android would. */
    private <T extends Activity> T openFromChatMenu(int itemId, Class<T> type) {
        ChatMessagesActivity chat = start(ChatMessagesActivity.class);
        shadowOf(chat).clickMenuItem(itemId);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        // Fails if the menu click launched any other activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    private static void homeArrowCloses(Activity screen) {
        // android.R.id.home is the id the toolbar's up arrow sends as a menu item.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsShowsUsernameAndTeam() {
        SettingsActivity settings = openFromChatMenu(R.id.menu_item_settings, SettingsActivity.class);
        // The settings fragment is found through the platform fragment manager, not the support
        // one.
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.settingsContainer);
        // The preference keys come through the Kotlin companion's getters.
        assertEquals("menu-user", fragment.findPreference(Prefs.Companion.getPREF_USERNAME()).getSummary());
        assertEquals("Red", fragment.findPreference(Prefs.Companion.getPREF_TEAM()).getSummary());
        homeArrowCloses(settings);
    }

    @Test
    public void aboutShowsVersionAndBuildTimeAndSendsItsHit() {
        AboutActivity about = openFromChatMenu(R.id.menu_item_about, AboutActivity.class);
        // The text's first line holds the version and its second line the build time, of which
        // only the year is checked.
        String[] lines = ((TextView) about.findViewById(R.id.versionTextView)).getText().toString().split("\n");
        assertEquals("1.0.0 (10001)", lines[0]);
        assertTrue(lines[1].contains("2016"));
        // The first message logged under the "Tracker" tag must carry the About hit.
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("&ec=About"));
        homeArrowCloses(about);
    }
}
