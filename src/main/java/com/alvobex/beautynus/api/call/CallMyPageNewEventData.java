/*
 * Fetches the list of new events shown on My Page and delivers the parsed MyPageEventList to the
 * listener. run() builds a map of ucstmId and encUcstmid from PrefData, enqueues the APIClient
 * request, and the callback routes the outcome through callDone and then the listener.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MyPageEventList;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMyPageNewEventData extends APICall {
    public ActionResponseListener<MyPageEventList> actionResponseListener;

    public CallMyPageNewEventData(Context context, ActionResponseListener<MyPageEventList> actionResponseListener) {
        super(context);
        // The listener is public and null-checked at each use, so clearing it before the response
        // arrives silences the result without cancelling the request.
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        map.put("encUcstmid", PrefData.getInstance(getContext()).getPREF_ENCUCSTMID());
        call = APIClient.getInstance().getMyPageNewEventData(map);

        call.enqueue(new Callback<MyPageEventList>() {
            @Override
            public void onResponse(Call<MyPageEventList> call, Response<MyPageEventList> response) {
                // Only HTTP 200 delivers the event list. Every other status, for example 500, is
                // reported as onFailure().
                callDone(response, CallMyPageNewEventData.this);
                int code = response.code();
                if(code == 200) {
                    if (actionResponseListener != null) actionResponseListener.onResponse(response.body());
                }else{
                    if (actionResponseListener != null) actionResponseListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MyPageEventList> call, Throwable t) {
                // callDone gets the Throwable. The listener is told only that the call failed.
                callDone(t, CallMyPageNewEventData.this);
                if (actionResponseListener != null) actionResponseListener.onFailure();
            }
        });
    }
}
