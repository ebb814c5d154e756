/*
 * Requests the premium list for a sales price and hands the parsed PremiumListObject to the
 * listener. The amount given to the constructor is kept in the public salesPrice field. That field
 * is read only when run() builds the map, so changing it before run() changes what is sent. run()
 * enqueues the call and returns at once. Each callback reports to callDone before the listener,
 * and a null listener simply skips notification.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.PremiumListObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallPremiumListData extends APICall {

    public ActionResponseListener<PremiumListObject> actionResponseListener;

    public String salesPrice;

    public CallPremiumListData(Context context, String amount, ActionResponseListener<PremiumListObject> actionResponseListener ){
        super(context);

        this.salesPrice = amount;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("salesPrice", salesPrice);

        // The inherited call field gets a new call object on every run().
        call = APIClient.getInstance().getPremiumListData(paramHash);

        call.enqueue(new Callback<PremiumListObject>() {
            @Override
            public void onFailure(Call<PremiumListObject> call, Throwable t) {
                callDone(t, CallPremiumListData.this);

                if(actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<PremiumListObject> call, Response<PremiumListObject> response) {
                callDone(response, CallPremiumListData.this);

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
