/*
 * Loads the main My Page data for the current user and passes the parsed MyPageInfoObject to
 * myPageListener. run() sends the plain and the encoded customer id from PrefData and enqueues the
 * request. The callback treats only HTTP 200 as success and notifies callDone before the listener
 * in both paths.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MyPageInfoObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMyPageData extends APICall {
    public ActionResponseListener<MyPageInfoObject> myPageListener;

    public CallMyPageData(Context context, ActionResponseListener<MyPageInfoObject> myPageListener) {
        super(context);
        this.myPageListener = myPageListener;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Exactly two keys are sent, ucstmId and encUcstmid, both read from PrefData when run()
        // starts.
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        map.put("encUcstmid", PrefData.getInstance(getContext()).getPREF_ENCUCSTMID());
        call = APIClient.getInstance().getMyPageMainData(map);

        call.enqueue(new Callback<MyPageInfoObject>() {
            @Override
            public void onResponse(Call<MyPageInfoObject> call, Response<MyPageInfoObject> response) {
                // Any status other than 200, for instance 201 or 404, becomes onFailure() and the
                // body is not passed on.
                callDone(response, CallMyPageData.this);
                int code = response.code();
                if(code == 200) {
                    if (myPageListener != null) myPageListener.onResponse(response.body());
                }else{
                    if (myPageListener != null) myPageListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MyPageInfoObject> call, Throwable t) {
                // The Throwable goes only to callDone; the listener gets a bare onFailure() with
                // no cause.
                callDone(t, CallMyPageData.this);
                if (myPageListener != null) myPageListener.onFailure();
            }
        });
    }
}
