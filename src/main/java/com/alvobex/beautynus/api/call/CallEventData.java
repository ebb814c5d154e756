/*
 * Fetches the event list for the stored customer and passes the parsed EventListObject to the
 * listener. run reads two values from PrefData, getPREF_UCSTMID and getPREF_ENCUCSTMID, and sends
 * them as ucstmId and encUcstmid. It then enqueues the Retrofit call, and callDone sees the
 * response or error before the listener does.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.EventListObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallEventData extends APICall
{
    public ActionResponseListener<EventListObject> actionResponseListener;

    public CallEventData(Context context, ActionResponseListener<EventListObject> actionResponseListener)
    {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // Both ids are read at run time, so they reflect what is stored when the request is built,
        // not when this object was made.
        params.put("encUcstmid", PrefData.getInstance(getContext()).getPREF_ENCUCSTMID());

        call = APIClient.getInstance().getEventData(params);

        call.enqueue(new Callback<EventListObject>()
        {
            @Override
            public void onResponse(Call<EventListObject> call, Response<EventListObject> response)
            {
                callDone(response, CallEventData.this);
                // A code other than 200, including 204, is a failure.
                if (response.code() != 200)
                {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                }
                else
                {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<EventListObject> call, Throwable t)
            {
                callDone(t, CallEventData.this);
                // Called for network errors or for exceptions raised while building the request or
                // reading the reply. The listener is not told which of these occurred.
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }
        });
    }
}
