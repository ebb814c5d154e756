/*
 * Fetches share data for one item: run() puts the type and seq strings into a request map,
 * enqueues it through APIClient, and the callback reports the result to the listener. Only status
 * 200 delivers the KakaoShareObject body; any other status or a transport error calls onFailure
 * instead.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.KakaoShareObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallKaKaoShareData extends APICall {

    /**
     * May be null; each callback checks it before use, so the request still runs when no listener
     * is set.
     */
    public ActionResponseListener<KakaoShareObject> listener;

    public String seq, type;

    public CallKaKaoShareData(Context context, String type, String seq, ActionResponseListener<KakaoShareObject> listener) {
        super(context);
        this.listener = listener;
        this.seq= seq;
        this.type= type;
    }

    @Override
    public void run() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("seq", seq);
        // The call is stored in the inherited field before enqueue, and in both callbacks callDone
        // runs before the listener is told.
        call = APIClient.getInstance().getShareDataData(hashMap);
        call.enqueue(new Callback<KakaoShareObject>() {
            @Override
            public void onFailure(Call<KakaoShareObject> call, Throwable t) {
                callDone(t, CallKaKaoShareData.this);
                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call<KakaoShareObject> call, Response<KakaoShareObject> response) {
                callDone(response, CallKaKaoShareData.this);
                // This is an exact match, so a 201 or 204 goes to onFailure even though Retrofit
                // counts those as successful.
                if (response.code() != 200) {
                    if (listener != null)
                        listener.onFailure();
                } else {
                    if (listener != null)
                        listener.onResponse(response.body());
                }
            }
        });
    }
}
