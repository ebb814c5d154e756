/*
 * Sends a like request for one content item and returns the resulting BeautyContentsLikeObject to
 * the listener. run() reads the user id from PrefData at call time, adds the content sequence
 * passed to the constructor, and enqueues the request. Status 200 delivers the body. Any other
 * status or a transport error calls onFailure after callDone.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.BeautyContentsLikeObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLikeData extends APICall {

    public ActionResponseListener<BeautyContentsLikeObject> listener;

    public String contentSeq;

    public CallLikeData(Context context, String contentSeq, ActionResponseListener<BeautyContentsLikeObject> listener) {
        super(context);
        this.listener = listener;
        this.contentSeq= contentSeq;
    }

    @Override
    public void run() {

        HashMap<String, String> hashMap = new HashMap<>();
        // The id is read when run() executes, not in the constructor, so the id stored at send
        // time is the one used.
        hashMap.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        hashMap.put("contentSeq", contentSeq);

        call = APIClient.getInstance().getLikeData(hashMap);
        call.enqueue(new Callback<BeautyContentsLikeObject>() {
            @Override
            public void onFailure(Call<BeautyContentsLikeObject> call, Throwable t) {
                callDone(t, CallLikeData.this);
                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call<BeautyContentsLikeObject> call, Response<BeautyContentsLikeObject> response) {
                callDone(response, CallLikeData.this);
                // This is an exact match, so a 201 or 204 is also handed to onFailure.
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
