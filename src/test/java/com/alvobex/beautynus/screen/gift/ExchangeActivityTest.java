/*
 * Drives a signed-in member from the main screen through the gift shop gate, the shop list and a
 * product page's web view into the exchange form, then checks the order call the form sends and
 * that the form closes with a toast. Each step hands the screen it reached to the next through
 * SignedIn.next, so the clicks must run in this order. A second test sets shopType directly on an
 * activity that was never started, to check which letter getExchangeType returns.
 * WriteReviewActivityTest also uses the static register helper.
 */
package com.alvobex.beautynus.screen.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** The gift shop product page's exchange links open the exchange form, filled with the member's details, which sends the order. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {

    /**
     * Adds an ActivityInfo for the given class to Robolectric's shadow package manager under the
     * application's package name, so an intent for that screen resolves when a test builds the
     * screen directly.
     */
    static void register(Class<? extends Activity> screen) {
        ActivityInfo info = new ActivityInfo();
        info.name = screen.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
    }

    @Test
    public void theProductPagesExchangeOpensTheMembersFormAndSendsTheOrder() throws Exception {
        SignedIn.main().findViewById(R.id.btn_go_giftshop).performClick();
        SignedIn.next(GiftShopGateActivity.class, 5000).findViewById(R.id.ly_menu02).performClick();
        SignedIn.clickFirstRow(SignedIn.next(GiftShopActivity.class, 5000).findViewById(R.id.rv_free_all), R.id.cl_item);
        WebView page = SignedIn.next(GiftShopProductDetailActivity.class, 5000).findViewById(R.id.wv_gift_product_detail);

        AppHost.webTap(page, "교환 정보 보기");
        // The plain info link opens the form with the product's sequence number as the productSeq
        // extra.
        assertEquals("1002", SignedIn.next(ExchangeActivity.class, 5000).getIntent().getStringExtra("productSeq"));

        // The option's exchange asks first; the form names the option and holds the member's phone and address.
        AppHost.webTap(page, "21호 교환하기");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_yes).performClick();
        ExchangeActivity form = (ExchangeActivity) SignedIn.next(ExchangeActivity.class, 5000);
        // The form's fields are only checked once exchangeInfo is set, so the test waits for it
        // first.
        SignedIn.until(() -> form.exchangeInfo != null, 5000);
        assertEquals("21호", ((TextView) form.findViewById(R.id.tv_exchange_option)).getText().toString());
        // The phone number is split across three fields, and joining them with dashes gives back
        // the whole number.
        assertEquals("010-4821-7735", form.phone1Edit.getText() + "-" + form.phone2Edit.getText() + "-" + form.phone3Edit.getText());
        assertEquals("서울특별시 강남구 테헤란로 120", form.addr1Edit.getText().toString());

        // The typed second address line must come back in the order call as toUserZip2.
        form.addr2Edit.setText("101동 1203호");
        form.findViewById(R.id.bt_exchange_confirm).performClick();
        // The order call carries the member id, the product, the option code and the middle part
        // of the split phone number, along with the typed address.
        assertNotNull(AppHost.sentCall(10000, "/front/promotion/giftshop/insertOrder.do", "ucstmId=100245871", "productSeq=1002",
                "optionCd=OP21", "cstmNm=김민지", "phone2=4821", "toUserZip2=101동 1203호"));
        // The form finishes after the server answers, so the test waits for that before it checks
        // the toast.
        SignedIn.until(form::isFinishing, 5000);
        assertTrue(form.isFinishing());
        assertEquals("교환 신청이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftShopTypesUseTheGiftCallsAndTheRestThePremiumOnes() {
        // A bare new instance is enough because the test only sets shopType: GD maps to G, while
        // PD and an empty type both give P.
        ExchangeActivity activity = new ExchangeActivity();
        activity.shopType = "GD";
        assertEquals("G", activity.getExchangeType());
        activity.shopType = "PD";
        assertEquals("P", activity.getExchangeType());
        activity.shopType = "";
        assertEquals("P", activity.getExchangeType());
    }
}
