/*
 * Shows a two-column grid of reviewed products, loaded page by page through a review product
 * request. The request's filters come from the brand spinner, the sort spinner and the categories
 * chosen in ProductCategoryDialog. Every filter change resets pageNum to 1 and calls
 * setGetProductReview, which queues the request. On response it clears parsingItem when the page
 * is 1, appends the new items and hands the list to the adapter. Scrolling near the end raises
 * pageNum and requests the next page with the same filters. The isEvent flag stops the spinners'
 * setup selection callbacks from reloading, and initData requests the first page itself.
 */
package com.alvobex.beautynus.screen.menu.review;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.ProductInfoListAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ProductList;
import com.alvobex.beautynus.api.ProductListObject;
import com.alvobex.beautynus.api.call.CallReviewPrdData;
import com.alvobex.beautynus.databinding.ActivityProductinfoReviewBinding;
import com.alvobex.beautynus.screen.view.GridVerticalItemDecoration;
import com.alvobex.beautynus.utils.EndlessRecyclerViewScrollListener;
import com.alvobex.beautynus.utils.ScreenUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductInfoReviewActivity extends BaseActivity<ActivityProductinfoReviewBinding, BaseViewModel> implements View.OnClickListener {
    /**
     * Page last requested. The filter handlers reset it to 1 and the scroll listener increments
     * it, so it always names the page currently being appended.
     */
    private int pageNum = 1;
    private EndlessRecyclerViewScrollListener oEndlessScroll;
    private ProductInfoListAdapter adapter;

    // 카테고리 Dialog
    private ProductCategoryDialog dialog;
    /**
     * True until the sort spinner's first selection callback. While it is true the brand spinner
     * only stores its code, and the sort spinner clears the flag instead of reloading.
     */
    private boolean isEvent = true;

    /**
     * Filter values sent with every request. They start empty, with schOrderCode as N, until a
     * spinner or the category dialog sets them.
     */
    private String schBrandCode = "";
    private String schOrderCode = "N";
    private String schCategory1Code = "";
    private String schCategory2Code = "";
    /**
     * selCategory1Code is the first-level code sent as schCategorycd. schCategory1Code holds the
     * name shown in the title, and schCategory2Code is selCategory2Code joined by getSelCategory.
     */
    private String selCategory1Code = "";
    private ArrayList<String> selCategory2Code = new ArrayList<String>();
    /**
     * All items loaded so far across pages. It is cleared when page 1 arrives and passed whole to
     * the adapter after each page.
     */
    private ArrayList<ProductList> parsingItem = new ArrayList<ProductList>();

    /**
     * Receives the category dialog's selection, updates the title, rebuilds the second-level
     * filter and reloads from page 1.
     */
    private AlertDialogCallback ADC = new AlertDialogCallback() {
        @Override
        public void alertDialogCallback(String category1code,String category1,ArrayList<String> category2code) {
            selCategory1Code = category1code;
            schCategory1Code = category1;
            selCategory2Code = category2code;

            // With no first-level code the title falls back to the default review string;
            // otherwise it shows the chosen category name.
            if (!TextUtils.isEmpty(selCategory1Code))
                binding.topView.tv2depthHeadSearch.setText(schCategory1Code);
            else
                binding.topView.tv2depthHeadSearch.setText(getString(R.string.str_productinfo_review));

            schCategory2Code = getSelCategory();
            pageNum = 1;
            setGetProductReview(pageNum);
        }
    };

    public interface AlertDialogCallback
    {
        void alertDialogCallback(String category1code,String category1,ArrayList<String> category2code);
    }
    private String getSelCategory(){

        // Joins the second-level codes with commas and drops the trailing one. For example,
        // ["A","B"] builds "A,B," and returns "A,B", and an empty list returns "".
        StringBuffer selCategory2 = new StringBuffer();
        for (int i=0;i<selCategory2Code.size();i++){
            selCategory2.append(selCategory2Code.get(i));
            selCategory2.append(",");
        }

        String schSelCategory = "";
        // The emptiness check guards the substring, which would get an end index of -1 on an empty
        // buffer.
        if (!TextUtils.isEmpty(selCategory2))
            schSelCategory = selCategory2.substring(0,selCategory2.length()-1);

        Log.e("log","selCategory: "+schSelCategory);

        return schSelCategory;

    }

    private void setBrandSpinnerInit() {

        // The selection listener maps the chosen position into R.array.brand_code, so brand_name
        // and brand_code must keep the same order and length.
        ArrayAdapter oAdapter = ArrayAdapter.createFromResource(mContext, R.array.brand_name, R.layout.spinner_txt_title);
        oAdapter.setDropDownViewResource(R.layout.spinner_txt);
        binding.acsProductinfoReviewBrand.setAdapter(oAdapter);

    }

    private void setTypeSpinnerInit() {

        // The position is mapped into R.array.product_sort_type_code, so the two sort arrays must
        // stay aligned.
        ArrayAdapter oAdapter = ArrayAdapter.createFromResource(mContext, R.array.product_sort_type_name, R.layout.spinner_txt_title);
        oAdapter.setDropDownViewResource(R.layout.spinner_txt);
        binding.acsProductinfoReviewType.setAdapter(oAdapter);

    }

    /**
     * Sends one page request with the current filter fields. The pageNum parameter shadows the
     * field, and the response callback reads this parameter, so the page-1 check uses the page
     * that was actually requested.
     */
    private void setGetProductReview(int pageNum) {
        showProgressDialog();

        HashMap<String, String> mapRequest = new HashMap<>();

        mapRequest.put("schBrandCd", schBrandCode);
        mapRequest.put("schOrder", schOrderCode);
        mapRequest.put("schCategorycd", selCategory1Code);
        mapRequest.put("schCategorycd2", schCategory2Code);
        mapRequest.put("schText", "");
        mapRequest.put("pageNum", pageNum + "");


        // The call is added to the shared APICallRuller queue and runNext starts it. The progress
        // dialog shown above is dismissed in both the failure and the response callback.
        APICallRuller.getInstance().addCall(new CallReviewPrdData(mContext, mapRequest, new ActionResponseListener<ProductListObject>() {
            @Override
            public void onFailure() {
                Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }

            @Override
            public void onResponse(ProductListObject response) {
                // Page 1 means a first load or a new filter, so the scroll listener's state and
                // the old items are cleared before the new page is appended.
                if (pageNum == 1) {
                    oEndlessScroll.resetState();
                    parsingItem.clear();
                }

                // A null response or list adds nothing, but the empty view below is still updated
                // from the items already held.
                if (response != null && response.getProductList() != null) {
                    parsingItem.addAll(response.getProductList());
                    adapter.setParsingItem(parsingItem);
                }

                if (parsingItem.size() == 0) {
                    binding.lyNodata.setVisibility(View.VISIBLE);
                } else {
                    binding.lyNodata.setVisibility(View.GONE);
                }

                dismissProgressDialog();
            }
        }));

        APICallRuller.getInstance().runNext();
    }

    @Override
    public void initParam(){
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>제품정보/리뷰", "prdreview");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_productinfo_review;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        /**Head Setting*/
        binding.topView.tv2depthHeadSearch.setText(getString(R.string.str_menu_review_new));
        binding.topView.bt2depthHeadSearchBack.setOnClickListener(this);
        binding.topView.bt2depthHeadSearch.setOnClickListener(this);

        /*Recycler constructor*/
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ProductInfoReviewActivity.this, 2, RecyclerView.VERTICAL, false);
        binding.rvProduct.setLayoutManager(gridLayoutManager);
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setNestedScrollingEnabled(true);

        // 간격 맞추기.
        binding.rvProduct.addItemDecoration(new GridVerticalItemDecoration(2, ScreenUtils.convertDpToPixel(mContext, 13), ScreenUtils.convertDpToPixel(mContext, 6)));

        oEndlessScroll = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            // Loads the next page only when the listener's count reaches the adapter's count. With
            // 20 items in the adapter, a count of 20 passes (20 > 19) and page 2 is requested.
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // 마지막 아이템까지 로드되면 다음 페이지를 불러온다
                if (totalItemsCount > adapter.getItemCount() - 1) {
                    pageNum++;
                    setGetProductReview(pageNum);
                }
            }

            @Override
            public void onCurrentLastIndex(int currentLastIndex) {
                // Keeps the last visible position in the RecyclerView's tag, which initData sets
                // to 0 before the first load.
                binding.rvProduct.setTag(currentLastIndex);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        };

        // The adapter exists before the scroll listener is attached, because onLoadMore reads its
        // item count.
        adapter = new ProductInfoListAdapter(mContext, getString(R.string.str_menu_review_new));
        binding.rvProduct.setAdapter(adapter);
        binding.rvProduct.addOnScrollListener(oEndlessScroll);


        binding.btProductinfoReviewCategory.setOnClickListener(this);

        binding.acsProductinfoReviewBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String[] strBrandCode = getResources().getStringArray(R.array.brand_code);
                // The code is stored before the isEvent check, so a skipped callback still updates
                // the filter used by later requests.
                schBrandCode = strBrandCode[position];

                if (isEvent) return;

                pageNum = 1;
                setGetProductReview(pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.acsProductinfoReviewType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                String[] strSortTypeCode = getResources().getStringArray(R.array.product_sort_type_code);
                schOrderCode = strSortTypeCode[position];

                // The first sort callback only clears isEvent; after that, every brand or sort
                // change reloads from page 1.
                if (isEvent) {
                    isEvent = false;
                    return;
                }

                pageNum = 1;
                setGetProductReview(pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.rvProduct.setTag(0);

        // The spinner adapters are set after their listeners are registered, and then the first
        // page is requested directly.
        setBrandSpinnerInit();
        setTypeSpinnerInit();

        pageNum = 1;
        setGetProductReview(pageNum);
    }

    @Override
    public void onClick(View v) {
        // startEvent and endEvent bracket the whole click handling for the monitoring agent, so
        // each path must reach the end call.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoReviewActivity", "onClick");
        Intent intent;

        switch (v.getId()) {
            case R.id.bt_2depth_head_search_back:
                finish();
                break;
            case R.id.bt_2depth_head_search:
                intent = new Intent(mContext, ProductInfoReviewSearchActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.bt_productinfo_review_category:
                // A new dialog is built on each click from the current selections, so reopening it
                // shows what was chosen last; it reports back through ADC.
                dialog = new ProductCategoryDialog(mContext,selCategory1Code,selCategory2Code,ADC);
                dialog.show();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoReviewActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render start and end markers wrap each lifecycle super call so that the agent times only
        // that call.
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
