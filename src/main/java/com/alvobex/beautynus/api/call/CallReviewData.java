/*
 * Fetches the detail of one review for the stored customer. run builds a form map from the review
 * sequence and the customer id kept in PrefData, enqueues the request from APIClient, and hands
 * the result back asynchronously. Each callback reports the outcome through callDone first and
 * only then notifies the optional listener, so the base class sees every result before caller code
 * does.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.DetailReviewObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallReviewData extends APICall {

    public String reviewSeq;
    public ActionResponseListener<DetailReviewObject> actionResponseListener;

    public CallReviewData(Context context, String _reviewSeq, ActionResponseListener<DetailReviewObject> _listener) {
        super(context);
        this.actionResponseListener = _listener;
        this.reviewSeq = _reviewSeq;
    }

    /**
     * Static relays that the anonymous callback uses to pass a response or error to the inherited
     * callDone of the given instance. The same object is passed as both data and call.
     */
    public static void notifyResponse(CallReviewData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallReviewData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<>();
        map.put("seq", reviewSeq);
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());

        // The pending Retrofit call is stored in the inherited call field. enqueue returns at
        // once, and the callbacks below run later.
        call = APIClient.getInstance().getReviewData(map);
        call.enqueue(new Callback<DetailReviewObject>() {

            @Override
            public void onFailure(Call<DetailReviewObject> call, Throwable t) {
                notifyFailure(CallReviewData.this, t, CallReviewData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<DetailReviewObject> call, Response<DetailReviewObject> _response) {
                notifyResponse(CallReviewData.this, _response, CallReviewData.this);

                // Only status 200 counts as success. Any other code, including other 2xx codes
                // such as 204, goes to onFailure and the body is not read.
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
