/*
 * Fetches mission results for the current user and forwards the parsed MissionResultObject to the
 * listener. Construction only stores the listener. run() builds a one-entry map from the ucstmId
 * in PrefData, enqueues the APIClient call and lets the callback settle the outcome.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MissionResultObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMissionData extends APICall {
    public ActionResponseListener<MissionResultObject> actionResponseListener;

    public CallMissionData(Context context, ActionResponseListener<MissionResultObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The id is read at run() time, so running again after the stored id changes sends the new
        // value.
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        call = APIClient.getInstance().getMissionData(map);

        call.enqueue(new Callback<MissionResultObject>() {
            @Override
            public void onResponse(Call<MissionResultObject> call, Response<MissionResultObject> response) {
                // callDone sees every HTTP response first. Only 200 then counts as success; all
                // other codes call onFailure() with no body.
                callDone(response, CallMissionData.this);
                int code = response.code();
                if(code == 200) {
                    if (actionResponseListener != null) actionResponseListener.onResponse(response.body());
                }else{
                    if (actionResponseListener != null) actionResponseListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MissionResultObject> call, Throwable t) {
                // Failures without an HTTP response, such as network or parsing errors, also reach
                // the listener as onFailure().
                callDone(t, CallMissionData.this);
                if (actionResponseListener != null) actionResponseListener.onFailure();
            }
        });
    }
}
