/*
 * Builds a product search request from brand, sort order, two category codes, keyword and page
 * number, sends it asynchronously through the shared APIClient, and hands the resulting
 * ProductListObject to the listener. The constructor only stores the arguments, and nothing is
 * sent until run() is called. run() reads the public fields at that moment, so changing them
 * beforehand changes the request. On both the response path and the failure path, callDone is
 * called before the listener hears the outcome.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ProductListObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 검색 상품 데이터 API 호출
 */

public class CallSearchPrdData extends APICall {
    /**
     * Optional; when null the request is still sent, but its result reaches only callDone.
     */
    public ActionResponseListener<ProductListObject> actionResponseListener;
    public String brandCode, secondCategoryCode, searchText, pageNum, sortOrder, categoryCode;

    public CallSearchPrdData(Context mContext, String brandCode, String sortOrder, String categoryCode,
                             String secondCategoryCode, String productKeyword, String pageNum,
                             ActionResponseListener<ProductListObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
        this.brandCode = brandCode;
        this.sortOrder = sortOrder;
        this.pageNum = pageNum;
        // The productKeyword argument is kept as searchText and sent under the schText key.
        this.searchText = productKeyword;
        this.categoryCode = categoryCode;
        this.secondCategoryCode = secondCategoryCode;
    }

    @Override
    public void run(){
        HashMap<String, String> params = new HashMap<>();
        params.put("schBrandCd", brandCode);
        params.put("schOrder", sortOrder);
        params.put("schCategorycd", categoryCode);
        params.put("schCategorycd2",secondCategoryCode);
        params.put("schText", searchText);
        params.put("pageNum", pageNum);
        // Stored in the inherited call field, replacing any request from an earlier run().
        call = APIClient.getInstance().getSearchPrdData(params);
        call.enqueue(new Callback<ProductListObject>() {
            @Override
            public void onResponse(Call<ProductListObject> call, Response<ProductListObject> response) {
                CallSearchPrdData.this.callDone(response, CallSearchPrdData.this);
                // Only status 200 counts as success; any other HTTP status, including other 2xx
                // codes, reaches the listener as onFailure with no body.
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
            public void onFailure(Call<ProductListObject> call, Throwable t) {
                CallSearchPrdData.this.callDone(t, CallSearchPrdData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
