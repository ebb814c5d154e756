package com.alvobex.beautynus.screen.auth;

import android.text.TextUtils;
import android.widget.Toast;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginObject;
import com.alvobex.beautynus.api.call.CallUserData;

/**
 * Terms consent asked after the SMS identity check (PersonConfirmResultActivity, result 406). The
 * user info was not stored there, so once consent is given it is fetched again and stored before
 * the main screen starts.
 */
public class SMSAccessTermsActivity extends AccessTermsActivity {

    @Override
    public void onAgreed() {
        showProgress();
        // The consent was already stored by the base response handler before this runs.
        APICallRuller.getInstance().addCall(new CallUserData(mContext, new ActionResponseListener<LoginObject>() {
            @Override
            public void onResponse(LoginObject user) {
                hideProgress();
                if (user == null || !"200".equals(user.getResultCode())) {
                    Toast.makeText(mContext, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same id is stored as both the current and the last user.
                prefData.setPREF_USER_ID(user.getUserId());
                prefData.setPREF_LAST_USER_ID(user.getUserId());
                prefData.setPREF_NAME(user.getUserName());
                prefData.setPREF_UCSTMID(user.getUcstmId());
                prefData.setPREF_CI_NO(user.getCiNo());
                prefData.setPREF_MEMBERSHIP_GRADE(user.getMembershipGrade());
                prefData.setPREF_BEAUTYPOINT(user.getUserPoint());
                // A missing session key keeps the stored one.
                if (!TextUtils.isEmpty(user.getSessionkey())) prefData.setPREF_SESSIONKEY(user.getSessionkey());
                // setPREF_USER_ID turns auto-login off for an empty id only; the choice is set again.
                if (autoLogin) prefData.setPREF_SETTING_AUTO_LOGIN("Y");
                // The base ends on the main screen only once the user is stored. On failure the
                // screen stays, and confirm sends the consent again.
                SMSAccessTermsActivity.super.onAgreed();
            }

            @Override
            public void onFailure() {
                hideProgress();
                Toast.makeText(mContext, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
            }
        }));
        APICallRuller.getInstance().runNext();
    }
}
