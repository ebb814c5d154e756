/*
 * Requests a product list for review writing, using a parameter map the caller supplies whole. run
 * passes params straight to APIClient and enqueues, then relays the outcome to callDone and
 * afterwards to the optional listener.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ProductListObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallReviewPrdData extends APICall {


    /**
     * The map is held by reference, so whatever the caller puts in it before run executes is what
     * gets sent. Unlike the other requests here, no customer id is added, so the caller must
     * supply every key the endpoint needs.
     */
    public HashMap<String, String> params;
    public ActionResponseListener<ProductListObject> actionResponseListener;

    public CallReviewPrdData(Context context, HashMap<String, String> params, ActionResponseListener<ProductListObject> _listener) {
        super(context);
        this.actionResponseListener = _listener;
        this.params = params;
    }

    public static void notifyResponse(CallReviewPrdData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallReviewPrdData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getReviewPrdData(params);
        call.enqueue(new Callback<ProductListObject>() {

            @Override
            public void onFailure(Call<ProductListObject> call, Throwable t) {
                notifyFailure(CallReviewPrdData.this, t, CallReviewPrdData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<ProductListObject> call, Response<ProductListObject> _response) {
                notifyResponse(CallReviewPrdData.this, _response, CallReviewPrdData.this);

                // A non-200 status is reported as failure, and the body is not read.
                if (_response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(_response.body());
                    }
                }
            }

        });
    }
}
