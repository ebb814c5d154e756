/*
 * Submits a participant's entry for a roulette win. run merges the caller's participant details
 * and the win data from a previously fetched EventRouletteObject with the stored customer id into
 * one form map. It then posts the map to one of two participation endpoints. The
 * EventRouletteParticipationObject reply goes to the optional listener after callDone has been
 * told.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.EventRouletteObject;
import com.alvobex.beautynus.api.EventRouletteParticipationObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallRouletteData extends APICall {

    public String eventSeq, winProductSeq, participantName, participantTel1, participantTel2, participantTel3, rouletteType, brandCd;
    /**
     * run reads winCouponSeq, winProductNm and winProductGbn from this object outside any try
     * block, so it must be non-null by the time run executes.
     */
    public EventRouletteObject rouletteInfo;
    public ActionResponseListener<EventRouletteParticipationObject> participationListener;

    /**
     * Arguments follow this order: roulette type, event seq, win product seq, name, three phone
     * parts, brand code, roulette info, listener. The phone parts are sent as given and are not
     * read from PrefData.
     */
    public CallRouletteData(Context context, String _rouletteType, String _eventSeq, String _winProductSeq, String _participantName, String _participantTel1, String _participantTel2, String _participantTel3, String _brandCd, EventRouletteObject _rouletteInfo, ActionResponseListener<EventRouletteParticipationObject> _listener) {
        super(context);
        this.participationListener = _listener;
        this.eventSeq = _eventSeq;
        this.winProductSeq = _winProductSeq;
        this.participantName = _participantName;
        this.participantTel1 = _participantTel1;
        this.participantTel2 = _participantTel2;
        this.participantTel3 = _participantTel3;
        this.brandCd = _brandCd;
        this.rouletteInfo = _rouletteInfo;
        this.rouletteType = _rouletteType;
    }

    public static void notifyResponse(CallRouletteData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallRouletteData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        map.put("eventSeq", eventSeq);
        map.put("winProductSeq", winProductSeq);
        map.put("particiNm", participantName);
        map.put("particiTel1", participantTel1);
        map.put("particiTel2", participantTel2);
        map.put("particiTel3", participantTel3);
        map.put("winCouponSeq", rouletteInfo.getWinCouponSeq());
        map.put("winProductNm", rouletteInfo.getWinProductNm());
        map.put("winProductGbn", rouletteInfo.getWinProductGbn());
        // If reading the stop index throws, the stack trace is printed and stopIdx is left out of
        // the map. The request is still sent without it.
        try {
            map.put("stopIdx", String.valueOf(rouletteInfo.getStopIdx()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The brand code is sent under the key brandCD, with a capital D.
        map.put("brandCD", brandCd);

        // Exactly R2 picks getEventRoulettePartici2Data. Any other value, including null, picks
        // getEventRouletteParticiData.
        if ("R2".equals(rouletteType)) {
            call = APIClient.getInstance().getEventRoulettePartici2Data(map);
        } else {
            call = APIClient.getInstance().getEventRouletteParticiData(map);
        }


        call.enqueue(new Callback<EventRouletteParticipationObject>() {

            @Override
            public void onFailure(Call<EventRouletteParticipationObject> call, Throwable t) {
                notifyFailure(CallRouletteData.this, t, CallRouletteData.this);
                if (participationListener != null)
                    participationListener.onFailure();
            }

            @Override
            public void onResponse(Call<EventRouletteParticipationObject> call, Response<EventRouletteParticipationObject> _response) {
                notifyResponse(CallRouletteData.this, _response, CallRouletteData.this);

                // Success requires status 200. Other codes call onFailure and the body is not
                // read.
                if (_response.code() != 200) {
                    if (participationListener != null)
                        participationListener.onFailure();
                } else {
                    if (participationListener != null)
                        participationListener.onResponse(_response.body());
                }
            }

        });
    }
}
