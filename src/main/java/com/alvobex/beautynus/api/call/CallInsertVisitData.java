/*
 * Records a visit by sending the caller's parameter map through APIClient's insert-visit request
 * and reporting the InsertVisitObject result. Construction only stores the map and the listener.
 * run() creates the call, stores it in the inherited call field and enqueues it, so the listener
 * is invoked later from the Retrofit callback.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.InsertVisitObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallInsertVisitData extends APICall {

    public ActionResponseListener<InsertVisitObject> actionResponseListener;
    public HashMap<String,String> params = new HashMap<>();

    public CallInsertVisitData(Context context, HashMap<String,String> data, ActionResponseListener<InsertVisitObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        // Stores the caller's map by reference, so entries added or changed before run() become
        // part of the request.
        params = data;
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getInsertVisitData(params);
        call.enqueue(new Callback<InsertVisitObject>() {
            @Override
            public void onResponse(Call<InsertVisitObject> call, Response<InsertVisitObject> response) {
                callDone(response,CallInsertVisitData.this);
                // Non-200 codes map to onFailure, so the listener cannot tell an HTTP error from a
                // network error.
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
            public void onFailure(Call<InsertVisitObject> call, Throwable t) {
                callDone(t,CallInsertVisitData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
