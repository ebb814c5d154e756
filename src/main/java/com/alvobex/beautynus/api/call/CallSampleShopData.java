/*
 * Fetches the sample shop list for a brand. run sends the stored customer id with the brand code
 * and the setYn flag, enqueues the request, and relays the SampleListObject reply. callDone is
 * told first and the optional listener second.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.SampleListObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallSampleShopData extends APICall {

    public String setYn;
    public String brandCd;
    public ActionResponseListener<SampleListObject> sampleListener;

    /**
     * The brand code comes before setYn in the arguments, the reverse of the field order.
     */
    public CallSampleShopData(Context context, String _brandCd, String _setYn, ActionResponseListener<SampleListObject> _listener) {
        super(context);
        this.sampleListener = _listener;
        this.setYn = _setYn;
        this.brandCd = _brandCd;
    }

    public static void notifyResponse(CallSampleShopData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallSampleShopData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // setYn and brandCd go into the map exactly as given, with no check here for null or empty
        // values.
        map.put("setYn", setYn);
        map.put("brandCd", brandCd);

        call = APIClient.getInstance().getSampleListData(map);
        call.enqueue(new Callback<SampleListObject>() {

            @Override
            public void onFailure(Call<SampleListObject> call, Throwable t) {
                notifyFailure(CallSampleShopData.this, t, CallSampleShopData.this);
                if (sampleListener != null)
                    sampleListener.onFailure();
            }

            @Override
            public void onResponse(Call<SampleListObject> call, Response<SampleListObject> _response) {
                notifyResponse(CallSampleShopData.this, _response, CallSampleShopData.this);

                // Any status other than 200 is treated as failure. For 200, the body is passed on
                // as Retrofit converted it.
                if (_response.code() != 200) {
                    if (sampleListener != null)
                        sampleListener.onFailure();
                } else {
                    if (sampleListener != null) {
                        sampleListener.onResponse(_response.body());
                    }
                }
            }

        });
    }
}
