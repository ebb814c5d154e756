/*
 * Edits an existing review identified by seq. The new content, star point, optional sales price
 * and up to three replacement images go out as one multipart request. run assembles the parts,
 * chooses between two modify endpoints by serviceType and enqueues, and the callbacks report to
 * callDone first and then to the optional listener. The part layout matches the insert request,
 * except that seq replaces the category, product and user name fields and the empty sequence
 * parts.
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

public class CallReviewModifyData extends APICall {

    public String content, seq, starPoint, serviceType, salesPrice;
    public ActionResponseListener<BaseDataModel> actionResponseListener;
    public File[] images;

    /**
     * Argument order is sales price, service type, content, seq, star point, images, listener. seq
     * is the only value that names which review changes.
     */
    public CallReviewModifyData(Context context, String _salesPrice, String _serviceType, String _content, String _seq, String _starPoint, File[] _images, ActionResponseListener<BaseDataModel> _listener) {
        super(context);
        this.actionResponseListener = _listener;
        this.content = _content;
        this.seq = _seq;
        this.starPoint = _starPoint;
        this.images = _images;
        this.serviceType = _serviceType;
        this.salesPrice = _salesPrice;
    }

    public static void notifyResponse(CallReviewModifyData data, Response response, APICall call) {
        data.callDone(response, call);
    }

    public static void notifyFailure(CallReviewModifyData data, Throwable e, APICall call) {
        data.callDone(e, call);
    }

    @Override
    public void run() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("seq", toRequestBody(seq));
        map.put("content", toRequestBody(content));
        map.put("starPoint", toRequestBody(starPoint));
        // The customer id is read from PrefData when run executes, so it is whatever value is
        // stored at that moment.
        map.put("ucstmId", toRequestBody(PrefData.getInstance(getContext()).getPREF_UCSTMID()));

        // When StringUtil.isEmpty reports salesPrice empty, the part is omitted entirely instead
        // of being sent blank.
        if (!StringUtil.isEmpty(salesPrice))
            map.put("salesPrice", toRequestBody(salesPrice));

        // The three image slots are read by fixed index, so the array needs a length of three or
        // more. A null entry leaves its fileN part out.
        if(images[0] != null){
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/*"),
                            images[0]
                    );
            // The quotes inside the key close the part name and add a filename attribute once the
            // key is placed in the Content-Disposition header. For example, a file b.png yields
            // name="file1"; filename="b.png".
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

        // Exactly G picks getReviewModifyData. Every other serviceType, null included, goes to
        // getReviewModifyData_prim.
        if ("G".equals(serviceType)) {
            call = APIClient.getInstance().getReviewModifyData(map);
        } else {
            call = APIClient.getInstance().getReviewModifyData_prim(map);
        }

        call.enqueue(new Callback<BaseDataModel>() {

            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                notifyFailure(CallReviewModifyData.this, t, CallReviewModifyData.this);
                if (actionResponseListener != null)
                    actionResponseListener.onFailure();
            }

            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> _response) {
                notifyResponse(CallReviewModifyData.this, _response, CallReviewModifyData.this);

                // On status 200 the body is passed to onResponse as Retrofit converted it. Any
                // other code calls onFailure instead.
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
