/*
 * Starts the product-review detail screen directly from an intent and checks three things: the
 * page URL it builds for each review type, how it handles links from its page, and the result it
 * returns after an edit. start registers the activity with the package manager and stores a member
 * id before launch, so every screen sees the same review 77, brand CD001002 and member 1001.
 */
package com.alvobex.beautynus.screen.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.write.ReportActivity;
import com.alvobex.beautynus.screen.write.WritePictureEditActivity;
import com.elvelia.and.base.tracker.AmoreTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
public class ProductReviewDetailActivityTest {

    /**
     * The tracker is initialised first, the activity is registered so its intent resolves, and
     * member id 1001 is stored before the activity is created with review 77, the given type and a
     * brand code.
     */
    static ProductReviewDetailActivity start(String type) {
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
        ActivityInfo info = new ActivityInfo();
        info.name = ProductReviewDetailActivity.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        PrefData.getInstance(RuntimeEnvironment.getApplication()).setPREF_UCSTMID("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductReviewDetailActivity.class)
                .putExtra("reviewSeq", "77").putExtra("type", type).putExtra("brandCd", "CD001002");
        return Robolectric.buildActivity(ProductReviewDetailActivity.class, intent).setup().get();
    }

    @Test
    public void myReviewsOpenTheMyReviewPageAndOthersTheReviewPage() {
        // Only the my-review type adds brandCd to the URL, and both types end with the stored
        // member id as ucstmId.
        assertEquals(Common.AppMyProductReviewDetail + "?seq=77&brandCd=CD001002&ucstmId=1001", start("나의상품리뷰").getPageUrl());
        assertEquals(Common.AppProductReviewDetail + "?seq=77&ucstmId=1001", start("상품리뷰").getPageUrl());
    }

    @Test
    public void theReportLinkOpensTheReportScreenAndWebLinksStayInThePage() {
        ProductReviewDetailActivity activity = start("상품리뷰");
        // An ordinary web URL returns false, so the page loads it in place.
        assertFalse(activity.handleAppLink("https://www.shopapp.example/front/webview/other.do"));

        // A report link is handled by the app, and its last field, the writer id, reaches the
        // report screen as regId.
        assertTrue(activity.handleAppLink("toapp:::AppViewMove:::Shingo:::77:::user9"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("user9", next.getStringExtra("regId"));
    }

    @Test
    public void anEditedReviewReloadsAndTellsTheCaller() {
        ProductReviewDetailActivity activity = start("상품리뷰");
        assertTrue(activity.handleAppLink("toapp:::AppViewMove:::ReviewEdit:::77"));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(WritePictureEditActivity.class.getName(), edit.getComponent().getClassName());

        // The edit result carries no data, yet the screen still sets RESULT_OK for its own caller.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
