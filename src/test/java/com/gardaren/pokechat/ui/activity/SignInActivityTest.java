/*
 * Runs the sign-in screen with a scripted answer from the sign-in flow. The signIn helper clicks
 * the button, captures the activity it started and returns the given result code and data to the
 * screen, then idles. next asserts which screen was launched and that the current one is
 * finishing. One test follows a new account through setup, chat, sign-out and a second sign-in;
 * the other checks that a cancelled or empty answer keeps the user on the screen.
 */
package com.gardaren.pokechat.ui.activity;

import static com.gardaren.pokechat.AppTestSupport.app;
import static com.gardaren.pokechat.AppTestSupport.idle;
import static com.gardaren.pokechat.AppTestSupport.signInResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gardaren.pokechat.R;
import com.gardaren.pokechat.model.database.types.RangeType;
import com.gardaren.pokechat.model.database.types.TeamType;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Presses the sign-in button and hands back the sign-in screen's answer. */
    private static SignInActivity signIn(Intent intent, int resultCode, Intent result) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        activity.findViewById(R.id.signInButton).performClick();
        // The intent the sign-in button started is reused so that receiveResult answers the same
        // request.
        Intent google = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(google, resultCode, result);
        // Lets the Firebase sign-in and the username lookup it triggers finish.
        idle();
        return activity;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void newUserGoesToSetupThenSignsOutAndBackInToChat() {
        Intent setup = next(signIn(null, Activity.RESULT_OK, signInResult("ha-return@example.com")), SelectUserTeamActivity.class);
        // Spinner position 2 is the YELLOW team, as checked after signing back in.
        Intent chat = next(SelectUserTeamActivityTest.save(setup, "ha return", 2), ChatMessagesActivity.class);

        ChatMessagesActivity chatActivity = Robolectric.buildActivity(ChatMessagesActivity.class, chat).setup().get();
        // A range is saved before sign-out to show that sign-out keeps it.
        chatActivity.prefs.setRangeType(RangeType.RANGE_50K);
        shadowOf(chatActivity).clickMenuItem(R.id.signOutMenuItem);
        // Sign-out clears the username and puts the team back to BLUE but leaves the range alone.
        assertEquals("", chatActivity.prefs.getUsername());
        assertEquals(TeamType.BLUE, chatActivity.prefs.getTeamType());
        assertEquals(RangeType.RANGE_50K, chatActivity.prefs.getRangeType());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent signIn = next(chatActivity, SignInActivity.class);

        // The same account signs in again; because its name was claimed in setup, it goes straight
        // to chat, and the preferences are filled from the stored record.
        SignInActivity activity = signIn(signIn, Activity.RESULT_OK, signInResult("ha-return@example.com"));
        next(activity, ChatMessagesActivity.class);
        assertEquals("ha return", activity.prefs.getUsername());
        assertEquals(TeamType.YELLOW, activity.prefs.getTeamType());
    }

    @Test
    public void cancelledOrFailedSignInStays() {
        for (int resultCode : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            ShadowToast.reset();
            // A cancel returns no data, and an OK returns an empty intent; both must fail.
            SignInActivity activity = signIn(null, resultCode, resultCode == Activity.RESULT_OK ? new Intent() : null);
            assertEquals(app().getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
        }
    }
}
