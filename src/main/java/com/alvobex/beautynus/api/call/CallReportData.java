/*
 * Fetches a ReportList for the given upCd and reviewSeq, plus an optional regId, and passes it to
 * the listener. The constructor stores the three strings. run() builds the map, leaves out regId
 * when it is empty, enqueues the request and returns at once. On completion callDone runs first.
 * The listener then gets the parsed body for status 200, or onFailure for any other status or a
 * transport error.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.ReportList;
import com.alvobex.beautynus.utils.StringUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallReportData extends APICall {

    public ActionResponseListener<ReportList> actionResponseListener;

    public String upCd, reviewSeq, regId;

    public CallReportData(Context context, String upCd, String reviewSeq, String regId, ActionResponseListener<ReportList> actionResponseListener ){
        super(context);

        this.actionResponseListener = actionResponseListener;
        this.upCd = upCd;
        this.reviewSeq = reviewSeq;
        this.regId = regId;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("upCd", upCd);
        paramHash.put("reviewSeq", reviewSeq);
        // regId is added only when StringUtil.isEmpty reports it non-empty. An empty value
        // therefore leaves the key out of the request instead of sending it blank.
        if(!StringUtil.isEmpty(regId))
            paramHash.put("regId", regId);

        call = APIClient.getInstance().getReportData(paramHash);

        call.enqueue(new Callback<ReportList>() {
            @Override
            public void onFailure(Call<ReportList> call, Throwable t) {
                callDone(t, CallReportData.this);

                if(actionResponseListener != null)
                    actionResponseListener.onFailure();

            }

            @Override
            public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                callDone(response, CallReportData.this);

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
