/*
 * Loads the gift shop brand list for the current customer id and returns it to the listener as a
 * GiftShop_BrandList. The PrefData instance is obtained once in the constructor, but its ucstmId
 * is read only when run() builds the single-entry request map. A value stored between construction
 * and run() is therefore the one sent. Success requires HTTP 200; every other outcome calls
 * onFailure without details.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.GiftShop_BrandList;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallGiftshopBrandsData extends APICall {
    public final PrefData prefData;
    public ActionResponseListener<GiftShop_BrandList> actionResponseListener;

    public CallGiftshopBrandsData(Context context, ActionResponseListener<GiftShop_BrandList> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        // Kept in a final field so that each run() reuses the same preferences handle.
        prefData = PrefData.getInstance(context);
    }

    @Override
    public void run() {
        HashMap<String,String> params = new HashMap<>();
        params.put("ucstmId", prefData.getPREF_UCSTMID());
        call = APIClient.getInstance().getGiftShopBrandListData(params);
        call.enqueue(new Callback<GiftShop_BrandList>() {
            @Override
            public void onResponse(Call<GiftShop_BrandList> call, Response<GiftShop_BrandList> response) {
                callDone(response,CallGiftshopBrandsData.this);
                // The status is checked before the body is read, so a non-200 reply never reaches
                // onResponse.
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
            public void onFailure(Call<GiftShop_BrandList> call, Throwable t) {
                callDone(t,CallGiftshopBrandsData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
