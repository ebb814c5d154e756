/*
 * Opens two screens that show web pages and checks the exact page each one loads. From the main
 * screen it opens the premium shop and follows the second notice page's confirm button to its
 * linked page. It then goes through an experience event's detail page link to the request screen,
 * where the terms open in a web dialog. shown picks dialogs by type among those still showing,
 * because earlier dialogs stay in the shadow's list.
 */
package com.alvobex.beautynus.screen.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;
import com.alvobex.beautynus.screen.dialog.WebViewDialog;
import com.alvobex.beautynus.screen.gift.NoticeDialog;
import com.alvobex.beautynus.screen.gift.PremiumShopActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceListActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

/** Web pages the screens open: a shop notice's linked page, and the terms an experience request shows. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {

    /**
     * Returns the first dialog of the given type that is still showing, and get() fails the test
     * if there is none.
     */
    static Dialog shown(Class<? extends Dialog> type) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().get();
    }

    @Test
    public void aNoticeOpensItsLinkedPageAndTermsOpenInTheirDialog() throws Exception {
        Activity main = SignedIn.main();
        main.findViewById(R.id.btn_premium).performClick();
        SignedIn.next(PremiumShopActivity.class, 5000);
        NoticeDialog notice = (NoticeDialog) shown(NoticeDialog.class);
        // The second notice page is selected, so confirm must open that page's link.
        notice.viewPager.setCurrentItem(1);
        notice.findViewById(R.id.bt_activity_popup_confirm).performClick();
        Activity link = SignedIn.next(LinkWebActivity.class, 5000);
        assertEquals("https://www.shopapp.example/front/webview/beautyContent/beautyContent.do?contentSeq=5120",
                shadowOf((WebView) link.findViewById(R.id.wv_product_detail_info)).getLastLoadedUrl());

        main.findViewById(R.id.btn_experience).performClick();
        // The background image of the first experience event opens its detail page.
        SignedIn.next(ExperienceListActivity.class, 5000).findViewById(R.id.iv_item_mystore_event_bg).performClick();
        Activity detail = SignedIn.next(ExperienceDetailActivity.class, 5000);
        // The putInExpEventView link from the detail page opens the request form.
        AppHost.webLink(detail.findViewById(R.id.wv_event_detail), "toapp:::AppViewMove:::putInExpEventView");
        Activity request = SignedIn.next(ExperienceRequestActivity.class, 5000);
        // Tapping the terms label opens the terms in a web dialog.
        request.findViewById(R.id.tv_terms00).performClick();
        Dialog terms = shown(WebViewDialog.class);
        assertEquals("https://terms.example/review_terms.html", shadowOf((WebView) terms.findViewById(R.id.web_view_public)).getLastLoadedUrl());
        // Confirming in the terms dialog checks the matching terms box on the request form.
        terms.findViewById(R.id.btn_confirm).performClick();
        assertTrue(((CheckBox) request.findViewById(R.id.cb_terms00)).isChecked());
    }
}
