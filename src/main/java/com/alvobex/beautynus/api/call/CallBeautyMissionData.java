/*
 * Requests beauty mission data for a location and login state and reports the result to an
 * optional listener. The constructor stores three geocode strings, latitude, longitude and a login
 * flag; run adds the stored ucstmId from PrefData and an appId from AndroidUtil.getIMEI to those
 * six values, then gets the Retrofit call from the APIClient singleton and enqueues it. Each reply
 * goes first to the inherited callDone. Statuses 200 and 300 give the listener the parsed body;
 * other statuses and transport errors give onFailure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.BeautyMissionObject;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.AndroidUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallBeautyMissionData extends APICall {

    public ActionResponseListener<BeautyMissionObject> listener;
    /**
     * All are kept as Strings and sent unchanged, so coordinates must already be formatted by the
     * caller; they go out as geocode1 to geocode3, lat, lon and loginYn.
     */
    public String geocodeFirst, geocodeSecond, geocodeThird, latitude, longitude, loginFlag;

    public CallBeautyMissionData(Context context, String geocodeFirst, String geocodeSecond, String geocodeThird,
                                 String latitude, String longitude,
                                 String loginFlag, ActionResponseListener<BeautyMissionObject> listener) {
        super(context);
        this.listener = listener;
        this.geocodeFirst = geocodeFirst;
        this.geocodeSecond = geocodeSecond;
        this.geocodeThird = geocodeThird;
        this.latitude = latitude;
        this.longitude = longitude;
        this.loginFlag = loginFlag;
    }

    public static void notifyResponse(CallBeautyMissionData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static ActionResponseListener getListener(CallBeautyMissionData data) {
        return data.listener;
    }

    public static void notifyFailure(CallBeautyMissionData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        // Both ucstmId and appId are looked up at send time from the context, not at construction.
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        params.put("geocode1", geocodeFirst);
        params.put("geocode2", geocodeSecond);
        params.put("geocode3", geocodeThird);
        params.put("lat", latitude);
        params.put("lon", longitude);
        params.put("loginYn", loginFlag);
        // Eight keys in total are sent: the six constructor values plus ucstmId and this appId.
        params.put("appId", AndroidUtil.getIMEI(getContext(), true));
        call = APIClient.getInstance().getBeautyMissionData(params);
        call.enqueue(new Callback<BeautyMissionObject>() {
            @Override
            public void onResponse(Call<BeautyMissionObject> call, Response<BeautyMissionObject> response) {
                notifyResponse(CallBeautyMissionData.this, response, CallBeautyMissionData.this);
                int statusCode = response.code();
                // 300 is accepted alongside 200; any other code, such as 500, is reported to the
                // listener as onFailure.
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
            public void onFailure(Call<BeautyMissionObject> call, Throwable t) {
                // Reached when no HTTP reply was produced; the throwable goes only to callDone,
                // and the listener learns nothing about the cause.
                notifyFailure(CallBeautyMissionData.this, t, CallBeautyMissionData.this);
                if (listener != null) {
                    listener.onFailure();
                }

            }

        });
    }
}
