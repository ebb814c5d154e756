/*
 * Fetches brand data for the customer whose id is stored in PrefData and passes the parsed
 * BrandDataModel to the listener. run builds a one-entry parameter map, stores the Retrofit call
 * in the inherited call field and enqueues it. The callback passes the response or error to
 * callDone first, then notifies the listener.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.BrandDataModel;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallBrandData extends APICall {
    public ActionResponseListener<BrandDataModel> actionResponseListener;

    public CallBrandData(Context context, ActionResponseListener<BrandDataModel> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());

        call = APIClient.getInstance().getBrandData(params);
        call.enqueue(new Callback<BrandDataModel>() {
            @Override
            public void onResponse(retrofit2.Call<BrandDataModel> call, Response<BrandDataModel> response) {
                callDone(response, CallBrandData.this);
                // Only exactly 200 counts as success here: a 201 or 204, which Retrofit treats as
                // successful, still goes to onFailure.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    // The listener is checked when the reply arrives, not when the request starts,
                    // so setting this public field to null beforehand silences the result.
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<BrandDataModel> call, Throwable t) {
                callDone(t, CallBrandData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }
        });
    }
}
