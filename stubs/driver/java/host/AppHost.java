// The host's part of a run (stand-in for a device): starts screens the way Android would inside
// Robolectric, lets their looper and background work run, follows the screens they start, and
// shows what each screen holds (visible text, a PNG of its window).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

public final class AppHost {
    private AppHost() {
    }

    /** Creates the content providers the manifest declares, as the system does when the app starts. */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        // A new process starts with FileProvider's path cache empty; here one JVM runs every test,
        // each with its own files directory.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** The app's main screen as the start leaves it: the providers created, then MainActivity. */
    public static Activity startMain() throws Exception {
        return follow(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alvobex.beautynus.screen.main.MainActivity"), "MainActivity");
    }

    /**
     * With the providers created, starts the intent and each screen the app starts after it until
     * the named one shows; each screen left is paused and stopped, as the system does (so a left
     * screen's timer starts nothing more).
     */
    public static Activity follow(Intent intent, String screen) throws Exception {
        startProviders();
        ActivityController<? extends Activity> left = null;
        // At most 6 screens are followed; a real device has no such limit.
        for (int i = 0; i < 6 && intent != null; i++) {
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            if (left != null) {
                left.pause().stop();
            }
            if (shown.get().getClass().getSimpleName().equals(screen)) {
                return shown.get();
            }
            left = shown;
            intent = nextScreen(30000);
        }
        throw new AssertionError(screen + " was not reached");
    }

    /** Starts the activity an intent names, as the system would, through onResume. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and background threads run for about the given time. */
    public static void run(long millis) throws InterruptedException {
        // Each 100 ms step of looper time costs only 20 ms of real time, so run(1000) leaves
        // background threads about 200 ms, unlike a device, where both advance together.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs until the app starts another screen, or the time is up; returns that start or null. */
    public static Intent nextScreen(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < millis; t += 100) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            run(100);
        }
        return null;
    }

    /**
     * Runs until the stand-in server has logged a call holding every given text, or the time is
     * up; returns that call's log line or null.
     */
    public static String sentCall(long millis, String... parts) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            for (String line : StubServer.requestLog().split("\n")) {
                boolean all = true;
                for (String part : parts) {
                    all &= line.contains(part);
                }
                if (all) {
                    return line;
                }
            }
            run(100);
        }
        return null;
    }

    /** Clicks a view as the user does and returns the screen the app starts for it (null: none within the time). */
    public static Intent click(View view, long millis) throws InterruptedException {
        forgetStarts();
        view.performClick();
        return nextScreen(millis);
    }

    /** Taps the middle of a view as a finger does (the touch goes to what lies under it) and returns the screen started for it. */
    public static Intent tap(View view, long millis) throws InterruptedException {
        forgetStarts();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        return nextScreen(millis);
    }

    /** Drops the screens started so far: they are not the answer to a click or tap that follows. */
    private static void forgetStarts() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // already started
        }
    }

    /**
     * What the device's web engine does with a link or a submitted form: it asks the page's
     * WebViewClient first and loads the address itself unless the client took it.
     */
    @SuppressWarnings("deprecation")
    public static void webLink(WebView view, String url) {
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) {
            view.loadUrl(url);
        }
    }

    /**
     * What the device's web engine does with the page a WebView last loaded: fetches it (from the
     * stand-in) and follows the page's own move to another address (location.href) as a link.
     * Returns that address, or null when the page stays.
     */
    public static String webFollow(WebView view) throws Exception {
        // Only a literal location.href = "..." assignment counts as a move. A real web engine runs
        // the page's script, so any other navigation is not followed.
        Matcher move = Pattern.compile("location\\.href = \"([^\"]+)\"").matcher(lastPage(view));
        if (!move.find()) {
            return null;
        }
        webLink(view, move.group(1));
        return move.group(1);
    }

    /** What the device's web engine does when the user taps the link with the given text on the page a WebView last loaded. */
    public static void webTap(WebView view, String text) throws Exception {
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">" + Pattern.quote(text) + "</a>").matcher(lastPage(view));
        if (!link.find()) {
            throw new AssertionError("no link " + text + " on " + shadowOf(view).getLastLoadedUrl());
        }
        webLink(view, link.group(1));
    }

    /** The page a WebView last loaded, fetched (from the stand-in) as its web engine does. */
    private static String lastPage(WebView view) throws Exception {
        try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The text of every shown TextView (buttons included) on the screen, one line each. */
    public static String visibleText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The text of every shown TextView of the dialog shown last, one line each. */
    public static String dialogText() {
        StringBuilder out = new StringBuilder();
        collectText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
