/*
 * Asks the server for the available time list of one shop, brand and visit date, and reports the
 * result to an optional listener. The constructor stores the three strings; run puts them into a
 * new parameter map under the keys shopCd, visitDate and brandCd, gets the Retrofit call from the
 * APIClient singleton and enqueues it. Each reply is first passed to the inherited callDone.
 * Unlike the 200-only calls, both 200 and 300 count as success here and deliver the body; every
 * other status and any transport failure produce onFailure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.AvlTimeListObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallAvlTimeList extends APICall {

    public ActionResponseListener<AvlTimeListObject> listener;
    public String shopCode, brandCode, visitDate;

    /**
     * The argument order is shop, date, brand, unlike the field order, so swapping visitDate and
     * brandCode at a call site compiles but sends wrong values.
     */
    public CallAvlTimeList(Context context, String shopCode,String visitDate,String brandCode, ActionResponseListener<AvlTimeListObject> listener) {
        super(context);
        this.listener = listener;
        this.shopCode = shopCode;
        this.brandCode = brandCode;
        this.visitDate = visitDate;
    }

    public static void notifyResponse(CallAvlTimeList list, Response response, APICall call) {
        list.callDone(response, call);
    }

    /**
     * Returns the raw listener as stored, possibly null.
     */
    public static ActionResponseListener getListener(CallAvlTimeList list) {
        return list.listener;
    }

    public static void notifyFailure(CallAvlTimeList list, Throwable e, APICall call) {
        list.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopCd", shopCode);
        params.put("visitDate", visitDate);
        params.put("brandCd", brandCode);
        call = APIClient.getInstance().getAppSelAvlTimeList(params);
        call.enqueue(new Callback<AvlTimeListObject>() {
            @Override
            public void onResponse(Call<AvlTimeListObject> call, Response<AvlTimeListObject> response) {
                notifyResponse(CallAvlTimeList.this, response, CallAvlTimeList.this);
                int status = response.code();
                // For example a 300 reply delivers response.body() like a 200 would, while 302 or
                // 404 goes to onFailure.
                if (status == 200 || status == 300) {
                    if (listener != null) {
                        listener.onResponse(response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<AvlTimeListObject> call, Throwable t) {
                notifyFailure(CallAvlTimeList.this, t, CallAvlTimeList.this);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }
}
