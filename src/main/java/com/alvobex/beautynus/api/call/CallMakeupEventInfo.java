/*
 * Requests event information for one visitGbn and brandCd pair and delivers the parsed
 * MakeupEventInfoObject to eventInfoListener. run() copies both values into a map, enqueues the
 * call from APIClient and reports either the body or a failure, always after passing the outcome
 * to callDone.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MakeupEventInfoObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 이벤트 정보 가져오기
 */
public class CallMakeupEventInfo extends APICall {
    /**
     * The listener is null-checked before each notification, so it may be left null or cleared
     * before the response arrives.
     */
    public ActionResponseListener<MakeupEventInfoObject> eventInfoListener;
    public String visitGbn;
    public String brandCd;

    public CallMakeupEventInfo(Context context, String visitGbn, String brandCd, ActionResponseListener<MakeupEventInfoObject> eventInfoListener) {
        super(context);
        this.eventInfoListener = eventInfoListener;
        this.visitGbn = visitGbn;
        this.brandCd = brandCd;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("visitGbn", visitGbn);
        map.put("brandCd", brandCd);

        call = APIClient.getInstance().getMakeupEventInfo(map);

        call.enqueue(new Callback<MakeupEventInfoObject>() {

            @Override
            public void onResponse(Call<MakeupEventInfoObject> call, Response<MakeupEventInfoObject> response) {
                callDone(response, CallMakeupEventInfo.this);
                int code = response.code();
                // Both 200 and 300 count as success. Retrofit fills body() only for 200–299, so a
                // 300 passes null to onResponse, and every other code goes to onFailure().
                if(code == 200 || code == 300) {
                    if (eventInfoListener != null) eventInfoListener.onResponse(response.body());
                }else{
                    if (eventInfoListener != null) eventInfoListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MakeupEventInfoObject> call, Throwable t) {
                // callDone receives the Throwable here instead of a response.
                callDone(t, CallMakeupEventInfo.this);
                if (eventInfoListener != null) eventInfoListener.onFailure();
            }
        });
    }
}
