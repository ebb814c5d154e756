/*
 * Drives the stamp screens end to end under Robolectric, through the SignedIn and AppHost helpers,
 * against the stub server. The first test goes from the signed-in main screen through the my page
 * banner to the stamp card and its history. The second starts the angel screen directly, feeds it
 * a scan result and counts timer threads and sent requests. The third checks the drawable drawn
 * into each stamp slot and the message shown for a brand without an event. Requests are checked by
 * taking SignedIn.mark() before an action and reading SignedIn.sentSince(mark) after it.
 */
package com.alvobex.beautynus.screen.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;
import com.alvobex.beautynus.screen.angel.BeautyAngelAcitivity;
import com.alvobex.beautynus.screen.menu.mypage.MyPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;
import stubserver.StubServer;

/** Stamps: the member's stamp card from the my page's event banner; the angel saving a stamp. */
@RunWith(RobolectricTestRunner.class)
public class StampJobTest {

    @Test
    public void stampBannerShowsTheSavedStampsAndTheirHistory() throws Exception {
        Activity main = SignedIn.main();
        main.findViewById(R.id.btn_my_page).performClick();
        // Waits up to 5000 ms for the my page to be started and returns it.
        Activity myPage = SignedIn.next(MyPageActivity.class, 5000);

        // The third banner is the Sulwhasoo stamp event.
        PagerAdapter banners = ((ViewPager) myPage.findViewById(R.id.lvp_mypage_event)).getAdapter();
        // Building page 2 into a throwaway FrameLayout gives its views without scrolling or laying
        // out the pager.
        android.view.View page = (android.view.View) banners.instantiateItem(new FrameLayout(myPage), 2);
        page.findViewById(R.id.iv_main_event).performClick();
        Activity stamps = SignedIn.next(StampAPActivity.class, 5000);
        // The card loads asynchronously, so the test waits for the count text before reading the
        // screen.
        SignedIn.until(() -> AppHost.visibleText(stamps).contains("3/9"), 5000);
        String text = AppHost.visibleText(stamps);
        assertTrue(text, text.contains("12월 스탬프 이벤트") && text.contains("3/9"));

        stamps.findViewById(R.id.bt_stamp_manage).performClick();
        text = AppHost.visibleText(SignedIn.next(StampAPHistoryActivity.class, 5000));
        assertTrue(text, text.contains("설화수 명동점"));
    }

    @Test
    public void angelSavesAStampForTheScannedCustomer() throws Exception {
        StubServer.ensureStarted();
        // Started directly rather than through SignedIn, which is why the stub server is started
        // explicitly above. The extras give the shop, brand and angel login.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BeautyAngelAcitivity.class)
                .putExtra("shopCd", "S1001").putExtra("brandCd", "CD001001").putExtra("loginId", "angel01");
        Activity angel = AppHost.start(start);
        angel.findViewById(R.id.bt_beauty_angel_stamp).performClick();
        // The stamp button starts a scanner for a result; the test answers that request itself
        // instead of scanning.
        Intent scan = shadowOf(angel).getNextStartedActivityForResult().intent;
        shadowOf(angel).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "beauty01:::%EA%B9%80%EB%AF%BC%EC%A7%80:::9:::1001:::1001"));
        Activity manage = SignedIn.next(StampManageAngelActivity.class, 5000);

        // Presses of the count buttons run on the screen's one timer, leaving no thread behind each.
        long timers = timerThreads();
        for (int i = 0; i < 3; i++) {
            android.view.View minus = manage.findViewById(R.id.bt_stamp_count_m);
            // A down then an up 50 ms later makes one press; three presses follow.
            minus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            minus.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertEquals(timers, timerThreads());

        // No reason chosen: nothing is sent; with a reason the saving goes to the stand-in.
        long mark = SignedIn.mark();
        manage.findViewById(R.id.bt_stamp_manage_angel_confirm).performClick();
        ((Spinner) manage.findViewById(R.id.acs_stamp_manage_angel)).setSelection(1);
        // Lets the spinner's selection callback run before the second confirm.
        AppHost.run(200);
        manage.findViewById(R.id.bt_stamp_manage_angel_confirm).performClick();
        SignedIn.until(() -> SignedIn.dialogMessages().length() > 0, 5000);
        String sent = SignedIn.sentSince(mark);
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the number
        // of times the path occurs: "x/front/event/updateStamp.do?y" gives 2 pieces, which is 1
        // request.
        assertEquals(sent, 1, sent.split("/front/event/updateStamp.do", -1).length - 1);
        assertTrue(sent, sent.contains("stampSaveOrCol=S") && sent.contains("ucstmId=1001"));
        assertTrue(SignedIn.dialogMessages().contains("스탬프가 적립되었습니다."));
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static int drawn(Activity stamps, int id) {
        // The resource id the slot's drawable was created from, which identifies filled and blank
        // art.
        return shadowOf(((ImageView) stamps.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theCardFillsOneSlotPerSavedStampAndABrandWithoutAnEventSaysSo() throws Exception {
        StubServer.ensureStarted();
        Intent card = new Intent(RuntimeEnvironment.getApplication(), StampAPActivity.class);
        Activity stamps = AppHost.start(new Intent(card).putExtra("BRAND_TYPE", "BRAND_TYPE_SUL"));
        SignedIn.until(() -> AppHost.visibleText(stamps).contains("3/9"), 5000);
        // With three stamps saved, the third slot (stamp02) holds filled art and the fourth
        // (stamp03) holds blank art.
        assertEquals(R.drawable.sulwhasoo_stamp_3, drawn(stamps, R.id.stamp02));
        assertEquals(R.drawable.sulwhasoo_stamp_4_blank, drawn(stamps, R.id.stamp03));

        // Same screen, other brand extra; that brand has no running event, so a dialog replaces
        // the card.
        Activity hera = AppHost.start(new Intent(card).putExtra("BRAND_TYPE", "BRAND_TYPE_Hera"));
        SignedIn.until(() -> SignedIn.dialogMessages().length() > 0, 5000);
        assertTrue(SignedIn.dialogMessages().contains(hera.getString(R.string.str_hera_stamp_not_event_term)));
    }
}
