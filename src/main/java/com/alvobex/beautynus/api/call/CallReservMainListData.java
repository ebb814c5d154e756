/*
 * Loads the reservation main list and hands the parsed ReservMainListModel to the listener. run()
 * gets the call from APIClient without any parameter map, stores it in the inherited call field
 * and enqueues it. Status 200 delivers the body, and other statuses or transport errors produce
 * onFailure. In each case callDone runs first.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.ReservMainListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallReservMainListData extends APICall {
    public ActionResponseListener<ReservMainListModel> actionResponseListener;

    public CallReservMainListData(Context context, ActionResponseListener<ReservMainListModel> actionResponseListener){
        super(context);

        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // getReserveMainList takes no arguments, so nothing the caller passes changes the request.
        call = APIClient.getInstance().getReserveMainList();

        call.enqueue(new Callback<ReservMainListModel>() {
            @Override
            public void onFailure(Call<ReservMainListModel> call, Throwable t) {
                callDone(t, CallReservMainListData.this);
                if(actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<ReservMainListModel> call, Response<ReservMainListModel> response) {
                callDone(response, CallReservMainListData.this);

                if(response.code() != 200) {
                    if(actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if(actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }
        });
    }
}
