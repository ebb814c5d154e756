/*
 * Fetches address info data from the server using query parameters supplied by the caller, and
 * reports the result to an optional listener. The constructor only stores the context, listener
 * and map; nothing is sent until run is invoked. run builds the Retrofit call from the APIClient
 * singleton, keeps it in the inherited call field and enqueues it. Each callback first hands the
 * outcome and this instance to the inherited callDone, then tells the listener: HTTP 200 delivers
 * the parsed body, while any other status or a transport failure calls onFailure with no details.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.AddressMainObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * CallAddressInfoData
 * Purpose of this class to get the address info data
 */

public class CallAddressInfoData extends APICall {

    /**
     * May be null; each callback checks it first, so the request can run with no one listening.
     */
    public ActionResponseListener<AddressMainObject> actionResponseListener;
    /**
     * The constructor replaces this empty map with the caller's reference, so passing null leaves
     * it null, and edits the caller makes before run are what gets sent.
     */
    public HashMap<String, String> params = new HashMap<>();

    public CallAddressInfoData(Context context, HashMap<String, String> params,
                               ActionResponseListener<AddressMainObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.params = params;
    }

    public static void notifyResponse(CallAddressInfoData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallAddressInfoData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getAddressInfoData(params);
        call.enqueue(new Callback<AddressMainObject>() {
            @Override
            public void onResponse(Call<AddressMainObject> call, Response<AddressMainObject> response) {
                notifyResponse(CallAddressInfoData.this, response, CallAddressInfoData.this);
                // Only exactly 200 counts as success, so a 201 or 204 reply reaches the listener
                // as onFailure.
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
            public void onFailure(Call<AddressMainObject> call, Throwable t) {
                notifyFailure(CallAddressInfoData.this, t, CallAddressInfoData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
