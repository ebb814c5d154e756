/*
 * Fetches one page of magazine data for the main screen and hands the parsed MainData_Magazine to
 * the listener. The caller builds the object and then calls run(). run() puts the page number,
 * keyword and sort code into a map, then enqueues the APIClient request. Retrofit then reports
 * back through exactly one of onResponse or onFailure.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.MainData_Magazine;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMainMagazineData extends APICall {
    public ActionResponseListener<MainData_Magazine> actionResponseListener;
    /**
     * The constructor overwrites all three request fields, so these initial values do not survive
     * construction. They are public, so they can still be changed before run() reads them.
     */
    public String sort = "D";
    public String pageNum = "1";
    public String keyword = "";

    public CallMainMagazineData(Context context, String sort, String pageNum, String keyword, ActionResponseListener<MainData_Magazine> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.sort = sort;
        this.pageNum = pageNum;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageNum", pageNum);
        map.put("keyword", keyword);
        String sortValue = sort;
        // A null sort falls back to "D", e.g. null sends "D" while "A" is sent unchanged. An empty
        // string is not null and is sent as-is.
        if(sort == null) sortValue = "D";
        map.put("sort", sortValue);
        call = APIClient.getInstance().getMagazineData(map);

        call.enqueue(new Callback<MainData_Magazine>() {

            @Override
            public void onResponse(Call<MainData_Magazine> call, Response<MainData_Magazine> response) {
                // callDone sees the outcome before the listener does. Only HTTP 200 counts as
                // success, so any other status, even another 2xx, ends in onFailure().
                callDone(response, CallMainMagazineData.this);
                int code = response.code();
                if(code == 200) {
                    if (actionResponseListener != null) actionResponseListener.onResponse(response.body());
                }else{
                    if (actionResponseListener != null) actionResponseListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MainData_Magazine> call, Throwable t) {
                // Network errors and failures to convert the response arrive here, not in
                // onResponse.
                callDone(t, CallMainMagazineData.this);
                if (actionResponseListener != null) actionResponseListener.onFailure();
            }
        });
    }
}
