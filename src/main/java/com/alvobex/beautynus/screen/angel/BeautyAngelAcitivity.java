/*
 * The base onCreate runs initParam first, which reads the extras and stores the shop, then this
 * screen sets its layout and wiring and starts loadAngelMode. That fetch runs off the main thread
 * and fills the shop name and count texts when it returns. The stamp button starts a barcode scan
 * whose result comes back in onActivityResult, which checks the text and hands it to
 * StampManageAngelActivity. The talk button opens the talk screen for this brand.
 */
package com.alvobex.beautynus.screen.angel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.AngelModeObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.frequency.StampManageAngelActivity;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.GsonBuilder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.net.URLEncoder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Home of a beauty angel (store staff) login. Extras shopCd, brandCd and loginId. Shows the
 * store's counts (angel/list.do); a scanned customer QR code ("id:::name:::target:::ucstmId:::eventSeq")
 * opens the stamp screen, and the talk button opens AngelTalkTalkActivity for the brand.
 */
public class BeautyAngelAcitivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Empty rather than null when an extra is missing, because loadAngelMode URL-encodes each
     * value and URLEncoder.encode throws on null.
     */
    public String shopCd = "", brandCd = "", loginId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The render span covers the base setup, the layout, the wiring and the start of the
        // fetch, but not the network time, which runs on a background thread.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_angel);
        TrackingHelper.logScreen("뷰티엔젤>엔젤모드", "angel");
        findViewById(R.id.bt_beauty_angel_stamp).setOnClickListener(this);
        findViewById(R.id.bt_beauty_angel_talk).setOnClickListener(this);
        loadAngelMode();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void initParam() {
        // Runs from the base onCreate before this screen's layout is set. It does not call super,
        // so a bus subscription added to this screen would need super.initParam() here, since the
        // base runs subScripEvent from it.
        Intent intent = getIntent();
        if (intent.getStringExtra("shopCd") != null) shopCd = intent.getStringExtra("shopCd");
        if (intent.getStringExtra("brandCd") != null) brandCd = intent.getStringExtra("brandCd");
        if (intent.getStringExtra("loginId") != null) loginId = intent.getStringExtra("loginId");
        // The angel's shop is the store the talk and its bookings name (prefData.getShopCd()).
        prefData.setPREF_MYSTORE_CD(shopCd);
    }

    @SuppressLint("StaticFieldLeak")
    public void loadAngelMode() {
        // The progress dialog is hidden in onPostExecute on every path, both the error path and
        // the success path.
        showProgress();
        new AsyncTask<Void, Void, AngelModeObject>() {
            @Override
            protected AngelModeObject doInBackground(Void... voids) {
                // Any failure here, whether network, encoding or JSON, returns null, and
                // onPostExecute treats that exactly like a non-200 result code.
                try {
                    // Each value is form-encoded, so a shopCd of "A 1" is sent as "A+1".
                    String json = ReadURL.getJsonData(Common.AppAngelMode + "?shopCd=" + URLEncoder.encode(shopCd, "UTF-8")
                            + "&brandCd=" + URLEncoder.encode(brandCd, "UTF-8") + "&loginId=" + URLEncoder.encode(loginId, "UTF-8"));
                    return new GsonBuilder().create().fromJson(json, AngelModeObject.class);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AngelModeObject result) {
                hideProgress();
                // A null result covers a failed fetch and also Gson's null for an empty body; both
                // show the generic error message and leave the texts as the layout set them.
                if (result == null || !"200".equals(result.getResultCode())) {
                    Toast.makeText(mContext, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((TextView) findViewById(R.id.tv_beauty_angel_shop)).setText(result.getBrandShopName());
                ((TextView) findViewById(R.id.tv_beauty_angel_counts)).setText(
                        "오늘 방문 " + result.getVisitCnt() + "명\n매장 고객 " + result.getShopCnt() + "명 (신규 " + result.getShopNewCnt()
                                + "명)\n엔젤 고객 " + result.getAngelCnt() + "명");
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_beauty_angel_stamp) {
            // Starts the scanner screen; its result arrives through onActivityResult, not here.
            new IntentIntegrator(this).initiateScan();
        } else if (v.getId() == R.id.bt_beauty_angel_talk) {
            Intent intent = new Intent(mContext, AngelTalkTalkActivity.class);
            intent.putExtra("brandCd", brandCd);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for a request code that is not the scanner's, so other
        // results are ignored; null contents means the scan was cancelled.
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan == null || scan.getContents() == null) return;
        // Needs at least five parts: "id:::name:::target:::ucstmId:::eventSeq" splits into 5,
        // while "id:::name" gives 2 and shows the toast. split drops trailing empty parts, so
        // "a:::b:::c:::d:::" gives only 4.
        if (scan.getContents().split(":::").length < 5) {
            Toast.makeText(mContext, "정보가 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mContext, StampManageAngelActivity.class);
        // The unsplit scan text is passed on as "data", together with the angel's loginId.
        intent.putExtra("data", scan.getContents());
        intent.putExtra("loginId", loginId);
        startActivity(intent);
    }
}
