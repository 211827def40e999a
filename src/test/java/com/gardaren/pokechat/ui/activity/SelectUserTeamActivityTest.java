/*
 * Checks the username and team setup screen. save builds the screen from a given intent (null for
 * a plain launch), types a name, picks a spinner position, clicks save and idles until the server
 * answers. userInfo reads the user's stored record through a callback, and gives null when none
 * exists. One test follows a successful claim to the chat screen; the other checks refusal of
 * blank names and names another user owns.
 */
package com.gardaren.pokechat.ui.activity;

import static com.gardaren.pokechat.AppTestSupport.app;
import static com.gardaren.pokechat.AppTestSupport.idle;
import static com.gardaren.pokechat.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.gardaren.pokechat.R;
import com.gardaren.pokechat.model.database.types.TeamType;
import com.gardaren.pokechat.model.firebase.user.FirebaseUserInfo;
import com.gardaren.pokechat.model.firebase.user.FirebaseUserManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectUserTeamActivityTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Opens the screen from the intent given, types the name, picks the team and saves. */
    static SelectUserTeamActivity save(Intent intent, String typed, int team) {
        SelectUserTeamActivity activity = Robolectric.buildActivity(SelectUserTeamActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.usernameEditText)).setText(typed);
        ((Spinner) activity.findViewById(R.id.teamSpinner)).setSelection(team);
        // idle() lets the save's database round trip and any navigation finish before the caller
        // asserts.
        activity.findViewById(R.id.saveButton).performClick();
        idle();
        return activity;
    }

    static FirebaseUserInfo userInfo(FirebaseUserManager manager, FirebaseUser user) {
        FirebaseUserInfo[] info = new FirebaseUserInfo[1];
        // The array carries the callback's value out of the lambda; it stays null if the callback
        // has not run by the end of idle().
        manager.getUserInfo(user, found -> info[0] = found);
        idle();
        return info[0];
    }

    @Test
    public void claimsLowerCaseNameAndTeamThenOpensChat() {
        FirebaseUser user = signIn("ha-mira@example.com");
        // Spinner position 1 is the RED team, as the assertions below show.
        SelectUserTeamActivity activity = save(null, "Mira Vale", 1);
        // The field itself shows the lower-cased text, so lowering happens as the name is typed,
        // not only when it is stored.
        assertEquals("mira vale", ((EditText) activity.findViewById(R.id.usernameEditText)).getText().toString());
        assertEquals("mira vale", activity.prefs.getUsername());
        assertEquals(TeamType.RED, activity.prefs.getTeamType());
        assertEquals(ChatMessagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        FirebaseUserInfo info = userInfo(activity.firebaseUserManager, user);
        assertEquals("mira vale", info.getUsername());
        assertEquals(TeamType.RED, info.getTeam());
    }

    @Test
    public void refusesBlankAndOthersTakenNames() {
        FirebaseUser first = signIn("ha-taken-first@example.com");
        // Two spaces count as blank: a toast appears, nothing is stored and the screen stays open.
        SelectUserTeamActivity activity = save(null, "  ", 0);
        assertEquals(app().getString(R.string.username_required), ShadowToast.getTextOfLatestToast());
        assertNull(userInfo(activity.firebaseUserManager, first));
        assertFalse(activity.isFinishing());

        // The first user claims the name directly through the manager, with no screen involved.
        activity.firebaseUserManager.setUsername(first, "ha taken", TeamType.BLUE, saved -> { });
        idle();
        FirebaseUser second = signIn("ha-taken-second@example.com");
        // "HA Taken" lowers to "ha taken", so it collides with the first user's claim.
        activity = save(null, "HA Taken", 2);
        assertEquals(app().getString(R.string.username_taken), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused name leaves the preferences' username empty.
        assertEquals("", activity.prefs.getUsername());
        assertNull(userInfo(activity.firebaseUserManager, second));

        boolean[] claimedAgain = new boolean[1];
        // Claiming again with the same owner succeeds, so the taken check applies only to other
        // users.
        activity.firebaseUserManager.setUsername(first, "ha taken", TeamType.BLUE, saved -> claimedAgain[0] = saved);
        idle();
        assertTrue("the name's owner may claim it again", claimedAgain[0]);
    }
}
