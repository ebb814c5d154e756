package com.alvobex.beautynus.screen.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvobex.beautynus.GlobalApplication;
import com.elvelia.and.base.tracker.AmoreTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

// Conscrypt off: the stand-in's TLS side runs on the JDK's own providers inside the sandbox.
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WriteReviewActivityTest {

    @After
    public void dropTheMainThreadClient() {
        com.alvobex.beautynus.api.APIClient.apiInterface = null;
    }

    static WriteReviewActivity start() {
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
        ExchangeActivityTest.register(WriteReviewActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteReviewActivity.class)
                .putExtra("productSeq", "1001").putExtra("category", "MRV").putExtra("reviewType", "NEW").putExtra("shopType", "G");
        return Robolectric.buildActivity(WriteReviewActivity.class, intent).setup().get();
    }

    @Test
    public void aNewReviewIsSentAndTheScreenCloses() throws Exception {
        ExchangeActivityTest.startServer();
        WriteReviewActivity activity = start();
        activity.binding.rbWriteStar.setRating(4);
        activity.binding.etWriteTxt.setText("촉촉하고 좋아요.");
        activity.binding.cbAgreeTerms.setChecked(true);

        activity.binding.btnWrite.performClick();
        assertNotNull(AppHost.sentCall(10000, "/front/comment/insertCommentV2.do", "commentCategory=MRV",
                "productCd=1001", "content=촉촉하고 좋아요.", "starPoint=4"));
        ExchangeActivityTest.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("리뷰가 등록되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingIsSentWithoutTheTermsAgreed() {
        WriteReviewActivity activity = start();
        activity.binding.rbWriteStar.setRating(4);
        activity.binding.etWriteTxt.setText("촉촉하고 좋아요.");

        activity.binding.btnWrite.performClick();
        assertEquals("리뷰 약관에 동의해주세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
