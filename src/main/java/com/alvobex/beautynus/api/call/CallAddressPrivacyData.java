/*
 * Requests address privacy data from the server with a caller-supplied parameter map, and passes
 * the result to an optional listener. The work begins only when run is invoked. run creates the
 * Retrofit call through the APIClient singleton, stores it in the inherited call field and
 * enqueues it. In both callbacks the inherited callDone is told first and the listener second. A
 * 200 reply gives the listener the parsed body; any other HTTP status, or a network or conversion
 * error that reaches onFailure, gives it a bare onFailure, so the listener cannot tell these cases
 * apart.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.AddressPrivacyObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * CallAddressPrivacyData
 * Purpose of this class to get the address privacy data
 */

public class CallAddressPrivacyData extends APICall {

    /**
     * Optional; null is allowed because every callback guards each use.
     */
    public ActionResponseListener<AddressPrivacyObject> actionResponseListener;
    /**
     * The empty default never reaches the request, because the constructor overwrites it with
     * whatever map the caller passes, null included.
     */
    public HashMap<String, String> params = new HashMap<>();

    public CallAddressPrivacyData(Context context, HashMap<String, String> params,
                                  ActionResponseListener<AddressPrivacyObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.params = params;
    }

    public static void notifyResponse(CallAddressPrivacyData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallAddressPrivacyData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getAddressPrivacyData(params);
        call.enqueue(new Callback<AddressPrivacyObject>() {
            @Override
            public void onResponse(Call<AddressPrivacyObject> call, Response<AddressPrivacyObject> response) {
                notifyResponse(CallAddressPrivacyData.this, response, CallAddressPrivacyData.this);
                // Retrofit calls onResponse for error statuses too, so a 404 or 500 lands here and
                // is turned into onFailure.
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
            public void onFailure(Call<AddressPrivacyObject> call, Throwable t) {
                notifyFailure(CallAddressPrivacyData.this, t, CallAddressPrivacyData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
