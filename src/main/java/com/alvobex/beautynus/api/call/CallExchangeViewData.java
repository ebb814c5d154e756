/*
 * Loads the exchange view for one product and reports the parsed ExchangeMainObject to the
 * listener, choosing between two endpoints by exchange type. run sends the stored customer id and
 * productSeq to whichever endpoint applies. Both endpoints take the same map and return the same
 * type, so one callback serves both. callDone receives the response or error before the listener
 * is notified.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ExchangeMainObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallExchangeViewData extends APICall
{
    public ActionResponseListener<ExchangeMainObject> actionResponseListener;
    public String exchangeType;
    public String productSeq;

    /**
     * Parameter order is exchangeType then productSeq. Both are Strings, so swapping them
     * compiles, but it sends the type as productSeq and, unless the product sequence is "G",
     * selects the premium endpoint.
     */
    public CallExchangeViewData(Context context, String exchangeType, String productSeq, ActionResponseListener<ExchangeMainObject> actionResponseListener)
    {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.productSeq = productSeq;
        this.exchangeType = exchangeType;
    }

    @Override
    public void run()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        params.put("productSeq", productSeq);

        // Only the exact, case-sensitive value "G" selects the gift endpoint. "g", any other
        // value, or null picks the premium one, and putting the constant first means a null does
        // not throw.
        if ("G".equals(exchangeType))
            call = APIClient.getInstance().getGiftExchangeViewData(params);
        else
            call = APIClient.getInstance().getPremiumExchangeViewData(params);

        call.enqueue(new Callback<ExchangeMainObject>()
        {
            @Override
            public void onResponse(retrofit2.Call<ExchangeMainObject> call, Response<ExchangeMainObject> response)
            {
                callDone(response, CallExchangeViewData.this);
                // Success means exactly 200. Any other code goes to onFailure.
                if (response.code() != 200)
                {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                }
                else
                {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ExchangeMainObject> call, Throwable t)
            {
                callDone(t, CallExchangeViewData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }
        });
    }
}
