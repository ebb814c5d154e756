/*
 * Walks a phone session through the app under Robolectric with native graphics. Each step touches
 * a control by scrolling it into view and tapping it, then opens the screen named by the intent
 * that the tap started and lets that screen run. It then walks the screen's view tree for
 * clickable or text-bearing views that have zero size or reach past an ancestor that does not
 * scroll them. touch returns the started intent, which open checks against an expected class name,
 * so the two are chained as open(touch(...)). Faults are gathered into one message, so a failure
 * lists every offender at once.
 */
package com.alvobex.beautynus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;
import stubserver.StubServer;

/**
 * A phone of 360 by 740 dp, drawn as a device draws: from the launcher, each screen reached by a
 * finger's touch shows its controls and texts with a size, inside the screen (or inside what scrolls
 * them), and the touch on a control reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {
    @Test
    public void fromTheStartEachTouchedScreenShowsItsControls() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Activity start = AppHost.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "MainActivity");
        AppHost.run(3000);
        touch(start.findViewById(R.id.iv_main_navigation));
        // While signed out, the drawer's login button must start PublicWebviewActivity; the opened
        // screen is checked but not kept.
        open(touch(start.findViewById(R.id.slide).findViewById(R.id.btn_login)), "PublicWebviewActivity");

        // From here the walk starts at the signed-in main screen; drawer is looked up once and
        // reused, so it must still be shown each time a menu entry is touched.
        Activity main = SignedIn.main();
        assertShown(main);
        View drawer = main.findViewById(R.id.slide);
        touch(main.findViewById(R.id.iv_main_navigation));
        assertShown(main);

        Activity myPage = open(touch(drawer.findViewById(R.id.btn_my_page)), "MyPageActivity");
        Activity coupons = open(touch(myPage.findViewById(R.id.bt_mypage_my_coupon)), "MyCouponActivity");
        touch(coupons.findViewById(R.id.tv_my_coupon_tab_1));
        assertShown(coupons);

        Activity gate = open(touch(drawer.findViewById(R.id.btn_gift_shop)), "GiftShopGateActivity");
        Activity giftShop = open(touch(gate.findViewById(R.id.ly_menu00)), "GiftShopActivity");
        touch(giftShop.findViewById(R.id.iv_btn_i));
        // The notice is a dialog rather than an activity, so its decor view is checked directly
        // and then dismissed before the next drawer touch.
        assertShown("the gift shop notice", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().dismiss();

        Activity contents = open(touch(drawer.findViewById(R.id.btn_magazine)), "BeautyContentsActivity");
        touch(contents.findViewById(R.id.bt_2depth_head_search));
        assertShown(contents);
        // Besides laying out without faults, the screen must leave the search area visible after
        // the search button is touched.
        assertEquals(View.VISIBLE, contents.findViewById(R.id.ll_beauty_contents_search_area).getVisibility());
    }

    /** Starts the screen a touch asked for, lets it load and checks what it shows. */
    private static Activity open(Intent started, String screen) throws Exception {
        assertNotNull("the touch started no screen (" + screen + ")", started);
        // The regex drops everything up to the last dot, e.g. ".ui.MyPageActivity" becomes
        // "MyPageActivity", so only the simple class name is compared.
        assertEquals(screen, started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Activity activity = AppHost.start(started);
        AppHost.run(3000);
        assertShown(activity);
        return activity;
    }

    /** Scrolls the control into view as a finger would, then touches its middle. */
    private static Intent touch(View control) throws Exception {
        // The rectangle is in the control's own coordinates, so each scrolling ancestor is asked
        // to bring the whole control on screen; true asks for an immediate scroll, and the 300 run
        // lets it settle before isShown is checked.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        AppHost.run(300);
        assertTrue(name(control) + " is not shown", control.isShown());
        Intent started = AppHost.tap(control, 3000);
        // The window draws its frames as a device does (a drawer's slide moves on each frame).
        View window = control.getRootView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty draws with 50 between them cover 1000 after the tap.
        for (int i = 0; i < 20; i++) {
            AppHost.run(50);
            window.draw(new Canvas(frame));
        }
        return started;
    }

    private static void assertShown(Activity activity) {
        assertShown(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void assertShown(String screen, View window) {
        StringBuilder faults = new StringBuilder();
        collectFaults(window, faults);
        assertTrue(screen + ":\n" + faults, faults.length() == 0);
    }

    /** Controls (what takes a touch) and texts that have no size or lie outside what holds them. */
    private static void collectFaults(View view, StringBuilder faults) {
        // A hidden view's whole subtree is skipped, because isShown is false for every descendant
        // of an invisible view.
        if (!view.isShown()) {
            return;
        }
        // An empty TextView is checked only if it is clickable; a non-empty text is quoted in the
        // message so it can be found.
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.isClickable() || text) {
            String what = view.getClass().getSimpleName() + (text ? " \"" + ((TextView) view).getText() + "\"" : "")
                    + " " + name(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.append("0 px: ").append(what).append('\n');
            } else if (outside(view)) {
                faults.append("off the screen: ").append(what).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFaults(group.getChildAt(i), faults);
            }
        }
    }

    private static String name(View view) {
        try {
            // A view with no id, or with an id that has no resource entry, throws
            // NotFoundException and gets an empty name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException noName) {
            return "";
        }
    }

    /** Whether the view reaches past an ancestor that does not scroll it on that axis. */
    private static boolean outside(View view) {
        // The rect is moved into each parent's coordinates by adding the child's offset and
        // subtracting the parent's scroll, e.g. a child at left 20 in a parent scrolled 50 to the
        // right lands at -30.
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        while (child.getParent() instanceof View) {
            View parent = (View) child.getParent();
            at.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            boolean scrollsX = parent instanceof HorizontalScrollView || parent instanceof ViewPager || scrollsBoth(parent);
            boolean scrollsY = parent instanceof ScrollView || parent instanceof NestedScrollView || scrollsBoth(parent);
            // && binds tighter than ||, so each axis is tested only where the parent does not
            // scroll on it.
            if (!scrollsX && (at.left < 0 || at.right > parent.getWidth()) || !scrollsY && (at.top < 0 || at.bottom > parent.getHeight())) {
                return true;
            }
            // On a scrolling axis the rect is clamped to the parent's bounds, so scrolled-away
            // content counts as inside and only the container itself is tested against the
            // ancestors above it.
            if (scrollsX) {
                at.left = 0;
                at.right = parent.getWidth();
            }
            if (scrollsY) {
                at.top = 0;
                at.bottom = parent.getHeight();
            }
            child = parent;
        }
        return false;
    }

    private static boolean scrollsBoth(View view) {
        // These containers are treated as scrolling on both axes.
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof WebView;
    }
}
