/*
 * Loads membership information for the current user and returns the parsed MembershipObject
 * through membershipListener. The user is identified by the ucstmId stored in PrefData. That id is
 * read when run() starts, not when the object is built, so the request uses whatever PrefData
 * holds at that moment.
 */
package com.alvobex.beautynus.api.call;

import android.content.Context;

import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APIClient;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MembershipObject;
import com.alvobex.beautynus.preference.PrefData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMembershipInfo extends APICall {
    public ActionResponseListener<MembershipObject> membershipListener;
    public String memberKey;

    public CallMembershipInfo(Context context, ActionResponseListener<MembershipObject> membershipListener) {
        super(context);
        this.membershipListener = membershipListener;
        this.memberKey = memberKey;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The request map has this single entry. No constructor argument feeds it.
        map.put("ucstmId", PrefData.getInstance(getContext()).getPREF_UCSTMID());
        call = APIClient.getInstance().getMembershipInfo(map);

        call.enqueue(new Callback<MembershipObject>() {
            @Override
            public void onResponse(Call<MembershipObject> call, Response<MembershipObject> response) {
                callDone(response, CallMembershipInfo.this);
                int code = response.code();
                // As with the event-info call, 200 and 300 both reach onResponse. Retrofit leaves
                // body() null outside 200–299, so a 300 hands the listener null.
                if(code == 200 || code == 300) {
                    if (membershipListener != null) membershipListener.onResponse(response.body());
                }else{
                    if (membershipListener != null) membershipListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MembershipObject> call, Throwable t) {
                // Transport or conversion errors land here; callDone gets the Throwable, and the
                // listener only learns that the call failed.
                callDone(t, CallMembershipInfo.this);
                if (membershipListener != null) membershipListener.onFailure();
            }
        });
    }
}
