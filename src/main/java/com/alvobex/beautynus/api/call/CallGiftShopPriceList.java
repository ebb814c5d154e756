/*
 * Fetches the gift shop price list with a parameter map built entirely by the caller and delivers
 * the GiftShopRegObject body to the listener. Unlike the brand-specific calls, nothing is added
 * here, so the caller must already have put in every key the request needs. run() creates and
 * enqueues the call, and the listener hears back asynchronously after callDone has seen the
 * response or error.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.GiftShopRegObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallGiftShopPriceList extends APICall {

    public ActionResponseListener<GiftShopRegObject> actionResponseListener;
    public HashMap<String,String> params = new HashMap<>();

    public CallGiftShopPriceList(Context context, HashMap<String, String> data, ActionResponseListener<GiftShopRegObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        // Keeps the caller's map itself, not a copy, and discards the empty default.
        params = data;
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getGiftShopPriceList(params);
        call.enqueue(new Callback<GiftShopRegObject>() {
            @Override
            public void onResponse(Call<GiftShopRegObject> call, Response<GiftShopRegObject> response) {
                callDone(response,CallGiftShopPriceList.this);
                // Any status other than exactly 200, such as 304, is treated as a failure and no
                // body is delivered.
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
            public void onFailure(Call<GiftShopRegObject> call, Throwable t) {
                callDone(t,CallGiftShopPriceList.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });

    }
}
