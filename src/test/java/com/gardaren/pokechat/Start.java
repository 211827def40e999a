/*
 * The run follows one chain of activity intents: each screen is built with the Intent that started
 * it, its posted work is run, its visible texts and any services it started are handled, and the
 * next activity it started becomes the next screen. Intents without a component, which Android
 * itself would resolve, are printed by action and skipped. The chain ends when a screen starts no
 * further activity, and main turns the JUnit result into the exit code.
 */
package com.gardaren.pokechat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric the way Android does: the App from the manifest, then the launcher
 * activity, then each activity and service that the app itself starts, printing each screen it
 * reaches (the activity and the texts it shows). Not a test: bin/start runs it (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity last = null;
        while (next != null) {
            // Only explicit intents reach here; a component that is not an Activity makes
            // asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume, so redirects made in
            // any of them are seen.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs work the screen posted, such as server callbacks, before its next started
            // activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + type.getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
            printTexts(activity.getWindow().getDecorView());
            startServices(app);
            last = activity;
            // Takes the first activity this screen started; the loop goes on only while one
            // exists.
            next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("Asked Android: " + next.getAction());
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("Ended on: " + (last == null ? null : last.getClass().getSimpleName()));
    }

    private static void startServices(Application app) throws Exception {
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            System.out.println("Service: " + type.getSimpleName() + " " + intent.getAction());
        }
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit code 0 only when every test in Start passed, after the trace of each failure is
        // printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
