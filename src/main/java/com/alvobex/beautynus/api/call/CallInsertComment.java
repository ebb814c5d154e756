/*
 * Submits a comment as a map of named okhttp RequestBody parts and passes the server's
 * CommentsEditObject reply to the listener. The caller builds every part before construction.
 * run() only hands the map to APIClient and enqueues the call. In both the response and the
 * failure callback, callDone runs first, and then the listener is notified if one was given.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.CommentsEditObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallInsertComment extends APICall {

    public ActionResponseListener<CommentsEditObject> actionResponseListener;
    /**
     * Holds RequestBody values rather than strings, so each entry carries its own content type as
     * set by the caller.
     */
    public Map<String, RequestBody> parts = new HashMap<>();

    public CallInsertComment(Context context, Map<String, RequestBody> data, ActionResponseListener<CommentsEditObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        parts = data;
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getInsertCommentData(parts);
        call.enqueue(new Callback<CommentsEditObject>() {
            @Override
            public void onResponse(Call<CommentsEditObject> call, Response<CommentsEditObject> response) {
                callDone(response,CallInsertComment.this);
                // A failed HTTP status gives the listener no status code or error body, only
                // onFailure.
                if (response.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentsEditObject> call, Throwable t) {
                callDone(t,CallInsertComment.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
