/*
 * Checks the state of the beauty mission card for the current user and reports the result to an
 * optional listener. The only request parameter, ucstmId, is read from PrefData when run executes,
 * so the constructor takes nothing but the context and listener. run gets the Retrofit call from
 * the APIClient singleton, keeps it in the inherited call field and enqueues it. Replies go first
 * to the inherited callDone; statuses 200 and 300 then give the listener the parsed body, and
 * anything else, including a transport error, gives onFailure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.BeautyMissionPlay;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * CallBeautyMissionCardCheck
 * Purpose of this class to check the beauty mission card state
 */

public class CallBeautyMissionCardCheck extends APICall {
    public ActionResponseListener<BeautyMissionPlay> listener;

    public CallBeautyMissionCardCheck(Context context, ActionResponseListener<BeautyMissionPlay> listener) {
        super(context);
        this.listener = listener;
    }

    public static void notifyResponse(CallBeautyMissionCardCheck check, Response response, APICall call) {
        check.callDone(response, call);
    }

    /**
     * Exposes the listener statically without its type parameter; callers get null if none was
     * given.
     */
    public static ActionResponseListener getListener(CallBeautyMissionCardCheck check) {
        return check.listener;
    }

    public static void notifyFailure(CallBeautyMissionCardCheck check, Throwable e, APICall call) {
        check.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        // No other keys are sent, so the server is asked about whichever ucstmId is stored when
        // the request is made.
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        call = APIClient.getInstance().getBeautyMissionCardCheck(params);
        call.enqueue(new Callback<BeautyMissionPlay>() {
            @Override
            public void onResponse(Call<BeautyMissionPlay> call, Response<BeautyMissionPlay> response) {
                notifyResponse(CallBeautyMissionCardCheck.this, response, CallBeautyMissionCardCheck.this);
                int status = response.code();
                // Two codes count as success: for example 300 delivers the body, while 401 is
                // reported as onFailure.
                if (status == 200 || status == 300) {
                    if (listener != null) {
                        listener.onResponse(response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<BeautyMissionPlay> call, Throwable t) {
                notifyFailure(CallBeautyMissionCardCheck.this, t, CallBeautyMissionCardCheck.this);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }
}
