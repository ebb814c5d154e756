/*
 * Retrieves frequency figures for the My Page screen and hands the parsed MainFrequency to the
 * listener. Like the other My Page requests, run() reads ucstmId and encUcstmid from PrefData into
 * a map, enqueues the APIClient call and reports back once. It reports the body on HTTP 200 and a
 * failure otherwise.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MainFrequency;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMyPageFrequencyData extends APICall {
    public ActionResponseListener<MainFrequency> actionResponseListener;

    public CallMyPageFrequencyData(Context context, ActionResponseListener<MainFrequency> actionResponseListener) {
        super(context);
        // The listener is the only state kept. Request parameters are not stored on the object but
        // pulled from PrefData on each run().
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        map.put("encUcstmid", PrefData.getInstance(getContext()).getPREF_ENCUCSTMID());
        call = APIClient.getInstance().getMyPageFrequencyData(map);

        call.enqueue(new Callback<MainFrequency>() {
            @Override
            public void onResponse(Call<MainFrequency> call, Response<MainFrequency> response) {
                // callDone is informed before the listener. A 200 forwards the body, which may be
                // null if the server sent none; any other code calls onFailure().
                callDone(response, CallMyPageFrequencyData.this);
                int code = response.code();
                if(code == 200) {
                    if (actionResponseListener != null) actionResponseListener.onResponse(response.body());
                }else{
                    if (actionResponseListener != null) actionResponseListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MainFrequency> call, Throwable t) {
                // Network and conversion errors end here rather than in onResponse.
                callDone(t, CallMyPageFrequencyData.this);
                if (actionResponseListener != null) actionResponseListener.onFailure();
            }
        });
    }
}
