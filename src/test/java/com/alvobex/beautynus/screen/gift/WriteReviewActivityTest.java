/*
 * Covers the review screen two ways. The first test reaches it from a premium product's web page,
 * fills in rating, text and agreed terms, then checks the comment call's parameters and that the
 * screen closes with a toast. The second builds the screen with start() and checks that leaving
 * the terms unchecked blocks sending: a toast appears and the screen stays open.
 */
package com.alvobex.beautynus.screen.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;
import com.elvelia.and.base.tracker.AmoreTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** A product review: written from a product page's review link, and refused without the review terms. */
@RunWith(RobolectricTestRunner.class)
public class WriteReviewActivityTest {

    /**
     * Builds the screen outside the shop flow. The tracker is initialised first, the class is
     * registered through ExchangeActivityTest.register so Robolectric can create it, and the
     * extras give product 1001, category MRV, a new review and shop type G.
     */
    static WriteReviewActivity start() {
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
        ExchangeActivityTest.register(WriteReviewActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteReviewActivity.class)
                .putExtra("productSeq", "1001").putExtra("category", "MRV").putExtra("reviewType", "NEW").putExtra("shopType", "G");
        return Robolectric.buildActivity(WriteReviewActivity.class, intent).setup().get();
    }

    @Test
    public void theProductPagesReviewLinkSendsANewReviewAndTheScreenCloses() throws Exception {
        SignedIn.main().findViewById(R.id.btn_premium).performClick();
        SignedIn.clickFirstRow(SignedIn.next(PremiumShopActivity.class, 5000).findViewById(R.id.rv_prim), 0);
        AppHost.webTap(SignedIn.next(GiftShopProductDetailActivity.class, 5000).findViewById(R.id.wv_gift_product_detail), "리뷰 쓰기");
        WriteReviewActivity activity = (WriteReviewActivity) SignedIn.next(WriteReviewActivity.class, 5000);
        // Fields are set through the view binding, so no typing or layout pass is needed.
        activity.binding.rbWriteStar.setRating(4);
        activity.binding.etWriteTxt.setText("촉촉하고 좋아요.");
        activity.binding.cbAgreeTerms.setChecked(true);

        activity.binding.btnWrite.performClick();
        // Category MRV and product 1001 come from the product page, and the rating of 4 arrives as
        // starPoint=4.
        assertNotNull(AppHost.sentCall(10000, "/front/comment/insertCommentV3.do", "commentCategory=MRV",
                "productCd=1001", "content=촉촉하고 좋아요.", "starPoint=4"));
        SignedIn.until(activity::isFinishing, 5000);
        assertTrue(activity.isFinishing());
        assertEquals("리뷰가 등록되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingIsSentWithoutTheTermsAgreed() {
        WriteReviewActivity activity = start();
        activity.binding.rbWriteStar.setRating(4);
        activity.binding.etWriteTxt.setText("촉촉하고 좋아요.");

        // The terms box is left unchecked, so the button only shows a toast and the screen does
        // not finish.
        activity.binding.btnWrite.performClick();
        assertEquals("리뷰 약관에 동의해주세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
