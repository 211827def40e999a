/*
 * Follows the launch path from the launcher intent. landsOn checks that the launcher entry is
 * StartupActivity, that it finishes after opening the chat screen, and that the chat screen
 * finishes too. It then returns the class of the first explicit activity the chat screen launched.
 * The tests show a signed-out user ending on sign-in and a signed-in user with an empty username
 * ending on setup.
 */
package com.gardaren.pokechat.ui.activity;

import static com.gardaren.pokechat.AppTestSupport.app;
import static com.gardaren.pokechat.AppTestSupport.signInWithUsername;
import static com.gardaren.pokechat.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Follows the screens that the app opens from the launcher, as Android would start them. */
    private Class<?> landsOn() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // start() is a shared helper that builds and runs StartupActivity.
        StartupActivity startup = start(StartupActivity.class);
        assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(startup.isFinishing());
        Intent chat = shadowOf(startup).getNextStartedActivity();
        assertEquals(ChatMessagesActivity.class.getName(), chat.getComponent().getClassName());
        ChatMessagesActivity chatActivity = Robolectric.buildActivity(ChatMessagesActivity.class, chat).setup().get();
        // The chat screen closes itself when the user is not ready to chat.
        assertTrue(chatActivity.isFinishing());
        Intent next;
        // Started intents without a component are skipped; if none has one, next becomes null and
        // the test fails on getComponent.
        do {
            next = shadowOf(chatActivity).getNextStartedActivity();
        } while (next.getComponent() == null);
        // Class.forName lets the result be compared with a class literal.
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void signedOutUserLandsOnSignIn() throws Exception {
        assertEquals(SignInActivity.class, landsOn());
    }

    @Test
    public void signedInUserWithoutUsernameLandsOnUsernameSetup() throws Exception {
        // An empty username counts as not set.
        signInWithUsername("startup-nameless@example.com", "");
        assertEquals(SelectUserTeamActivity.class, landsOn());
    }
}
