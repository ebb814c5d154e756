/*
 * Checks two gift shop rules against StubServer data: the caps on samples chosen per item and per
 * brand, and cancelling orders from the order state web page. The plus helper binds a row from the
 * shop's own adapter and presses its plus button, so counts change through the adapter the screen
 * uses. The cancel test takes a SignedIn.mark before tapping and reads sentSince to see which
 * calls went out after it. In order, it covers a declined cancel, a confirmed cancel, a failed
 * cancel and the tracking dialog.
 */
package com.alvobex.beautynus.screen.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import stubserver.StubServer;

/** What the gift shops allow: how many samples a member may choose, and cancelling an order. */
@RunWith(RobolectricTestRunner.class)
public class GiftShopRulesTest {

    /**
     * Creates a view holder of view type 0 and binds it to the given position instead of looking
     * up a laid-out child, so the row need not be on screen. AppHost.run(200) follows each press
     * before the next.
     */
    private static void plus(SampleShopActivity shop, int position, int times) throws InterruptedException {
        RecyclerView list = shop.findViewById(R.id.rv_sample_shop);
        RecyclerView.ViewHolder row = shop.adapter.createViewHolder(list, 0);
        shop.adapter.bindViewHolder((com.alvobex.beautynus.adapter.SampleRVAdapter.SampleRVViewHolder) row, position);
        for (int i = 0; i < times; i++) {
            row.itemView.findViewById(R.id.iv_plus).performClick();
            AppHost.run(200);
        }
    }

    @Test
    public void samplesStopAtTheItemsCapAndThenAtTheBrandsAllowance() throws Exception {
        StubServer.ensureStarted();
        SampleShopActivity shop = (SampleShopActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SampleShopActivity.class));
        SignedIn.until(() -> shop.sampleList != null, 5000);
        // Hera allows 5 samples; the first item at most 3 of its own, the second at most 4.
        shop.findViewById(R.id.cl_brand_info_hera).performClick();
        SignedIn.until(() -> shop.sampleList != null, 5000);
        TextView chosen = shop.findViewById(R.id.tvSelectCouponCnt);
        // Four presses on the first item meet its cap of three, so the fourth is refused and the
        // count stays at 3.
        plus(shop, 0, 4);
        assertEquals("선택한 샘플 : 3종", chosen.getText().toString());
        // Three more presses on the second item would make 6, but the brand allows 5, so the third
        // is refused: 3 + 2 = 5.
        plus(shop, 1, 3);
        assertEquals("선택한 샘플 : 5종", chosen.getText().toString());
    }

    @Test
    public void anOrderIsCancelledOnlyAfterConfirmingAndAFailedCancelSaysSo() throws Exception {
        SignedIn.main().findViewById(R.id.btn_premium).performClick();
        SignedIn.next(PremiumShopActivity.class, 5000).findViewById(R.id.iv_go_gift_order).performClick();
        Activity orders = SignedIn.next(GiftOrderStateActivity.class, 5000);
        WebView page = orders.findViewById(R.id.wv_order_state);
        // The order list is a web page loaded from the order view path, and its buttons are
        // reached by AppHost.webTap on their text.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/front/webview/mypage/orderView.do"));
        long mark = SignedIn.mark();
        AppHost.webTap(page, "블랙 쿠션 SPF34 15g 주문취소");
        // Declining the confirmation must send nothing; the test checks the calls made since mark
        // after 500 ms of running.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_no).performClick();
        AppHost.run(500);
        assertFalse(SignedIn.sentSince(mark).contains("cancelOrder.do"));

        AppHost.webTap(page, "블랙 쿠션 SPF34 15g 주문취소");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_yes).performClick();
        // The test waits on the toast rather than the call, because the toast appears only after
        // the server answers.
        SignedIn.until(() -> "주문이 취소되었습니다.".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(SignedIn.sentSince(mark).contains("cancelOrder.do {orderSeq=1001}"));
        assertEquals("주문이 취소되었습니다.", ShadowToast.getTextOfLatestToast());

        // An order already on its way cannot be cancelled.
        AppHost.webTap(page, "윤조에센스 90ml 주문취소");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_yes).performClick();
        // A refused cancel shows its message in a dialog, not in a toast.
        SignedIn.until(() -> SignedIn.dialogMessages().contains("주문취소에 실패했습니다."), 5000);
        assertTrue(SignedIn.dialogMessages().contains("주문취소에 실패했습니다."));

        // Delivery tracking opens the courier's page for the waybill in a dialog.
        AppHost.webTap(page, "배송조회");
        WebView tracking = ShadowDialog.getLatestDialog().findViewById(R.id.wv_custom_webview);
        // The waybill number from the order page ends up in the query of the popup's URL.
        assertTrue(shadowOf(tracking).getLastLoadedUrl().contains("/front/webview/mypage/orderViewPop.do?waybill=612345678901"));
    }
}
