/*
 * Fetches experience banner data for the customer stored in PrefData and hands the parsed
 * ExperienceBannerObject to the listener. run builds a one-entry map, stores the Retrofit call in
 * the inherited call field and enqueues it. The callback gives the response or error to callDone
 * before telling the listener.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ExperienceBannerObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallExperienceData extends APICall {
    public ActionResponseListener<ExperienceBannerObject> actionResponseListener;

    public CallExperienceData(Context context, ActionResponseListener<ExperienceBannerObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        // The id is read when run executes, so a value saved after construction but before run is
        // the one sent.
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());

        call = APIClient.getInstance().getExperienceData(params);
        call.enqueue(new Callback<ExperienceBannerObject>() {
            @Override
            public void onResponse(retrofit2.Call<ExperienceBannerObject> call, Response<ExperienceBannerObject> response) {
                callDone(response, CallExperienceData.this);
                // Any code but exactly 200, such as 204 or 500, is reported as failure, and the
                // body is not passed on.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ExperienceBannerObject> call, Throwable t) {
                // Reached when no usable HTTP reply is obtained. callDone still runs first, as in
                // onResponse.
                callDone(t, CallExperienceData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }
        });
    }
}
