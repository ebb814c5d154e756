/*
 * Sends an address add or update request built from the caller's parameter map and reports back
 * through an optional listener. The constructor stores the map and listener without sending
 * anything; run obtains the Retrofit call from the APIClient singleton, keeps it in the inherited
 * call field and enqueues it. When the reply arrives the inherited callDone is notified before the
 * listener. Status 200 passes the parsed body to the listener; every other status, and any
 * transport failure, is reported as onFailure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.AddUpdateAddressObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallAddressUpdateData extends APICall {
    public ActionResponseListener<AddUpdateAddressObject> actionResponseListener;
    /**
     * Holds the caller's map by reference once the constructor runs, so its contents at run time
     * are what get sent.
     */
    public HashMap<String, String> params = new HashMap<>();

    public CallAddressUpdateData(Context context, HashMap<String, String> params,
                                 ActionResponseListener<AddUpdateAddressObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.params = params;
    }

    public static void notifyResponse(CallAddressUpdateData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallAddressUpdateData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getAddressUpdateData(params);
        call.enqueue(new Callback<AddUpdateAddressObject>() {
            @Override
            public void onResponse(Call<AddUpdateAddressObject> call, Response<AddUpdateAddressObject> response) {
                notifyResponse(CallAddressUpdateData.this, response, CallAddressUpdateData.this);
                // A non-200 status such as 400 still arrives in onResponse and is mapped to
                // onFailure here.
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
            public void onFailure(Call<AddUpdateAddressObject> call, Throwable t) {
                // Covers errors where no HTTP reply was obtained; the throwable goes only to
                // callDone, not to the listener.
                notifyFailure(CallAddressUpdateData.this, t, CallAddressUpdateData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }

}
