/*
 * Shows a full-screen page with a title and a close control, and closes when that control is
 * tapped. onCreate inflates the layout, then setFindById finds the views and sets the title text.
 * setClickEvent then attaches the click listener, which needs closeArea to be found already. Each
 * render phase and each click is bracketed by performance agent calls.
 */
package com.alvobex.beautynus.screen.menu.setting;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.BALog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Class: OpensourceLicenseActivity
 * 설정 > 오픈소스 라이브러리 Activity
 */

public class OpensourceLicenseActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public View closeArea;
    public TextView title;

    @Override
    public void finishActivity() {
        // Only delegates to the base class. Unlike the recommend screen, it does not override the
        // exit transition.
        super.finishActivity();
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        agent.startEvent("com/alvobex/beautynus/screen/menu/setting/OpensourceLicenseActivity", "onClick");

        // Only the close control is registered with this listener, so any other ID falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.bt_activity_oss_license_close:
                finishActivity();
                break;
        }

        agent.endEvent("com/alvobex/beautynus/screen/menu/setting/OpensourceLicenseActivity", "onClick");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        agent.startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opensource_license);

        // Makes the window fill its parent in both directions.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Records a screen view under a fixed label and the "setting" category.
        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\uc624\ud508\uc18c\uc2a4", "setting");

        BALog.d(TAG, "OpensourceLicenseActivity");

        // setFindById must run first, because setClickEvent uses closeArea.
        setFindById();
        setClickEvent();
        setListener();

        agent.endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    @CallSuper
    public void setClickEvent() {
        super.setClickEvent();

        closeArea.setOnClickListener(this);
    }

    @Override
    @CallSuper
    public void setFindById() {
        super.setFindById();

        closeArea = findViewById(R.id.bt_activity_oss_license_close);
        title = findViewById(R.id.tx_activity_oss_license_title);
        // The title comes from a string resource and is set in code once the view has been found.
        title.setText(getString(R.string.str_setting_sub15));
    }

    @Override
    @CallSuper
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        agent.startRender(this, ActivityRenderData.RESUMED);

        super.onResume();

        agent.endRender(this, ActivityRenderData.RESUMED);
    }


    @Override
    public void onStart() {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        agent.startRender(this, ActivityRenderData.STARTED);

        super.onStart();

        agent.endRender(this, ActivityRenderData.STARTED);
    }
}
