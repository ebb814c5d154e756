/*
 * Logs the user out on the server. run() sends the stored user id and its encoded form, and picks
 * one of two logout endpoints from a stored login flag. Status 200 is reported with the body and
 * anything else with onFailure, each after callDone.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLogoutData extends APICall {

    public ActionResponseListener<BaseDataModel> listener;

    /**
     * Looked up once in the constructor and used only to read the login flag. The two ids in run()
     * come from a fresh PrefData.getInstance call on getContext().
     */
    public final PrefData prefData;

    public int count;

    public CallLogoutData(Context context, ActionResponseListener<BaseDataModel> listener) {
        super(context);
        this.listener = listener;
        this.count = this.count;
        prefData = PrefData.getInstance(context);
    }

    @Override
    public void run() {

        HashMap<String, String> hashMap = new HashMap<>();
        // Both ids are read when run() executes, so they reflect the stored values at send time.
        hashMap.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        hashMap.put("encUcstmid", PrefData.getInstance(getContext()).getPREF_ENCUCSTMID());

        // A true PREF_IS_NATIVE_LOGIN routes to getLogoutData_old and false routes to
        // getLogoutData. Both receive the same two-key map and share one callback, so only the
        // endpoint differs.
        if (prefData.getBoolean("PREF_IS_NATIVE_LOGIN", true))
            call = APIClient.getInstance().getLogoutData_old(hashMap);
        else
            call = APIClient.getInstance().getLogoutData(hashMap);

        call.enqueue(new Callback<BaseDataModel>() {
            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                callDone(t, CallLogoutData.this);
                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                callDone(response, CallLogoutData.this);
                // This is an exact match, so any status other than 200 is reported through
                // onFailure.
                if (response.code() != 200) {
                    if (listener != null)
                        listener.onFailure();
                } else {
                    if (listener != null)
                        listener.onResponse(response.body());
                }
            }
        });
    }
}
