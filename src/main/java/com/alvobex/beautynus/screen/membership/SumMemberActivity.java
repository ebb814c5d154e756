/*
 * Shows an integrated membership event, loaded on a background task from a URL chosen by the
 * eventGbn extra. onCreate reads the extras, binds the views and calls requestInfo, and onRestart
 * calls it again. The task fetches the event info and, only while codes may still be added, a
 * popup flag. The main thread then either shows an error dialog that closes the screen, or fills
 * the views and may open the code popup. infoObject and popYnObject are shared between the
 * background and main-thread halves of each request.
 */
package com.alvobex.beautynus.screen.membership;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.SumMemberShipAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.SumMemberInfoObject;
import com.alvobex.beautynus.api.SumMemberNewListObject;
import com.alvobex.beautynus.api.SumMemberPopYnObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * Integrated membership event ("SM", or "ASM" for the Alvobex one): the member's own code and
 * points, the members joined with it and the newest joiners. While codes may still be added, the
 * code popup (SumMemberPopActivity) opens by itself until the member closes it once.
 */
public class SumMemberActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Set from the intent extras in onCreate. eventGbn picks the info URL, and eventSeq goes into
     * every request and the detail page address.
     */
    public String eventGbn = "";
    public String eventSeq = "";

    public ImageView detailImage;
    public TextView titleView, infoView, codeView, pointView, countView, newMemberView, noticeView;
    public View codeButton;
    public RecyclerView memberList;

    /**
     * Written by doInBackground and read by onPostExecute. Both are reset to null at the start of
     * each fetch, so a failed reload cannot show the previous data.
     */
    public SumMemberInfoObject infoObject;
    public SumMemberPopYnObject popYnObject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum_member);

        TrackingHelper.logScreen("뷰티엔젤>멤버십통합", "membership");

        eventGbn = StringUtil.isNullToString(getIntent().getStringExtra("eventGbn"));
        eventSeq = StringUtil.isNullToString(getIntent().getStringExtra("eventSeq"));

        setFindById();
        setClickEvent();
        // Called after setFindById because onPostExecute writes into the bound views.
        requestInfo();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from the code popup or the detail page: the joined members may have changed.
        requestInfo();
    }

    @Override
    public void setFindById() {
        super.setFindById();
        ((TextView) findViewById(R.id.tv_2depth_head)).setText(getString(R.string.str_summember_title));
        detailImage = (ImageView) findViewById(R.id.iv_sum_member_detail);
        titleView = (TextView) findViewById(R.id.tv_sum_member_title);
        infoView = (TextView) findViewById(R.id.tv_sum_member_info);
        codeView = (TextView) findViewById(R.id.tv_sum_member_code);
        pointView = (TextView) findViewById(R.id.tv_sum_member_point);
        countView = (TextView) findViewById(R.id.tv_sum_member_count);
        newMemberView = (TextView) findViewById(R.id.tv_sum_member_new);
        noticeView = (TextView) findViewById(R.id.tv_sum_member_notice);
        codeButton = findViewById(R.id.bt_sum_member_code);
        memberList = (RecyclerView) findViewById(R.id.rv_sum_member);
        // Joined members scroll horizontally in a single row.
        memberList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(this);
        findViewById(R.id.bt_sum_member_detail).setOnClickListener(this);
        // Uses the field bound in setFindById rather than a fresh lookup, so setFindById must run
        // first.
        codeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/membership/SumMemberActivity", "onClick");
        switch (v.getId()) {
            case R.id.bt_2depth_head_back:
                finishActivity();
                break;
            case R.id.bt_sum_member_code:
                openCodePopup();
                break;
            case R.id.bt_sum_member_detail:
                Intent intent = new Intent(mContext, PublicWebviewActivity.class);
                // The detail page address has no SSL base prefix and carries eventSeq and the
                // customer id.
                intent.putExtra("url", Common.AppSumMemberDetail + "?eventSeq=" + eventSeq + "&ucstmId=" + prefData.getPREF_UCSTMID());
                intent.putExtra("view_type", "WV_TYPE_SUM_MEMBERSHIP");
                startActivity(intent);
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/membership/SumMemberActivity", "onClick");
    }

    public final void openCodePopup() {
        startActivity(new Intent(mContext, SumMemberPopActivity.class));
        // Zero animations make the popup screen appear without a transition. Coming back from it
        // triggers onRestart, which reloads the info.
        overridePendingTransition(0, 0);
    }

    /**
     * "ASM" reads the Alvobex event, any other kind the Primera membership event.
     */
    public final String getInfoUrl() {
        // Example: eventGbn "ASM" builds AppSumMemberApInfo with the ucstmId and eventSeq
        // parameters. "SM", "" or any other value builds AppSumMemberInfo with the same
        // parameters.
        return ("ASM".equals(eventGbn) ? Common.AppSumMemberApInfo : Common.AppSumMemberInfo)
                + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&eventSeq=" + eventSeq;
    }

    @SuppressLint("StaticFieldLeak")
    public final void requestInfo() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                showProgress();
            }

            @Override
            public Void doInBackground(Void... voids) {
                infoObject = null;
                popYnObject = null;
                // Any exception from either fetch or parse is logged and swallowed. If the first
                // parse succeeds and the second throws, infoObject survives and the screen is
                // filled without the automatic popup.
                try {
                    Gson gson = new Gson();
                    infoObject = gson.fromJson(ReadURL.getJsonData(getInfoUrl()), SumMemberInfoObject.class);
                    // The popup flag is fetched only while addYn is "Y". Otherwise popYnObject
                    // stays null and the popup never opens by itself.
                    if (infoObject != null && "Y".equals(infoObject.getaddYn())) {
                        popYnObject = gson.fromJson(ReadURL.getJsonData(Common.BASE_SERVER_URL_SSL + Common.SumMemberPopYn
                                + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&eventSeq=" + eventSeq), SumMemberPopYnObject.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                hideProgress();
                // A screen that is already closing is left alone, so no dialog or view update is
                // attempted on it.
                if (isFinishing()) return;
                // Only result code "200" counts as success. The error dialog shows the server's
                // message when present and a generic string otherwise, and its OK closes the
                // screen.
                if (infoObject == null || !"200".equals(infoObject.getResultCode())) {
                    String msg = infoObject == null || StringUtil.isEmpty(infoObject.getResultMsg())
                            ? getString(R.string.str_summember_29) : infoObject.getResultMsg();
                    new AlertDialog.Builder(mContext).setMessage(msg).setCancelable(false)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> finishActivity()).create().show();
                    return;
                }
                showInfo(infoObject);
                // The popup opens after the views are filled. Because returning from it triggers
                // onRestart, each reload asks the server again whether it should open.
                if (popYnObject != null && "Y".equals(popYnObject.getViewYn())) {
                    openCodePopup();
                }
            }
        }.execute();
    }

    public final void showInfo(SumMemberInfoObject info) {
        try {
            // A failing image load is logged and skipped, so the text fields below are still
            // filled.
            Glide.with(this).load(info.getDetailImagePath()).into(detailImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setText(StringUtil.isNullToString(info.getEventTitle()));
        // Info and notice go through fromHtml, so markup in them is formatted rather than shown as
        // literal tags.
        infoView.setText(StringUtil.fromHtml(StringUtil.isNullToString(info.getEventInfo())));
        noticeView.setText(StringUtil.fromHtml(StringUtil.isNullToString(info.getEventNotice())));
        codeView.setText("내 코드: " + StringUtil.isNullToString(info.getuserCode()));
        pointView.setText("통합 포인트: " + StringUtil.addComma(StringUtil.toInt(info.getPoint())) + " P");
        countView.setText("통합 회원: " + StringUtil.toInt(info.getMemberCnt()) + "명");

        // Each new joiner's name passes through getChangeName before being joined with commas.
        // With no joiners, the line is blank instead of showing the label alone.
        ArrayList<String> names = new ArrayList<>();
        if (info.getNewMemUserList() != null) {
            for (SumMemberNewListObject member : info.getNewMemUserList()) {
                names.add(StringUtil.getChangeName(member.getUSERNM()));
            }
        }
        newMemberView.setText(names.isEmpty() ? "" : "새로 가입: " + android.text.TextUtils.join(", ", names));

        // A missing member list is replaced by an empty one, so the adapter is always given a
        // list.
        memberList.setAdapter(new SumMemberShipAdapter(this, info.getMemberList() == null ? new ArrayList<>() : info.getMemberList()));
        // The button follows the same addYn "Y" rule that lets the popup open by itself.
        codeButton.setVisibility("Y".equals(info.getaddYn()) ? View.VISIBLE : View.GONE);
    }
}
