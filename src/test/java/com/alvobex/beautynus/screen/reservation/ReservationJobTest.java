/*
 * Drives the app's reservation screens end to end under Robolectric against a stub server. Each
 * test signs in, moves from screen to screen by clicking views, and waits for the next activity
 * with SignedIn.next. It then checks what the app shows and the request it sent, using
 * AppHost.sentCall. The shared pick helper selects a spinner entry and runs the app for a fixed
 * time, so lists loaded by that choice are in place before the next step reads them. Only the
 * third test changes the static native-login flag and the shared preferences, and it restores the
 * flag when it ends.
 */
package com.alvobex.beautynus.screen.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.common.CommonData;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.SignedIn;
import com.alvobex.beautynus.screen.angel.AngelReservationActivity;
import com.alvobex.beautynus.screen.angel.AngelTalkTalkActivity;
import com.alvobex.beautynus.screen.angel.BeautyAngelAcitivity;
import com.alvobex.beautynus.screen.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import host.AppHost;
import stubserver.StubServer;

/** Reservations from the drawer as the member beauty01, and the angel's booking as angel01. */
@RunWith(RobolectricTestRunner.class)
public class ReservationJobTest {

    /** Picks a spinner's entry as the user does from its list, and lets what it loads arrive. */
    static void pick(Activity screen, int spinner, int position) throws InterruptedException {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // The wait runs after every pick, so each later spinner reads the list that the earlier
        // choice loaded.
        AppHost.run(1500);
    }

    @Test
    public void aBookingGoesThroughStoreTypeDateTimeAndPhoneToTheServer() throws Exception {
        SignedIn.main().findViewById(R.id.btn_reserv).performClick();
        // SignedIn.next waits up to the given milliseconds for that activity and returns it, so
        // each later step acts on the screen that has just opened.
        Activity list = SignedIn.next(ReservationListActivity.class, 5000);
        RecyclerView brands = list.findViewById(R.id.rcv_reserv);
        // An empty-data text here would mean the list has no rows, and getChildAt(0) below would
        // have no row to click.
        assertFalse(AppHost.visibleText(list).contains("데이터 없음"));
        brands.getChildAt(0).findViewById(R.id.ly_item).performClick();
        Activity booking = SignedIn.next(ReservationActivity.class, 5000);

        // Next is pressed before any store is picked, so the first toast comes from the store
        // check.
        booking.findViewById(R.id.bt_reservation_step01_next_btn).performClick();
        assertEquals("매장을 선택해 주세요.", ShadowToast.getTextOfLatestToast());

        // Stores, types, dates and times are picked in this order because each choice can load the
        // next spinner's entries.
        pick(booking, R.id.acs_reservation_store, 1);
        pick(booking, R.id.acs_reservation_type, 1);
        pick(booking, R.id.acs_reservation_date, 1);
        pick(booking, R.id.acs_reservation_time, 1);
        ((EditText) booking.findViewById(R.id.et_reservation_username)).setText("김민지");
        ((EditText) booking.findViewById(R.id.et_reservation_phone_1)).setText("4821");
        ((EditText) booking.findViewById(R.id.et_reservation_phone_2)).setText("7735");
        booking.findViewById(R.id.bt_reservation_agree01_check_ok).performClick();
        booking.findViewById(R.id.bt_reservation_agree02_check_ok).performClick();
        booking.findViewById(R.id.bt_reservation_step01_next_btn).performClick();
        // The step-two screen joins a fixed 010 prefix with the two typed parts: 4821 and 7735
        // become 010-4821-7735.
        assertEquals("010-4821-7735", ((TextView) booking.findViewById(R.id.tv_reservation_step2_phone)).getText().toString());
        booking.findViewById(R.id.bt_reservation_step02_complet_btn).performClick();

        // The request log is the failure message, so a missing call shows everything the stub did
        // receive within the 5000 ms.
        assertNotNull(StubServer.requestLog(), AppHost.sentCall(5000, "/front/reservation/insertVisit.do", "shopCd=S12001",
                "visitGbn=CD001001", "visitTime=1000", "rsvName=김민지", "quickRsvYn=N"));
        AppHost.run(1000);
        // Step three becomes visible only after the server's answer has been handled, hence the
        // run beforehand.
        assertEquals(View.VISIBLE, booking.findViewById(R.id.ll_reservation_step03).getVisibility());
    }

    /** The history's row button: a waiting booking cancels, an approved or visited one books again, a cancelled one has none. */
    @Test
    public void aWaitingBookingCancelsAndAVisitedOneBooksAgainQuickly() throws Exception {
        // Reaches the history through the list screen's history link, the same way a member opens
        // it from the drawer.
        SignedIn.main().findViewById(R.id.btn_reserv).performClick();
        SignedIn.next(ReservationListActivity.class, 5000).findViewById(R.id.tv_history_reservation).performClick();
        Activity history = SignedIn.next(ReservationHistoryActivity.class, 5000);
        ListView rows = history.findViewById(R.id.lv_reservation_history);
        // The rows are built straight from the adapter in the stub history's order (waiting,
        // visited, cancelled), so no scrolling or layout is needed before clicking them.
        View waiting = rows.getAdapter().getView(0, null, rows);
        View visited = rows.getAdapter().getView(1, null, rows);
        View cancelled = rows.getAdapter().getView(2, null, rows);
        assertEquals("예약취소", ((TextView) waiting.findViewById(R.id.tv_item_reservation_cancel)).getText().toString());
        assertEquals("빠른예약", ((TextView) visited.findViewById(R.id.tv_item_reservation_cancel)).getText().toString());
        assertEquals(View.INVISIBLE, cancelled.findViewById(R.id.bt_item_reservation_cancel).getVisibility());

        // Cancelling asks for confirmation first, and the positive button of the latest dialog
        // sends the cancel.
        waiting.findViewById(R.id.bt_item_reservation_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(300);
        // 5001 is the sequence number of the waiting row clicked above.
        assertNotNull(AppHost.sentCall(5000, "/front/reservation/cancelVisit.do", "visitSeq=5001"));

        visited.findViewById(R.id.bt_item_reservation_cancel).performClick();
        Activity quick = SignedIn.next(ReservationQuickInsertActivity.class, 5000);
        pick(quick, R.id.spinner_date, 1);
        pick(quick, R.id.spinner_time, 1);
        ((EditText) quick.findViewById(R.id.et_reservation_name)).setText("");
        quick.findViewById(R.id.bt_reservation_quick_insert).performClick();
        assertEquals("이름을 입력해 주세요.", ShadowToast.getTextOfLatestToast());

        ((EditText) quick.findViewById(R.id.et_reservation_name)).setText("김민지");
        quick.findViewById(R.id.btn_personal_agree).performClick();
        quick.findViewById(R.id.btn_coupon_agree).performClick();
        quick.findViewById(R.id.bt_reservation_quick_insert).performClick();
        // The phone's middle part reaches the server although this screen never typed it, and the
        // store matches the booked one.
        assertNotNull(AppHost.sentCall(5000, "/front/reservation/insertVisit.do", "quickRsvYn=Y", "shopCd=S12001", "mobileno2=4821"));
    }

    @Test
    public void theAngelBooksAPurchaseFromTheTalkWithItsProduct() throws Exception {
        // The login type is a static flag shared by every test in the process, hence the finally
        // block that resets it.
        CommonData.LOGIN_TYPE_NATIVE = true;
        try {
            StubServer.ensureStarted();
            PrefData.getInstance(RuntimeEnvironment.getApplication()).clear(); // logged out, as the app keeps one PrefData for the process
            AppHost.startMain().findViewById(R.id.btn_login).performClick();
            Activity login = SignedIn.next(LoginActivity.class, 5000);
            ((EditText) login.findViewById(R.id.et_login_input_1)).setText("angel01");
            ((EditText) login.findViewById(R.id.et_login_input_2)).setText("Angel!2026");
            login.findViewById(R.id.bt_login_go).performClick();
            Activity angel = SignedIn.next(BeautyAngelAcitivity.class, 10000);
            // The screen's visible text is the failure message, so a missing today's-visit text
            // shows what the angel screen showed instead.
            assertTrue(AppHost.visibleText(angel), AppHost.visibleText(angel).contains("오늘 방문"));

            angel.findViewById(R.id.bt_beauty_angel_talk).performClick();
            SignedIn.next(AngelTalkTalkActivity.class, 5000).findViewById(R.id.bt_angel_reservation).performClick();
            Activity reservation = SignedIn.next(AngelReservationActivity.class, 5000);
            reservation.findViewById(R.id.bt_angel_reservation_date).performClick();
            Calendar day = Calendar.getInstance();
            // Two days ahead keeps the chosen date in the future whatever day the test runs.
            day.add(Calendar.DATE, 2);
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.run(300);
            reservation.findViewById(R.id.bt_angel_reservation_time).performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // 11:30 is what the request later carries as visitTime=1130, hour then minute.
            time.updateTime(11, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.run(300);
            pick(reservation, R.id.acs_angel_reservation_visit_reason, 1);
            reservation.findViewById(R.id.bt_angel_reservation_common).performClick();

            // The cast exposes the screen's view pager and fragments, which the test reads
            // directly.
            PurchaseReservationSearchActivity search = (PurchaseReservationSearchActivity) SignedIn.next(PurchaseReservationSearchActivity.class, 5000);
            // The skin care tab lists "all" and each of the answer's three lines.
            search.viewPager.setCurrentItem(1);
            // The skin care tab loads its filter entries only once it is shown, hence the wait
            // before counting them.
            AppHost.run(1500);
            assertEquals(4, search.skinCareFragment.filterSpinner.getAdapter().getCount());
            search.viewPager.setCurrentItem(0);
            AppHost.run(1500);
            search.findViewById(R.id.bt_purchase_reservation_search).performClick();
            // Searching with no product picked yields this toast and sends nothing.
            assertEquals("선택된 상품이 없습니다.", ShadowToast.getTextOfLatestToast());
            // Row 0 of the recommended grid is built from the adapter, and its expected code is
            // read back from the fragment for the final check.
            View product = search.recommendFragment.gridAdapter.getView(0, null, search.viewPager);
            product.findViewById(R.id.bt_item_product_total_layout).performClick();
            // A name holding a space and '&' reaches the server whole.
            PrefData.getInstance(search).setPREF_NAME("이서연 & 팀");
            search.findViewById(R.id.bt_purchase_reservation_search).performClick();
            // The trailing comma in the expected userNm fragment makes the value end exactly
            // there, so it must arrive neither cut at the '&' nor run on.
            assertNotNull(StubServer.requestLog(), AppHost.sentCall(5000, "/front/angel/insertVisit.do", "userNm=이서연 & 팀,",
                    "shopCd=S12002", "visitGbn=CD020001", "visitTime=1130", "vstPrdctCd=" + search.recommendFragment.getProductCd()));
        } finally {
            CommonData.LOGIN_TYPE_NATIVE = false;
        }
    }
}
