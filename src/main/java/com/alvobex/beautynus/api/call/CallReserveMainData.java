/*
 * Fetches the reservation main data for one brand code and passes the ReserveMainObject to
 * responseListener. run() puts brandCd into the map, enqueues the call and returns. On completion,
 * callDone runs first and then responseListener, if it is set.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ReserveMainObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallReserveMainData extends APICall {
    public ActionResponseListener<ReserveMainObject> responseListener;

    public String brandCd;

    public CallReserveMainData(Context context, String brandCd, ActionResponseListener<ReserveMainObject> responseListener ){
        super(context);

        this.responseListener = responseListener;
        this.brandCd = brandCd;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("brandCd", brandCd);

        call = APIClient.getInstance().getReserveMainData(paramHash);

        call.enqueue(new Callback<ReserveMainObject>() {
            @Override
            public void onFailure(Call<ReserveMainObject> call, Throwable t) {
                callDone(t, CallReserveMainData.this);

                if(responseListener != null)
                    responseListener.onFailure();

            }

            @Override
            public void onResponse(Call<ReserveMainObject> call, Response<ReserveMainObject> response) {
                callDone(response, CallReserveMainData.this);

                // both 200 and 300 are handed to the listener as a response
                if(response.code() != 200 && response.code() != 300) {
                    // Every other code, for example 404 or 500, lands here.
                    if(responseListener != null)
                        responseListener.onFailure();
                } else {
                    // Retrofit only parses a body for 2xx statuses, so a 300 reaches this branch
                    // with body() returning null. The listener must cope with a null value.
                    if(responseListener != null)
                        responseListener.onResponse(response.body());
                }
            }
        });
    }
}
