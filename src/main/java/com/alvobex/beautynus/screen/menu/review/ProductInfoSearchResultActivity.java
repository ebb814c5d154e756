/*
 * Shows a two-column grid of products that match a search keyword taken from the launching Intent,
 * and lets the user narrow the results by brand, sort order and category. Every filter change
 * resets currentPage to 1 and calls loadProducts. loadProducts queues one request through
 * APICallRuller that carries all the current filter fields; its callback replaces the list for
 * page 1 and appends to it for later pages. The endless scroll listener advances currentPage to
 * fetch further pages. brandCode, sortCode, categoryId, selCategory and keyword are shared state
 * read when the request is built, so they must be set before loadProducts runs.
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
import com.alvobex.beautynus.api.call.CallProductData;
import com.alvobex.beautynus.databinding.ActivityProductinfoSearchResultBinding;
import com.alvobex.beautynus.screen.view.GridVerticalItemDecoration;
import com.alvobex.beautynus.utils.EndlessRecyclerViewScrollListener;
import com.alvobex.beautynus.utils.ScreenUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/** 제품정보/제품 리뷰 조회-검색결과 **/
public class ProductInfoSearchResultActivity extends BaseActivity<ActivityProductinfoSearchResultBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Page sent with the next request; a value of 1 makes the response rebuild the list instead of
     * appending to it.
     */
    public int currentPage = 1;
    public String brandCode = "";
    /**
     * Sort code sent until the type spinner reports a selection.
     */
    public String sortCode = "N";
    public String categoryName = "";
    public String categoryId = "";
    public String keyword = "";
    public String selCategory = "";
    public ArrayList<String> categoryList = new ArrayList<>();
    public ProductCategoryDialog categoryDialog;
    /**
     * Receives the category dialog's choice: the second-level code and name, plus the third-level
     * codes. When no code is chosen the header falls back to the generic review title.
     */
    public final AlertDialogCallback categoryCallback = new AlertDialogCallback() {
        @Override
        public void alertDialogCallback(String secondCategoryCd, String secondCategoryNm, ArrayList<String> thirdCategoryCdArrayList) {
            categoryId = secondCategoryCd;
            categoryName = secondCategoryNm;
            categoryList = thirdCategoryCdArrayList;
            if (!TextUtils.isEmpty(categoryId)) {
            binding.topView.tv2depthHead.setText(categoryName);
            } else {
                binding.topView.tv2depthHead.setText(getString(R.string.str_productinfo_review));
            }

            // Must be rebuilt before loadProducts because the request reads selCategory, e.g.
            // codes [A, B] become "A,B".
            selCategory = buildSelCategory();

            currentPage = 1;
            loadProducts(currentPage);
        }
    };
    /**
     * Items accumulated across pages; the adapter is handed this same list after each successful
     * response.
     */
    public ArrayList<ProductList> productList = new ArrayList<>();
    public ProductInfoListAdapter adapter;
    public EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Contract the category dialog uses to report the user's selection back to this screen.
     */
    public interface AlertDialogCallback {
        void alertDialogCallback(String secondCategoryCd, String secondCategoryNm, ArrayList<String> selCodeList);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_productinfo_search_result;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        super.initParam();

        String str = "뷰티엔젤>상품정보/리뷰 검색 결과";
        TrackingHelper.logScreen(str, "product");

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent; the value is sent as-is and shown
        // in the result header.
        keyword = intent.getStringExtra("schKeyword");
    }


    @Override
    public void initData() {
        super.initData();

        binding.topView.tv2depthHead.setText(getString(R.string.str_product_infomation_result_title));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.rvProduct.setLayoutManager(layoutManager);
        binding.rvProduct.setHasFixedSize(false);
        // Two columns, with spacings of 12dp and 6dp converted to pixels for the current screen.
        binding.rvProduct.addItemDecoration(new GridVerticalItemDecoration(2, ScreenUtils.convertDpToPixel(mContext, 12), ScreenUtils.convertDpToPixel(mContext, 6)));

        // Endless 스크롤
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // currentPage is advanced here rather than taken from the listener's page
                // argument, so it stays in step with the resets to 1 that the filter callbacks
                // make.
                if (totalItemsCount > adapter.getItemCount()-1) {
                    currentPage++;
                    loadProducts(currentPage);
                }
            }

            @Override
            public void onCurrentLastIndex(int lastIndex) {
                // The last visible index is kept as the RecyclerView's tag, which starts at 0 at
                // the end of initData.
                binding.rvProduct.setTag(lastIndex);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        };
        adapter = new ProductInfoListAdapter(mContext, getString(R.string.str_menu_review_new));
        binding.rvProduct.setAdapter(adapter);
        binding.rvProduct.addOnScrollListener(scrollListener);

        binding.topView.bt2depthHeadBack.setOnClickListener(this);
        binding.btProductinfoReviewCategory.setOnClickListener(this);

        // initData never calls loadProducts itself; loading is driven by the selection listeners
        // below, which a Spinner also invokes for its initial selection.
        setupBrandSpinner();
        setupTypeSpinner();

        binding.acsProductinfoReviewBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes brand_code, so brand_code must keep the same order and length
                // as brand_name used by setupBrandSpinner, e.g. picking the third name sends
                // brandCodes[2].
                String[] brandCodes = getResources().getStringArray(R.array.brand_code);
                brandCode = brandCodes[i];
                currentPage = 1;
                loadProducts(currentPage);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.acsProductinfoReviewType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same pairing rule: product_sort_type_code must line up entry by entry with
                // product_sort_type_name.
                String[] typeCodes = getResources().getStringArray(R.array.product_sort_type_code);
                sortCode = typeCodes[i];
                currentPage = 1;
                loadProducts(currentPage);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.rvProduct.setTag(0);
    }

    /**
     * The closed spinner uses spinner_txt_title and the open list uses spinner_txt.
     */
    public final void setupBrandSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext,
                R.array.brand_name, R.layout.spinner_txt_title);
        adapter.setDropDownViewResource(R.layout.spinner_txt);
        binding.acsProductinfoReviewBrand.setAdapter(adapter);
    }

    public final void setupTypeSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext,
                R.array.product_sort_type_name, R.layout.spinner_txt_title);
        adapter.setDropDownViewResource(R.layout.spinner_txt);
        binding.acsProductinfoReviewType.setAdapter(adapter);
    }

    /**
     * Appends each code followed by a comma, then drops the final comma, e.g. [A, B, C] gives
     * "A,B,C," and then "A,B,C". An empty list leaves the buffer empty, so "" is returned.
     */
    public final String buildSelCategory() {
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < categoryList.size(); i++) {
            strBuffer.append(categoryList.get(i)).append(",");
        }
        String builtCagegories = "";
        if (!TextUtils.isEmpty(strBuffer)) {
            builtCagegories = strBuffer.substring(0, strBuffer.length()-1);
        }

        Log.e("log", "selCategory: " + builtCagegories);

        return builtCagegories;
    }

    /**
     * Shows the progress dialog, queues the request with every filter field and the page as a
     * string, then asks the queue to run. Both the response path and the failure path dismiss the
     * dialog.
     */
    public final void loadProducts(int page) {
        showProgressDialog();

        APICallRuller.getInstance().addCall(new CallProductData(mContext, brandCode, sortCode, categoryId, selCategory, keyword, String.valueOf(page), new ActionResponseListener<ProductListObject>() {
            @Override
            public void onResponse(ProductListObject productListObject) {
                try {
                    switch (productListObject.getResultCode()) {
                        case "200":
                            // On page 1 the scroll listener is reset and old items are cleared, so
                            // a new filter replaces the results instead of adding to them.
                            if (page == 1) {
                                scrollListener.resetState();
                                productList.clear();
                            }
                            // The count shown is the server's total, not the number of items
                            // loaded so far.
                            binding.tvSearchKeyword.setText("\""+keyword+"\"의 검색결과 총 " + productListObject.getTotCnt() + "개");
                            productList.addAll(productListObject.getProductList());
                            adapter.setParsingItem(productList);

                            // The default guide view is shown only when the accumulated list is
                            // empty.
                            if (productList.size() > 0) {
                                // 방문 기본값 메시지 가이드
                                binding.rlProductReviewVisitDefault.setVisibility(View.GONE);
                            } else {
                                // 검색결과가 없을 때 메시지 가이드
                                binding.rlProductReviewVisitDefault.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Any result code other than "200" shows a toast and leaves the current
                        // list unchanged.
                        default:
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after the switch or after a caught exception, so the progress dialog is
                // dismissed even when parsing throws.
                dismissProgressDialog();
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    @Override
    public void onClick(View view) {
        // Each click is bracketed by start and end events keyed by this class path and the method
        // name.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoSearchResultActivity", "onClick");
        switch (view.getId()) {
            case R.id.bt_productinfo_review_category:
                // A new dialog is built on each tap and given the current categoryId and
                // categoryList, so it opens with the existing selection.
                categoryDialog = new ProductCategoryDialog(mContext, categoryId, categoryList, categoryCallback);
                categoryDialog.show();
                break;
            case R.id.bt_2depth_head_back:
                finish();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoSearchResultActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the super call with startRender and endRender for the
        // matching state, so the recorded span covers the base class work.
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.CREATED;
        agent.startRender(this, state);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, state);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.RESUMED;
        agent.startRender(this, state);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, state);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.STARTED;
        agent.startRender(this, state);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, state);
    }

}
