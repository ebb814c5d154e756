/*
 * Performs a roulette action for an event. run sends the customer id, the event sequence and the
 * three phone-number pieces saved in PrefData, choosing the endpoint by roulette type. The reply
 * is an EventRouletteObject, the same type the roulette info request returns, and it goes to the
 * optional listener after callDone.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.EventRouletteObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallRouletteActionData extends APICall {

    public String eventSeq, rouletteType;
    public ActionResponseListener<EventRouletteObject> listener;

    /**
     * Only the roulette type and event sequence come from the caller. run reads the participant
     * phone from stored preferences every time.
     */
    public CallRouletteActionData(Context context, String _rouletteType, String _eventSeq, ActionResponseListener<EventRouletteObject> _listener) {
        super(context);
        this.listener = _listener;
        this.eventSeq = _eventSeq;
        this.rouletteType = _rouletteType;
    }

    public static void notifyResponse(CallRouletteActionData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallRouletteActionData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        map.put("eventSeq", eventSeq);
        // The phone number is sent split into three parts, particiTel1 to particiTel3, each read
        // from its own preference.
        map.put("particiTel1", PrefData.getInstance(getContext()).getPREF_TEL_1());
        map.put("particiTel2", PrefData.getInstance(getContext()).getPREF_TEL_2());
        map.put("particiTel3", PrefData.getInstance(getContext()).getPREF_TEL_3());

        // Exactly R2 selects getRouletteCData. Any other type, or null, selects getRoulettePData.
        if ("R2".equals(rouletteType)) {
            call = APIClient.getInstance().getRouletteCData(map);
        } else {
            call = APIClient.getInstance().getRoulettePData(map);
        }

        call.enqueue(new Callback<EventRouletteObject>() {

            @Override
            public void onFailure(Call<EventRouletteObject> call, Throwable t) {
                notifyFailure(CallRouletteActionData.this, t, CallRouletteActionData.this);
                if(listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call<EventRouletteObject> call, Response<EventRouletteObject> _response) {
                notifyResponse(CallRouletteActionData.this, _response, CallRouletteActionData.this);

                // Only HTTP 200 passes the body on. Every other code becomes onFailure.
                if (_response.code() != 200) {
                    if(listener != null)
                        listener.onFailure();
                } else {
                    if(listener != null)
                        listener.onResponse(_response.body());
                }
            }

        });
    }
}
