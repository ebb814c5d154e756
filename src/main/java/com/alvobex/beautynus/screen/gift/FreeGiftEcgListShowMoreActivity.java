/*
 * Lists the free gift shop products the member can exchange now, in a two-column grid. onCreate
 * sets up the header, builds the adapter over ecgList and starts loadEcgList. That method fetches
 * and parses the JSON off the main thread. It then refills ecgList on the main thread and switches
 * between the grid and the empty message.
 */
package com.alvobex.beautynus.screen.gift;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.FreeExchangeableMoreRVAdapter;
import com.alvobex.beautynus.api.GiftShopEcgList;
import com.alvobex.beautynus.api.GiftShopEcgObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * All products the user can exchange now in the free gift shop (selectEcgList.do), two a row; a
 * product opens its detail through the adapter.
 */
public class FreeGiftEcgListShowMoreActivity extends BaseAppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Handed to the adapter once at creation, then cleared and refilled in place rather than
     * replaced.
     */
    public final ArrayList<GiftShopEcgList> ecgList = new ArrayList<>();
    public FreeExchangeableMoreRVAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_gift_ecg_list_show_more);
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("교환 가능 상품");
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finishActivity());
        recyclerView = findViewById(R.id.rv_free_gift_ecg_more);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FreeExchangeableMoreRVAdapter(this, ecgList);
        recyclerView.setAdapter(adapter);
        loadEcgList();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @SuppressLint("StaticFieldLeak")
    public void loadEcgList() {
        showProgress();
        new AsyncTask<Void, Void, GiftShopEcgObject>() {
            @Override
            protected GiftShopEcgObject doInBackground(Void... voids) {
                try {
                    // The member id is URL-encoded as UTF-8 before it is appended as the only
                    // query parameter.
                    String json = ReadURL.getJsonData(Common.AppGiftShopSelectEcgList + "?ucstmId="
                            + URLEncoder.encode(prefData.getPREF_UCSTMID(), "UTF-8"));
                    return new GsonBuilder().create().fromJson(json, GiftShopEcgObject.class);
                } catch (Exception e) {
                    // Any failure, in the network read or in parsing, becomes null, which
                    // onPostExecute treats like an empty list.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(GiftShopEcgObject result) {
                hideProgress();
                // Cleared on every result, so a failed reload empties the grid instead of keeping
                // the old items.
                ecgList.clear();
                // Items are taken only from a "200" result with a non-null list.
                if (result != null && "200".equals(result.getResultCode()) && result.getEcgList() != null) {
                    ecgList.addAll(result.getEcgList());
                }
                adapter.notifyDataSetChanged();
                // Exactly one of the empty message and the grid is visible: an empty list shows
                // the message, and any item shows the grid.
                findViewById(R.id.tv_free_gift_ecg_empty).setVisibility(ecgList.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(ecgList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }.execute();
    }
}
