/*
 * Shows up to six recommended contents for one content item in a staggered grid and opens the
 * tapped one in BeautyContentsDetailActivity. During creation the activity reads the content
 * sequence, category and brand from the intent extras and binds its views. It then fetches the
 * list on a background thread and builds the grid adapter once the response code is "200". Before
 * opening a detail screen, an item tap checks the coupon flag, login state and store setting, and
 * in some cases asks first through a dialog. Every path that opens a detail screen finishes this
 * activity, and the back button removes it from the ActivityManager registry that onCreate added
 * it to.
 */
package com.alvobex.beautynus.screen.main.contents;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.RecommendGridAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.BeautyContentsList;
import com.alvobex.beautynus.api.BeautyContentsListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ActivityManager;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * Implements OnClickListener so the close button can route its clicks into this class's onClick.
 */
public class RecommendActivity extends BaseAppCompatActivity implements View.OnClickListener{

    public Context context;
    public TextView titleView;
    /**
     * Starts as "" and is overwritten in setFindById by the "ContentSeq" extra, which is null when
     * that key is absent; it is sent as the contentSeq query parameter.
     */
    public String contentSeq = "";
    public ButtonWrap closeButton;
    public StaggeredGridView gridView;
    public RecommendGridAdapter gridAdapter;
    /**
     * Used twice: mapped to a code for the request, and passed unchanged to the grid adapter and
     * to each detail screen.
     */
    public String categoryName = "";
    public String brandName = "";
    /**
     * Written on the background thread by doInBackground and read on the UI thread in
     * onPostExecute; it stays null if the first request fails before parsing.
     */
    public BeautyContentsListObject contentsResult;
    /**
     * The grid's data. It is either filled with the first six items or replaced by the response's
     * own list, so the adapter may hold the parsed list object itself.
     */
    public ArrayList<BeautyContentsList> contentsList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end render calls bracket the whole creation, so view binding and starting
        // the load fall inside the measured span; onStart and onResume use the same bracket around
        // their super calls.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Registered here and removed only in onBackPressed.
        ActivityManager.getInstance().addActivity(this);

        String title = getIntent().getStringExtra("title");

        TrackingHelper.logScreen("뷰티엔젤>매거진상세>당신을 위한 추천", "magazine");

        BALog.d(TAG,"recommendActivity");

        // Must run before setClickEvent and setListener, because it assigns closeButton and
        // gridView, which those two methods dereference.
        setFindById();

        setClickEvent();

        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);

        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);

    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);

        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);

    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();

        // Only the close button is wired here; its clicks go to onClick.
        closeButton.setOnClickListener(this);

    }

    @Override
    public void setFindById() {
        super.setFindById();

        // Set before loadRecommendations, because the task's onPostExecute and the click handlers
        // build adapters, dialogs and intents from it.
        context = this;


        // If the intent has no extras, getExtras() returns null and the resulting
        // NullPointerException is caught, so all three fields keep their "" defaults. A bundle
        // that lacks a key instead yields null for that field.
        try {
            Intent intent = getIntent();
            contentSeq = intent.getExtras().getString("ContentSeq");
            categoryName = intent.getExtras().getString("categoryNm");
            brandName = intent.getExtras().getString("brandNm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeButton = (ButtonWrap) findViewById(R.id.bt_nav_close);
        titleView = (TextView) findViewById(R.id.tv_nav_title);
        gridView = (StaggeredGridView) findViewById(R.id.sgv_recommend);

        titleView.setText(getResources().getString(R.string.str_recommend_product));

        // Starting the load here means each creation issues exactly one request.
        loadRecommendations();

    }

    @Override
    public void finishActivity() {
        super.finishActivity();

    }

    @Override
    public void setListener() {
        super.setListener();

        // Chooses between opening the detail screen directly and asking first. The decision
        // follows the item's coupon flag, then the login state, then the store setting.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Only the exact string "Y" counts as a coupon item; null or any other value takes
                // the last branch and opens the detail screen directly.
                if ("Y".equals(contentsList.get(position).getCouponYn())) {
                    if (BaseAppCompatActivity.prefData.getPREF_LOGIN_STATE()) {
                        // A logged-in user with the store setting goes straight to the detail
                        // screen, with no dialog.
                        if (BaseAppCompatActivity.prefData.isStoreYN()) {
                            Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                            intent.putExtra("seq", contentsList.get(position).getContentSeq());
                            intent.putExtra("title", contentsList.get(position).getTitle());
                            intent.putExtra("categoryNm", categoryName);
                            intent.putExtra("brandNm", brandName);
                            intent.putExtra("ContentGbn", contentsList.get(position).getContentGbn());
                            intent.putExtra("beforeRecommendActivity", true);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_next_in, R.anim.anim_next_out);
                            finish();

                        } else {
                            try {
                                // Cancelable is false, so the dialog closes only through one of
                                // its two buttons. OK starts the brand join flow, and Cancel still
                                // opens the content.
                                AlertDialog.Builder goStoreDialog = new AlertDialog.Builder(context)
                                        .setMessage("브랜드 가입 및 매장설정 후 영상을 시청하시면 쿠폰이 제공됩니다. 지금 설정하시겠습니까?")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                startBrandJoin(context);
                                            }
                                        })
                                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cancel opens the detail screen with the same
                                                // extras as the direct path, so declining the setup
                                                // never blocks viewing.
                                                Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                                intent.putExtra("seq", contentsList.get(position).getContentSeq());
                                                intent.putExtra("title", contentsList.get(position).getTitle());
                                                intent.putExtra("categoryNm", categoryName);
                                                intent.putExtra("brandNm", brandName);
                                                intent.putExtra("ContentGbn", contentsList.get(position).getContentGbn());
                                                intent.putExtra("beforeRecommendActivity", true);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.anim_next_in, R.anim.anim_next_out);
                                                finish();
                                            }
                                        });

                                AlertDialog dialog = goStoreDialog.create();
                                dialog.show();

                            } catch (Exception e) {}

                        }
                    } else {
                        try {
                            // For a logged-out user, OK hands off to moveToLoginPage without
                            // calling finish() here, while Cancel opens the content as usual.
                            AlertDialog.Builder goLoginDialog = new AlertDialog.Builder(context)
                                    .setMessage("로그인 후 영상을 시청하시면 쿠폰이 제공됩니다. 로그인 하시겠습니까?")
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            CommonUtils.moveToLoginPage((Activity) context);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                            intent.putExtra("seq", contentsList.get(position).getContentSeq());
                                            intent.putExtra("title", contentsList.get(position).getTitle());
                                            intent.putExtra("categoryNm", categoryName);
                                            intent.putExtra("brandNm", brandName);
                                            intent.putExtra("ContentGbn", contentsList.get(position).getContentGbn());
                                            intent.putExtra("beforeRecommendActivity", true);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.anim_next_in, R.anim.anim_next_out);
                                            finish();
                                        }
                                    });

                            AlertDialog dialog = goLoginDialog.create();
                            dialog.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-coupon item needs no login or store checks.
                    Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                    intent.putExtra("seq", contentsList.get(position).getContentSeq());
                    intent.putExtra("title", contentsList.get(position).getTitle());
                    intent.putExtra("categoryNm", categoryName);
                    intent.putExtra("brandNm", brandName);
                    intent.putExtra("ContentGbn", contentsList.get(position).getContentGbn());
                    intent.putExtra("beforeRecommendActivity", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_next_in, R.anim.anim_next_out);
                    // Finishing after startActivity takes this screen out of the stack, so the
                    // detail screen replaces it.
                    finish();
                }
            }
        });

    }

    public final void loadRecommendations() {
        // onPreExecute shows the progress indicator on the UI thread. doInBackground performs the
        // network read and parsing off the main thread, and onPostExecute hides the progress and
        // binds the grid back on the UI thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... params) {
                try {
                    String url = Common.AppBeautyContentsRecList;
                    // For example, categoryName "뷰티" and contentSeq "123" give url +
                    // "?categoryCd=CD016002&contentSeq=123". Neither value is URL-encoded before
                    // it is appended.
                    String jsonData = ReadURL.getJsonData(url + "?categoryCd=" + categoryToCode(categoryName) + "&" + "contentSeq=" + contentSeq);

                    // Gson maps the response JSON onto BeautyContentsListObject. An exception from
                    // the read or the parse skips the rest of the try block and is ignored,
                    // leaving contentsResult as it was.
                    contentsResult = new GsonBuilder().create().fromJson(jsonData, BeautyContentsListObject.class);

                    // Show at most six recommendations
                    if (contentsResult.getList().size() > 6) {
                        // With ten items, indices 0 to 5 are appended to contentsList. With six or
                        // fewer, the list is replaced instead of appended to.
                        for (int i = 0; i < 6; i++) {
                            contentsList.add(contentsResult.getList().get(i));
                        }
                    } else {
                        contentsList = contentsResult.getList();
                    }
                } catch (Exception e1) {
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    hideProgress();

                    // The result code is compared as a string. If contentsResult or its code is
                    // null, the switch throws, the catch swallows it, and neither the grid nor the
                    // toast appears.
                    switch (contentsResult.getResultCode()) {
                        case "200":
                            // A new adapter is built on each successful load, and it also receives
                            // the category and brand names.
                            gridAdapter = new RecommendGridAdapter(context, contentsList, categoryName, brandName);
                            gridView.setAdapter(gridAdapter);
                            break;
                        default:
                            Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e1) {
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Maps three fixed category names to their own codes. Any other value, including null and
     * unknown names, falls through to "CD016004", because equals is called on the literal.
     */
    public final String categoryToCode(String category) {
        if ("생활".equals(category)) {
            return "CD016001";
        } else if ("뷰티".equals(category)) {
            return "CD016002";
        } else if ("패션".equals(category)) {
            return "CD016003";
        } else {
            return "CD016004";
        }
    }

    @Override
    public void onClick(View v) {
        // The start and end event calls pass the same class path and method name, so each start
        // pairs with its end around the switch.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/contents/RecommendActivity", "onClick");
        switch (v.getId()) {
            case R.id.bt_nav_close:
                onBackPressed();
                break;
            case R.id.bt_2depth_head_angel_reload:
                // Fetches the list again through the same task used at creation.
                loadRecommendations();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/contents/RecommendActivity", "onClick");

    }

    @Override
    public void onBackPressed() {
        // super runs first to perform the normal back handling, and then the activity leaves the
        // registry it joined in onCreate.
        super.onBackPressed();
        ActivityManager.getInstance().removeActivity(this);
    }

}
