/*
 * Builds the calendar booking detail screen directly from a MyCalendarEventListObject with
 * different statuses, and checks which statuses show the cancel button. It also sends the cancel
 * for a waiting booking to StubServer. The start helper registers the activity so Robolectric can
 * create it, and each test initialises the tracker before building the screen. getStatusText is
 * checked as a static mapping from status code to label.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.MyCalendarEventListObject;
import com.alvobex.beautynus.screen.SignedIn;
import com.elvelia.and.base.tracker.AmoreTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import stubserver.StubServer;

// Conscrypt off: the stand-in's TLS side runs on the JDK's own providers inside the sandbox.
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyCalendarDetailActivityTest {

    /**
     * Only the status changes between calls; the other fields fix event 1001, list type R and
     * visit 5001, which the cancel call must repeat.
     */
    static MyCalendarDetailActivity start(String status) {
        ActivityInfo info = new ActivityInfo();
        info.name = MyCalendarDetailActivity.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        MyCalendarEventListObject data = new MyCalendarEventListObject("1001", "12월 뷰티 클래스", "2026.12.14", "2026.12.14", "10:00",
                "010-4821-7735", "", "R", "2026.12.14", "메이크업 상담", "", "강남역점", status, "헤라", "10:00", "CD001002", "김민지", "5001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCalendarDetailActivity.class).putExtra("data", data);
        return Robolectric.buildActivity(MyCalendarDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aWaitingReservationIsCancelledOnTheServer() throws Exception {
        StubServer.ensureStarted();
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
        // W marks a waiting booking, whose detail shows the cancel button.
        MyCalendarDetailActivity activity = start("W");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_my_calendar_detail_cancel).getVisibility());

        activity.findViewById(R.id.bt_my_calendar_detail_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel goes out only after the dialog's positive button, and it carries the list
        // type, visit and event numbers from the data.
        assertNotNull(AppHost.sentCall(10000, "/front/mypage/deleteMyCal.do", "listGbn=R", "visitSeq=5001", "eventSeq=1001"));
        // The screen finishes after the server answers, so the test waits for that before checking
        // the toast.
        SignedIn.until(activity::isFinishing, 10000);
        assertTrue(activity.isFinishing());
        assertEquals("예약이 취소되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyWaitingOrApprovedReservationsCanBeCancelled() {
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
        // Status Y also shows the cancel button, while V and N hide it.
        assertEquals(View.VISIBLE, start("Y").findViewById(R.id.bt_my_calendar_detail_cancel).getVisibility());
        assertEquals(View.GONE, start("V").findViewById(R.id.bt_my_calendar_detail_cancel).getVisibility());
        assertEquals(View.GONE, start("N").findViewById(R.id.bt_my_calendar_detail_cancel).getVisibility());
        assertEquals("방문 완료", MyCalendarDetailActivity.getStatusText("V"));
        // An unmapped code such as A has no label and gives an empty string.
        assertEquals("", MyCalendarDetailActivity.getStatusText("A"));
    }
}
