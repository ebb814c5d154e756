/*
 * Shows the user's reservations in a ListView. onCreate binds the views, wires back and scroll
 * handling, and loads page 1. loadPage fetches a page on an AsyncTask and appends it, while the
 * loading and lastPage flags keep the scroll listener from asking twice at once or past the end.
 * Row buttons report to onClick with the row index as their tag; a confirmed cancel goes through
 * cancelVisit, which on success reloads from page 1.
 */
package com.alvobex.beautynus.screen.reservation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.ReservationHistoryGridAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.CancelVisitObject;
import com.alvobex.beautynus.api.ReservationHistoryList;
import com.alvobex.beautynus.api.ReservationHistoryObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The user's reservations, page by page (reserveList.do). A waiting reservation ("W") can be
 * cancelled (cancelVisit.do); an approved or visited one ("Y", "V") opens a quick reservation
 * with the same visit.
 */
public class ReservationHistoryActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public ListView listView;
    public TextView emptyView;
    public ReservationHistoryGridAdapter adapter;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to redraw.
     */
    public ArrayList<ReservationHistoryObject> reservations = new ArrayList<>();
    /**
     * Last page loaded successfully; the scroll listener asks for the one after it.
     */
    public int pageNum = 1;
    /**
     * loading is true while a request runs; lastPage becomes true once a page fails or comes back
     * empty.
     */
    public boolean loading, lastPage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_history);
        TrackingHelper.logScreen("뷰티엔젤>예약내역", "reservation");
        setFindById();
        setClickEvent();
        loadPage(1);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void setFindById() {
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("예약내역");
        listView = findViewById(R.id.lv_reservation_history);
        emptyView = findViewById(R.id.tv_reservation_history_empty);
        // Passing this makes row buttons call onClick here.
        adapter = new ReservationHistoryGridAdapter(mContext, reservations, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void setClickEvent() {
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Example: first 0, visible 10, total 10 gives 10 >= 10, so pageNum + 1 loads;
                // total > 0 keeps an empty list from asking for more.
                if (!loading && !lastPage && total > 0 && first + visible >= total) loadPage(pageNum + 1);
            }
        });
    }

    /** Back closes; a row's button cancels or quick-reserves the reservation in its tag. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_2depth_head_back) {
            finishActivity();
            return;
        }
        // Only views tagged with an Integer index are handled; anything else is ignored.
        if (!(v.getTag() instanceof Integer)) return;
        final ReservationHistoryObject item = reservations.get((Integer) v.getTag());
        // A waiting reservation asks for confirmation before cancelling.
        if ("W".equals(item.getReserveState())) {
            new AlertDialog.Builder(mContext).setMessage("예약을 취소하시겠습니까?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> cancelVisit(item.getVisitSeq()))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else if ("Y".equals(item.getReserveState()) || "V".equals(item.getReserveState())) {
            Intent intent = new Intent(mContext, ReservationQuickInsertActivity.class);
            // The new screen receives this reservation's visitSeq.
            intent.putExtra("visitSeq", item.getVisitSeq());
            startActivity(intent);
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void loadPage(final int page) {
        // Set before the request starts so further scroll events do not start a second one.
        loading = true;
        showProgress();
        new AsyncTask<Void, Void, ReservationHistoryList>() {
            @Override
            protected ReservationHistoryList doInBackground(Void... voids) {
                try {
                    String json = ReadURL.getJsonData(Common.AppReserveList + "?ucstmId="
                            + URLEncoder.encode(prefData.getPREF_UCSTMID(), "UTF-8") + "&pageNum=" + page);
                    return new GsonBuilder().create().fromJson(json, ReservationHistoryList.class);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ReservationHistoryList result) {
                hideProgress();
                loading = false;
                if (result == null || !"200".equals(result.getResultCode())) {
                    // A failure stops further paging; the toast shows only for page 1, so
                    // later-page errors stay silent.
                    lastPage = true;
                    if (page == 1) Toast.makeText(mContext, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                } else {
                    // Cleared only on success, so a failed refresh keeps the rows already shown.
                    if (page == 1) reservations.clear();
                    ArrayList<ReservationHistoryObject> list = result.getReservationList();
                    // A missing or empty list marks the end of paging.
                    lastPage = list == null || list.isEmpty();
                    if (list != null) reservations.addAll(list);
                    // pageNum advances only on success.
                    pageNum = page;
                    adapter.notifyDataSetChanged();
                }
                // Exactly one of the empty message and the list is visible.
                emptyView.setVisibility(reservations.isEmpty() ? View.VISIBLE : View.GONE);
                listView.setVisibility(reservations.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void cancelVisit(final String visitSeq) {
        showProgress();
        new AsyncTask<Void, Void, CancelVisitObject>() {
            @Override
            protected CancelVisitObject doInBackground(Void... voids) {
                try {
                    String json = ReadURL.getJsonData(Common.AppCancelVisit + "?ucstmId="
                            + URLEncoder.encode(prefData.getPREF_UCSTMID(), "UTF-8") + "&visitSeq=" + URLEncoder.encode(visitSeq, "UTF-8"));
                    return new GsonBuilder().create().fromJson(json, CancelVisitObject.class);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(CancelVisitObject result) {
                hideProgress();
                if (result != null && "200".equals(result.resultCode)) {
                    Toast.makeText(mContext, "예약이 취소되었습니다.", Toast.LENGTH_SHORT).show();
                    // Cleared so paging works again after the reload, even if an earlier page had
                    // ended it.
                    lastPage = false;
                    loadPage(1);
                } else {
                    // The server's message is shown when there is one; otherwise the generic error
                    // text.
                    Toast.makeText(mContext, result == null || result.resultMsg == null ? getString(R.string.str_error_msg_500) : result.resultMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
}
