/*
 * Sends a product query built from six caller-supplied strings and passes the parsed
 * ProductListObject to the listener. The strings are a brand code, an order value, two category
 * codes, a text and a page number. The constructor stores them as public fields, and they are
 * copied into the request map only when run() is called. run() enqueues the request without
 * waiting for it. A transport error and any status other than 200 both end in onFailure, while
 * status 200 delivers the body.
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

public class CallProductData extends APICall {
    public ActionResponseListener<ProductListObject> actionResponseListener;

    public String schBrandCd;
    public String schOrder;
    public String schCategoryCd;
    public String schCategoryCd2;
    public String schText;
    public String pageNum;

    /**
     * pageNum is taken as a string and sent unchanged, so callers format the page value
     * themselves.
     */
    public CallProductData(Context context, String schBrandCd, String schOrder, String schCategoryCd, String schCategoryCd2, String schText, String pageNum, ActionResponseListener<ProductListObject> actionResponseListener ){
        super(context);

        this.actionResponseListener = actionResponseListener;

        this.schBrandCd = schBrandCd;
        this.schOrder = schOrder;
        this.schCategoryCd = schCategoryCd;
        this.schCategoryCd2 = schCategoryCd2;
        this.schText = schText;
        this.pageNum = pageNum;
    }

    @Override
    public void run() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("schBrandCd", schBrandCd);
        paramHash.put("schOrder", schOrder);
        // The map keys spell cd in lowercase (schCategorycd, schCategorycd2), unlike the field
        // names. The key spelling is what reaches the server, so keep it when renaming fields.
        paramHash.put("schCategorycd", schCategoryCd);
        paramHash.put("schCategorycd2", schCategoryCd2);
        paramHash.put("schText", schText);
        paramHash.put("pageNum", pageNum);

        call = APIClient.getInstance().getProductData(paramHash);

        call.enqueue(new Callback<ProductListObject>() {
            @Override
            public void onFailure(Call<ProductListObject> call, Throwable t) {
                callDone(t, CallProductData.this);

                if(actionResponseListener != null)
                    actionResponseListener.onFailure();

            }

            @Override
            public void onResponse(Call<ProductListObject> call, Response<ProductListObject> response) {
                callDone(response, CallProductData.this);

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
