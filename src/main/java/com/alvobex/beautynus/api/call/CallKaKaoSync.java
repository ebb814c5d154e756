/*
 * Requests the Kakao sync data with no parameters and passes the result to the listener. The
 * enqueued callback calls callDone first. It then calls onResponse for status 200 or 300, and
 * onFailure for any other status or a transport error.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.KakaoSyncModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallKaKaoSync extends APICall {

    public ActionResponseListener<KakaoSyncModel> listener;

    public CallKaKaoSync(Context context, ActionResponseListener<KakaoSyncModel> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getKakaoSync();
        call.enqueue(new Callback<KakaoSyncModel>() {
            @Override
            public void onFailure(Call<KakaoSyncModel> call, Throwable t) {
                callDone(t, CallKaKaoSync.this);
                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call<KakaoSyncModel> call, Response<KakaoSyncModel> response) {
                callDone(response, CallKaKaoSync.this);
                // both 200 and 300 count as success
                switch (response.code()) {
                    // Retrofit only parses a body for 2xx codes, so a 300 reaches onResponse with
                    // response.body() null, and listeners must accept null.
                    case 200:
                    case 300: {
                        if (listener != null)
                            listener.onResponse(response.body());
                        break;
                    }
                    // Covers every other code, including 2xx codes such as 201 or 204.
                    default: {
                        if (listener != null)
                            listener.onFailure();
                        break;
                    }
                }
            }
        });
    }
}
