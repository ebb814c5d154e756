/*
 * Exchanges an authorization code for CI data. run() packs the four constructor strings into a
 * snake_case request map and enqueues it through APIClient. The KakaoCiModel body goes to the
 * callback only on status 200. Any other status or a transport error calls onFailure, after
 * callDone has run.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.KakaoCiModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallKaKaoSyncCiData extends APICall {

    public ActionResponseListener<KakaoCiModel> actionResponseListener;

    /**
     * Set once by the constructor and read only in run(). Changing them after run() has started
     * does not alter the request already built.
     */
    public String authCode, clientSecret, redirectUri, clientId;

    /**
     * The argument order is code, secret, uri, client id, and all four are Strings. Swapping two
     * still compiles but sends the values under the wrong keys.
     */
    public CallKaKaoSyncCiData(Context context, String authcode, String secret, String uri, String cid, ActionResponseListener<KakaoCiModel> callback) {
        super(context);
        this.actionResponseListener = callback;
        this.clientSecret = secret;
        this.authCode = authcode;
        this.redirectUri = uri;
        this.clientId = cid;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<>();
        // These snake_case strings are the names sent in the request; the camelCase field names
        // are never sent.
        map.put("auth_code", authCode);
        map.put("client_secret", clientSecret);
        map.put("redirect_uri", redirectUri);
        map.put("client_id", clientId);
        call = APIClient.getInstance().getKaKaoSyncCiData(map);
        call.enqueue(new Callback<KakaoCiModel>() {
            @Override
            public void onFailure(Call<KakaoCiModel> call, Throwable t) {
                callDone(t, CallKaKaoSyncCiData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<KakaoCiModel> call, Response<KakaoCiModel> response) {
                callDone(response, CallKaKaoSyncCiData.this);
                // This is an exact match, so any 2xx other than 200 is reported as a failure.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }
        });
    }
}
