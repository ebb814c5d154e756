/*
 * Runs one roulette spin from tap to prize. initParam reads the event keys from the intent, and
 * initData wires the buttons, loads the wheel art from PrefData and asks the server for the
 * roulette info. spin() sends the action request. turnWheel() animates the wheel to the slot the
 * server chose, and when the animation ends saveParticipation() records the spin and showResult()
 * opens the dialog. Every request is queued with addCall and followed by runNext. The spinning
 * flag shared by these steps stays set from the tap until the participation call answers or any
 * step fails, so taps in between are ignored.
 */
package com.alvobex.beautynus.screen.main.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.EventRouletteObject;
import com.alvobex.beautynus.api.EventRouletteParticipationObject;
import com.alvobex.beautynus.api.call.CallRouletteActionData;
import com.alvobex.beautynus.api.call.CallRouletteData;
import com.alvobex.beautynus.api.call.CallRouletteInfoData;
import com.alvobex.beautynus.databinding.ActivityEventRouletteBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.EventRouletteDialog;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 룰렛 이벤트. "RG" (roulette 1, points) or "R2" (roulette 2, coupons) picks the server paths; a
 * spin turns the wheel to the slot the server chose, records the participation and shows the
 * result dialog.
 */
public class EventRouletteActivity extends BaseActivity<ActivityEventRouletteBinding, BaseViewModel> {
    /**
     * Stays empty when the intent carries no extras; it is passed as-is to all three requests.
     */
    public String eventSeq = "";
    /**
     * Only the exact value "R2" switches to the second roulette's images and to coupon results.
     * Any other value, including the default, gets the first roulette's images and point results,
     * but it is still sent unchanged to the server.
     */
    public String eventGbn = "RG";
    public PrefData prefData;
    /**
     * Null until the info call answers "200", and spin() does nothing while it is null. Its
     * coupon, bomb and point counts size the wheel, and its rouletteCnt is overwritten after each
     * successful action.
     */
    public EventRouletteObject rouletteInfo;
    /**
     * Stays null until a prize is shown, so a spin that never reaches showResult leaves it null.
     */
    public EventRouletteDialog resultDialog;
    /**
     * Set before the action request goes out, so a second tap during the request, the animation or
     * the save returns early.
     */
    public boolean spinning = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_event_roulette;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end marks bracket super.onCreate, so the measured creation time covers the
        // base class's setup and layout inflation.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void initParam() {
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>룰렛 이벤트", "event");
        prefData = PrefData.getInstance(this);
        // Either the intent or its extras can be null; in both cases the field defaults above are
        // kept.
        if (getIntent() != null && getIntent().getExtras() != null) {
            eventSeq = getIntent().getExtras().getString("eventSeq", "");
            eventGbn = getIntent().getExtras().getString("eventGbn", "RG");
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.btNavClose.setOnClickListener(v -> finish());
        binding.btnEventRoulette.setOnClickListener(v -> spin());
        // The images come from stored preferences, not from the info call, so the wheel is drawn
        // while that call is still running.
        loadImages();
        loadRouletteInfo();
    }

    /**
     * The wheel's art as the home and my page keep it from the event image lists; roulette 2 has
     * its own set.
     */
    public void loadImages() {
        // The prefix is joined with a suffix per image, for example "R2" gives
        // "PREF_ROULETTE_SAMPLE_BG" and any other value gives "PREF_ROULETTE_BG".
        String key = "R2".equals(eventGbn) ? "PREF_ROULETTE_SAMPLE_" : "PREF_ROULETTE_";
        Glide.with(mContext).load(prefData.getString(key + "BG")).into(binding.ivBg);
        Glide.with(mContext).load(prefData.getString(key + "TITLE")).into(binding.ivEventRouletteTitle);
        Glide.with(mContext).load(prefData.getString(key + "ROLLINGPAN")).into(binding.ivEventRoulette);
        Glide.with(mContext).load(prefData.getString(key + "START_BTN")).into(binding.btnEventRoulette);
        Glide.with(mContext).load(prefData.getString(key + "PIN")).into(binding.ivEventRoulettePin);
        Glide.with(mContext).load(prefData.getString(key + "FOOTER")).into(binding.ivFooter);
    }

    public void loadRouletteInfo() {
        // Dismissed in both callbacks, so the dialog never outlives the request.
        showProgressDialog();
        APICallRuller.getInstance().addCall(new CallRouletteInfoData(mContext, eventGbn, eventSeq, new ActionResponseListener<EventRouletteObject>() {
            @Override
            public void onResponse(EventRouletteObject obj) {
                dismissProgressDialog();
                // Only result code "200" counts as success. A null object or any other code shows
                // the server's message if it has one, else the generic error. Either way,
                // confirming closes the screen.
                if (obj != null && "200".equals(obj.getResultCode())) {
                    rouletteInfo = obj;
                } else {
                    // Not in the event period or not open to this user: the screen closes once
                    // the message is confirmed.
                    AndroidUtil.showAlert(mContext, obj != null && StringUtil.isValidString(obj.getResultMsg()) ? obj.getResultMsg() : getString(R.string.str_event_roulette_error),
                            getString(R.string.str_confirm_alert), (dialog, which) -> finish());
                }
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
                AndroidUtil.showAlert(mContext, getString(R.string.str_event_roulette_error), getString(R.string.str_confirm_alert), (dialog, which) -> finish());
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    public void spin() {
        // Returns silently both while a spin is in progress and before the info call has
        // succeeded.
        if (spinning || rouletteInfo == null) {
            return;
        }
        // Checked against the last count the server sent. Zero or less shows the message and sends
        // no request.
        if (rouletteInfo.getRouletteCnt() <= 0) {
            AndroidUtil.showAlert(mContext, "참여 가능한 룰렛 횟수가 없습니다.");
            return;
        }
        spinning = true;
        APICallRuller.getInstance().addCall(new CallRouletteActionData(mContext, eventGbn, eventSeq, new ActionResponseListener<EventRouletteObject>() {
            @Override
            public void onResponse(EventRouletteObject obj) {
                if (obj != null && "200".equals(obj.getResultCode())) {
                    // The spins left come from the server with the result.
                    rouletteInfo.rouletteCnt = obj.getRouletteCnt();
                    // spinning is not cleared here; it stays set through the four-second animation
                    // and the save.
                    turnWheel(obj);
                } else {
                    // Each failure path clears the flag so the user can tap again.
                    spinning = false;
                    AndroidUtil.showAlert(mContext, obj != null && StringUtil.isValidString(obj.getResultMsg()) ? obj.getResultMsg() : getString(R.string.str_event_roulette_error));
                }
            }

            @Override
            public void onFailure() {
                spinning = false;
                AndroidUtil.showAlert(mContext, getString(R.string.str_event_roulette_error));
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Five full turns, then stops with slot stopIdx under the pin at the top; the wheel has one
     * slot per coupon, bomb and point prize of the event (8 when the counts are not given), slot 0
     * at the top and the others clockwise.
     */
    public void turnWheel(EventRouletteObject result) {
        // The slot count comes from the info call, not from the action result.
        int slots = rouletteInfo.getCouponCount() + rouletteInfo.getBombCount() + rouletteInfo.getPointCount();
        if (slots <= 0) {
            slots = 8;
        }
        // Slot stopIdx sits 360*stopIdx/slots degrees clockwise from the top, so turning the wheel
        // clockwise by the rest of a circle brings it under the pin. With 8 slots and stopIdx 3:
        // 360*3/8 = 135, and 360 - 135 = 225, giving a target of 1800 + 225 = 2025 degrees. Slot 0
        // gives 360, which the % 360 turns into 0, so the target is 1800. stopIdx % slots wraps an
        // index of 10 to slot 2.
        float target = 360f * 5 + (360f - 360f * (result.getStopIdx() % slots) / slots) % 360f;
        // Each spin starts from zero, so target is an absolute angle and not added to the previous
        // stop.
        binding.ivEventRoulette.setRotation(0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivEventRoulette, View.ROTATION, 0f, target);
        animator.setDuration(4000);
        // Decelerating over 4000 ms makes the wheel slow into the stop.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A screen closed mid-spin records nothing and shows no prize.
                if (!isFinishing() && !isDestroyed()) {
                    saveParticipation(result);
                }
            }
        });
        animator.start();
    }

    /**
     * Records the spin with the member's name and phone, then shows what was won.
     */
    public void saveParticipation(EventRouletteObject result) {
        // The request carries the prize sequence from the action result, the member's name, the
        // three phone parts and the brand code from PrefData, and the whole result object.
        APICallRuller.getInstance().addCall(new CallRouletteData(mContext, eventGbn, eventSeq, result.winProductSeq,
                prefData.getPREF_NAME(), prefData.getPREF_TEL_1(), prefData.getPREF_TEL_2(), prefData.getPREF_TEL_3(),
                prefData.getBrandCd(), result, new ActionResponseListener<EventRouletteParticipationObject>() {
            @Override
            public void onResponse(EventRouletteParticipationObject obj) {
                // Cleared on any answer, before the result code is checked, so a failed save still
                // allows another spin.
                spinning = false;
                if (obj != null && "200".equals(obj.resultCode)) {
                    // The prize is shown only after the spin was recorded with "200".
                    showResult(result);
                } else {
                    AndroidUtil.showAlert(mContext, obj != null && StringUtil.isValidString(obj.resultMsg) ? obj.resultMsg : getString(R.string.str_event_roulette_error));
                }
            }

            @Override
            public void onFailure() {
                spinning = false;
                AndroidUtil.showAlert(mContext, getString(R.string.str_event_roulette_error));
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * No prize is a bomb; roulette 2 gives coupons, roulette 1 points (the prize name is the
     * amount).
     */
    public static String resultType(String eventGbn, EventRouletteObject result) {
        // An empty prize sequence is a bomb whatever eventGbn is.
        if (StringUtil.isEmpty(result.winProductSeq)) {
            return EventRouletteDialog.EVENT_BOMB;
        }
        return "R2".equals(eventGbn) ? EventRouletteDialog.EVENT_COUPON : EventRouletteDialog.EVENT_POINT;
    }

    public void showResult(EventRouletteObject result) {
        // The title is the prize name, and the button dismisses the dialog and opens the coupon
        // list for every result type. The lambda reads the field, which is assigned before any
        // click can happen.
        resultDialog = new EventRouletteDialog(mContext, resultType(eventGbn, result), result.winProductNm, v -> {
            resultDialog.dismiss();
            startActivity(new Intent(mContext, MyCouponActivity.class));
        });
        resultDialog.show();
    }
}
