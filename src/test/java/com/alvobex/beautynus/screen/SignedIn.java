package com.alvobex.beautynus.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.alvobex.beautynus.preference.PrefData;

import org.robolectric.RuntimeEnvironment;

import host.AppHost;
import stubserver.StubServer;

/** The app started from its launcher with the stand-in member beauty01 signed in by auto-login. */
public final class SignedIn {
    private SignedIn() {
    }

    /** Runs the launcher on to the main screen, signed in as beauty01, and lets it load. */
    public static Activity main() throws Exception {
        // The app's calls go to StubServer, so it has to be up before the launcher runs.
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        // A device has its id (the weather of the beauty mission sends it).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b67");
        // A user id with auto-login "Y" lets the launcher sign in without showing a login screen.
        PrefData.getInstance(app).setPREF_USER_ID("beauty01");
        PrefData.getInstance(app).setPREF_SETTING_AUTO_LOGIN("Y");
        Activity main = AppHost.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "MainActivity");
        // 3000 ms lets the main screen's first loads answer before callers read it.
        AppHost.run(3000);
        return main;
    }

    /** Starts the named screen once the app asks for it (skipping other starts), and lets it load. */
    public static Activity next(Class<? extends Activity> screen, long millis) throws Exception {
        // Polls in 100 ms steps. Each started intent is consumed, so starts of other screens, and
        // starts without a component, are dropped and not put back.
        for (long t = 0; t < millis; t += 100) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                AppHost.run(100);
            } else if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                Activity activity = AppHost.start(intent);
                // 2000 ms lets the started screen's own loads answer before it is returned.
                AppHost.run(2000);
                return activity;
            }
        }
        // Reached when the budget runs out; a matching start that comes later is not seen.
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Lets the app run until the condition holds, or for about the given time. */
    public static void until(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        // The condition is checked before each step, so a condition that already holds returns at
        // once. Running out of time does not fail here, so callers assert afterwards.
        for (long t = 0; t < millis && !done.getAsBoolean(); t += 100) {
            AppHost.run(100);
        }
    }

    /** Waits for the list's rows, binds the first as the list shows it and clicks its given view (0: the row itself). */
    public static void clickFirstRow(androidx.recyclerview.widget.RecyclerView list, int viewId) throws InterruptedException {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        // The holder is created and bound directly, without laying out the list. If no row came
        // within 5000 ms, this throws instead of failing an assertion.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        (viewId == 0 ? row.itemView : row.itemView.findViewById(viewId)).performClick();
    }

    /** The messages of the alert dialogs showing now. */
    public static String dialogMessages() {
        StringBuilder out = new StringBuilder();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dismissed dialogs, so only those still showing count.
            // Dialogs without the standard message view add nothing.
            android.widget.TextView message = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (message != null) {
                out.append(message.getText()).append('\n');
            }
        }
        return out.toString();
    }

    /** Where the stand-in's request log ends now. */
    public static long mark() {
        // A mark is a character offset into the whole log.
        return StubServer.requestLog().length();
    }

    /** The requests the stand-in logged since the mark. */
    public static String sentSince(long mark) {
        String all = StubServer.requestLog();
        // Clamped, so a mark beyond the current end gives an empty string instead of throwing.
        return all.substring((int) Math.min(mark, all.length()));
    }
}
