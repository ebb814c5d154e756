/*
 * Fetches welcome popup data for the stored customer and passes the UpdateGradePopYNObject reply
 * to the listener. The only input is the customer identifier, read from PrefData each time run()
 * builds the request, so the constructor needs just a context and the listener. The call is
 * enqueued asynchronously, and callDone handles each outcome first. The listener then gets
 * onResponse for status 200, or onFailure for other statuses and transport errors.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.UpdateGradePopYNObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 웰컴 팝업 데이터 API 호출
 */

public class CallWelcomePopupData extends APICall {
    public ActionResponseListener<UpdateGradePopYNObject> actionResponseListener;

    public CallWelcomePopupData(Context mContext,
                                ActionResponseListener<UpdateGradePopYNObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run(){
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // The returned call is kept in the inherited call field before it is enqueued, replacing
        // any earlier one.
        call = APIClient.getInstance().getWelcomePopupData(params);
        call.enqueue(new Callback<UpdateGradePopYNObject>() {
            @Override
            public void onResponse(Call<UpdateGradePopYNObject> call, Response<UpdateGradePopYNObject> response) {
                CallWelcomePopupData.this.callDone(response, CallWelcomePopupData.this);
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
            public void onFailure(Call<UpdateGradePopYNObject> call, Throwable t) {
                // A transport error reaches callDone as a Throwable rather than a Response, and
                // the listener gets only a bare onFailure.
                CallWelcomePopupData.this.callDone(t, CallWelcomePopupData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
