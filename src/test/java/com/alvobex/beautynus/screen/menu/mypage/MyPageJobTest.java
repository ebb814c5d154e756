/*
 * Runs my page as a signed-in member: it taps a stamp label, uploads a profile photo taken with
 * the camera, resets the photo to the default image, and cancels the calendar's first booking from
 * its detail screen. The photo step writes a real JPEG at the page's photoPath before returning
 * the camera result, so the upload has a file to send. All steps share one my page instance and
 * run in order, and a SignedIn.mark keeps the reset's calls apart from the upload's.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import host.AppHost;

/** My page from the drawer as beauty01: the profile photo and the calendar's bookings. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobTest {

    /**
     * Clicks an item of the latest AlertDialog's list by position, then runs the app for 300 ms;
     * here item 0 starts the camera and item 2 resets the image.
     */
    static void choose(int item) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        AppHost.run(300);
    }

    @Test
    public void aPhotoIsUploadedAndResetAndACalendarBookingIsCancelled() throws Exception {
        SignedIn.main().findViewById(R.id.btn_my_page).performClick();
        MyPageActivity myPage = (MyPageActivity) SignedIn.next(MyPageActivity.class, 5000);
        assertTrue(AppHost.visibleText(myPage), AppHost.visibleText(myPage).contains("김민지님"));
        // The answer holds three brands' stamps; Primera's label, the fourth, leaves the page as it is.
        AppHost.run(500);
        myPage.findViewById(R.id.tv_mypage_frequency_text_primera).performClick();

        // The camera writes its photo where the page asked; the page uploads it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted beforehand, so choosing the photo item leads straight to the
        // camera intent.
        myPage.findViewById(R.id.iv_mypage_profile).performClick();
        choose(0);
        Intent camera = shadowOf(myPage).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs here, so the test writes a 40x40 JPEG at quality 80 to the path the page
        // gave.
        try (FileOutputStream photo = new FileOutputStream(myPage.photoPath)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo);
        }
        // An empty result intent is enough, because the photo is already at photoPath.
        shadowOf(myPage).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The upload names its file writeImage.jpg.
        assertNotNull(AppHost.sentCall(5000, "/front/mypage/updateMyImage.do", "ucstmId=100245871", "file=", "writeImage.jpg"));
        AppHost.run(500);
        assertEquals("프로필 이미지가 수정되었습니다.", ShadowToast.getTextOfLatestToast());

        // Back to the default image: the same call with no file.
        long mark = SignedIn.mark();
        myPage.findViewById(R.id.iv_mypage_profile).performClick();
        choose(2);
        AppHost.run(1500);
        String sent = SignedIn.sentSince(mark);
        // Only calls made since mark count here, so the earlier upload's file name cannot match.
        assertTrue(sent, sent.contains("/front/mypage/updateMyImage.do") && !sent.contains("writeImage.jpg"));

        // The month's first booking opens its detail, whose cancel reaches the server.
        myPage.findViewById(R.id.bt_mypage_my_calendar).performClick();
        Activity calendar = SignedIn.next(MyCalendarActivity.class, 5000);
        RecyclerView bookings = calendar.findViewById(R.id.rv_my_calendar);
        // The first booking is waiting, one of the statuses whose detail offers a cancel.
        assertEquals("예약 대기", ((TextView) bookings.getChildAt(0).findViewById(R.id.tv_item_status)).getText().toString());
        // A finger on the list's first row.
        float x = bookings.getChildAt(0).getLeft() + 5, y = bookings.getChildAt(0).getTop() + 5;
        // Sent to the list itself: a down and then, 50 ms later, an up at the same point 5 px
        // inside the first row's top-left corner.
        bookings.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bookings.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity detail = SignedIn.next(MyCalendarDetailActivity.class, 5000);
        assertTrue(detail.findViewById(R.id.bt_my_calendar_detail_cancel).isShown());
        detail.findViewById(R.id.bt_my_calendar_detail_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This time visit 1001 comes from the calendar list's data, not from a built object.
        assertNotNull(AppHost.sentCall(5000, "/front/mypage/deleteMyCal.do", "visitSeq=1001"));
    }
}
