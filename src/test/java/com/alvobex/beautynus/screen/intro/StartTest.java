package com.alvobex.beautynus.screen.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.SignedIn;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsDetailActivity;
import com.alvobex.beautynus.utils.VersionStr;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;
import stubserver.StubServer;

/** The start and the main screen's deep links, run as Android runs the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        StubServer.ensureStarted();
    }

    @Test
    public void launcherRunsTheSplashOnToTheHomeFeedLoggedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A stored user with auto-login off is what the intro logs out. Both are set before the
        // launch.
        PrefData.getInstance(app).setPREF_USER_ID("beauty01");
        PrefData.getInstance(app).setPREF_SETTING_AUTO_LOGIN("N");

        // Follows the launcher intent through the splash screens until MainActivity is reached.
        Activity main = AppHost.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "MainActivity");
        // Gives the home feed time to arrive from the stub server.
        AppHost.run(3000);

        // No auto-login set: the intro logs the stored user out before the main screen.
        assertEquals("", PrefData.getInstance(app).getPREF_USER_ID());
        String text = AppHost.visibleText(main);
        assertTrue(text, text.contains("기프트샵 핫픽") && text.contains("12월 뷰티 클래스 초대"));

        // The navigation drawer's magazine entry opens the beauty contents; their list shows the
        // server's items as rows, and a row opens its detail.
        main.findViewById(R.id.btn_magazine).performClick();
        Intent contents = AppHost.nextScreen(5000);
        assertEquals(BeautyContentsActivity.class.getName(), contents.getComponent().getClassName());
        // The intent the drawer produced is started by hand, then the list is given time to load.
        RecyclerView list = AppHost.start(contents).findViewById(R.id.rv_beauty_contents);
        AppHost.run(3000);
        assertTrue(list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.view_magazine).performClick();
        Intent detail = AppHost.nextScreen(5000);
        assertEquals(BeautyContentsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("seq"));
    }

    @Test
    public void autoLoginSignsTheStoredUserInAgain() throws Exception {
        PrefData prefData = PrefData.getInstance(RuntimeEnvironment.getApplication());
        // The member's last visit to the magazines, as the drawer stored it in an earlier run.
        prefData.setPREF_NAV_TIME_CONTENTS("100245871||202612141200");
        SignedIn.main();

        assertTrue(prefData.getPREF_LOGIN_STATE());
        assertTrue(prefData.getPREF_SESSIONKEY().length() > 0);
        // The home feed is asked for with that visit's time.
        assertNotNull(AppHost.sentCall(5000, "/front/appmain/mainContentsV3.do", "ucstmId=100245871", "time5=202612141200"));
    }

    @Test
    public void deepLinkOpensTheScreenItsMoveTypeNames() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("beautynus://link?type=BL"))
                .setClassName(RuntimeEnvironment.getApplication(), "com.alvobex.beautynus.screen.gift.SchemeGateActivity");
        // Move type BL is expected to land on BeautyContentsActivity.
        AppHost.follow(link, "BeautyContentsActivity");
    }

    @Test
    public void versionsCompareByNumberAndPart() {
        // Parts compare as numbers: 10 beats 8, though "1.10" sorts below "1.8" as text.
        assertTrue(new VersionStr("1.10.0").compareTo(new VersionStr("1.8.2")) > 0);
        // Equal leading parts, one part missing: the shorter version is the lower, so 1.8 < 1.8.1.
        assertTrue(new VersionStr("1.8").compareTo(new VersionStr("1.8.1")) < 0);
        assertEquals(0, new VersionStr("1.8.2").compareTo(new VersionStr("1.8.2")));
    }
}
