/*
 * Submits a report-cut-off request for one comment and passes the server's BaseDataModel reply to
 * the listener. It combines caller values (comment sequence, reportFrom, report type) with two
 * values read from PrefData: the ucstmId and the user id, which is sent as reportTo. run() reads
 * the preference values when it is called, builds the map, enqueues the request and returns. The
 * listener later gets the body on status 200 and onFailure otherwise.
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

public class CallReportCutOffData extends APICall {

    public ActionResponseListener<BaseDataModel> actionResponseListener;

    public String commentSeq;
    public String reportType;
    public String reportFrom;

    /**
     * The constructor takes reportFrom before reportType, while the fields are declared the other
     * way round. Callers must follow the parameter order.
     */
    public CallReportCutOffData(Context context, String commentSeq, String reportFrom, String reportType, ActionResponseListener<BaseDataModel> actionResponseListener ){
        super(context);

        this.actionResponseListener = actionResponseListener;
        this.commentSeq = commentSeq;
        this.reportType = reportType;
        this.reportFrom = reportFrom;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        paramHash.put("commentSeq", commentSeq);
        paramHash.put("reportFrom", reportFrom);
        // reportTo is not supplied by the caller; it is always the user id that preferences hold
        // at the moment run() executes.
        paramHash.put("reportTo", PrefData.getInstance(getContext()).getPREF_USER_ID());
        paramHash.put("reportType", reportType);

        call = APIClient.getInstance().getReportCutOffData(paramHash);

        call.enqueue(new Callback<BaseDataModel>() {
            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                callDone(t, CallReportCutOffData.this);

                if(actionResponseListener != null)
                    actionResponseListener.onFailure();

            }

            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                callDone(response, CallReportCutOffData.this);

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
