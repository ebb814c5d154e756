/*
 * Requests the gift shop list for one brand code, adds the stored ucstmId from PrefData, and hands
 * the parsed GiftShopObject or a failure to the listener. run() assembles a fresh parameter map
 * each time it is called, so ucstmId reflects the preference value at that moment rather than at
 * construction. Non-200 responses and transport errors both end in listener.onFailure after
 * callDone.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.GiftShopObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallGiftShopData extends APICall {

    public ActionResponseListener<GiftShopObject> actionResponseListener;
    public String brandCode;

    public CallGiftShopData(Context context, String brandCode, ActionResponseListener<GiftShopObject> actionResponseListener) {
        super(context);
        this.brandCode = brandCode;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // A new map on each run keeps repeated runs from sharing or accumulating entries.
        HashMap<String,String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // brandCode is put in as given; a null code becomes a null map value.
        params.put("brandCd",brandCode);
        call = APIClient.getInstance().getGiftShopList(params);
        call.enqueue(new Callback<GiftShopObject>() {
            @Override
            public void onResponse(Call<GiftShopObject> call, Response<GiftShopObject> response) {
                callDone(response,CallGiftShopData.this);
                // A null listener is allowed: the result still goes through callDone and is then
                // dropped.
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
            public void onFailure(Call<GiftShopObject> call, Throwable t) {
                callDone(t,CallGiftShopData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });

    }
}
