package com.alvobex.beautynus.screen.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.APIInterface;
import com.alvobex.beautynus.preference.PrefData;
import com.elvelia.and.base.tracker.AmoreTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.AppHost;
import stubserver.StubServer;

// Conscrypt off: the stand-in's TLS side runs on the JDK's own providers inside the sandbox.
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ExchangeActivityTest {

    @After
    public void dropTheMainThreadClient() {
        com.alvobex.beautynus.api.APIClient.apiInterface = null;
    }

    static void register(Class<? extends Activity> screen) {
        ActivityInfo info = new ActivityInfo();
        info.name = screen.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
    }

    /** Retrofit answers on the main thread as on a device (off a device it would use OkHttp's thread). */
    static void startServer() {
        StubServer.ensureStarted();
        AmoreTracker.init(RuntimeEnvironment.getApplication(), false);
        Handler main = new Handler(Looper.getMainLooper());
        APIClient.apiInterface = APIClient.createRetrofit().newBuilder()
                .callbackExecutor(main::post).build().create(APIInterface.class);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheExchangeViewAndSendsTheOrder() throws Exception {
        startServer();
        register(ExchangeActivity.class);
        PrefData.getInstance(RuntimeEnvironment.getApplication()).setPREF_UCSTMID("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class)
                .putExtra("productSeq", "1001").putExtra("shopType", "G").putExtra("optionCd", "OP1");

        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
        waitFor(() -> activity.exchangeInfo != null);
        assertEquals("윤조에센스 90ml", ((TextView) activity.findViewById(R.id.tv_exchange_product)).getText().toString());
        assertEquals("김민지", activity.nameEdit.getText().toString());

        activity.addr2Edit.setText("101동 1203호");
        activity.findViewById(R.id.bt_exchange_confirm).performClick();
        assertNotNull(AppHost.sentCall(10000, "/front/promotion/giftshop/insertOrder.do", "ucstmId=1001", "productSeq=1001",
                "optionCd=OP1", "cstmNm=김민지", "toUserZip2=101동 1203호"));
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("교환 신청이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftShopTypesUseTheGiftCallsAndTheRestThePremiumOnes() {
        ExchangeActivity activity = new ExchangeActivity();
        activity.shopType = "GD";
        assertEquals("G", activity.getExchangeType());
        activity.shopType = "PD";
        assertEquals("P", activity.getExchangeType());
        activity.shopType = "";
        assertEquals("P", activity.getExchangeType());
    }
}
