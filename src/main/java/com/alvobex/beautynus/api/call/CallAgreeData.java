/*
 * Submits the user's policy agreement choices to the server and reports the reply to an optional
 * listener. The constructor keeps the three caller-chosen agree values and a PrefData handle; the
 * stored user identifiers are read from it only when run executes, so they reflect preferences at
 * send time. run fills the request map, picks one of two APIClient endpoints from a stored login
 * flag, and enqueues the call. Replies follow the usual pattern: callDone first, then the listener
 * gets the body on status 200 or onFailure otherwise.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginAgreeObject;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.StringUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * CallAgreeData
 * Purpose of this class to Agree policy
 */

public class CallAgreeData extends APICall {

    public ActionResponseListener<LoginAgreeObject> actionResponseListener;
    public final PrefData prefData;
    /**
     * Sent as agree2, agree3 and agree5; the values are passed through unchanged, so the caller
     * decides their format.
     */
    public String agreeValue2, agreeValue3, agreeValue5;

    public CallAgreeData(Context context, String agreeValue2, String agreeValue3, String agreeValue5, ActionResponseListener<LoginAgreeObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        prefData = PrefData.getInstance(context);
        this.agreeValue2 = agreeValue2;
        this.agreeValue3 = agreeValue3;
        this.agreeValue5 = agreeValue5;

    }

    public static void notifyResponse(CallAgreeData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallAgreeData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        // Added unconditionally, even when the stored value is empty; only cstmId and ciNo below
        // are skipped when empty.
        params.put("ucstmId", prefData.getPREF_UCSTMID());
        if (!StringUtil.isEmpty(prefData.getPREF_USER_ID())) {
            params.put("cstmId", prefData.getPREF_USER_ID());
        }
        if (!StringUtil.isEmpty(prefData.getPREF_CI_NO())) {
            params.put("ciNo", prefData.getPREF_CI_NO());
        }
        // agree and agree1 are fixed to "Y" on every run and cannot be changed by the caller.
        params.put("agree", "Y");
        params.put("agree1", "Y");
        params.put("agree2", agreeValue2);
        params.put("agree3", agreeValue3);
        params.put("agree5", agreeValue5);


        // With no stored value the default true applies, so a fresh install uses getAgreeData_old;
        // only an explicit false selects getAgreeData.
        if (prefData.getBoolean("PREF_IS_NATIVE_LOGIN", true)) {
            call = APIClient.getInstance().getAgreeData_old(params);
        } else {
            call = APIClient.getInstance().getAgreeData(params);
        }
        call.enqueue(new Callback<LoginAgreeObject>() {
            @Override
            public void onResponse(Call<LoginAgreeObject> call, Response<LoginAgreeObject> response) {
                notifyResponse(CallAgreeData.this, response, CallAgreeData.this);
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
            public void onFailure(Call<LoginAgreeObject> call, Throwable t) {
                notifyFailure(CallAgreeData.this, t, CallAgreeData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
