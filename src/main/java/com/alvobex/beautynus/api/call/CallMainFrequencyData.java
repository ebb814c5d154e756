/*
 * Requests the main frequency data for the current user. run() builds a single-entry map with the
 * stored user id and enqueues it. On status 200 the MainData_Frequency body goes to the listener,
 * while other statuses and network errors call onFailure. callDone runs first in each callback.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.MainData_Frequency;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMainFrequencyData extends APICall {

    /**
     * May be null; every callback checks it first, so the request can run with no one listening.
     */
    public ActionResponseListener<MainData_Frequency> listener;

    public CallMainFrequencyData(Context context, ActionResponseListener<MainData_Frequency> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void run() {

        HashMap<String, String> hashMap = new HashMap<>();
        // Only the user id is sent, and it is read at run time, so the request reflects whichever
        // id is stored when run() is called.
        hashMap.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());

        call = APIClient.getInstance().getMainFrequencyData(hashMap);
        call.enqueue(new Callback<MainData_Frequency>() {
            @Override
            public void onFailure(Call<MainData_Frequency> call, Throwable t) {
                callDone(t, CallMainFrequencyData.this);
                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call<MainData_Frequency> call, Response<MainData_Frequency> response) {
                callDone(response, CallMainFrequencyData.this);
                // This is an exact match, so a 201 or 204 is treated as a failure here.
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
