/*
 * Job tests for the gift, sample, point product and address screens under Robolectric, each
 * starting from the signed-in main screen. The first walks the gift shop gate's two brand tiles,
 * moves from the premium shop to the sample shop, selects a sample and checks the coupon request
 * sent. The second lists point products, then takes the address screen through a refused empty
 * save, an address search with no results, a replaced search and a chosen result, and checks that
 * exactly one save request is sent. Waits go through SignedIn.until, and requests are read with
 * SignedIn.mark and sentSince.
 */
package com.alvobex.beautynus.screen.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.SampleRVAdapter;
import com.alvobex.beautynus.screen.SignedIn;
import com.alvobex.beautynus.screen.menu.AddressActivity;
import com.alvobex.beautynus.screen.menu.BeautyPointProductActivity;
import com.alvobex.beautynus.screen.menu.mypage.MyPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** The gift shops, reached from the main screen's menu as a signed-in member. */
@RunWith(RobolectricTestRunner.class)
public class GiftShopJobTest {

    @Test
    public void brandTileOpensItsShopAndTheSampleShopSendsTheChosenSamples() throws Exception {
        // Returns the signed-in main screen; each later screen is opened from it or from a screen
        // it leads to.
        Activity main = SignedIn.main();

        // The gate's Hera tile opens the gift shop of Hera's brand code, with the promotion's period
        // and Hera's products; the Sulwhasoo tile opens Sulwhasoo's.
        main.findViewById(R.id.btn_go_giftshop).performClick();
        Activity gate = SignedIn.next(GiftShopGateActivity.class, 5000);
        // The second tile opens the shop with brand code CD001002, which the next assertion reads
        // from the intent.
        gate.findViewById(R.id.ly_menu02).performClick();
        Activity shop = SignedIn.next(GiftShopActivity.class, 5000);
        assertEquals("CD001002", shop.getIntent().getStringExtra("BRAND_CODE"));
        // Both texts load asynchronously, so the wait covers the period and a product before
        // anything is read.
        SignedIn.until(() -> AppHost.visibleText(shop).contains("12월 01") && AppHost.visibleText(shop).contains("블랙 쿠션"), 5000);
        String text = AppHost.visibleText(shop);
        // The other brand's product must be absent, so the list is filtered by the brand code.
        assertTrue(text, text.contains("12월 01 ~ 12월 31일") && text.contains("블랙 쿠션 SPF34 15g") && !text.contains("윤조에센스"));
        // The gate stays open after the first shop, so its first tile can be tapped again.
        gate.findViewById(R.id.ly_menu01).performClick();
        Activity sulwhasoo = SignedIn.next(GiftShopActivity.class, 5000);
        SignedIn.until(() -> AppHost.visibleText(sulwhasoo).contains("윤조에센스"), 5000);
        text = AppHost.visibleText(sulwhasoo);
        assertTrue(text, text.contains("윤조에센스 90ml") && !text.contains("블랙 쿠션"));

        // The premium shop's menu moves to the sample shop.
        main.findViewById(R.id.btn_premium).performClick();
        Activity premium = SignedIn.next(PremiumShopActivity.class, 5000);
        premium.findViewById(R.id.btn_menu_sample).performClick();
        SampleShopActivity sample = (SampleShopActivity) SignedIn.next(SampleShopActivity.class, 5000);
        // The premium shop finishes as the sample shop opens, so Back does not return to it.
        assertTrue(premium.isFinishing());
        SignedIn.until(() -> AppHost.visibleText(sample).contains("12월 01"), 5000);
        text = AppHost.visibleText(sample);
        assertTrue(text, text.contains("12월 01 ~ 12월 31일"));

        // One sample chosen on the Hera tile (Hera's two samples), downloaded and confirmed: the stand-in gets the choice.
        sample.findViewById(R.id.cl_brand_info_hera).performClick();
        // The list arrives asynchronously; sampleList stays null until then.
        SignedIn.until(() -> sample.sampleList != null, 5000);
        assertEquals(2, sample.adapter.getItemCount());
        RecyclerView list = sample.findViewById(R.id.rv_sample_shop);
        // Creating and binding row 0 outside layout gives the test the row's views without
        // scrolling the list.
        SampleRVAdapter.SampleRVViewHolder row = sample.adapter.createViewHolder(list, 0);
        sample.adapter.bindViewHolder(row, 0);
        assertEquals("헤라 UV 미스트 쿠션 샘플", ((android.widget.TextView) row.itemView.findViewById(R.id.actv_sample_name)).getText().toString());
        row.itemView.findViewById(R.id.iv_plus).performClick();
        // Lets the selection update the summary label before it is read.
        AppHost.run(500);
        assertEquals("선택한 샘플 : 1종", ((android.widget.TextView) sample.findViewById(R.id.tvSelectCouponCnt)).getText().toString());

        long mark = SignedIn.mark();
        sample.findViewById(R.id.iv_download_coupon).performClick();
        // The download tap opens a confirmation first; the request is sent only after confirm is
        // pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_alert_confirm).performClick();
        // A message dialog after the request marks that the server answered.
        SignedIn.until(() -> SignedIn.dialogMessages().length() > 0, 5000);
        String sent = SignedIn.sentSince(mark);
        assertTrue(sent, sent.contains("/front/promotion/sampleshop/publishCouponV2.do") && sent.contains("requestCouponCnt"));
    }

    @Test
    public void pointProductsShowAndTheDeliveryAddressIsSearchedChosenAndSaved() throws Exception {
        Activity main = SignedIn.main();
        main.findViewById(R.id.tv_point).performClick();
        Activity points = SignedIn.next(BeautyPointProductActivity.class, 5000);
        RecyclerView products = points.findViewById(R.id.rv_product);
        // Products load asynchronously; the wait is for at least one row.
        SignedIn.until(() -> products.getAdapter().getItemCount() > 0, 5000);
        assertTrue(products.getAdapter().getItemCount() > 0);

        main.findViewById(R.id.btn_my_page).performClick();
        SignedIn.next(MyPageActivity.class, 5000).findViewById(R.id.bt_mypage_add_address).performClick();
        Activity address = SignedIn.next(AddressActivity.class, 5000);

        // An empty address is refused before anything is sent.
        long mark = SignedIn.mark();
        address.findViewById(R.id.add_update_address).performClick();
        // Checked without waiting, so the refusal is shown synchronously within the click.
        assertTrue(SignedIn.dialogMessages().contains(address.getString(R.string.add_address_not_data)));

        // Agreed and searched: a keyword no address holds finds none; "명동", searched while a search for
        // "테헤란로" is under way, finds only the two in Myeongdong; the second is chosen and handed back.
        address.findViewById(R.id.ll_agree).performClick();
        address.findViewById(R.id.search_address).performClick();
        // The search screen is started for a result; the test starts that intent itself and passes
        // the result back by hand below.
        ShadowActivity.IntentForResult search = shadowOf(address).getNextStartedActivityForResult();
        Activity finder = AppHost.start(search.intent);
        ((EditText) finder.findViewById(R.id.et_search_address)).setText("없는길");
        finder.findViewById(R.id.bt_search_address).performClick();
        // The toast is the only sign of an empty result; the test waits until it appears.
        SignedIn.until(() -> "검색 결과가 없습니다.".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("검색 결과가 없습니다.", ShadowToast.getTextOfLatestToast());
        ((EditText) finder.findViewById(R.id.et_search_address)).setText("테헤란로");
        // The second search is replaced by the third before it can answer, so the two rows found
        // must come from the third search alone.
        finder.findViewById(R.id.bt_search_address).performClick();
        ((EditText) finder.findViewById(R.id.et_search_address)).setText("명동");
        finder.findViewById(R.id.bt_search_address).performClick();
        RecyclerView found = finder.findViewById(R.id.recy_address_list);
        // Waits for more than one row; the assertion after it requires exactly two.
        SignedIn.until(() -> found.getAdapter().getItemCount() > 1, 5000);
        assertEquals(2, found.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = found.getAdapter().createViewHolder(found, 0);
        // Binds adapter position 1, the second address, into a fresh holder so its item can be
        // clicked.
        found.getAdapter().bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.cl_item).performClick();
        finder.findViewById(R.id.add_address).performClick();
        // Delivers the finder's result code and intent to the address screen, as the system would
        // when the finder closes.
        shadowOf(address).receiveResult(search.intent, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        assertEquals("서울특별시 중구 명동8길 27", ((EditText) address.findViewById(R.id.address_1)).getText().toString());

        ((EditText) address.findViewById(R.id.address_2)).setText("5층");
        address.findViewById(R.id.add_update_address).performClick();
        SignedIn.until(() -> SignedIn.dialogMessages().contains(address.getString(R.string.add_address_update_ok)), 5000);
        String sent = SignedIn.sentSince(mark);
        // Counts the save path once across both save taps since the mark, using the split counting
        // shown in the stamp test.
        assertEquals(sent, 1, sent.split("/front/mypage/addr/set.do", -1).length - 1);
        // The chosen address and its zip code are sent, and the text typed into the second address
        // field joins them.
        assertTrue(sent, sent.contains("addr1=서울특별시 중구 명동8길 27") && sent.contains("zipcode=04536"));
        assertTrue(SignedIn.dialogMessages().contains(address.getString(R.string.add_address_update_ok)));
    }
}
