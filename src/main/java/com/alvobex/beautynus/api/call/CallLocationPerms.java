/*
 * Asks the server for location permission data for this device. run() sends the value from
 * AndroidUtil.getIMEI as appId, with a fixed service of "appmain", and enqueues the request.
 * Status 200 passes the BaseDataModel body to onResponse. Any other status or a transport error
 * calls onFailure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLocationPerms extends APICall {

    public ActionResponseListener<BaseDataModel> actionResponseListener;

    public CallLocationPerms(Context context, ActionResponseListener<BaseDataModel> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {

        HashMap<String, String> map = new HashMap<>();
        // The device value is computed anew on every run() rather than cached in a field.
        map.put("appId", AndroidUtil.getIMEI(getContext(), true));
        // This value is constant, so every instance of this class queries the same service name.
        map.put("service", "appmain");

        call = APIClient.getInstance().getLocationPerms(map);
        call.enqueue(new Callback<BaseDataModel>() {
            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                // Logging happens only on the transport-failure path, before callDone and the
                // listener; non-200 responses are not logged here.
                BALog.e(t.getMessage());
                callDone(t, CallLocationPerms.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                callDone(response, CallLocationPerms.this);
                // Only exactly 200 counts as success; for example, a 204 goes to onFailure.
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
