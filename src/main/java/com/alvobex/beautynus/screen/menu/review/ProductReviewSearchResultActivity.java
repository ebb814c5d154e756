/*
 * Shows paged review search results for a keyword passed in the intent, filtered by a brand picked
 * in a spinner. initParam reads the keyword, and initData wires the list, the endless scroll
 * listener, the spinner and the item clicks before loading page 1. Each loadReviews call fetches
 * JSON on a background task into the shared listObject field, then on the main thread either
 * replaces or extends reviewList and refreshes the adapter and the count label. pageNum is shared
 * state: the scroll listener raises it, and a brand change or setup resets it to 1.
 */
package com.alvobex.beautynus.screen.menu.review;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.ProductReviewListAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.ProductReviewList;
import com.alvobex.beautynus.api.ProductReviewListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.databinding.ActivityProductReviewSearchResultBinding;
import com.alvobex.beautynus.screen.webview.ProductReviewDetailActivity;
import com.alvobex.beautynus.utils.EndlessRecyclerViewScrollListener;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.RecyclerItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 파일명 : ProductReviewSearchResultActivity.java
 * 리뷰검색 화면
 */
public class ProductReviewSearchResultActivity extends BaseActivity <ActivityProductReviewSearchResultBinding, BaseViewModel> implements View.OnClickListener{

    public EndlessRecyclerViewScrollListener scrollListener;
    public LinearLayoutManager layoutManager; // 리뷰 리사이클

    public ProductReviewListAdapter reviewAdapter;

    /**
     * Page most recently requested. It is set to 1 by initParam, initData and a brand change, and
     * raised by one in onLoadMore.
     */
    public int pageNum = 0;

    /**
     * Sent as brandCd without URL encoding. It stays empty until the spinner reports a selection.
     */
    public String brandCode = "";
    public String searchKeyword = "";

    /**
     * Written on the background thread and read in onPostExecute. It is null after any fetch or
     * parse failure.
     */
    public ProductReviewListObject listObject = null;
    private ArrayList<ProductReviewList> tempReviewList = new ArrayList<>();
    /**
     * Holds every loaded page in order and is handed to the adapter, so a clicked adapter position
     * indexes straight into this list.
     */
    public ArrayList<ProductReviewList> reviewList = new ArrayList<>();


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_product_review_search_result;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>상품정보/리뷰>리뷰 검색 결과", "product");
        Intent intent = getIntent();
        searchKeyword = intent.getStringExtra("schKeyword");

        pageNum = 1;

    }

    @Override
    public void initData() {
        super.initData();
        binding.topView.tv2depthHead.setText(getString(R.string.str_product_review_result_title));
        setupBrandSpinner();



        // The scroll listener below reads positions from this same manager.
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        reviewAdapter = new ProductReviewListAdapter(((Activity) mContext));
        binding.rvProductReview.setAdapter(reviewAdapter);
        binding.rvProductReview.setLayoutManager(layoutManager);

        binding.rvProductReview.setNestedScrollingEnabled(false);

        //RecyclerView + 페이징 Listener 설정
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // Asks for the next page only when the reported count is at least the adapter
                // count. For example, with 20 items in the adapter, 20 > 19 triggers page pageNum
                // + 1.
                if(totalItemsCount > reviewAdapter.getItemCount()-1) {
                    pageNum++;
                    loadReviews(pageNum);
                }
            }

            @Override
            public void onCurrentLastIndex(int currIndex) {
                // The last visible index is kept in the view's tag, which starts at 0 further
                // below.
                binding.rvProductReview.setTag(currIndex);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

        };
// Adds the scroll listener to RecyclerView.
        binding.rvProductReview.addOnScrollListener(scrollListener);

        binding.topView.bt2depthHeadBack.setOnClickListener(this);

        binding.acsProductinfoReviewBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The brand code is taken at the same index from a parallel array, so brand_code
                // must list codes in the same order as the brand_name entries shown in the
                // spinner.
                String[] strarray = getResources().getStringArray(R.array.brand_code);
                brandCode = strarray[position];

                // Restarting at page 1 makes onPostExecute clear the old results instead of
                // appending to them.
                pageNum =1;
                loadReviews(pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.rvProductReview.setTag(0);

        // 클릭 이벤트 리스너
        binding.rvProductReview.addOnItemTouchListener(
                new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        Intent intent = new Intent(mContext, ProductReviewDetailActivity.class);
                        // The touched position is used directly as an index into reviewList.
                        intent.putExtra("reviewSeq" , reviewList.get(position).getSeq());
                        intent.putExtra("type" , "상품리뷰");
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    }
                })
        );

        // Setup starts from empty lists and requests the first page.
        tempReviewList = new ArrayList<>();
        reviewList = new ArrayList<>();
        pageNum = 1;
        loadReviews(pageNum);
    }

    /**
     * Each call starts its own task, and that task keeps the page number it was given.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadReviews(int page){
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress dialog shown here is dismissed first thing in onPostExecute.
                showProgressDialog();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The keyword is URL encoded as UTF-8; a null keyword from the intent is sent
                    // as an empty text.
                    String urlParameters = "?brandCd=" + brandCode + "&schText=" + URLEncoder.encode(searchKeyword == null ? "" : searchKeyword, "UTF-8") + "&pageNum=" + page;

                    // With an empty brandCode, keyword "a b" and page 2, the query is
                    // "?brandCd=&schText=a+b&pageNum=2", because URLEncoder turns a space into
                    // '+'.
                    String stream = ReadURL.getJsonData(Common.AppProductReview + urlParameters);
                    // Gson maps the JSON text onto the result code, total count and review list of
                    // ProductReviewListObject.
                    Gson gsonBuilder = new GsonBuilder().create();
                    listObject = gsonBuilder.fromJson(stream, ProductReviewListObject.class);

                }catch (Exception e){
                    // Any network, encoding or parse exception ends up here.
                    listObject = null;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                try {
                    dismissProgressDialog();

                    // listObject is null when the fetch or parse fails, so this line then throws
                    // and the catch below drops the result silently with no toast.
                    switch(listObject.getResultCode()){
                        // The result code is compared as a string.
                        case "200": //정상호출

                            // Page 1 also resets the endless scroll listener so paging restarts
                            // from the top. Later pages are appended.
                            if(page == 1){
                                scrollListener.resetState();
                                reviewList.clear();
                            }
                            reviewList.addAll(listObject.getList());
                            // The adapter is given the same accumulated list on every load.
                            reviewAdapter.setParsingItem(reviewList);

                            // The empty-state view is shown only when no review has been loaded at
                            // all.
                            if(reviewList.size() > 0) {
                                binding.rlProductReviewVisitDefault.setVisibility(View.GONE);
                            }else{
                                binding.rlProductReviewVisitDefault.setVisibility(View.VISIBLE);
                            }

                            // The count comes from the server's total, not from the number of
                            // reviews loaded so far.
                            binding.tvSearchKeyword.setText("\"" + searchKeyword + "\"의 검색결과 총 " +listObject.getTotCnt() + "개");
                            break;
                        default:
                            // Any result code other than "200" shows a short toast and leaves the
                            // current list unchanged.
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error),Toast.LENGTH_SHORT).show();
                            break;
                    }
                }catch (Exception e){
                }

            }

        }.execute();
    }


    @Override
    public void onClick(View v) {
        // The click handling between startEvent and endEvent is timed as one event.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/review/ProductReviewSearchResultActivity", "onClick");
        // Only the header back button is handled. It closes this screen.
        switch (v.getId()) {

            case R.id.bt_2depth_head_back:
                finish();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/review/ProductReviewSearchResultActivity", "onClick");

    }

    public final void setupBrandSpinner() {
        // The spinner shows the brand_name entries, and its selected index picks the matching
        // brand_code in the listener.
        ArrayAdapter<CharSequence> brandAdapter = ArrayAdapter.createFromResource(mContext, R.array.brand_name, R.layout.spinner_txt_title);
        brandAdapter.setDropDownViewResource(R.layout.spinner_txt);
        binding.acsProductinfoReviewBrand.setAdapter(brandAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing brackets super.onCreate. onResume and onStart follow the same pattern.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }


}
