/*
 * Sends the caller-supplied string parameters through APIClient's experience-data request and
 * reports the result to an ActionResponseListener. The constructor only stores the listener and
 * the map. Nothing goes over the network until run() builds the Retrofit call, keeps it in the
 * inherited call field and enqueues it. Both callback paths pass through callDone before the
 * listener hears anything.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.BaseDataModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallExperienceReqData extends APICall {

    public ActionResponseListener<BaseDataModel> actionResponseListener;
    /**
     * The constructor replaces this default, so the request uses the caller's own map object, and
     * changes the caller makes before run() are sent.
     */
    public HashMap<String,String> params = new HashMap<>();

    public CallExperienceReqData(Context context, HashMap<String,String> data, ActionResponseListener<BaseDataModel> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        params = data;
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getRequestExperienceData(params);
        call.enqueue(new Callback<BaseDataModel>() {
            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                callDone(response,CallExperienceReqData.this);
                // Only status 200 counts as success; a 201 or 204, for example, reaches onFailure
                // just as a 500 would.
                if (response.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                callDone(t,CallExperienceReqData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
