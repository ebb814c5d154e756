/*
 * Sends a paged product-and-review search for a keyword within a brand and returns a
 * ProductReviewListObject to the listener. The parameters are gathered from the public fields when
 * run() executes, not at construction, and the request is enqueued without blocking the caller.
 * callDone gets the outcome first. The listener then gets onResponse for status 200, or onFailure
 * for any other status or a transport error.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ProductReviewListObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 검색 - 제품/리뷰 검색 데이터 API 호출
 */

public class CallSearchReviewData extends APICall {
    public ActionResponseListener<ProductReviewListObject> actionResponseListener;
    public String brandCode, searchText, pageNum;

    public CallSearchReviewData(Context mContext, String brandCode, String productKeyword, String pageNum,
                                ActionResponseListener<ProductReviewListObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
        this.brandCode = brandCode;
        this.searchText = productKeyword;
        this.pageNum = pageNum;
    }

    @Override
    public void run(){
        HashMap<String, String> params = new HashMap<>();
        // The brand is sent as brandCd here, while the product search call sends the same kind of
        // value as schBrandCd.
        params.put("brandCd", brandCode);
        params.put("schText", searchText);
        params.put("pageNum", pageNum);
        call = APIClient.getInstance().getSearchReviewData(params);
        call.enqueue(new Callback<ProductReviewListObject>() {
            @Override
            public void onResponse(Call<ProductReviewListObject> call, Response<ProductReviewListObject> response) {
                CallSearchReviewData.this.callDone(response, CallSearchReviewData.this);
                // A non-200 reply produces the same onFailure signal as a network error, so the
                // listener cannot tell the two apart.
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
            public void onFailure(Call<ProductReviewListObject> call, Throwable t) {
                CallSearchReviewData.this.callDone(t, CallSearchReviewData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
