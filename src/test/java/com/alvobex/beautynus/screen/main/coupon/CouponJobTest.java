/*
 * Follows a premium product's coupon through publishing and the result dialog into the coupon
 * book, then checks which book pages send a download call. The download helper builds a book page
 * straight from the pager adapter, presses its button and returns the calls logged since a mark
 * taken just before. Both tests search that log for updateCoupon.do. Page 0 downloads, while pages
 * 1 and 2 are refused with a toast and no call.
 */
package com.alvobex.beautynus.screen.main.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;
import com.alvobex.beautynus.screen.gift.GiftShopProductDetailActivity;
import com.alvobex.beautynus.screen.gift.PremiumShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** Coupons: a premium product's coupon, then the coupon book's download. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    /** Clicks the download button of the coupon book's banner page. */
    private static String download(CouponBookActivity book, int page) throws Exception {
        // Calling instantiateItem on a throwaway FrameLayout gives the page view without swiping
        // the pager to that page.
        View view = (View) book.pagerAdapter.instantiateItem(new FrameLayout(book), page);
        long mark = SignedIn.mark();
        view.findViewById(R.id.bt_couponbook_down).performClick();
        // The wait ends when either outcome appears, the issued-coupon dialog or any toast, or
        // after 3000 ms.
        SignedIn.until(() -> SignedIn.dialogMessages().contains("쿠폰이 발급되었습니다.") || ShadowToast.getTextOfLatestToast() != null, 3000);
        return SignedIn.sentSince(mark);
    }

    @Test
    public void premiumProductCouponOpensTheCouponBookWhereACouponDownloads() throws Exception {
        Activity main = SignedIn.main();
        main.findViewById(R.id.btn_premium).performClick();
        Activity premium = SignedIn.next(PremiumShopActivity.class, 5000);
        SignedIn.clickFirstRow(premium.findViewById(R.id.rv_prim), 0);
        Activity detail = SignedIn.next(GiftShopProductDetailActivity.class, 5000);

        // The product page asks for its coupon; confirming publishes it, and the result box leads to the book.
        WebView page = detail.findViewById(R.id.wv_gift_product_detail);
        long mark = SignedIn.mark();
        AppHost.webTap(page, "쿠폰 받기");
        // The dialog count taken before confirming lets the wait below notice the result dialog
        // that opens once publishCoupon answers.
        int shown = ShadowDialog.getShownDialogs().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_yes).performClick();
        SignedIn.until(() -> ShadowDialog.getShownDialogs().size() > shown, 5000);
        assertTrue(SignedIn.sentSince(mark).contains("/front/promotion/premium/publishCoupon.do"));
        // In the result dialog, the no button is the one that leads to the coupon book.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_no).performClick();
        CouponBookActivity book = (CouponBookActivity) SignedIn.next(CouponBookActivity.class, 5000);
        // Downloads wait until the book's pagerAdapter is set.
        SignedIn.until(() -> book.pagerAdapter != null, 5000);

        // Page 0 holds a downloadable coupon, and its call carries cpPublishSeq=1001.
        String sent = download(book, 0);
        assertTrue(sent, sent.contains("/front/coupon/updateCoupon.do") && sent.contains("cpPublishSeq=1001"));
        assertTrue(SignedIn.dialogMessages().contains("쿠폰이 발급되었습니다."));
    }

    @Test
    public void onlyADownloadableCouponIsRequested() throws Exception {
        SignedIn.main();
        CouponBookActivity book = (CouponBookActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CouponBookActivity.class));
        SignedIn.until(() -> book.pagerAdapter != null, 5000);
        // S: sold out, Y: already received; neither reaches the server.
        assertFalse(download(book, 1).contains("updateCoupon.do"));
        assertEquals("쿠폰이 모두 소진되었습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(download(book, 2).contains("updateCoupon.do"));
        assertEquals("이미 발급 받은 쿠폰입니다.", ShadowToast.getTextOfLatestToast());
    }
}
