/*
 * Lets the user pick one of four brands on first setup, then saves it both as the user's brand and
 * the brand to view, and opens MainActivity. Four ids are looked up in setFindById and their
 * listeners are set in setClickEvent, both called from onCreate in that order. Each brand button
 * goes through the same guarded path in onClick: it highlights the matching icon, writes the
 * preference, starts the main screen with a fade and finishes. The back key needs two presses
 * within two seconds to close the screen.
 */
package com.alvobex.beautynus.screen.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.utils.ButtonWrap;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class FirstBrandSetting extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * The window for the second back press, in milliseconds, used by onBackPressed.
     */
    private final int DOUBLE_BAK_ATIME = 2000;
    public ButtonWrap sulwhasooButton;
    public ButtonWrap heraButton;
    public ButtonWrap amoreButton;
    public ButtonWrap primeraButton;
    public ImageView sulwhasooIcon;
    public ImageView heraIcon;
    public ImageView amoreIcon;
    public ImageView primeraIcon;
    public TextView titleText;
    /**
     * Starts at 0, so on the first press the elapsed time is the whole current epoch time, far
     * over 2000, and the toast is shown instead of finishing.
     */
    public long lastBackPressTime = 0;

    /**
     * Reset to true in setFindById. The first brand tap sets it to false, so further taps before
     * finish() takes effect do nothing and MainActivity is not started twice.
     */
    public boolean clickable;
    public Context activityContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String renderState = ActivityRenderData.CREATED;
        IMQAMpmAgent.getInstance().startRender(this, renderState);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_first_brand_setting);

        TrackingHelper.logScreen("뷰티엔젤>MY PAGE","brand setting");

        setFindById();
        setClickEvent();
        setListener();

        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public void onStart() {
        String renderState = ActivityRenderData.STARTED;
        IMQAMpmAgent.getInstance().startRender(this, renderState);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public void onResume() {
        String renderState = ActivityRenderData.RESUMED;
        IMQAMpmAgent.getInstance().startRender(this, renderState);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setFindById() {
        super.setFindById();
        // Saved so that the Intents built inside onClick can use the activity as their context.
        activityContext = this;
        clickable = true;
        sulwhasooButton = findViewById(R.id.bt_my_brand_setting_sulwhasoo);
        heraButton = findViewById(R.id.bt_my_brand_setting_hera);
        amoreButton = findViewById(R.id.bt_my_brand_setting_alvobex);
        primeraButton = findViewById(R.id.bt_my_brand_setting_primera);
        sulwhasooIcon = findViewById(R.id.iv_my_brand_setting_sulwhasoo);
        heraIcon = findViewById(R.id.iv_my_brand_setting_hera);
        amoreIcon = findViewById(R.id.iv_my_brand_setting_alvobex);
        primeraIcon = findViewById(R.id.iv_my_brand_setting_primera);

        titleText = findViewById(R.id.tv_actionbar_title);
        // The action bar title is filled in here, so tv_actionbar_title must exist in
        // activity_first_brand_setting.
        titleText.setText(getString(R.string.str_my_brand_setting_title));
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        sulwhasooButton.setOnClickListener(this);
        heraButton.setOnClickListener(this);
        amoreButton.setOnClickListener(this);
        primeraButton.setOnClickListener(this);

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/brand/FirstBrandSetting", "onClick");
        switch (v.getId()) {
            case R.id.bt_my_brand_setting_sulwhasoo:
                if(clickable){
                    // Cleared before any work, so a second tap on any brand button is ignored. The
                    // other three cases follow the same order with their own letter and preference
                    // value.
                    clickable = false;
                    updateSelectedBrand("s");
                    prefData.setPREF_MY_BRAND("sulwhasoo");
                    // The view brand is read back from the value just stored, so both preferences
                    // hold the same brand name.
                    prefData.setPREF_VIEW_BRAND(prefData.getPREF_MY_BRAND());
                    Intent intent = new Intent(activityContext, MainActivity.class);
                    startActivity(intent);	//화면 이동
                    // Must follow startActivity to apply to this transition. It fades the new
                    // screen in while this one is held until finish.
                    overridePendingTransition(R.anim.activity_fade, R.anim.activity_hold);
                    finish();
                }

                break;
            case R.id.bt_my_brand_setting_hera:
                if(clickable){
                    clickable = false;
                    updateSelectedBrand("h");
                    prefData.setPREF_MY_BRAND("hera");
                    prefData.setPREF_VIEW_BRAND(prefData.getPREF_MY_BRAND());
                    Intent intent = new Intent(activityContext, MainActivity.class);
                    startActivity(intent);	//화면 이동
                    overridePendingTransition(R.anim.activity_fade, R.anim.activity_hold);
                    finish();
                }
                break;
            case R.id.bt_my_brand_setting_alvobex:
                if(clickable){
                    clickable = false;
                    updateSelectedBrand("a");
                    prefData.setPREF_MY_BRAND("alvobex");
                    prefData.setPREF_VIEW_BRAND(prefData.getPREF_MY_BRAND());
                    Intent intent = new Intent(activityContext, MainActivity.class);
                    startActivity(intent);	//화면 이동
                    overridePendingTransition(R.anim.activity_fade, R.anim.activity_hold);
                    finish();
                }
                break;
            case R.id.bt_my_brand_setting_primera:
                if(clickable){
                    clickable = false;
                    updateSelectedBrand("p");
                    prefData.setPREF_MY_BRAND("primera");
                    prefData.setPREF_VIEW_BRAND(prefData.getPREF_MY_BRAND());
                    Intent intent = new Intent(activityContext, MainActivity.class);
                    startActivity(intent);	//화면 이동
                    overridePendingTransition(R.anim.activity_fade, R.anim.activity_hold);
                    finish();
                }
                break;
            case 2131361929: // 왼쪽 back key action
                finishActivity();
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/brand/FirstBrandSetting", "onClick");
    }

    /**
     * Takes one of the letters s, h, a or p and selects only the matching icon. Any other value
     * leaves all four icons as they were.
     */
    public final void updateSelectedBrand(String brand){
        if("s".equals(brand)){
            sulwhasooIcon.setSelected(true);
            heraIcon.setSelected(false);
            amoreIcon.setSelected(false);
            primeraIcon.setSelected(false);
        }else if("h".equals(brand)){
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(true);
            amoreIcon.setSelected(false);
            primeraIcon.setSelected(false);
        }else if("a".equals(brand)){
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(false);
            amoreIcon.setSelected(true);
            primeraIcon.setSelected(false);
        }else if("p".equals(brand)){
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(false);
            amoreIcon.setSelected(false);
            primeraIcon.setSelected(true);
        }
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    @Override
    public void onBackPressed() {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastBackPressTime;
        // The lower bound rejects a negative gap, which happens if the clock moves backwards.
        // Example: with the toast shown at time t, a press at t+1500 finishes the activity, while
        // a press at t+2500 shows the toast again and makes t+2500 the new reference time.
        if(0<=elapsedTime && DOUBLE_BAK_ATIME >= elapsedTime) {
            this.finish();
        }
        else {
            lastBackPressTime = currentClickTime;
            Toast.makeText(this, "뒤로 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
        }

    }
}
