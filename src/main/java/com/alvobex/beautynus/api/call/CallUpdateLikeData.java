/*
 * Sends a like update for one content item on behalf of the stored customer and hands the returned
 * BeautyContentsLikeObject to the listener. The content sequence comes from the constructor and
 * the customer identifier from PrefData. Both go into a fresh params map on each run(). The
 * request is enqueued asynchronously, and callDone is called first on every outcome. The listener,
 * when set, then gets onResponse for status 200 or onFailure for anything else.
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

/**
 *  좋아요 업데이트 API 호출
 */

public class CallUpdateLikeData extends APICall {
    public ActionResponseListener<BeautyContentsLikeObject> actionResponseListener;
    /**
     * Identifier of the content to update, sent unchanged as contentSeq.
     */
    public String contentSeq;

    public CallUpdateLikeData(Context mContext, String contentSeq,
                              ActionResponseListener<BeautyContentsLikeObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
        this.contentSeq = contentSeq;
    }

    @Override
    public void run(){
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        params.put("contentSeq", contentSeq);
        // Calling run() a second time builds and enqueues a second request and overwrites the
        // inherited call reference with it.
        call = APIClient.getInstance().getUpdateLikeData(params);
        call.enqueue(new Callback<BeautyContentsLikeObject>() {
            @Override
            public void onResponse(Call<BeautyContentsLikeObject> call, Response<BeautyContentsLikeObject> response) {
                CallUpdateLikeData.this.callDone(response, CallUpdateLikeData.this);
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
            public void onFailure(Call<BeautyContentsLikeObject> call, Throwable t) {
                CallUpdateLikeData.this.callDone(t, CallUpdateLikeData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
