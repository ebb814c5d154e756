/*
 * Fetches the main content data. run() sends the stored user id plus the two strings given to the
 * constructor, then enqueues the request. On status 200 it calls onResponse with the MainDataModel
 * body. Any other status or a transport error calls onFailure, each after callDone.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.MainDataModel;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMainData extends APICall {

    public ActionResponseListener<MainDataModel> listener;

    public String timeFrom, timeTo;

    /**
     * The first string is sent under key time2 and the second under time5, though they are stored
     * as timeFrom and timeTo. The argument order alone decides which key each value gets.
     */
    public CallMainData(Context context, String time2, String time5, ActionResponseListener<MainDataModel> listener) {
        super(context);
        this.listener = listener;
        this.timeFrom= time2;
        this.timeTo= time5;
    }

    @Override
    public void run() {

        HashMap<String, String> hashMap = new HashMap<>();
        // The id is read from PrefData when run() executes, not when the object is built.
        hashMap.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        hashMap.put("time2", timeFrom);
        hashMap.put("time5", timeTo);

        call = APIClient.getInstance().getMainContentsData(hashMap);
        call.enqueue(new Callback<MainDataModel>() {
            @Override
            public void onFailure(Call<MainDataModel> call, Throwable t) {
                callDone(t, CallMainData.this);
                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call<MainDataModel> call, Response<MainDataModel> response) {
                callDone(response, CallMainData.this);
                // This is an exact match; for example, a 304 goes to onFailure.
                if (response.code() != 200) {
                    if (listener != null)
                        listener.onFailure();
                } else {
                    if (listener != null)
                        listener.onResponse(response.body());
                }
            }
        });
    }
}
