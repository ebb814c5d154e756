/*
 * Loads one page of point products for a brand and point value and hands the result to an optional
 * listener. The constructor only stores the brand code, point and page number; run copies them
 * into a new map under brandCd, point and pageNum, gets the Retrofit call from the APIClient
 * singleton, keeps it in the inherited call field and enqueues it. On reply the inherited callDone
 * hears first; then status 200 gives the listener the parsed body, and any other status or a
 * transport error gives onFailure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.PointProductListObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * CallBeauPoProductData
 * Purpose of this class to get the beau po product data
 */

public class CallBeauPoProductData extends APICall {

    public ActionResponseListener<PointProductListObject> actionResponseListener;
    public String brandCode;
    /**
     * Kept as a String and sent verbatim as pageNum; no paging arithmetic happens here, so the
     * caller chooses the next page.
     */
    public String pageNumber;
    public String point;

    /**
     * The parameter order is brand, point, page, which differs from the field declaration order;
     * all three are Strings, so a swap is not caught by the compiler.
     */
    public CallBeauPoProductData(Context context, String brandCode, String point, String pageNumber, ActionResponseListener<PointProductListObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.brandCode = brandCode;
        this.point = point;
        this.pageNumber = pageNumber;
    }

    public static void notifyResponse(CallBeauPoProductData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallBeauPoProductData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        // A fresh map is built on each run, so changing the fields between runs changes only the
        // later requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("brandCd", brandCode);
        params.put("point", point);
        params.put("pageNum", pageNumber);
        call = APIClient.getInstance().getPointProductListData(params);
        call.enqueue(new Callback<PointProductListObject>() {
            @Override
            public void onResponse(Call<PointProductListObject> call, Response<PointProductListObject> response) {
                notifyResponse(CallBeauPoProductData.this, response, CallBeauPoProductData.this);
                // Success needs exactly 200; a 300 here is treated as a failure, unlike some
                // sibling calls.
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
            public void onFailure(Call<PointProductListObject> call, Throwable t) {
                notifyFailure(CallBeauPoProductData.this, t, CallBeauPoProductData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
