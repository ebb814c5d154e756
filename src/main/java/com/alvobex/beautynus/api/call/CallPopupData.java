/*
 * Fetches popup data for a given brand code and popup type and hands the parsed PopupNormalObject
 * to an optional listener. The constructor only stores the inputs. run() builds the request map
 * from them, gets the call from the shared APIClient, stores it in the inherited call field and
 * enqueues it. Both Retrofit callbacks pass the outcome to callDone before they notify the
 * listener. The listener gets onFailure for a transport error or for any status other than 200.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.PopupNormalObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallPopupData extends APICall {
    public ActionResponseListener<PopupNormalObject> actionResponseListener;

    public String popupType;
    public String brandCd;

    /**
     * The popupGubun argument is stored as popupType and sent under the key popupType.
     */
    public CallPopupData(Context context, String brandCd, String popupGubun, ActionResponseListener<PopupNormalObject> actionResponseListener) {
        super(context);

        this.actionResponseListener = actionResponseListener;
        this.brandCd = brandCd;
        this.popupType = popupGubun;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("popupType", popupType);
        paramHash.put("brandCd", brandCd);

        call = APIClient.getInstance().getPopupData(paramHash);

        call.enqueue(new Callback<PopupNormalObject>() {
            @Override
            public void onFailure(Call<PopupNormalObject> call, Throwable t) {
                callDone(t, CallPopupData.this);

                if(actionResponseListener != null)
                    actionResponseListener.onFailure();

            }

            @Override
            public void onResponse(Call<PopupNormalObject> call, Response<PopupNormalObject> response) {
                callDone(response, CallPopupData.this);

                // Only exactly 200 counts as success, so other 2xx codes such as 204 also end in
                // onFailure.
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
