/*
 * Opens the signed-in member's store from the main screen and walks its three tabs. It checks that
 * the information tab holds a map fragment, that the news tab's web page is loaded with a shop
 * code, and that a review row opens the visit-review page for review 1001. The tabs are switched
 * through the SmartTabLayout tab views, so each check relies on the tab click before it.
 */
package com.alvobex.beautynus.screen.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;
import com.google.android.gms.maps.SupportMapFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

/** The member's store from the main screen: its map, news and reviews. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {

    @Test
    public void myStoreShowsItsMapNewsAndAVisitReview() throws Exception {
        Activity main = SignedIn.main();
        main.findViewById(R.id.btn_go_store).performClick();
        // The cast to FragmentActivity gives access to the support fragment manager that holds the
        // tab pages.
        FragmentActivity store = (FragmentActivity) SignedIn.next(StoreInfoActivity.class, 5000);

        // The information tab holds the store's map.
        StoreInfoPageFragment info = (StoreInfoPageFragment) store.getSupportFragmentManager().getFragments().get(0);
        // The map is a child fragment of the information page, placed in its map container.
        assertTrue(info.getChildFragmentManager().findFragmentById(R.id.fl_store_info_page_map) instanceof SupportMapFragment);

        // The news tab loads the store's news page.
        SmartTabLayout tabs = store.findViewById(R.id.stl_store_info);
        // Tab index 1 is news, and clicking the tab view switches the pager the same way a user
        // tap would.
        tabs.getTabAt(1).performClick();
        WebView news = store.findViewById(R.id.wv_store_news);
        // The news page loads only after the tab switch, so the test waits until any URL has been
        // loaded before reading it.
        SignedIn.until(() -> shadowOf(news).getLastLoadedUrl() != null, 5000);
        assertTrue(shadowOf(news).getLastLoadedUrl(), shadowOf(news).getLastLoadedUrl().contains("shopCd="));

        // A review row's button opens the visit review.
        tabs.getTabAt(2).performClick();
        // Tab index 2 is reviews, and the button inside the first review row, not the row itself,
        // opens the visit detail.
        SignedIn.clickFirstRow(store.findViewById(R.id.rv_fragment_store_review_page), R.id.bt_item_store_review);
        Activity visit = SignedIn.next(StoreVisitDetailActivity.class, 5000);
        String url = shadowOf((WebView) visit.findViewById(R.id.wv_store_visit_detail)).getLastLoadedUrl();
        // The visit page must be the my-review detail page for review sequence 1001.
        assertTrue(url, url.contains("/front/webview/mypage/myReviewDetail.do") && url.contains("seq=1001"));
    }
}
