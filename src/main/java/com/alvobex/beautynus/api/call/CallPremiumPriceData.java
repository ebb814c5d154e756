/*
 * Asks the server for premium price data for the customer id that PrefData returns from
 * getPREF_UCSTMID. No request value comes from the caller. The id is read from preferences inside
 * run(), so it reflects what is stored when the call starts, not when this object was built. The
 * result arrives asynchronously: the parsed body on status 200, and onFailure on any other status
 * or on a transport error.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.PremiumPriceObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallPremiumPriceData extends APICall {

    public ActionResponseListener<PremiumPriceObject> actionResponseListener;

    public CallPremiumPriceData(Context context, ActionResponseListener<PremiumPriceObject> actionResponseListener ){
        super(context);

        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());

        call = APIClient.getInstance().getPremiumPriceData(paramHash);

        call.enqueue(new Callback<PremiumPriceObject>() {
            @Override
            public void onFailure(Call<PremiumPriceObject> call, Throwable t) {
                // callDone gets the outcome before the listener is told, and the response callback
                // keeps the same order.
                callDone(t, CallPremiumPriceData.this);

                if(actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<PremiumPriceObject> call, Response<PremiumPriceObject> response) {
                callDone(response, CallPremiumPriceData.this);

                if(response.code() != 200) {
                    if(actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if(actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }
        });
    }
}
