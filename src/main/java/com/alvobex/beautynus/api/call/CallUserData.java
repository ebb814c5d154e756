/*
 * Logs a customer in, or fetches their points, and returns a LoginObject to the listener. One
 * constructor takes the user id from PrefData with an empty password; the other takes explicit
 * credentials and an auto-login flag. run() builds the parameters from these fields plus the push
 * token, ciNo and Kakao flag stored in PrefData. It then reads PREF_IS_NATIVE_LOGIN to choose
 * between the native login endpoint and the user point endpoint. callDone receives each outcome
 * before the listener.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginObject;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.StringUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 회원 로그인, 포인트 가져오기 API 호출
 * (네이티브 / 카카오톡 로그인 작업)
 */

public class CallUserData extends APICall {
    public final PrefData prefData;
    public String userId = "", password = "", autoLoginYn = "Y";
    public ActionResponseListener<LoginObject> actionResponseListener;
    /**
     * Reassigned on every run() from PREF_IS_NATIVE_LOGIN, which defaults to true, and records
     * which endpoint that run used.
     */
    public boolean nativeLogin;

    public CallUserData(Context mContext, ActionResponseListener<LoginObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
        prefData = PrefData.getInstance(mContext);
        userId = prefData.getPREF_USER_ID();
        // With an empty password run() takes the non-encrypted branch, so unless the public fields
        // are changed before run(), this constructor leads to encrypt N and autoLoginYn Y.
        password = "";
        autoLoginYn = "Y";
    }

    public CallUserData(Context mContext, String userId, String password,
                        String autoLoginYn, ActionResponseListener<LoginObject> actionResponseListener){
        super(mContext);
        this.actionResponseListener = actionResponseListener;
        prefData = PrefData.getInstance(mContext);
        this.userId = userId;
        this.password = password;
        this.autoLoginYn = autoLoginYn;
    }

    @Override
    public void run(){
        HashMap<String, String> params = new HashMap<>();
        params.put("cstmId", userId);
        // 비밀번호가 있으면 암호화 로그인, 없으면 자동 로그인 여부 전달
        if (!StringUtil.isEmpty(password)) {
            params.put("pw", password);
            params.put("encrypt", "Y");
            // A supplied password forces autoLoginYn to N whatever the caller passed. For example,
            // ("id", "abc", "Y") sends pw abc, encrypt Y and autoLoginYn N.
            params.put("autoLoginYn", "N");
        } else {
            params.put("encrypt", "N");
            params.put("autoLoginYn", autoLoginYn);
        }
        params.put("tokenId", prefData.getPREF_PUSH_TOKEN());
        params.put("deviceType","A");
        // ciNo is added only when the stored value is not empty; otherwise the key is left out
        // rather than sent blank.
        if (!StringUtil.isEmpty(prefData.getPREF_CI_NO())) {
            params.put("ciNo", prefData.getPREF_CI_NO());
        }
        // A missing preference defaults to N.
        params.put("isKakao", prefData.getString("PREF_IS_KAKAO", "N"));
        nativeLogin = prefData.getBoolean("PREF_IS_NATIVE_LOGIN", true);
        if (nativeLogin) {
            call = APIClient.getInstance().getNativeLoginData(params);
        } else {
            call = APIClient.getInstance().getUserPointData(params);
        }
        call.enqueue(new Callback<LoginObject>() {
            @Override
            public void onResponse(Call<LoginObject> call, Response<LoginObject> response) {
                CallUserData.this.callDone(response, CallUserData.this);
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
            public void onFailure(Call<LoginObject> call, Throwable t) {
                CallUserData.this.callDone(t, CallUserData.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
