/*
 * The base onCreate runs initParam, which reads the "auto" flag, and then this onCreate sets the
 * layout, finds the six boxes and wires the clicks. Confirm checks the two required boxes and runs
 * sendAgree. sendAgree queues CallAgreeData, stores the consent and ids on a 200 response, and
 * ends in onAgreed. SMSAccessTermsActivity overrides onAgreed to fetch and store the user first,
 * and it reads autoLogin as well.
 */
package com.alvobex.beautynus.screen.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginAgreeObject;
import com.alvobex.beautynus.api.call.CallAgreeData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.DateUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Terms consent asked by the login (result 406). The two required terms must be checked; the
 * choice is sent with CallAgreeData and, on 200, stored and the login ends on the main screen
 * (auto-login kept when the "auto" extra is true).
 */
public class AccessTermsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Read once in initParam. SMSAccessTermsActivity reads it as well, to set auto-login again
     * after it stores the user.
     */
    public boolean autoLogin;
    /**
     * The all box only pushes its own state down to the others: ticking the five boxes one by one
     * does not tick it, and unticking one leaves it ticked.
     */
    public CheckBox allCheck, serviceCheck, personCheck, agree2Check, agree3Check, agree5Check;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_terms);
        TrackingHelper.logScreen("뷰티엔젤>약관동의", "login");
        setFindById();
        setClickEvent();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void initParam() {
        // Defaults to false when the extra is missing. This override does not call super, so it
        // skips subScripEvent.
        autoLogin = getIntent().getBooleanExtra("auto", false);
    }

    @Override
    public void setFindById() {
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("약관 동의");
        allCheck = findViewById(R.id.cb_terms_all);
        serviceCheck = findViewById(R.id.cb_terms_service);
        personCheck = findViewById(R.id.cb_terms_person);
        agree2Check = findViewById(R.id.cb_terms_agree2);
        agree3Check = findViewById(R.id.cb_terms_agree3);
        agree5Check = findViewById(R.id.cb_terms_agree5);
    }

    @Override
    public void setClickEvent() {
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(this);
        findViewById(R.id.tv_terms_service_view).setOnClickListener(this);
        findViewById(R.id.tv_terms_person_view).setOnClickListener(this);
        findViewById(R.id.bt_terms_confirm).setOnClickListener(this);
        // Only the all box listens; the five term boxes just hold their state until confirm reads
        // them.
        allCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_2depth_head_back) {
            finishActivity();
        } else if (id == R.id.cb_terms_all) {
            boolean checked = allCheck.isChecked();
            // Copies the all box's new state to all five boxes, so ticking it also ticks the three
            // optional terms.
            for (CheckBox box : new CheckBox[]{serviceCheck, personCheck, agree2Check, agree3Check, agree5Check}) {
                box.setChecked(checked);
            }
        } else if (id == R.id.tv_terms_service_view) {
            openTerms(Common.AppServiceTerms, Common.WV_TYPE_SERVICE);
        } else if (id == R.id.tv_terms_person_view) {
            openTerms(Common.AppPersonTerms, Common.WV_TYPE_PERSON);
        } else if (id == R.id.bt_terms_confirm) {
            // Only the service and person terms are required; the three optional boxes may stay
            // unticked.
            if (!serviceCheck.isChecked() || !personCheck.isChecked()) {
                Toast.makeText(mContext, "필수 약관에 동의해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            sendAgree();
        }
    }

    public void openTerms(String url, String viewType) {
        Intent intent = new Intent(mContext, PublicWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("view_type", viewType);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void sendAgree() {
        // The optional choices are sent and stored as "Y" or "N", captured as finals so the
        // callback can use them.
        final String agree2 = agree2Check.isChecked() ? "Y" : "N";
        final String agree3 = agree3Check.isChecked() ? "Y" : "N";
        final String agree5 = agree5Check.isChecked() ? "Y" : "N";
        showProgress();
        // The call is added to APICallRuller and then runNext is called; each screen shown here
        // uses this same pair of steps.
        APICallRuller.getInstance().addCall(new CallAgreeData(mContext, agree2, agree3, agree5, new ActionResponseListener<LoginAgreeObject>() {
            @Override
            public void onResponse(LoginAgreeObject response) {
                hideProgress();
                // On a non-200 response the server's resultMsg is shown when it is present;
                // otherwise the generic server error text is shown.
                if (response == null || !"200".equals(response.resultCode)) {
                    String msg = response == null || TextUtils.isEmpty(response.resultMsg)
                            ? getString(R.string.str_error_msg_500) : response.resultMsg;
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The ids are stored only when sent non-empty, so an empty value does not
                // overwrite ones already kept.
                if (!TextUtils.isEmpty(response.ucstmId)) prefData.setPREF_UCSTMID(response.ucstmId);
                if (!TextUtils.isEmpty(response.ciNo)) prefData.setPREF_CI_NO(response.ciNo);
                // The two required terms are stored as "Y". The optional keys are shifted by one:
                // agree2 goes to AGREE_3 and agree3 to AGREE_4. An agree5 of "N" leaves the stored
                // push setting as it was.
                prefData.setPREF_AGREE_1("Y");
                prefData.setPREF_AGREE_2("Y");
                prefData.setPREF_AGREE_3(agree2);
                prefData.setPREF_AGREE_4(agree3);
                if ("Y".equals(agree5)) prefData.setPREF_APP_NORMAL_PUSH("Y");
                if (autoLogin) {
                    prefData.setPREF_SETTING_AUTO_LOGIN("Y");
                    // Stores DateUtil's current date with every '.' removed.
                    prefData.setPREF_SETTING_AUTO_LOGIN_DATE(DateUtil.getCurrentDate().replace(".", ""));
                }
                // Called last, so an override such as SMSAccessTermsActivity's runs only after the
                // consent is stored.
                onAgreed();
            }

            @Override
            public void onFailure() {
                // The progress dialog is hidden here too, so it does not stay up after a failed
                // call.
                hideProgress();
                Toast.makeText(mContext, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * The consent is stored: the login screens are closed and the main screen starts.
     */
    public void onAgreed() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, the login screens
        // included, so back from the main screen does not return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
