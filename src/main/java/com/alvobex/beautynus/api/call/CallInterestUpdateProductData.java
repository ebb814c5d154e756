/*
 * Updates the current customer's interest setting for one product and returns the server's
 * InterestedProductObject to the listener. run() sends three values: ucstmId, read from PrefData
 * at run time, the product code, and the interest flag exactly as the caller gave it. Network
 * errors and any non-200 status both become onFailure after callDone.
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

public class CallInterestUpdateProductData extends APICall {
    public ActionResponseListener<InterestedProductObject> listener;
    public String productCode;
    /**
     * Sent as the interestYn parameter without any checking or conversion, so the caller decides
     * its format.
     */
    public String interestFlag;


    public CallInterestUpdateProductData(Context context, String productCode, String interestFlag, ActionResponseListener<InterestedProductObject> listener){
        super(context);
        this.listener = listener;
        this.interestFlag = interestFlag;
        this.productCode = productCode;
    }

    @Override
    public void run() {
        HashMap<String,String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        params.put("productCd",productCode);
        params.put("interestYn",interestFlag);

        // Each run() builds a new call from the current field values, so changing productCode or
        // interestFlag between runs changes what is sent.
        call = APIClient.getInstance().getProductInterestedUpdateData(params);
        call.enqueue(new Callback<InterestedProductObject>() {
            @Override
            public void onResponse(Call<InterestedProductObject> call, Response<InterestedProductObject> response) {
                callDone(response, CallInterestUpdateProductData.this);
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
                callDone(t,CallInterestUpdateProductData.this);
                if (listener != null){
                    listener.onFailure();
                }
            }
        });
    }
}
