/*
 * Shows the result of a roulette event in a custom-themed dialog, picking the image, texts and
 * visible buttons from the event type given to the constructor. onCreate inflates the layout, then
 * initViews looks up the views and calls bindContent, and then setClickEvent attaches the
 * listeners. This order matters because the lookups need the inflated layout and the listeners
 * need the looked-up views. The close and confirm buttons dismiss the dialog, while the my-coupon
 * button runs the caller's listener.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.preference.PrefData;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 룰렛 이벤트 결과 dialog
 */
public class EventRouletteDialog extends Dialog {

    /**
     * Every view field stays null until onCreate runs initViews, so calling bindContent or
     * setClickEvent earlier throws NullPointerException.
     */
    public Context context = null;
    public View.OnClickListener myCouponClickListener = null;
    public String eventType = null;
    public String eventValue = null;
    public ImageView closeButton = null;
    public ImageView rouletteImage = null;
    public TextView titleText = null;
    public TextView subtitleText =null;
    public TextView pointText =null;
    public TextView pointLabelText = null;
    public TextView confirmButton1 = null;
    public TextView myCouponButton =null;
    public TextView confirmButton2 =null;
    public LinearLayout contentLayout =null;
    public LinearLayout pointLayout =null;

    /**
     * Callers pass one of these as the type, and it is compared with equals. Any other value
     * matches no branch in bindContent and leaves the layout as inflated.
     */
    public static String EVENT_COUPON = "EVENT_COUPON";
    public static String EVENT_BOMB = "EVENT_BOMB";
    public static String EVENT_POINT = "EVENT_POINT";

    /**
     * eventValue becomes the title for coupon and point results. For point results it is also
     * parsed as an integer and added to the stored balance.
     */
    public EventRouletteDialog(Context context, String evenType, String eventValue, View.OnClickListener myCouponClickListener) {
        super(context, R.style.Theme_CustomDialog);
        this.context = context;
        this.myCouponClickListener = myCouponClickListener;
        this.eventType = evenType;
        this.eventValue = eventValue;
    }
    public final void initViews(){

        closeButton = (ImageView) findViewById(R.id.btn_event_roulette_pop_up_close);
        rouletteImage = (ImageView) findViewById(R.id.iv_event_roulette_pop_up_img);
        titleText = (TextView) findViewById(R.id.iv_event_roulette_pop_up_txt_1);
        subtitleText = (TextView) findViewById(R.id.iv_event_roulette_pop_up_txt_2);
        pointText = (TextView) findViewById(R.id.tv_event_roulette_pop_up_txt_3);
        pointLabelText = (TextView) findViewById(R.id.tv_event_roulette_pop_up_txt_4);
        contentLayout =(LinearLayout) findViewById(R.id.li_event_roulette_pop_up_layout);
        pointLayout =(LinearLayout) findViewById(R.id.li_event_roulette_pop_up_point_layout);
        confirmButton1 = (TextView) findViewById(R.id.btn_event_roulette_pop_up_confirm_1);
        myCouponButton =(TextView) findViewById(R.id.btn_event_roulette_pop_up_my_coupon);
        confirmButton2 = (TextView) findViewById(R.id.btn_event_roulette_pop_up_confirm_2);
        bindContent();
    }

    public final void bindContent() {
         // eventType is dereferenced here, so a null type throws NullPointerException when the
         // dialog is created.
         if (eventType.equals(EVENT_COUPON)) {
             rouletteImage.setImageResource(R.mipmap.event_roulette_pop_coupon);
             titleText.setText(eventValue);
             subtitleText.setText(context.getString(R.string.str_event_roulette_win));

             contentLayout =(LinearLayout) findViewById(R.id.li_event_roulette_pop_up_layout);
             confirmButton1 = (TextView) findViewById(R.id.btn_event_roulette_pop_up_confirm_1);
             myCouponButton =(TextView) findViewById(R.id.btn_event_roulette_pop_up_my_coupon);
             confirmButton2 = (TextView) findViewById(R.id.btn_event_roulette_pop_up_confirm_2);


         } else if (eventType.equals(EVENT_BOMB)) {
             // A losing result uses fixed strings with darker text colors, hides the content
             // layout and shows the second confirm button in its place.
             rouletteImage.setImageResource(R.mipmap.event_roulette_bomb);
             titleText.setText(context.getString(R.string.str_event_roulette_lose));
             subtitleText.setText(context.getString(R.string.str_event_roulette_lose_2));
             titleText.setTextColor(context.getResources().getColor(R.color.app_common_txt_333333));
             subtitleText.setTextColor(context.getResources().getColor(R.color.app_common_txt_666666));

             contentLayout.setVisibility(View.GONE);
             confirmButton2.setVisibility(View.VISIBLE);

         } else if (eventType.equals(EVENT_POINT)) {
             rouletteImage.setImageResource(R.mipmap.event_roulette_point);
             titleText.setText(eventValue);
             subtitleText.setText(context.getString(R.string.str_event_roulette_win));
             // Displays the balance after the win as stored points plus eventValue; for example, a
             // stored "1200" and an eventValue of "300" show 1500. If either string fails to
             // parse, the exception is caught and 0 is shown. The stored preference itself is not
             // updated.
             int nResult = 0;
            try {
                nResult = Integer.parseInt(PrefData.getInstance(context).getPREF_BEAUTYPOINT()) + Integer.parseInt(eventValue);
            } catch (Exception e) {
                e.printStackTrace();
                nResult = 0;
            }
            pointText.setText(String.valueOf(nResult));
            pointLabelText.setVisibility(View.VISIBLE);
            pointLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            confirmButton2.setVisibility(View.VISIBLE);
         }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_roulette_pop_up);
        initViews();
        setClickEvent();
    }
    /**
     * myCouponClickListener is attached exactly as given, so the caller decides what that tap
     * does. The other three buttons share the listener that dismisses the dialog.
     */
    public void setClickEvent(){
        this.closeButton.setOnClickListener(confirmClickListener);
        this.confirmButton1.setOnClickListener(confirmClickListener);
        this.myCouponButton.setOnClickListener(myCouponClickListener);
        this.confirmButton2.setOnClickListener(confirmClickListener);
    }
    /**
     * 확인버튼 리스너
     */
    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v)
        {
            // The start and end calls wrap dismiss() with the same name pair, so the agent can
            // match them as one timed event.
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/utils/EventRouletteDialog$1", "onClick");
            dismiss();
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/utils/EventRouletteDialog$1", "onClick");
        }
    };

}
