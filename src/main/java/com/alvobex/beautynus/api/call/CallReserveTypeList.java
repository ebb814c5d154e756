/*
 * Requests the list of reservation types for a shop code and a brand code and delivers the parsed
 * ReservationTypeListObject to listener. The constructor stores both codes, and run() sends them
 * as shopCd and brandCd when it enqueues the request. Completion goes to callDone first, then to
 * the listener when it is not null.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ReservationTypeListObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallReserveTypeList extends APICall {
    public ActionResponseListener<ReservationTypeListObject> listener;

    public String shopCd;
    public String brandCd;

    public CallReserveTypeList(Context context, String shopCd, String brandCd, ActionResponseListener<ReservationTypeListObject> listener ){
        super(context);

        // The listener may be null. Every callback checks it, so a null listener only drops the
        // notification, and callDone still runs.
        this.listener = listener;
        this.shopCd = shopCd;
        this.brandCd = brandCd;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("shopCd", shopCd);
        paramHash.put("brandCd", brandCd);

        call = APIClient.getInstance().getReserveTypeList(paramHash);

        call.enqueue(new Callback<ReservationTypeListObject>() {
            @Override
            public void onFailure(Call<ReservationTypeListObject> call, Throwable t) {
                callDone(t, CallReserveTypeList.this);

                if(listener != null)
                    listener.onFailure();

            }

            @Override
            public void onResponse(Call<ReservationTypeListObject> call, Response<ReservationTypeListObject> response) {
                callDone(response, CallReserveTypeList.this);

                // both 200 and 300 are handed to the listener as a response
                if(response.code() != 200 && response.code() != 300) {
                    if(listener != null)
                        listener.onFailure();
                } else {
                    // As with status 200, a 300 is passed on here. Retrofit leaves body() null for
                    // non-2xx statuses, so the listener receives null in that case.
                    if(listener != null)
                        listener.onResponse(response.body());
                }
            }
        });
    }
}
