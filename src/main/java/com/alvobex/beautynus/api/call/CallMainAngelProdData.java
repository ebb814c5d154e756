/*
 * Loads the main-screen product data for one brand. run() sends the brand code under the key
 * brandCd and enqueues the request. On status 200 the MainHomeAngelPrd body goes to the listener.
 * Every other status or network error is reported through onFailure, after callDone.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.MainHomeAngelPrd;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMainAngelProdData extends APICall {

    public ActionResponseListener<MainHomeAngelPrd> actionResponseListener;

    /**
     * Set by the constructor and read when run() builds its map; the wire name is brandCd, not the
     * field name.
     */
    public String brandCode;

    public CallMainAngelProdData(Context context, String brandCode, ActionResponseListener<MainHomeAngelPrd> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.brandCode= brandCode;
    }

    @Override
    public void run() {

        HashMap<String, String> map = new HashMap<>();
        map.put("brandCd", brandCode);

        call = APIClient.getInstance().getMainAngelProdData(map);
        call.enqueue(new Callback<MainHomeAngelPrd>() {
            @Override
            public void onFailure(Call<MainHomeAngelPrd> call, Throwable t) {
                callDone(t, CallMainAngelProdData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<MainHomeAngelPrd> call, Response<MainHomeAngelPrd> response) {
                callDone(response, CallMainAngelProdData.this);
                // The same exact-200 rule as the other calls, with the success branch written
                // first. A 204 would land in the else branch.
                if (response.code() == 200)
                {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
                else
                {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                }
            }
        });
    }
}
