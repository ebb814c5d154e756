/*
 * Requests details for one shop of a brand and returns a StoreInfoObject to the listener. The shop
 * is identified by the brand and shop codes given to the constructor, plus the customer identifier
 * from PrefData. The codes sit in public fields and are read only when run() builds the params
 * map, and the customer identifier is looked up at that same moment. callDone handles each outcome
 * before the listener is told of success or failure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.StoreInfoObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 매장 정보 데이터 API 호출
 */

public class CallStoreInfoData extends APICall {
    public ActionResponseListener<StoreInfoObject> actionResponseListener;
    public String brandCode, shopCode;

    public CallStoreInfoData(Context mContext, String brandCode, String shopCode,
                             ActionResponseListener<StoreInfoObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
        this.brandCode = brandCode;
        this.shopCode = shopCode;
    }

    @Override
    public void run(){
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // brandCd and shopCd carry the constructor's codes unchanged; a null code still becomes a
        // map entry, because HashMap accepts null values.
        params.put("brandCd", brandCode);
        params.put("shopCd", shopCode);
        call = APIClient.getInstance().getStoreInfoData(params);
        call.enqueue(new Callback<StoreInfoObject>() {
            @Override
            public void onResponse(Call<StoreInfoObject> call, Response<StoreInfoObject> response) {
                CallStoreInfoData.this.callDone(response, CallStoreInfoData.this);
                // Success means exactly status 200; other statuses and thrown errors both end in
                // onFailure.
                if (response.code() == 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                }
            }
            @Override
            public void onFailure(Call<StoreInfoObject> call, Throwable t) {
                CallStoreInfoData.this.callDone(t, CallStoreInfoData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
