/*
 * Submits a report on a comment with a notify type, adds the customer id and name held in
 * PrefData, and forwards the server's BaseDataModel reply to the listener. Only commentSeq and
 * notifyType come from the caller. ucstmId and userNm are read from preferences each time run() is
 * invoked. The request is enqueued asynchronously. Both completion paths call callDone before
 * notifying the listener, which is skipped when null.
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

public class CallReportInsertData extends APICall {

    public ActionResponseListener<BaseDataModel> actionResponseListener;

    public String commentSeq;
    public String notifyType;

    public CallReportInsertData(Context context, String commentSeq, String notifyType, ActionResponseListener<BaseDataModel> actionResponseListener ){
        super(context);

        this.actionResponseListener = actionResponseListener;
        this.commentSeq = commentSeq;
        this.notifyType = notifyType;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        // userNm comes from the stored name, so it matches what PrefData holds when the request is
        // built, not when this object was created.
        paramHash.put("userNm", PrefData.getInstance(getContext()).getPREF_NAME());
        paramHash.put("commentSeq", commentSeq);
        paramHash.put("notifyType", notifyType);

        call = APIClient.getInstance().getReportInsertData(paramHash);

        call.enqueue(new Callback<BaseDataModel>() {
            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                callDone(t, CallReportInsertData.this);

                if(actionResponseListener != null)
                    actionResponseListener.onFailure();

            }

            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                callDone(response, CallReportInsertData.this);

                // Any status other than exactly 200 is treated as failure, and in that case the
                // listener gets neither the body nor any error detail.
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
