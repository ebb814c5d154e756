// The README's start command (stand-in for a device's launcher): with the stand-in server up, starts
// the app as Android would (the Application class, then the launcher activity), lets the splash run
// on to MainActivity, and prints each screen reached with its visible text; PNGs go to target/screens.
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        AppHost.startProviders();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; next != null && screen <= 10; screen++) {
            Activity activity = AppHost.start(next);
            String name = activity.getClass().getSimpleName();
            boolean main = "MainActivity".equals(name);
            AppHost.run(main ? 8000 : 500);
            File png = new File("target/screens/" + screen + "-" + name + ".png");
            AppHost.savePng(activity, png);
            System.out.println("== screen " + screen + ": " + name + " (" + png + ")");
            System.out.print(AppHost.visibleText(activity));
            if (main) {
                return;
            }
            next = AppHost.nextScreen(30000);
        }
        System.out.println("== MainActivity was not reached");
    }
}
