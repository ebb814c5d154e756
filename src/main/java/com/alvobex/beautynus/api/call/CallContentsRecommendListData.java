/*
 * Requests the recommended-contents list for one content item in a category, for the customer
 * stored in PrefData, and hands the parsed BeautyContentsListObject to the listener. run sends the
 * stored customer id with contentSeq and categoryCd. After Retrofit answers, callDone receives the
 * response or error before the listener is told of success or failure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.BeautyContentsListObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallContentsRecommendListData extends APICall {
    public ActionResponseListener<BeautyContentsListObject> listener;
    public String contentSeq;
    public String categoryCd;

    /**
     * Argument order is categoryCd then contentSeq, the reverse of the field order. Swapping them
     * at a call site still compiles, since both are Strings, but sends each value under the other
     * key.
     */
    public CallContentsRecommendListData(Context context,
                                         String categoryCd,
                                         String contentSeq,
                                         ActionResponseListener<BeautyContentsListObject> listener) {
        super(context);
        this.listener = listener;
        this.contentSeq = contentSeq;
        this.categoryCd = categoryCd;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        params.put("contentSeq", contentSeq);
        params.put("categoryCd", categoryCd);

        call = APIClient.getInstance().getContensRecListData(params);
        call.enqueue(new Callback<BeautyContentsListObject>() {
            @Override
            public void onResponse(retrofit2.Call<BeautyContentsListObject> call, Response<BeautyContentsListObject> response) {
                callDone(response, CallContentsRecommendListData.this);
                // Any code other than exactly 200 is a failure, including other 2xx codes.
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
            public void onFailure(Call<BeautyContentsListObject> call, Throwable t) {
                // Network errors, and exceptions raised while building the request or parsing the
                // reply, arrive here rather than in onResponse.
                callDone(t, CallContentsRecommendListData.this);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }
}
