/*
 * Shows the member's grade screen from one queued server call. onCreate binds the views and queues
 * the membership request. The response fills the name, the grade, the two yearly purchase lines,
 * one tappable row per special benefit and a pager of always-on benefits. When the response flags
 * a raised grade, a dialog announces it, and its OK button queues a second call that records the
 * popup as seen. The response handler writes straight into the bound view fields, so setFindById
 * has to run before requestMembership.
 */
package com.alvobex.beautynus.screen.membership;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.MembershipAlwaysPagerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MembershipInfo;
import com.alvobex.beautynus.api.MembershipObject;
import com.alvobex.beautynus.api.MembershipSpecialList;
import com.alvobex.beautynus.api.UpdateGradePopYNObject;
import com.alvobex.beautynus.api.call.CallMembershipInfo;
import com.alvobex.beautynus.api.call.CallWelcomePopupData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The member's grade: name, grade, this and last year's purchase totals, the grade's special and
 * always-on benefits. A raised grade (bPopYn "Y") is announced once and then marked as seen.
 */
public class MembershipActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public TextView nameView, gradeView, thisYearView, lastYearView;
    public LinearLayout specialLayout;
    public ViewPager alwaysPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The render span opens before super.onCreate and closes last, so it brackets layout
        // inflation, view binding and the queuing of the request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership);

        TrackingHelper.logScreen("뷰티엔젤>멤버십", "membership");

        setFindById();
        setClickEvent();
        // Runs after setFindById because showMembership writes into the fields that setFindById
        // sets.
        requestMembership();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("멤버십");
        nameView = (TextView) findViewById(R.id.tv_membership_name);
        gradeView = (TextView) findViewById(R.id.tv_membership_grade);
        thisYearView = (TextView) findViewById(R.id.tv_membership_this_year);
        lastYearView = (TextView) findViewById(R.id.tv_membership_last_year);
        specialLayout = (LinearLayout) findViewById(R.id.ll_membership_special);
        alwaysPager = (ViewPager) findViewById(R.id.vp_membership_always);
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(this);
        findViewById(R.id.bt_membership_grade_info).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The event span wraps the whole switch, so clicks on views with no case are timed too.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/membership/MembershipActivity", "onClick");
        switch (v.getId()) {
            case R.id.bt_2depth_head_back:
                finishActivity();
                break;
            case R.id.bt_membership_grade_info:
                Intent intent = new Intent(mContext, PublicWebviewActivity.class);
                // The grade-info page is the SSL base URL plus its path, with the stored customer
                // id as its only query parameter.
                intent.putExtra("url", Common.BASE_SERVER_URL_SSL + Common.membershipGradeInfo + "?ucstmId=" + prefData.getPREF_UCSTMID());
                intent.putExtra("view_type", Common.WV_TYPE_COMMON);
                startActivity(intent);
                // This is the same enter and exit animation pair that openEvent uses for its web
                // view screen.
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/membership/MembershipActivity", "onClick");
    }

    /**
     * Shows progress, queues one membership call and starts the queue with runNext. Both handlers
     * hide the progress first. Because onResponse sends unusable bodies to onFailure, a bad body
     * and a failed call end in the same toast.
     */
    public final void requestMembership() {
        showProgress();
        APICallRuller.getInstance().addCall(new CallMembershipInfo(mContext, new ActionResponseListener<MembershipObject>() {
            @Override
            public void onResponse(MembershipObject response) {
                hideProgress();
                // A missing body or member block means the grade cannot be shown.
                if (response == null || response.getMemberInfo() == null) {
                    onFailure();
                    return;
                }
                showMembership(response);
            }

            @Override
            public void onFailure() {
                hideProgress();
                Toast.makeText(mContext, getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Precondition: response and its member block are non-null, which onResponse checks before
     * calling this.
     */
    public final void showMembership(MembershipObject response) {
        MembershipInfo info = response.getMemberInfo();
        nameView.setText(StringUtil.isNullToString(info.getUsernm()));
        gradeView.setText(StringUtil.isNullToString(info.getMemberGrade()));
        // Only a non-empty grade is stored, so a blank grade in a response does not overwrite the
        // grade kept in preferences from an earlier load.
        if (!StringUtil.isEmpty(info.getMemberGrade())) {
            prefData.setPREF_MEMBERSHIP_GRADE(info.getMemberGrade());
        }
        // Each purchase line joins the year, a label, the price converted with toInt and then
        // addComma, and a currency suffix.
        thisYearView.setText(StringUtil.isNullToString(info.getThisYear()) + "년 구매 금액: " + StringUtil.addComma(StringUtil.toInt(info.getThisYearPrice())) + "원");
        lastYearView.setText(StringUtil.isNullToString(info.getLastYear()) + "년 구매 금액: " + StringUtil.addComma(StringUtil.toInt(info.getLastYearPrice())) + "원");

        // Existing rows are cleared first, so a repeated response does not append a second copy of
        // the special benefits.
        specialLayout.removeAllViews();
        if (response.getSpecialList() != null) {
            for (final MembershipSpecialList item : response.getSpecialList()) {
                TextView row = new TextView(mContext);
                row.setPadding(0, 16, 0, 16);
                row.setText(item.getEventTitle());
                // Each row's lambda captures its own final item, so a tap opens that item's event
                // sequence, not the last one in the loop.
                row.setOnClickListener(v -> openEvent(item.getEventSeq()));
                specialLayout.addView(row);
            }
        }
        // With no always-on list, the pager keeps whatever adapter it already had.
        if (response.getAlwaysList() != null) {
            alwaysPager.setAdapter(new MembershipAlwaysPagerAdapter(this, response.getAlwaysList()));
        }

        // Checked last, so the popup appears over a filled screen. Any value other than exactly
        // "Y", null included, shows nothing.
        if ("Y".equals(info.getbPopYn())) {
            showGradeUpPopup(info.getMemberGrade());
        }
    }

    /**
     * Logs the tap with the event sequence as its label, then opens the event page. Unlike the
     * grade-info page, this URL has no SSL base prefix, and it carries both the event sequence and
     * the customer id.
     */
    public final void openEvent(String eventSeq) {
        TrackingHelper.logEvent("뷰티엔젤>멤버십", "membership", "멤버십", "특별혜택", eventSeq);
        Intent intent = new Intent(mContext, PublicWebviewActivity.class);
        intent.putExtra("url", Common.AppMembershipEventDetail + "?eventSeq=" + eventSeq + "&ucstmId=" + prefData.getPREF_UCSTMID());
        intent.putExtra("view_type", "WV_TYPE_MEMBERSHIP_EVENT");
        startActivity(intent);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * Announces the new grade; closing it tells the server the popup was seen so it is not shown
     * again.
     */
    public final void showGradeUpPopup(String grade) {
        // The dialog cannot be cancelled, so OK is the only way out and the only path that queues
        // the seen-update call. Both update callbacks are empty, so success or failure changes
        // nothing on screen.
        new AlertDialog.Builder(mContext).setTitle(getString(R.string.str_title))
                .setMessage("축하합니다! " + grade + " 등급이 되셨습니다.").setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    APICallRuller.getInstance().addCall(new CallWelcomePopupData(mContext, new ActionResponseListener<UpdateGradePopYNObject>() {
                        @Override
                        public void onResponse(UpdateGradePopYNObject response) {
                        }

                        @Override
                        public void onFailure() {
                        }
                    }));
                    APICallRuller.getInstance().runNext();
                }).create().show();
    }
}
