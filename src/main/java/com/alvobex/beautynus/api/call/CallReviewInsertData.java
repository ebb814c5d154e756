/*
 * Uploads a new product review as a multipart request. run turns each text value into a
 * RequestBody part, adds up to three image files, and picks one of two APIClient endpoints from
 * serviceType before enqueuing. The customer id comes from PrefData when run executes, not from
 * the constructor. Results reach the optional listener after callDone has been told, and only HTTP
 * 200 is treated as success.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallReviewInsertData extends APICall {

    public String commentCategory, productCd, content, userNm, starPoint, serviceType, salesPrice;
    public ActionResponseListener<BaseDataModel> actionResponseListener;
    public File[] images;

    /**
     * The arguments come in a different order from the field list: sales price and service type
     * first, then category, product code, content, user name, star point, images and listener.
     */
    public CallReviewInsertData(Context context, String _salesPrice, String _serviceType, String _category, String _productCd, String _content, String _userNm, String _starPoint, File[] _images, ActionResponseListener<BaseDataModel> _listener) {
        super(context);
        this.actionResponseListener = _listener;
        this.commentCategory = _category;
        this.productCd = _productCd;
        this.content = _content;
        this.userNm = _userNm;
        this.starPoint = _starPoint;
        this.images = _images;
        this.serviceType = _serviceType;
        this.salesPrice = _salesPrice;
    }

    public static void notifyResponse(CallReviewInsertData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallReviewInsertData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("commentCategory", toRequestBody(commentCategory));
        // contentSeq and reviewSeq are sent as empty values rather than left out, so both parts
        // are present on every insert.
        map.put("contentSeq", toRequestBody(""));
        map.put("productCd", toRequestBody(productCd));
        map.put("reviewSeq", toRequestBody(""));
        map.put("content", toRequestBody(content));
        map.put("userNm", toRequestBody(userNm));
        map.put("starPoint", toRequestBody(starPoint));
        map.put("ucstmId", toRequestBody(PrefData.getInstance(getContext()).getPREF_UCSTMID()));

        // salesPrice is the only optional text part. When StringUtil.isEmpty reports it empty, the
        // key is not added at all.
        if (!StringUtil.isEmpty(salesPrice))
            map.put("salesPrice", toRequestBody(salesPrice));

        // images needs at least three slots, because indices 0 to 2 are read unconditionally. A
        // null slot just skips that file, so any mix is allowed, such as only images[1].
        if(images[0] != null){
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/*"),
                            images[0]
                    );
            map.put("file1\"; filename=\"" + images[0].getName()
                    , requestFile);
        }

        if(images[1] != null){
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/*"),
                            images[1]
                    );
            map.put("file2\"; filename=\"" + images[1].getName()
                    , requestFile);
        }

        if(images[2] != null){
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/*"),
                            images[2]
                    );
            map.put("file3\"; filename=\"" + images[2].getName()
                    , requestFile);
        }

        // Only the exact string G selects getReviewInsertData. Any other value, including null,
        // uses the _prim endpoint, which receives the same map.
        if ("G".equals(serviceType)) {
            call = APIClient.getInstance().getReviewInsertData(map);
        } else {
            call = APIClient.getInstance().getReviewInsertData_prim(map);
        }

        call.enqueue(new Callback<BaseDataModel>() {

            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                notifyFailure(CallReviewInsertData.this, t, CallReviewInsertData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> _response) {
                notifyResponse(CallReviewInsertData.this, _response, CallReviewInsertData.this);

                // Any status except 200 is reported as failure without reading the body.
                if (_response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(_response.body());
                    }
                }
            }

        });
    }
}
