/*
 * Sends a beauty mission card game request with a point value and reports the reply to an optional
 * listener. The constructor stores the point and listener; run reads the stored ucstmId from
 * PrefData at send time, puts both values in a new map, gets the Retrofit call from the APIClient
 * singleton and enqueues it. Each callback tells the inherited callDone before the listener.
 * Statuses 200 and 300 both count as success and hand over the body; other statuses and transport
 * errors reach the listener as onFailure.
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
 * CallBeautyMissionCard
 * Purpose of this class to get the Beauty mission card Data
 */

public class CallBeautyMissionCard extends APICall {

    public ActionResponseListener<BeautyMissionPlay> listener;
    public String point;

    public CallBeautyMissionCard(Context context, String point, ActionResponseListener<BeautyMissionPlay> listener) {
        super(context);
        this.listener = listener;
        this.point = point;
    }

    public static void notifyResponse(CallBeautyMissionCard card, Response response, APICall call) {
        card.callDone(response, call);
    }

    /**
     * Static accessor returning the stored listener as an untyped ActionResponseListener; it may
     * be null.
     */
    public static ActionResponseListener getListener(CallBeautyMissionCard card) {
        return card.listener;
    }

    public static void notifyFailure(CallBeautyMissionCard card, Throwable e, APICall call) {
        card.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        // Read here instead of in the constructor, so a ucstmId saved after construction but
        // before run is still used.
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        params.put("point", point);
        call = APIClient.getInstance().getBeautyMissionCardGame(params);
        call.enqueue(new Callback<BeautyMissionPlay>() {
            @Override
            public void onResponse(Call<BeautyMissionPlay> call, Response<BeautyMissionPlay> response) {
                notifyResponse(CallBeautyMissionCard.this, response, CallBeautyMissionCard.this);
                int statusCode = response.code();
                // A 300 status is accepted the same as 200, so the listener may receive a body
                // from either code.
                if (statusCode == 200 || statusCode == 300) {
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
                notifyFailure(CallBeautyMissionCard.this, t, CallBeautyMissionCard.this);
                if (listener != null) {
                    listener.onFailure();
                }

            }
        });
    }
}
