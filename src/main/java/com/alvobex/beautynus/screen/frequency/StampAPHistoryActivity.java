/*
 * Shows a vertical list of stamp saving history entries handed over in the launching Intent, under
 * a fixed title and the user name from stored preferences. onCreate sets the layout, logs the
 * screen, then calls setFindById, setClickEvent and setListener in that order; setFindById must
 * run first because it assigns closeButton, which setClickEvent registers. The lifecycle callbacks
 * bracket their super calls with render markers from the monitoring agent, and the close button
 * calls finishActivity.
 */
package com.alvobex.beautynus.screen.frequency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.StampAPHistoryRVAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APStampHistoryList;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * 스탬프 > 적립 내역 리스트
 */
public class StampAPHistoryActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public Context context;
    public StampAPHistoryRVAdapter adapter;
    public TextView titleView;
    public TextView userNameView;
    public View closeButton;

    public RecyclerView historyRecyclerView;
    /**
     * 적립내역 List
     */
    public ArrayList<APStampHistoryList> savingHistory;

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        this.closeButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        this.context = this;

        /* 적립내역 */
        this.savingHistory = new ArrayList<>();
        Intent intent = getIntent();
        // Replaces the empty list built just above with the list the launching screen stored under
        // the key "savingList"; the adapter below is given this same list object.
        this.savingHistory = intent.getParcelableArrayListExtra("savingList");

        this.titleView = (TextView) findViewById(R.id.tv_2depth_head_x_title);
        this.titleView.setText((getString(R.string.str_stamp_hera_saving_history_title)));

        this.userNameView = (TextView) findViewById(R.id.tv_ap_stamp_user_name);
        // The shown name is the stored preference name passed through getChangeName before
        // display.
        this.userNameView.setText(getChangeName(prefData.getPREF_NAME()));

        this.closeButton = (View) findViewById(R.id.bt_2depth_head_x_close);

        /* 적립내역 List RecyclerView */
        this.historyRecyclerView = (RecyclerView) findViewById(R.id.rv_ap_stamp_history);
        // The adapter receives the history list and this activity; the layout manager set next
        // makes the rows stack top to bottom without reversing.
        this.adapter = new StampAPHistoryRVAdapter(this.savingHistory, (Activity) this.context);
        this.historyRecyclerView.setAdapter(this.adapter);
        this.historyRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        // With zero entries the RecyclerView is set to GONE, so it takes no space in the layout
        // rather than showing an empty area.
        if(this.savingHistory.size()==0){
            this.historyRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        super.setListener();

    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public void onResume() {
        // startRender and endRender sit on either side of super.onResume so the agent times the
        // base class's resume work; onStart and onCreate use the same pattern with their own
        // markers.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override	
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
	
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_stamp_history);
        TrackingHelper.logScreen("뷰티엔젤>샘플기업>적립내역", "stamp");
        // Views must be found before click and listener setup, because those steps use the fields
        // that setFindById assigns.
        this.setFindById();
        this.setClickEvent();
        this.setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onClick(View v) {
        // The event is traced under this class's slash-separated path, and endEvent runs whether
        // or not the close button was the view clicked.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/frequency/StampAPHistoryActivity","onClick");
        if(v.getId() == R.id.bt_2depth_head_x_close) {
            finishActivity();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampAPHistoryActivity","onClick");
    }
}
