/*
 * Asks the server to download a list of coupons for the stored customer and reports the result to
 * the listener as a BaseDataModel. Unlike the calls that send a string map, run builds a Gson
 * JsonObject holding the customer id and the caller's coupon array, and passes it to
 * getCouponDownloadData. The callback passes the response or error to callDone first, then tells
 * the listener of success or failure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.preference.PrefData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallCouponDownData extends APICall {

    public ActionResponseListener<BaseDataModel> listener;
    public JsonArray couponList;

    public CallCouponDownData(Context context,
                              JsonArray couponList,
                              ActionResponseListener<BaseDataModel> listener) {
        super(context);
        this.listener = listener;
        this.couponList = couponList;
    }

    @Override
    public void run() {
        JsonObject params = new JsonObject();
        params.addProperty("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // Gson stores a null couponList as JSON null under requestCouponList rather than leaving
        // the key out.
        params.add("requestCouponList", couponList);

        call = APIClient.getInstance().getCouponDownloadData(params);
        call.enqueue(new Callback<BaseDataModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseDataModel> call, Response<BaseDataModel> response) {
                callDone(response, CallCouponDownData.this);
                // Only 200 reaches onResponse, so a 201 or 204 is reported as failure.
                if (response.code() != 200) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                } else {
                    if (listener != null) {
                        listener.onResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                callDone(t, CallCouponDownData.this);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }
}
