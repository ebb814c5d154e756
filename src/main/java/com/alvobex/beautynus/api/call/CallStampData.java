/*
 * Fetches stamp event data for the stored customer and delivers an APStampEventObject to the
 * listener. It chooses one of five brand-specific endpoints from the brandType string. The only
 * request parameter is the customer identifier, read from PrefData when run() executes, so the
 * same params map feeds whichever endpoint is chosen. callDone runs before the listener on both
 * the response path and the failure path.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.APStampEventObject;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 스탬프 정보 데이터 API 호출
 */

public class CallStampData extends APICall {
    public ActionResponseListener<APStampEventObject> actionResponseListener;
    public String brandType;

    public CallStampData(Context mContext, String brandType,
                         ActionResponseListener<APStampEventObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
        this.brandType = brandType;
    }

    @Override
    public void run(){
        HashMap<String, String> params = new HashMap<>();
        // Read when run() executes rather than in the constructor, so the request uses the value
        // held in preferences at send time.
        params.put("ucstmid", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // 브랜드 타입별로 호출할 스탬프 API 선택
        if ("BRAND_TYPE_SUL".equals(brandType)) {
            call = APIClient.getInstance().getStampSulData(params);
        } else if ("BRAND_TYPE_Hera".equals(brandType)) {
            call = APIClient.getInstance().getStampHeraData(params);
        } else if ("B_Alvobex".equals(brandType)) {
            call = APIClient.getInstance().getStampApData(params);
        } else if ("BRAND_TYPE_PRIMERA".equals(brandType)) {
            call = APIClient.getInstance().getStampPriData(params);
        } else if ("BRAND_TYPE_Etc".equals(brandType)) {
            call = APIClient.getInstance().getStampEtcData(params);
        }
        call.enqueue(new Callback<APStampEventObject>() {
            @Override
            public void onResponse(Call<APStampEventObject> call, Response<APStampEventObject> response) {
                CallStampData.this.callDone(response, CallStampData.this);
                // Status 200 passes the body on; every other status is reported as onFailure.
                if (response.code() == 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                }
            }
            @Override
            public void onFailure(Call<APStampEventObject> call, Throwable t) {
                CallStampData.this.callDone(t, CallStampData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
