/*
 * Sends an edited comment as a map of request-body parts and reports the server's
 * CommentsEditObject to the listener. run adds nothing of its own, not even the stored customer
 * id: the part map goes unchanged to getEditCommentData. The callback hands the response or error
 * to callDone, then to the listener.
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

public class CallEditComment extends APICall {

    public ActionResponseListener<CommentsEditObject> actionResponseListener;
    /**
     * The constructor replaces this empty HashMap, so a null argument leaves the field null rather
     * than empty.
     */
    public Map<String, RequestBody> bodyParts = new HashMap<>();

    public CallEditComment(Context context,
                           Map<String, RequestBody> bodyParts,
                           ActionResponseListener<CommentsEditObject> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.bodyParts = bodyParts;
    }

    @Override
    public void run() {
        call = APIClient.getInstance().getEditCommentData(bodyParts);
        call.enqueue(new Callback<CommentsEditObject>() {
            @Override
            public void onResponse(retrofit2.Call<CommentsEditObject> call, Response<CommentsEditObject> response) {
                callDone(response, CallEditComment.this);
                // A reply other than exactly 200 is a failure, even a 2xx code that Retrofit calls
                // successful.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<CommentsEditObject> call, Throwable t) {
                callDone(t, CallEditComment.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }
        });
    }
}
