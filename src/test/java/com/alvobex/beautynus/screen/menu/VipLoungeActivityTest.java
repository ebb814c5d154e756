/*
 * Presses the drawer's VIP lounge button twice on one main screen. Logged out, it leads to a web
 * login screen; with a stored user id, it opens the lounge showing each brand's VIP state.
 * Separate tests check that getProgressPercent computes the points as a share of the VIP level,
 * drops the fraction, caps the result at 100 and returns 0 for unusable input.
 */
package com.alvobex.beautynus.screen.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipLoungeActivityTest {

    @BeforeClass
    public static void server() {
        StubServer.ensureStarted();
    }

    @Test
    public void theDrawersVipLoungeShowsEachBrandsVipStateAndAsksALoggedOutUserToLogIn() throws Exception {
        PrefData prefData = PrefData.getInstance(RuntimeEnvironment.getApplication());
        prefData.clear(); // the app keeps one PrefData for the process
        Activity main = AppHost.startMain();
        Intent login = AppHost.click(main.findViewById(R.id.btn_vip_lounge), 5000);
        assertEquals(PublicWebviewActivity.class.getName(), login.getComponent().getClassName());

        // Being logged in here only means a stored id and member number, and the same main screen
        // is used again.
        prefData.setPREF_USER_ID("beauty01");
        prefData.setPREF_UCSTMID("100245871");
        Activity lounge = AppHost.start(AppHost.click(main.findViewById(R.id.btn_vip_lounge), 5000));
        AppHost.run(3000);

        // A title and a bar per brand: Sulwhasoo is VIP, Hera has 320,000 of 800,000 points.
        String text = AppHost.visibleText(lounge);
        assertTrue(text, text.contains("Sulwhasoo : VIP") && text.contains("Hera : 320,000 / 800,000 P"));
    }

    @Test
    public void progressIsThePointsShareOfTheVipLevelCappedAtAHundred() {
        assertEquals(30, VipLoungeActivity.getProgressPercent("300", "1000"));
        // Surrounding spaces are trimmed: 320000 / 600000 is 53.3%, which gives 53.
        assertEquals(53, VipLoungeActivity.getProgressPercent(" 320000 ", "600000"));
        // 1,200,000 of 1,000,000 would be 120%, so the result is capped at 100.
        assertEquals(100, VipLoungeActivity.getProgressPercent("1200000", "1000000"));
    }

    @Test
    public void missingOrUnusableValuesShowNoProgress() {
        // A zero or empty level, and a null, non-numeric or negative points value, all give 0.
        assertEquals(0, VipLoungeActivity.getProgressPercent("300", "0"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("300", ""));
        assertEquals(0, VipLoungeActivity.getProgressPercent(null, "1000"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("abc", "1000"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("-50", "1000"));
    }
}
