/*
 * Places an exchange order by routing to either the gift or the premium exchange request,
 * depending on exchangeType, and returns the InsertOrderObject to the listener. The order
 * parameters come unchanged from the caller; only the choice of request is made here, once per
 * run(). Both requests share the same callback, so success and failure are handled the same way
 * whichever one was used.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.InsertOrderObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallInsertExchangeOrderData extends APICall {

    public ActionResponseListener<InsertOrderObject> actionResponseListener;
    public HashMap<String,String> params = new HashMap<>();
    public String exchangeType;

    public CallInsertExchangeOrderData(Context context, String exchangeType, HashMap<String, String> data, ActionResponseListener<InsertOrderObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        params = data;
        this.exchangeType = exchangeType;
    }

    @Override
    public void run() {
        // The comparison is case-sensitive and null-safe: "G" picks the gift request, while "g",
        // "P" or null all fall through to the premium request.
        if ("G".equals(exchangeType)) {
            call = APIClient.getInstance().getInsertGiftExchangeViewData(params);
        } else {
            call = APIClient.getInstance().getInsertPremiumExchangeViewData(params);
        }
        call.enqueue(new Callback<InsertOrderObject>() {
            @Override
            public void onResponse(Call<InsertOrderObject> call, Response<InsertOrderObject> response) {
                callDone(response,CallInsertExchangeOrderData.this);
                // Status 200 is the only success case; anything else, including other 2xx codes,
                // means onFailure.
                if (response.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<InsertOrderObject> call, Throwable t) {
                callDone(t,CallInsertExchangeOrderData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
