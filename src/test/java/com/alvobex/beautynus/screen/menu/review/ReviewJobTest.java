/*
 * Drives the product-review and magazine-comment screens end to end, starting each test from the
 * signed-in main screen and clicking through real activities. Each step takes the screen that the
 * previous step opened, so the steps only work in the order written. Web pages hand control back
 * to the app through toapp::: links passed to AppHost.webLink. Each test checks the requests the
 * app sends by a path plus parameter fragments, and the dialogs and fields the screens show.
 */
package com.alvobex.beautynus.screen.menu.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsDetailActivity;
import com.alvobex.beautynus.screen.webview.CommentsActivity;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.screen.webview.ProductReviewDetailActivity;
import com.alvobex.beautynus.screen.write.ReportActivity;
import com.alvobex.beautynus.screen.write.WriteActivity;
import com.alvobex.beautynus.screen.write.WriteEditActivity;
import com.alvobex.beautynus.screen.write.WritePictureActivity;
import com.alvobex.beautynus.screen.write.WritePictureEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

import host.AppHost;
import stubserver.StubServer;

/** Reviews and writing as beauty01: the drawer's product reviews (categories, search, report, edit, a picture review) and a magazine comment. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest {

    @Test
    public void aSearchedReviewIsReportedAndEditedWithAPhoto() throws Exception {
        // The main screen's review button is the entry point for the search-and-edit path.
        SignedIn.main().findViewById(R.id.btn_review).performClick();
        Activity reviews = SignedIn.next(ProductInfoReviewActivity.class, 5000);
        reviews.findViewById(R.id.bt_productinfo_review_category).performClick();
        AppHost.run(1500);
        // The category dialog is picked out of every dialog shown so far by its type, and get()
        // fails the test if none was shown.
        Dialog categories = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProductCategoryDialog).findFirst().get();
        assertTrue(categories.isShowing());
        // The first-level category group must hold exactly three radio choices.
        assertEquals(3, ((RadioGroup) categories.findViewById(R.id.rg_product_category1)).getChildCount());
        categories.dismiss();

        // The header search button leads to the search screen, where page 1 of the pager is
        // selected before the keyword is typed.
        reviews.findViewById(R.id.bt_2depth_head_search).performClick();
        Activity search = SignedIn.next(ProductInfoReviewSearchActivity.class, 5000);
        ((ViewPager) search.findViewById(R.id.vp_product_review_search)).setCurrentItem(1);
        ((EditText) search.findViewById(R.id.et_2depth_head_keyword)).setText("쿠션");
        // Tapping the search icon submits the typed keyword, and the result screen must open.
        search.findViewById(R.id.iv_2depth_head_search).performClick();
        Activity result = SignedIn.next(ProductReviewSearchResultActivity.class, 5000);
        // The keyword has to reach the review list request as schText.
        assertNotNull(AppHost.sentCall(5000, "/front/product/productreview/list.do", "schText=쿠션"));
        // The visible text is the failure message, so a miss shows what the screen actually holds.
        assertTrue(AppHost.visibleText(result), AppHost.visibleText(result).contains("\"쿠션\"의 검색결과 총 3개"));

        RecyclerView rows = result.findViewById(R.id.rv_product_review);
        // Rows appear only after the list binds its data, so the tap waits until at least one
        // child exists.
        SignedIn.until(() -> rows.getChildCount() > 0, 5000);
        // The tap point sits 5 px inside the first row's top-left corner, so it lands on that row
        // and not on the list's edge.
        float x = rows.getChildAt(0).getLeft() + 5, y = rows.getChildAt(0).getTop() + 5;
        // A down and an up event 50 ms apart at the same point form a tap, so the list's own touch
        // handling picks the row instead of a performClick on it.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity detail = SignedIn.next(ProductReviewDetailActivity.class, 5000);
        WebView page = detail.findViewById(R.id.wv_review_detail);
        // The detail page must load review 1001, the first row's sequence.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("seq=1001"));

        // The page's report link: the server's reasons, the first chosen until another is.
        AppHost.webLink(page, "toapp:::AppViewMove:::Shingo:::1001:::1001");
        Activity report = SignedIn.next(ReportActivity.class, 5000);
        RadioGroup reasons = report.findViewById(R.id.rg_report);
        assertEquals("스팸/광고성 게시물", ((RadioButton) reasons.getChildAt(0)).getText().toString());
        // The first reason starts out checked until another is chosen.
        assertTrue(((RadioButton) reasons.getChildAt(0)).isChecked());
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        report.findViewById(R.id.bt_report_go).performClick();
        // After the second reason is chosen, the report goes out with that reason's code as
        // notifyType and the review sequence as commentSeq.
        assertNotNull(AppHost.sentCall(5000, "/front/report/insertReport.do", "commentSeq=1001", "notifyType=CD019002"));

        // The page's edit link: the review's text comes back, a new camera photo goes up with it.
        AppHost.webLink(page, "toapp:::AppViewMove:::ReviewEdit:::1001");
        // The edit screen opens with the review's current text already in the input.
        WritePictureEditActivity edit = (WritePictureEditActivity) SignedIn.next(WritePictureEditActivity.class, 5000);
        assertEquals("촉촉하고 산뜻하게 마무리되어 매일 쓰기 좋아요.", ((EditText) edit.findViewById(R.id.et_write_txt)).getText().toString());
        // Camera and storage permissions are granted before the camera button is clicked, so that
        // click leads to the camera intent captured below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The existing picture is deleted first, so the update carries only the new photo.
        edit.findViewById(R.id.bt_write_picture_delete).performClick();
        edit.findViewById(R.id.bt_write_camera).performClick();
        // The camera intent is only recorded by the shadow, so no photo exists until the test
        // writes one.
        Intent camera = shadowOf(edit).getNextStartedActivity();
        // A real 40×40 JPEG is written at the path the activity chose for the photo, which is read
        // from its imagePath field.
        try (FileOutputStream photo = new FileOutputStream((String) ReflectionHelpers.getField(edit, "imagePath"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo);
        }
        // The result intent is empty, so the only way the screen can find the photo is through the
        // file at imagePath written above.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppHost.run(1500);

        // Under five characters (spaces aside) nothing is sent.
        long mark = SignedIn.mark();
        ((EditText) edit.findViewById(R.id.et_write_txt)).setText("  좋아요  ");
        edit.findViewById(R.id.bt_2depth_head_write).performClick();
        AppHost.run(1000);
        // Too-short text produces only the length warning dialog, and no update request is sent.
        assertEquals("5자 이상 입력해야 글을 등록 할 수 있습니다.\n", SignedIn.dialogMessages());
        assertFalse(SignedIn.sentSince(mark).contains("updateComment.do"));
        // The warning is dismissed so it does not cover the next submit.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) edit.findViewById(R.id.et_write_txt)).setText("커버력이 좋아서 다시 살게요.");
        edit.findViewById(R.id.bt_2depth_head_write).performClick();
        // The request log is the failure message, and the fragments check that the new text and a
        // .jpg file upload reach updateComment for review 1001.
        assertNotNull(StubServer.requestLog(), AppHost.sentCall(5000, "/front/comment/updateComment.do", "seq=1001",
                "content=커버력이 좋아서 다시 살게요.", "file=", ".jpg"));
    }

    @Test
    public void aPictureReviewIsWrittenFromAProductPage() throws Exception {
        // This path writes a new picture review from a product's detail page, not from an existing
        // review.
        SignedIn.main().findViewById(R.id.btn_review).performClick();
        RecyclerView products = SignedIn.next(ProductInfoReviewActivity.class, 5000).findViewById(R.id.rv_product);
        // The first product row is opened through its root_view child, which handles the click.
        products.getChildAt(0).findViewById(R.id.root_view).performClick();
        Activity product = SignedIn.next(ProductDetailActivity.class, 5000);
        // A ReviewWrite link carrying a brand code opens the picture writer for that brand.
        AppHost.webLink(product.findViewById(R.id.web_product_detail), "toapp:::AppViewMove:::ReviewWrite:::CD001001");
        Activity write = SignedIn.next(WritePictureActivity.class, 5000);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write.findViewById(R.id.bt_write_camera).performClick();
        Intent camera = shadowOf(write).getNextStartedActivity();
        try (FileOutputStream photo = new FileOutputStream((String) ReflectionHelpers.getField(write, "imagePath"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo);
        }
        shadowOf(write).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // After the photo result comes in, a five-star rating and the text are set before
        // submitting.
        AppHost.run(1500);
        ((RatingBar) write.findViewById(R.id.rb_write_star)).setRating(5);
        ((EditText) write.findViewById(R.id.et_write_txt)).setText("발색이 예뻐서 매일 발라요.");
        write.findViewById(R.id.bt_2depth_head_write).performClick();
        // The new review must be sent as an insert with category PRV, the brand code from the
        // link, the text and a .jpg upload.
        assertNotNull(StubServer.requestLog(), AppHost.sentCall(5000, "/front/comment/insertComment.do", "commentCategory=PRV",
                "brandCd=CD001001", "content=발색이 예뻐서 매일 발라요.", "file=", ".jpg"));
    }

    @Test
    public void aMagazineCommentIsWrittenAndEdited() throws Exception {
        // The magazine button leads through a content's detail screen to its comments page.
        SignedIn.main().findViewById(R.id.btn_magazine).performClick();
        RecyclerView rows = SignedIn.next(BeautyContentsActivity.class, 5000).findViewById(R.id.rv_beauty_contents);
        rows.getChildAt(0).findViewById(R.id.view_magazine).performClick();
        SignedIn.next(BeautyContentsDetailActivity.class, 5000).findViewById(R.id.bt_2depth_head_beautycontents_comments).performClick();
        CommentsActivity comments = (CommentsActivity) SignedIn.next(CommentsActivity.class, 5000);

        // A ReviewCommentWrite link for category BTC opens the plain text writer, not the picture
        // writer.
        AppHost.webLink(comments.wvComments, "toapp:::AppViewMove:::ReviewCommentWrite:::BTC:::1001");
        Activity write = SignedIn.next(WriteActivity.class, 5000);
        ((EditText) write.findViewById(R.id.et_write_txt)).setText("보습 팁 잘 보고 가요.");
        write.findViewById(R.id.bt_2depth_head_write).performClick();
        // The path is matched without .do, so only its stem has to appear in the sent call.
        assertNotNull(StubServer.requestLog(), AppHost.sentCall(5000, "/front/comment/insertComment", "content=보습 팁 잘 보고 가요."));

        // A ReviewEdit link for the same BTC comment opens the text edit screen.
        AppHost.webLink(comments.wvComments, "toapp:::AppViewMove:::ReviewEdit:::BTC:::1001");
        Activity edit = SignedIn.next(WriteEditActivity.class, 5000);
        ((EditText) edit.findViewById(R.id.et_write_txt)).setText("보습 팁 덕분에 촉촉해졌어요.");
        edit.findViewById(R.id.bt_2depth_head_write).performClick();
        assertNotNull(StubServer.requestLog(), AppHost.sentCall(5000, "/front/comment/updateComment", "content=보습 팁 덕분에 촉촉해졌어요."));

        // A comment's report link without its writer's id still opens the report.
        AppHost.webLink(comments.wvComments, "toapp:::AppViewMove:::Shingo:::1001");
        // The report screen receives the comment's sequence as reviewSeq even when the link has no
        // writer id.
        assertEquals("1001", SignedIn.next(ReportActivity.class, 5000).getIntent().getStringExtra("reviewSeq"));
    }
}
