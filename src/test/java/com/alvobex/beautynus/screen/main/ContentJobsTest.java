/*
 * Job tests for beauty contents, brands, events, missions and experiences, each entered from the
 * signed-in main screen. open() clicks a view, checks the short class name of the intent the app
 * produced, starts that screen and lets it load for 3000 ms. page() pulls an event image out of a
 * pager. findPager() and tap()/done() serve the card game. The stub server is started once for the
 * class, and requests are checked with SignedIn.mark and sentSince. The last two roulette tests
 * cover both roulette kinds, a spin cut short, a closed period and the resultType rule itself.
 */
package com.alvobex.beautynus.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.HomeBrandDayAdapter;
import com.alvobex.beautynus.api.EventRouletteObject;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.SignedIn;
import com.alvobex.beautynus.screen.brand.BrandMainActivity;
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity;
import com.alvobex.beautynus.screen.main.event.mission.BeautyConsultingActivity;
import com.alvobex.beautynus.screen.main.event.mission.EventCardGameActivity;
import com.alvobex.beautynus.utils.EventRouletteDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;
import stubserver.StubServer;

/**
 * Beauty contents, brands, events and missions, experience group: each reached from the signed-in
 * main screen's drawer, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    @BeforeClass
    public static void server() {
        // Runs once before all tests, because some tests start screens directly instead of through
        // SignedIn.
        StubServer.ensureStarted();
    }

    @Test
    public void magazineRowOpensItsContentWhoseLikeIsSent() throws Exception {
        Activity list = open(SignedIn.main().findViewById(R.id.btn_magazine), "BeautyContentsActivity");
        RecyclerView rows = list.findViewById(R.id.rv_beauty_contents);
        // The first row's title is kept so the detail's "title" extra can be compared with it.
        String first = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_beauty_contents_title)).getText().toString();

        Activity detail = open(rows.getChildAt(0).findViewById(R.id.view_magazine), "BeautyContentsDetailActivity");
        long mark = SignedIn.mark();
        detail.findViewById(R.id.bt_2depth_head_beautycontents_like).performClick();
        // Gives the like request and the count update time to finish before both are checked.
        AppHost.run(1500);

        assertEquals(first, detail.getIntent().getStringExtra("title"));
        assertTrue(SignedIn.sentSince(mark).contains("/front/btcontent/updateLike.do"));
        assertEquals("3", ((TextView) detail.findViewById(R.id.bt_2depth_head_beautycontents_like_cnt)).getText().toString());
    }

    @Test
    public void brandEntryAndTabsPlayEachBrandsVideoById() throws Exception {
        BrandMainActivity brand = (BrandMainActivity) open(SignedIn.main().findViewById(R.id.iv_brand_04), "BrandMainActivity");
        // The entry brand and the third tab load the same address, and the second tab loads
        // another. So each tab reloads its own video rather than keeping the last one.
        assertEquals("https://www.youtube.com/embed/Wm4cK8sTb1D", video(brand));
        brand.findViewById(R.id.bt_brand_main_menu_hera).performClick();
        AppHost.run(1000);
        assertEquals("https://www.youtube.com/embed/Rq7vN3pLc2E", video(brand));
        brand.findViewById(R.id.bt_brand_main_menu_primera).performClick();
        AppHost.run(1000);
        assertEquals("https://www.youtube.com/embed/Wm4cK8sTb1D", video(brand));
    }

    /** The address the brand screen's video player loaded. */
    private static String video(BrandMainActivity brand) {
        // The brand fragment's video player is a WebView; the shadow reports the last URL it was
        // asked to load.
        return shadowOf((WebView) brand.brandFragment.youtubeFragment.getView()).getLastLoadedUrl();
    }

    @Test
    public void eventListRouletteSpinSavesItsResultAndShowsThePrize() throws Exception {
        Activity events = open(SignedIn.main().findViewById(R.id.btn_event), "EventActivity");
        String text = AppHost.visibleText(events);
        assertTrue(text, text.contains("브랜드 이벤트") && text.contains("룰렛 이벤트") && text.contains("미션 이벤트"));

        // Page 0 of the roulette pager opens the first roulette, whose prizes are points.
        EventRouletteActivity roulette = (EventRouletteActivity) open(page(events, R.id.lvp_roulette_event, 0), "EventRouletteActivity");
        long mark = SignedIn.mark();
        roulette.findViewById(R.id.btn_event_roulette).performClick();
        // 6000 ms covers the action request, the 4000 ms wheel animation and the participation
        // request.
        AppHost.run(6000);

        // Roulette 1 wins points: beauty01's 12,500 plus the 300 won.
        String sent = SignedIn.sentSince(mark);
        assertTrue(sent, sent.contains("/front/event/eventroulette/rouletteAction.do") && sent.contains("/front/event/eventroulette/roulettepacifi.do"));
        assertTrue(sent, sent.contains("winProductSeq=5001"));
        // The dialog title is the prize name, here the amount won.
        assertEquals("300", roulette.resultDialog.titleText.getText().toString());
        assertEquals("12800", roulette.resultDialog.pointText.getText().toString());

        // Closed while its spin runs: the wheel's stop records nothing and shows no prize.
        roulette = (EventRouletteActivity) open(page(events, R.id.lvp_roulette_event, 0), "EventRouletteActivity");
        mark = SignedIn.mark();
        roulette.findViewById(R.id.btn_event_roulette).performClick();
        // Closed right after the tap, before the wheel stops; the action request has already been
        // queued.
        roulette.findViewById(R.id.bt_nav_close).performClick();
        AppHost.run(6000);
        assertTrue(SignedIn.sentSince(mark).contains("rouletteAction.do"));
        assertFalse(SignedIn.sentSince(mark).contains("roulettepacifi.do"));
        assertNull(roulette.resultDialog);

        // The mission list's beauty mission (location allowed): the check earns its points, then the month's result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BeautyConsultingActivity mission = (BeautyConsultingActivity) open(page(events, R.id.lvp_mission_event, 0), "BeautyConsultingActivity");
        mission.findViewById(R.id.btn_goCheck).performClick();
        AppHost.run(1500);
        assertTrue(mission.alertDialog.textView.getText().toString().startsWith("뷰티포인트 10점이"));
        // The alert's button leads to the month's mission result screen.
        Activity result = open(mission.alertDialog.button, "MyMissionResultActivity");
        assertTrue(AppHost.visibleText(result).contains(result.getString(R.string.str_my_mission_result_title)));
    }

    @Test
    public void experienceRowOpensItsDetailWhereACommentIsSent() throws Exception {
        Activity list = open(SignedIn.main().findViewById(R.id.btn_experience), "ExperienceListActivity");
        Activity detail = open(list.findViewById(R.id.iv_item_mystore_event_bg), "ExperienceDetailActivity");
        // The first experience row carries event sequence 1001, which the comment request below
        // must repeat.
        assertEquals("1001", detail.getIntent().getStringExtra("eventSeq"));

        long mark = SignedIn.mark();
        ((EditText) detail.findViewById(R.id.et_experience_detail_comment)).setText("체험해 보고 싶어요");
        detail.findViewById(R.id.li_experience_detail_comment).performClick();
        AppHost.run(1500);

        String sent = SignedIn.sentSince(mark);
        // The comment goes out with the EXP category and the same content sequence.
        assertTrue(sent, sent.contains("/front/comment/insertComment.do") && sent.contains("commentCategory=EXP") && sent.contains("contentSeq=1001"));
        assertTrue(AppHost.dialogText().contains(detail.getString(R.string.str_experience_5)));
    }

    @Test
    public void soldOutAndClosedEventsShowTheirMessageInsteadOfTheirScreen() throws Exception {
        Activity main = SignedIn.main();
        Activity events = open(main.findViewById(R.id.btn_event), "EventActivity");

        // Page 1 of the main event pager is the sold-out coupon; no screen is started within 500
        // ms.
        page(events, R.id.lvp_event, 1).performClick();
        assertTrue(AppHost.dialogText().contains("선착순 쿠폰이 모두 소진되었습니다."));
        assertNull(AppHost.nextScreen(500));

        // A roulette out of its period says so and closes once confirmed.
        Activity closed = open(page(events, R.id.lvp_roulette_event, 2), "EventRouletteActivity");
        assertTrue(AppHost.dialogText().contains("이벤트 기간이 아닙니다."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(300);
        assertTrue(closed.isFinishing());

        Activity experiences = open(main.findViewById(R.id.btn_experience), "ExperienceListActivity");
        // The third ended experience, below the list's header.
        RecyclerView rows = experiences.findViewById(R.id.sgv_experience);
        // The scroll and the run let position 3 be laid out; findViewHolderForAdapterPosition
        // returns null for a position without a view.
        rows.scrollToPosition(3);
        AppHost.run(300);
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_item_mystore_event_bg).performClick();
        assertTrue(AppHost.dialogText().contains("마감된 체험단입니다."));
        assertNull(AppHost.nextScreen(500));
    }

    @Test
    public void rouletteResultIsABombWithoutAPrizeACouponOnRouletteTwoAndPointsOnRouletteOne() throws Exception {
        // The two objects differ in the empty string that prize sets to "6001", its name and their
        // own kind fields.
        EventRouletteObject none = new EventRouletteObject("200", "", "2001", "RG", "", "", "", "", "", "", "", "", 0, 0, "", 0, "", 0, 0);
        EventRouletteObject prize = new EventRouletteObject("200", "", "2002", "R2", "", "", "", "", "", "6001", "쿠폰", "", 0, 0, "", 0, "", 0, 0);
        assertEquals(EventRouletteDialog.EVENT_BOMB, EventRouletteActivity.resultType("RG", none));
        assertEquals(EventRouletteDialog.EVENT_COUPON, EventRouletteActivity.resultType("R2", prize));
        // The same prize counts as points when "RG" is passed, although the object says "R2", so
        // the argument, not the object, chooses coupon or points.
        assertEquals(EventRouletteDialog.EVENT_POINT, EventRouletteActivity.resultType("RG", prize));

        // Roulette 2 from the event list: the coupon won is named and my coupons are one tap away.
        Activity events = open(SignedIn.main().findViewById(R.id.btn_event), "EventActivity");
        // Page 1 of the roulette pager is the second roulette, which wins coupons.
        EventRouletteActivity roulette = (EventRouletteActivity) open(page(events, R.id.lvp_roulette_event, 1), "EventRouletteActivity");
        roulette.findViewById(R.id.btn_event_roulette).performClick();
        AppHost.run(6000);
        assertEquals("윤조에센스 10% 할인 쿠폰", roulette.resultDialog.titleText.getText().toString());
        // The dialog's coupon button opens the coupon list whatever was won.
        roulette.resultDialog.myCouponButton.performClick();
        assertEquals("com.alvobex.beautynus.screen.main.coupon.MyCouponActivity", AppHost.nextScreen(1000).getComponent().getClassName());

        // A bomb leaves only the confirm button.
        EventRouletteDialog bomb = new EventRouletteDialog(roulette, EventRouletteDialog.EVENT_BOMB, "", null);
        bomb.show();
        assertEquals(View.GONE, bomb.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, bomb.confirmButton2.getVisibility());
    }

    @Test
    public void cardGameFromTheHomeMatchesPairsAndClaimsThePointsWhenAllAreFound() throws Exception {
        Activity main = SignedIn.main();
        // The home's benefits pager is located by its adapter type.
        ViewPager benefits = findPager(main.getWindow().getDecorView());
        // The view tagged 1 opens the card game.
        EventCardGameActivity cards = (EventCardGameActivity) open(benefits.findViewWithTag(1), "EventCardGameActivity");

        long mark = SignedIn.mark();
        // Remembers the image each card showed, so pairs known not to match are not tried again.
        String[] seen = new String[8];
        for (int i = 0; i < 8; i++) {
            for (int j = i + 1; j < 8 && !done(cards, i); j++) {
                // Skips card j when it is already matched, or when both images are known and
                // differ, since that pair cannot match.
                if (done(cards, j) || seen[i] != null && seen[j] != null && !seen[i].equals(seen[j])) {
                    continue;
                }
                seen[i] = tap(cards, i);
                seen[j] = tap(cards, j);
                // Two different images turn back face down; a pair stays up.
                assertEquals(seen[i].equals(seen[j]), done(cards, i) && done(cards, j));
            }
        }

        // Only after every pair is found is the claim request sent and the points message shown.
        assertTrue(SignedIn.sentSince(mark).contains("/front/mission/cardgame/missionCardGame.do"));
        assertTrue(AppHost.dialogText().contains("뷰티포인트 20점이"));
    }

    @Test
    public void anEmptyCommentIsRefusedAndNothingIsSent() throws Exception {
        // Sets the user id directly because this screen is started without going through the
        // sign-in.
        PrefData.getInstance(RuntimeEnvironment.getApplication()).setPREF_USER_ID("beauty01");
        Activity detail = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity.class)
                .putExtra("eventSeq", "1001").putExtra("commentYn", "Y"));
        long mark = SignedIn.mark();
        ((EditText) detail.findViewById(R.id.et_experience_detail_comment)).setText("   ");
        detail.findViewById(R.id.li_experience_detail_comment).performClick();
        AppHost.run(1000);

        assertTrue(AppHost.dialogText().contains(detail.getString(R.string.str_experience_4)));
        assertFalse(SignedIn.sentSince(mark).contains("insertComment"));
    }

    /** Clicks the view, starts the screen the app starts (the named one) and lets it load. */
    private static Activity open(View view, String screen) throws Exception {
        // Returns the intent the click started, waiting up to 3000 ms for it.
        Intent next = AppHost.click(view, 3000);
        // The regex drops everything up to the last dot, for example
        // ".screen.main.event.EventRouletteActivity" becomes "EventRouletteActivity".
        assertEquals(screen, next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Activity activity = AppHost.start(next);
        AppHost.run(3000);
        return activity;
    }

    /** The image of an event list pager's page. */
    private static View page(Activity activity, int pagerId, int index) throws Exception {
        ViewPager pager = activity.findViewById(pagerId);
        // Jumps without smooth scrolling, then lets the page be built before it is looked up by
        // its tag, for example "event2".
        pager.setCurrentItem(index, false);
        AppHost.run(200);
        return pager.findViewWithTag("event" + index).findViewById(R.id.iv_main_event);
    }

    private static ViewPager findPager(View view) {
        // Matches only a pager whose adapter is HomeBrandDayAdapter; other pagers are searched
        // through like any other view.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof HomeBrandDayAdapter) {
            return (ViewPager) view;
        }
        // Depth-first search through the children. A view that is not a ViewGroup runs no
        // iterations, so a branch without a match returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns a card over; returns its image. */
    private static String tap(EventCardGameActivity cards, int i) throws Exception {
        cards.frontViews[i].performClick();
        // The image path is read from the back view's tag right after the click, before the 1500
        // ms wait lets an unmatched pair turn back.
        String path = ((EventCardGameActivity.CardState) cards.backViews[i].getTag()).path;
        AppHost.run(1500);
        return path;
    }

    private static boolean done(EventCardGameActivity cards, int i) {
        Object tag = cards.backViews[i].getTag();
        // A missing tag, or a tag of another type, counts as not matched.
        return tag instanceof EventCardGameActivity.CardState && ((EventCardGameActivity.CardState) tag).isComplete;
    }
}
