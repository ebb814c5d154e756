/*
 * Loads one page of data from getEndExperienceData and hands the parsed ExperienceListObject to
 * the listener. Only the page number is sent, and no customer id from PrefData is included. run
 * enqueues the Retrofit call, and its callback passes the response or error to callDone before
 * notifying the listener.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ExperienceListObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallEndExperienceData extends APICall {

    public ActionResponseListener<ExperienceListObject> listener;
    /**
     * Sent as text: a pageNum of 3 becomes the parameter value "3". It is not range-checked, so 0
     * or a negative number goes to the server unchanged.
     */
    public int pageNum;

    public CallEndExperienceData(Context context, int pageNum, ActionResponseListener<ExperienceListObject> listener) {
        super(context);
        this.listener = listener;
        this.pageNum = pageNum;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));

        call = APIClient.getInstance().getEndExperienceData(params);
        call.enqueue(new Callback<ExperienceListObject>() {
            @Override
            public void onResponse(retrofit2.Call<ExperienceListObject> call, final Response<ExperienceListObject> response) {
                callDone(response, CallEndExperienceData.this);
                // Only a code of exactly 200 is passed on as success.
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
            public void onFailure(Call<ExperienceListObject> call, Throwable t) {
                callDone(t, CallEndExperienceData.this);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }
}
