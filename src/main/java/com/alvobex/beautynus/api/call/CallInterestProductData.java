/*
 * Looks up interest data for one product for the current customer and delivers the
 * InterestedProductObject to the listener. run() builds the request from two sources: ucstmId,
 * read from PrefData at that moment, and the productCode given to the constructor. The call is
 * enqueued, and when it returns, callDone sees the response or throwable before the listener gets
 * the body or onFailure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.InterestedProductObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallInterestProductData extends APICall {

    /**
     * May be null; every use below is guarded, so a null listener just means the result is
     * ignored.
     */
    public ActionResponseListener<InterestedProductObject> listener;
    public String productCode;

    public CallInterestProductData(Context context, String productCode, ActionResponseListener<InterestedProductObject> listener){
        super(context);
        this.listener = listener;
        this.productCode = productCode;
    }

    @Override
    public void run() {
        HashMap<String,String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        params.put("productCd",productCode);
        call = APIClient.getInstance().getProductInterestedData(params);
        call.enqueue(new Callback<InterestedProductObject>() {
            @Override
            public void onResponse(Call<InterestedProductObject> call, Response<InterestedProductObject> response) {
                callDone(response, CallInterestProductData.this);
                // For example, a 404 from the server and a dropped connection both end in
                // listener.onFailure.
                if(response.code()!=200){
                    if (listener != null){
                        listener.onFailure();
                    }
                }
                else{
                    if (listener != null){
                        listener.onResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<InterestedProductObject> call, Throwable t) {
                callDone(t,CallInterestProductData.this);
                if (listener != null){
                    listener.onFailure();
                }
            }
        });
    }
}
