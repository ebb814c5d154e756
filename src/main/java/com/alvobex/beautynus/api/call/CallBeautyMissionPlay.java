/*
 * Asks the server to play one beauty mission for the customer stored in PrefData and reports the
 * outcome to an ActionResponseListener. The constructor only stores its arguments. run builds the
 * request, puts the Retrofit call in the inherited call field and enqueues it. When Retrofit
 * answers, callDone gets the response or error first, and then the listener, if still set, gets
 * the parsed body or a plain failure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.BeautyMissionPlay;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallBeautyMissionPlay extends APICall
{
    public String missionSeq;
    public ActionResponseListener<BeautyMissionPlay> listener;

    public CallBeautyMissionPlay(Context context, String missionSeq, ActionResponseListener<BeautyMissionPlay> listener)
    {
        super(context);
        this.listener = listener;
        this.missionSeq = missionSeq;
    }

    @Override
    public void run()
    {
        HashMap<String, String> params = new HashMap<>();
        // The customer id is read from PrefData when run executes, not when the object is built.
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        params.put("mission_seq", missionSeq);

        call = APIClient.getInstance().getBeautyMissionPlay(params);
        call.enqueue(new Callback<BeautyMissionPlay>()
        {
            @Override
            public void onResponse(Call<BeautyMissionPlay>call, retrofit2.Response<BeautyMissionPlay> response)
            {
                callDone(response, CallBeautyMissionPlay.this);
                // both 200 and 300 are delivered as a response
                int code = response.code();
                // Retrofit counts only 200 to 299 as successful, so for a 300 body() is null and
                // the listener receives null. Any other code, such as 201 or 500, goes to
                // onFailure.
                if (code == 200 || code ==300)
                {
                    if (listener != null)
                    {
                        listener.onResponse(response.body());
                    }
                }
                else
                {
                    if (listener != null)
                    {
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<BeautyMissionPlay> call, Throwable t)
            {
                callDone(t, CallBeautyMissionPlay.this);
                if (listener != null)
                    listener.onFailure();
            }
        });
    }
}
