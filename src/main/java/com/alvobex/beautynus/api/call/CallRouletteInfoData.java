/*
 * Loads the roulette setup for one event, sending only the stored customer id and the event
 * sequence. run selects the endpoint by roulette type and enqueues, and each outcome goes to
 * callDone first and then to the optional listener.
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

public class CallRouletteInfoData extends APICall {

    public String eventSeq, rouletteType;
    public ActionResponseListener<EventRouletteObject> listener;

    /**
     * The roulette type comes before the event sequence in the arguments, the same order
     * CallRouletteActionData uses.
     */
    public CallRouletteInfoData(Context context, String _rouletteType, String _eventSeq, ActionResponseListener<EventRouletteObject> _listener) {
        super(context);
        this.listener = _listener;
        this.eventSeq = _eventSeq;
        this.rouletteType = _rouletteType;
    }

    public static void notifyResponse(CallRouletteInfoData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallRouletteInfoData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        map.put("eventSeq", eventSeq);

        // Exactly R2 uses getEventRoulette2Data. Any other value, null included, uses
        // getEventRouletteData, so both variants share one map and one result type.
        if ("R2".equals(rouletteType)) {
            call = APIClient.getInstance().getEventRoulette2Data(map);
        } else {
            call = APIClient.getInstance().getEventRouletteData(map);
        }

        call.enqueue(new Callback<EventRouletteObject>() {

            @Override
            public void onFailure(Call<EventRouletteObject> call, Throwable t) {
                notifyFailure(CallRouletteInfoData.this, t, CallRouletteInfoData.this);
                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call<EventRouletteObject> call, Response<EventRouletteObject> _response) {
                notifyResponse(CallRouletteInfoData.this, _response, CallRouletteInfoData.this);

                // Only 200 is success. Any other status reaches onFailure and the body is ignored.
                if (_response.code() != 200) {
                    if (listener != null)
                        listener.onFailure();
                } else {
                    if (listener != null) {
                        listener.onResponse(_response.body());
                    }
                }
            }

        });
    }
}
