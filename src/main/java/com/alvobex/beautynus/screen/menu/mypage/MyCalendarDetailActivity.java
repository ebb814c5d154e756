/*
 * Shows one calendar entry passed as a Parcelable extra, and lets the user cancel a reservation
 * that is still waiting or approved. onCreate finishes at once when the extra is missing, so every
 * later method assumes data is non-null. setFindById fills all text from data, and isCancelable
 * decides whether the cancel button is visible. Confirming the cancel dialog runs a background
 * request; on success the screen sets RESULT_OK and closes.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.MyCalendarCancelObject;
import com.alvobex.beautynus.api.MyCalendarEventListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * One event or reservation of the user's calendar (the Parcelable extra "data"). A reservation
 * that is waiting or approved ("W", "Y") can be cancelled through deleteMyCal.do.
 */
public class MyCalendarDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public MyCalendarEventListObject data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calendar_detail);
        data = getIntent().getParcelableExtra("data");
        if (data == null) {
            // The early return skips view binding and click setup, since both read data.
            finish();
            return;
        }
        setFindById();
        setClickEvent();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /** Text of a status code; "" for codes that are not a reservation state. */
    public static String getStatusText(String status) {
        // Example: "V" gives the visit-complete text. Null or any unlisted code gives "", so the
        // status line may show only the reason.
        if ("W".equals(status)) return "예약 대기";
        if ("N".equals(status)) return "예약 취소";
        if ("Y".equals(status)) return "예약 승인";
        if ("V".equals(status)) return "방문 완료";
        return "";
    }

    public boolean isCancelable() {
        // Cancelled "N" and visited "V" entries cannot be cancelled. The same check hides the
        // cancel button in setFindById.
        return "W".equals(data.getStatus()) || "Y".equals(data.getStatus());
    }

    @Override
    public void setFindById() {
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("일정 상세");
        // An empty title falls back to the event title, so entries that carry only one of the two
        // still get a heading.
        String title = TextUtils.isEmpty(data.getTitle()) ? data.getEventTitle() : data.getTitle();
        ((TextView) findViewById(R.id.tv_my_calendar_detail_title)).setText(title);
        String status = getStatusText(data.getStatus());
        // A confirm reason is appended in parentheses after the status text. For example, status
        // "N" with a reason shows the cancelled text followed by the reason in parentheses.
        if (!TextUtils.isEmpty(data.getConfirmReason())) status += " (" + data.getConfirmReason() + ")";
        ((TextView) findViewById(R.id.tv_my_calendar_detail_status)).setText(status);
        ((TextView) findViewById(R.id.tv_my_calendar_detail_info)).setText(
                "브랜드 " + valueOf(data.getBrandNm()) + "\n매장 " + valueOf(data.getShopNm())
                        + "\n일시 " + valueOf(data.getParticiDate()) + " " + valueOf(data.getParticiTime())
                        + "\n참여자 " + valueOf(data.getParticiNm()));
        ((TextView) findViewById(R.id.tv_my_calendar_detail_tel)).setText(valueOf(data.getParticiTel()));
        ((TextView) findViewById(R.id.tv_my_calendar_detail_contents)).setText(valueOf(data.getContents()));
        findViewById(R.id.bt_my_calendar_detail_cancel).setVisibility(isCancelable() ? View.VISIBLE : View.GONE);
    }

    private static String valueOf(String s) {
        // Used both for display and for query values, because URLEncoder.encode throws on a null
        // string.
        return s == null ? "" : s;
    }

    @Override
    public void setClickEvent() {
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(this);
        findViewById(R.id.tv_my_calendar_detail_tel).setOnClickListener(this);
        findViewById(R.id.bt_my_calendar_detail_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_2depth_head_back) {
            finishActivity();
        } else if (id == R.id.tv_my_calendar_detail_tel && !TextUtils.isEmpty(data.getParticiTel())) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getParticiTel())));
        } else if (id == R.id.bt_my_calendar_detail_cancel) {
            // The user must confirm before cancel runs. The negative button only closes the
            // dialog.
            new AlertDialog.Builder(mContext).setMessage("예약을 취소하시겠습니까?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> cancel())
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void cancel() {
        // Progress is shown on the main thread before the task starts and hidden in onPostExecute
        // on every outcome.
        showProgress();
        new AsyncTask<Void, Void, MyCalendarCancelObject>() {
            @Override
            protected MyCalendarCancelObject doInBackground(Void... voids) {
                try {
                    // Each query value is URL-encoded as UTF-8. Any exception from encoding,
                    // fetching or parsing makes the task return null.
                    String json = ReadURL.getJsonData(Common.AppMyCalCancel
                            + "?ucstmId=" + URLEncoder.encode(prefData.getPREF_UCSTMID(), "UTF-8")
                            + "&listGbn=" + URLEncoder.encode(valueOf(data.getListGbn()), "UTF-8")
                            + "&visitSeq=" + URLEncoder.encode(valueOf(data.getVisitSeq()), "UTF-8")
                            + "&eventSeq=" + URLEncoder.encode(valueOf(data.getEventSeq()), "UTF-8"));
                    return new GsonBuilder().create().fromJson(json, MyCalendarCancelObject.class);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(MyCalendarCancelObject result) {
                hideProgress();
                // Only result code "200" counts as success. RESULT_OK is set before finishing, so
                // a caller that started this screen for a result receives it.
                if (result != null && "200".equals(result.getResultCode())) {
                    Toast.makeText(mContext, "예약이 취소되었습니다.", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finishActivity();
                } else {
                    // The failure toast shows the server message when present and a generic error
                    // string otherwise. The screen stays open.
                    String msg = result == null || TextUtils.isEmpty(result.getResultMsg()) ? getString(R.string.str_error_msg_500) : result.getResultMsg();
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
}
