/*
 * Requests the current user's profile image data for My Page and passes the parsed MyPageImgObject
 * to the listener. The flow matches the other My Page calls. run() reads both customer ids from
 * PrefData, enqueues the APIClient call, and the callback forwards the body on 200 or reports a
 * failure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MyPageImgObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMyPageProfileImgData extends APICall {
    public ActionResponseListener<MyPageImgObject> actionResponseListener;

    public CallMyPageProfileImgData(Context context, ActionResponseListener<MyPageImgObject> actionResponseListener) {
        super(context);
        // Nothing but the listener is kept. Both ids are looked up again on every run(), so the
        // request follows the currently stored user.
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        map.put("encUcstmid", PrefData.getInstance(getContext()).getPREF_ENCUCSTMID());
        call = APIClient.getInstance().getMyPageProfileImgData(map);

        call.enqueue(new Callback<MyPageImgObject>() {
            @Override
            public void onResponse(Call<MyPageImgObject> call, Response<MyPageImgObject> response) {
                // callDone runs before any listener call. A 200 forwards the parsed body; codes
                // such as 204 or 401 go to onFailure().
                callDone(response, CallMyPageProfileImgData.this);
                int code = response.code();
                if(code == 200) {
                    if (actionResponseListener != null) actionResponseListener.onResponse(response.body());
                }else{
                    if (actionResponseListener != null) actionResponseListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MyPageImgObject> call, Throwable t) {
                // Errors that produce no HTTP response, such as a dropped connection or a body
                // that fails to parse, arrive here.
                callDone(t, CallMyPageProfileImgData.this);
                if (actionResponseListener != null) actionResponseListener.onFailure();
            }
        });
    }
}
