package com.alvobex.beautynus.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alvobex.beautynus.preference.PrefData;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.AppHost;
import stubserver.StubServer;

/** The app started from its launcher with the stand-in member beauty01 signed in by auto-login. */
public final class SignedIn {
    private static final File LOG = new File("target/stub-server.log");

    private SignedIn() {
    }

    /** Runs the launcher on to the main screen, signed in as beauty01. */
    public static Activity main() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        PrefData.getInstance(app).setPREF_USER_ID("beauty01");
        PrefData.getInstance(app).setPREF_SETTING_AUTO_LOGIN("Y");
        AppHost.startProviders();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int i = 0; i < 6 && intent != null; i++) {
            Activity activity = AppHost.start(intent);
            if (activity.getClass().getSimpleName().equals("MainActivity")) {
                AppHost.run(3000);
                return activity;
            }
            intent = AppHost.nextScreen(30000);
        }
        throw new AssertionError("MainActivity was not reached");
    }

    /** Starts the named screen once the app asks for it (skipping other starts), and lets it load. */
    public static Activity next(Class<? extends Activity> screen, long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                AppHost.run(100);
            } else if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                Activity activity = AppHost.start(intent);
                AppHost.run(2000);
                return activity;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Lets the app run until the condition holds, or for about the given time. */
    public static void until(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        for (long t = 0; t < millis && !done.getAsBoolean(); t += 100) {
            AppHost.run(100);
        }
    }

    /** The messages of the alert dialogs showing now. */
    public static String dialogMessages() {
        StringBuilder out = new StringBuilder();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.widget.TextView message = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (message != null) {
                out.append(message.getText()).append('\n');
            }
        }
        return out.toString();
    }

    /** Where the stand-in's request log ends now. */
    public static long mark() {
        return LOG.length();
    }

    /** The requests the stand-in logged since the mark. */
    public static String sentSince(long mark) {
        byte[] all;
        try {
            all = Files.readAllBytes(LOG.toPath());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new String(all, (int) Math.min(mark, all.length), (int) Math.max(0, all.length - mark), StandardCharsets.UTF_8);
    }
}
