/*
 * Loads the current user's notification list and hands the parsed NotificationObject to the
 * listener. Only the ucstmId from PrefData is sent; encUcstmid is not included. run() enqueues the
 * APIClient request, and the callback always notifies callDone before the listener.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.NotificationObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallNotiListData extends APICall {
    public ActionResponseListener<NotificationObject> actionResponseListener;

    public CallNotiListData(Context context, ActionResponseListener<NotificationObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        // This single entry is the whole request map, read from PrefData each time run() is
        // called.
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        call = APIClient.getInstance().getNotiListData(map);

        call.enqueue(new Callback<NotificationObject>() {

            @Override
            public void onResponse(Call<NotificationObject> call, Response<NotificationObject> response) {
                // Success means exactly HTTP 200. Any other status reaches the listener as
                // onFailure(), without the body.
                callDone(response, CallNotiListData.this);
                int code = response.code();
                if(code == 200) {
                    if (actionResponseListener != null) actionResponseListener.onResponse(response.body());
                }else{
                    if (actionResponseListener != null) actionResponseListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<NotificationObject> call, Throwable t) {
                // Network or conversion failures land here. callDone keeps the Throwable; the
                // listener just gets onFailure().
                callDone(t, CallNotiListData.this);
                if (actionResponseListener != null) actionResponseListener.onFailure();
            }
        });
    }
}
