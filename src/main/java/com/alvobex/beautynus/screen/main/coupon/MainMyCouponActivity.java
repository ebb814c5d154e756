/*
 * Shows a full-window popup with the coupon name taken from the launching intent. Either button
 * first starts a background request that confirms the coupon's publish sequence for the current
 * customer, and then closes the popup. The move button also opens MyCouponActivity. The confirm
 * result is read into confirmObject on the main thread, and a toast is shown only for a code other
 * than "200".
 */
package com.alvobex.beautynus.screen.main.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.CouponConfirmObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class MainMyCouponActivity extends BaseAppCompatActivity implements View.OnClickListener
{
    //layout
    public TextView titleView;
    public ButtonWrap closeButton, moveButton;

    //object
    public CouponConfirmObject confirmObject;
    public Context context;

    //coupon publish seq
    public String publishSeq;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_my_coupon);

        // Forces the window to match the parent in both directions, so the popup layout fills the
        // whole screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TrackingHelper.logScreen("뷰티엔젤>쿠폰함이동팝업", "coupon");

        //find_by_id
        setFindById();

        //set listener
        setClickEvent();

        //set listener
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void setFindById()
    {
        super.setFindById();

        context = this;

        titleView = (TextView) findViewById(R.id.tv_activity_main_my_coupon_name);
        closeButton = (ButtonWrap) findViewById(R.id.btn_activity_main_my_coupon_close);
        moveButton = (ButtonWrap) findViewById(R.id.btn_activity_main_my_coupon_move);

        Intent intent = getIntent();
        // Both extras are read with getStringExtra, which gives null when the key is missing, so a
        // missing publishSeq is sent in the URL as the text null.
        String name = intent.getStringExtra("couponNm");
        publishSeq = intent.getStringExtra("publishSeq");

        titleView.setText(name);
        titleView.setTextAppearance(this, R.style.coupon_text);
    }

    @Override
    public void setClickEvent()
    {
        super.setClickEvent();

        closeButton.setOnClickListener(this);
        moveButton.setOnClickListener(this);
    }

    @Override
    public void setListener()
    {
        super.setListener();
    }

    @Override
    public void onClick(View view)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/coupon/MainMyCouponActivity", "onClick");
        switch (view.getId())
        {
            case R.id.btn_activity_main_my_coupon_close: //close

                //request coupon confirm
                requestCouponConfirm();

                finishActivity();

                break;
            case R.id.btn_activity_main_my_coupon_move: //이동

                //request coupon confirm
                requestCouponConfirm();

                finishActivity();

                // finishActivity does not end this method, so the coupon list is still started
                // after the popup has been told to finish.
                startActivity(new Intent(context, MyCouponActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);

                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/coupon/MainMyCouponActivity", "onClick");
    }

    @Override
    public void onBackPressed()
    {
        // The back key closes the popup through finishActivity with no animation and, unlike both
        // buttons, sends no confirm request.
        finishActivity();
    }

    @Override
    public void finishActivity()
    {
        super.finishActivity();

        // Passing 0 for both animations removes the exit transition, so the popup disappears at
        // once.
        overridePendingTransition(0, 0);
    }

    //request confirm coupon
    public final void requestCouponConfirm()
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void... voids)
            {
                try
                {
                    String jsonData = ReadURL.getJsonData(Common.AppCouponConfirm + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&publishSeq=" + publishSeq);

                    Gson gson = new GsonBuilder().create();
                    confirmObject = gson.fromJson(jsonData, CouponConfirmObject.class);
                }
                catch (Exception e)
                {
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid)
            {
                super.onPostExecute(aVoid);

                try
                {
                    hideProgress();

                    // A null confirmObject or a null result code throws here, and the empty catch
                    // swallows it, so only a parsed response with a code other than "200" produces
                    // the error toast.
                    if (!confirmObject.getResultCode().equals("200"))
                    {
                        Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                }
            }

            @Override
            public void onPreExecute()
            {
                super.onPreExecute();

                showProgress();
            }
        }.execute();
    }


}
