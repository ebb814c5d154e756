package com.alvobex.beautynus.screen.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.preference.PrefData;
import com.elvelia.and.base.tracker.AmoreTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import stubserver.StubServer;

// Conscrypt off: the stand-in's TLS side runs on the JDK's own providers inside the sandbox.
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VipLoungeActivityTest {

    @Test
    public void showsEachBrandsVipStateFromTheServer() throws Exception {
        StubServer.ensureStarted();
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
        ActivityInfo info = new ActivityInfo();
        info.name = VipLoungeActivity.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        PrefData.getInstance(RuntimeEnvironment.getApplication()).setPREF_UCSTMID("1001");

        VipLoungeActivity activity = Robolectric.buildActivity(VipLoungeActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.brandLayout.getChildCount() < 8; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A title and a bar per brand: Sulwhasoo is VIP, Hera has 320,000 of 800,000 points.
        assertEquals(8, activity.brandLayout.getChildCount());
        assertEquals("Sulwhasoo : VIP", ((TextView) activity.brandLayout.getChildAt(0)).getText().toString());
        assertEquals("Hera : 320,000 / 800,000 P", ((TextView) activity.brandLayout.getChildAt(2)).getText().toString());
        assertEquals(40, ((ProgressBar) activity.brandLayout.getChildAt(3)).getProgress());
    }

    @Test
    public void progressIsThePointsShareOfTheVipLevelCappedAtAHundred() {
        assertEquals(30, VipLoungeActivity.getProgressPercent("300", "1000"));
        assertEquals(53, VipLoungeActivity.getProgressPercent(" 320000 ", "600000"));
        assertEquals(100, VipLoungeActivity.getProgressPercent("1200000", "1000000"));
    }

    @Test
    public void missingOrUnusableValuesShowNoProgress() {
        assertEquals(0, VipLoungeActivity.getProgressPercent("300", "0"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("300", ""));
        assertEquals(0, VipLoungeActivity.getProgressPercent(null, "1000"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("abc", "1000"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("-50", "1000"));
    }
}
