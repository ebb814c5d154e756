/*
 * Asks the server for store check data tied to the stored customer and passes the StoreCheckObject
 * result to the listener. The constructor takes no arguments besides the listener, because both
 * request values, the customer identifier and ciNo, come from PrefData when run() executes. The
 * request is enqueued asynchronously. callDone is invoked first on every outcome, then the
 * listener receives onResponse for status 200 or onFailure otherwise.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.StoreCheckObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 매장 정보 데이터 API 호출
 */

public class CallStoreCheckData extends APICall {
    public ActionResponseListener<StoreCheckObject> actionResponseListener;

    public CallStoreCheckData(Context mContext, ActionResponseListener<StoreCheckObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run(){
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // Sent as read, without the empty check that CallUserData applies to the same ciNo
        // preference, so whatever the preference holds goes into the map.
        params.put("ciNo", PrefData.getInstance(getContext()).getPREF_CI_NO());
        call = APIClient.getInstance().getStoreData(params);
        call.enqueue(new Callback<StoreCheckObject>() {
            @Override
            public void onResponse(Call<StoreCheckObject> call, Response<StoreCheckObject> response) {
                CallStoreCheckData.this.callDone(response, CallStoreCheckData.this);
                // Any status other than 200 ends in onFailure, and the error body is not passed
                // on.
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
            public void onFailure(Call<StoreCheckObject> call, Throwable t) {
                CallStoreCheckData.this.callDone(t, CallStoreCheckData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
