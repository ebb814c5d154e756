/*
 * Fetches one VIP summary on a background task and renders it as a title and a horizontal progress
 * bar per brand, built in code inside brandLayout. The parsed object is kept in vipObject, written
 * in doInBackground and read in onPostExecute. Four fixed brands are added in a set order, each
 * reading its own flag, points and VIP level from that object. A failed fetch or a result code
 * other than "200" shows a toast and leaves the brand list untouched.
 */
package com.alvobex.beautynus.screen.menu;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.VipLoungeObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * VIP lounge: for each brand, whether the member is a VIP, else how far the member's points are
 * towards the VIP level.
 */
public class VipLoungeActivity extends BaseAppCompatActivity {

    public LinearLayout brandLayout;
    /**
     * Stays null if the fetch or parse throws, which onPostExecute treats as a failure.
     */
    public VipLoungeObject vipObject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_lounge);

        TrackingHelper.logScreen("뷰티엔젤>VIP라운지", "viplounge");

        setFindById();
        requestVipInfo();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("VIP 라운지");
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finishActivity());
        brandLayout = (LinearLayout) findViewById(R.id.ll_vip_lounge_brands);
    }

    @SuppressLint("StaticFieldLeak")
    public final void requestVipInfo() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                showProgress();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // Any exception from reading or parsing is logged and leaves vipObject as it
                    // was.
                    vipObject = new Gson().fromJson(ReadURL.getJsonData(Common.AppSelVipLoungeInfo + "?ucstmId=" + prefData.getPREF_UCSTMID()), VipLoungeObject.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                hideProgress();
                if (vipObject == null || !"200".equals(vipObject.getResultCode())) {
                    Toast.makeText(mContext, getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared before adding, so each brand appears once.
                brandLayout.removeAllViews();
                addBrand("Sulwhasoo", vipObject.getSulVipYn(), vipObject.getSulVipPoint(), vipObject.getSulMaxPoint());
                addBrand("Hera", vipObject.getHrVipYn(), vipObject.getHrVipPoint(), vipObject.getHrMaxPoint());
                addBrand("Alvobex", vipObject.getApVipYn(), vipObject.getApVipPoint(), vipObject.getApMaxPoint());
                addBrand("Primera", vipObject.getPriVipYn(), vipObject.getPriVipPoint(), vipObject.getPriMaxPoint());
            }
        }.execute();
    }

    /**
     * Adds two views per brand: a padded title, and a full-width horizontal bar whose scale runs
     * from 0 to 100.
     */
    public final void addBrand(String brand, String vipYn, String point, String maxPoint) {
        TextView title = new TextView(mContext);
        title.setPadding(0, 24, 0, 8);
        ProgressBar bar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        // A VIP brand shows a full bar and no point figures. Any other flag, null included, shows
        // points over level and the computed percentage.
        if ("Y".equals(vipYn)) {
            title.setText(brand + " : VIP");
            bar.setProgress(100);
        } else {
            title.setText(brand + " : " + StringUtil.addComma(StringUtil.toInt(point)) + " / "
                    + StringUtil.addComma(StringUtil.toInt(maxPoint)) + " P");
            bar.setProgress(getProgressPercent(point, maxPoint));
        }
        brandLayout.addView(title);
        brandLayout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Points as a percentage of the VIP level, 0 to 100; 0 when either value is missing, not a
     * number, or the level is not above zero. E.g. 300 of 1000 gives 30.
     */
    public static int getProgressPercent(String point, String maxPoint) {
        // Example trace: "1500" of "1000" gives 150, which is capped to 100. "333" of "1000" gives
        // 33.3, which the int cast truncates to 33. A null or non-numeric argument throws inside
        // the try and yields 0.
        try {
            double value = Double.parseDouble(point.trim());
            double max = Double.parseDouble(maxPoint.trim());
            if (max <= 0 || value <= 0) return 0;
            return (int) Math.min(100, value * 100 / max);
        } catch (Exception e) {
            return 0;
        }
    }
}
