/*
 * Checks that IMQADatabaseManager's slowest-render average for a screen uses only that screen's
 * renders, and that it averages at least five of them even when 5 percent would be fewer.
 */
package io.ralvotro.core.store;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.IMQAOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMQADatabaseManagerTest {
    @Test
    public void aScreensSlowestRenderAverageTakesItsOwnSlowestFivePercentAtLeastFive() {
        // CoreContext is initialised before the database manager singleton is fetched.
        CoreContext.getInstance().init(RuntimeEnvironment.getApplication(), "", new IMQAOption(), "beautynus-android");
        IMQADatabaseManager db = IMQADatabaseManager.getInstance();
        for (int i = 1; i <= 200; i++) {
            // Two hundred renders of 100 on another screen would pull the result toward 100 if
            // they were counted.
            db.addRender(render("MainActivity", 100));
        }
        for (int i = 1; i <= 10; i++) {
            db.addRender(render("SettingActivity", i));
        }

        // The setting screen's slowest 5 renders (6 to 10), however many the other screens have.
        assertEquals(8, db.getRenderP95("SettingActivity"));
    }

    private static RenderSummary render(String screen, long speed) {
        RenderSummary render = new RenderSummary();
        render.setScreenName(screen);
        render.setRenderSpeed(speed);
        // Each render is stamped with the current time, so all of them are recent.
        render.setRenderTime(System.currentTimeMillis());
        return render;
    }
}
