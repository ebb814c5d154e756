/*
 * Shows a two-column, endlessly scrolling grid of products filtered by brand, sort order and
 * chosen categories. Each filter change resets page to 1 and calls loadPage; this applies to the
 * brand or sort spinner and to the category dialog's callback. loadPage queues a search call and,
 * on success, replaces or extends the shared products list before handing it to the adapter.
 * Scrolling near the end advances page and loads the next one. View setup must run in the order
 * used by onCreateView, because click and selection listeners are attached to views found earlier.
 */
package com.alvobex.beautynus.screen.menu.review;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.ProductInfoListAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ProductList;
import com.alvobex.beautynus.api.ProductListObject;
import com.alvobex.beautynus.api.call.CallSearchPrdData;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.screen.view.CustomSpinner;
import com.alvobex.beautynus.screen.view.GridVerticalItemDecoration;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.EndlessRecyclerViewScrollListener;
import com.alvobex.beautynus.utils.ScreenUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class ProductInfoListFragment extends BaseFragment implements View.OnClickListener {
    public Context context;

    public RecyclerView productRecyclerView;
    public RelativeLayout visitDefaultLayout;
    public EndlessRecyclerViewScrollListener scrollListener;
    public ProductInfoListAdapter adapter;
    /**
     * Last page requested, 1-based; loadPage sends it as text, and onLoadMore compares the scroll
     * listener's page count against it.
     */
    public int page = 1;
    /**
     * Results gathered across pages; cleared when a page-1 response arrives and passed whole to
     * the adapter after every successful load.
     */
    public ArrayList<ProductList> products = new ArrayList<>();

    public Button categoryButton;

    public ProductCategoryDialog categoryDialog;

    public CustomSpinner brandSpinner;
    public CustomSpinner typeSpinner;

    /**
     * Filter values sent with every search; brandCode and sortCode come from code arrays at the
     * spinner's selected position, the category fields from the dialog callback.
     */
    public String brandCode = "";
    public String sortCode = "N";
    public String keyword = "";
    public String categoryKeyword = "";
    public String searchText;
    public String selectedCategories = "";
    public ArrayList<String> selectedCategoryList = new ArrayList<>();

    // skips loading on the spinners' initial selection callbacks
    public boolean initializing = true;

    /**
     * Builds the fragment with an empty argument bundle; nothing is read from it in this class.
     */
    public static ProductInfoListFragment createInstance() {
        ProductInfoListFragment fragment = new ProductInfoListFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_info_list, container, false);
        // Records the screen view each time the view is created.
        TrackingHelper.logScreen("뷰티엔젤>상품정보/리뷰", "product");
        // Views must be found before click and selection listeners are attached to them, so these
        // three calls keep this order.
        setFindById(view);
        setClickEvent(view);
        setListener(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        BALog.e("onResume");

        // Loads page 1 whenever the list is empty, which covers the first display and also a
        // resume after a search that returned no products.
        if(products.size() == 0){
            page = 1;
            loadPage(page);
        }
    }

    @Override
    public void setClickEvent(View v) {
        super.setClickEvent(v);

        categoryButton.setOnClickListener(this);

    }

    @Override
    public void setFindById(View v) {
        super.setFindById(v);

        // The activity is taken as context here, before the grid, adapter and spinners below are
        // built with it.
        context = getActivity();

        visitDefaultLayout = v.findViewById(R.id.rl_product_info_visit_default);
        productRecyclerView = v.findViewById(R.id.rv_product);
        // Two columns stacked vertically; the decoration uses the same span count of 2 with 12dp
        // and 6dp spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        productRecyclerView.setLayoutManager(layoutManager);
        productRecyclerView.setHasFixedSize(false);
        productRecyclerView.addItemDecoration(new GridVerticalItemDecoration(2, ScreenUtils.convertDpToPixel(context, 12), ScreenUtils.convertDpToPixel(context, 6)));
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Only acts when the listener's page count runs ahead of the fragment's. With page
                // at 1 and a report of 2, page becomes 2 and page 2 loads; a repeated report of 2
                // then does nothing.
                if(page > ProductInfoListFragment.this.page){
                    ProductInfoListFragment.this.page++;
                    loadPage(ProductInfoListFragment.this.page);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onCurrentLastIndex(int position) {
                // Keeps the last visible index as the view's tag; setListener starts it at 0.
                ProductInfoListFragment.this.productRecyclerView.setTag(position);
            }
        };

        adapter = new ProductInfoListAdapter(context, getString(R.string.str_menu_review_new));
        productRecyclerView.setAdapter(adapter);
        productRecyclerView.addOnScrollListener(scrollListener);

        categoryButton = v.findViewById(R.id.bt_productinfo_review_category);

        typeSpinner = v.findViewById(R.id.acs_productinfo_review_type);
        brandSpinner = v.findViewById(R.id.acs_productinfo_review_brand);
        // The spinners get their adapters here but no listeners yet; setListener adds those
        // afterwards.
        initBrandSpinner();
        initTypeSpinner();

    }

    @Override
    public void setListener(View v) {
        super.setListener(v);

        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The code array is indexed by the same position as the displayed name array, so
                // both resources must keep the same order and length.
                String[] arrBrandCode = getResources().getStringArray(R.array.brand_code);
                brandCode = arrBrandCode[position];
                // The code is stored even during setup, so the first search uses the spinner's
                // initial brand.
                if(initializing){
                    return;
                }
                page = 1;
                loadPage(page);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] arrSortTypeCode = getResources().getStringArray(R.array.product_sort_type_code);
                sortCode = arrSortTypeCode[position];
                // Only this handler clears the flag, so from the second sort selection onward, and
                // for any brand selection after that, a change reloads page 1.
                if(initializing){
                    initializing = false;
                    return;
                }
                page = 1;
                loadPage(page);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        productRecyclerView.setTag(0);
        // Replaces the results list with a new empty one, so onResume sees size 0 and loads page
        // 1.
        this.products = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        // Start and end events bracket the click handling under the same class path and method
        // name.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoListFragment", "onClick");
        switch (v.getId()){
            case R.id.bt_productinfo_review_category:
                // The dialog gets the current category keyword and list so it can show the
                // previous selection; its result arrives through categoryCallback.
                categoryDialog = new ProductCategoryDialog(context, categoryKeyword, selectedCategoryList, categoryCallback);
                categoryDialog.show();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoListFragment", "onClick");
    }
    /**
     * Joins the selected categories with commas and drops the trailing one: [A, B] builds "A,B,"
     * and returns "A,B". An empty list leaves the buffer empty and returns an empty string.
     */
    public final String joinCategories(){
        StringBuffer buffer = new StringBuffer();

        for(int i=0; i<selectedCategoryList.size(); i++){
            buffer.append(selectedCategoryList.get(i)).append(",");
        }

        String selCategory = "";
        if (!TextUtils.isEmpty(buffer)) {
            selCategory = buffer.substring(0, buffer.length() - 1);
        }
        Log.e("log", "selCategory: " + selCategory);

        return selCategory;
    }
    public final void initBrandSpinner(){
        ArrayAdapter<CharSequence> rankTypeAdapter = ArrayAdapter.createFromResource(context, R.array.brand_name, R.layout.spinner_txt_title);
        rankTypeAdapter.setDropDownViewResource(R.layout.spinner_txt);
        brandSpinner.setAdapter(rankTypeAdapter);
    }

    public final void initTypeSpinner(){
        ArrayAdapter<CharSequence> rankTypeAdapter = ArrayAdapter.createFromResource(context, R.array.product_sort_type_name, R.layout.spinner_txt_title);
        rankTypeAdapter.setDropDownViewResource(R.layout.spinner_txt);
        typeSpinner.setAdapter(rankTypeAdapter);
    }

    /**
     * The page parameter is final so the response callback sees the page this request was for, not
     * whatever the field holds when the answer arrives.
     */
    public final void loadPage(final int page){
        showProgress();
        // The request is queued with the current filters, then runNext asks the queue to proceed.
        APICallRuller.getInstance().addCall(new CallSearchPrdData(context, brandCode, sortCode, categoryKeyword, selectedCategories, keyword, String.valueOf(page), new ActionResponseListener<ProductListObject>() {
            @Override
            public void onFailure() {
                hideProgress();
            }

            @Override
            public void onResponse(ProductListObject obj) {
                hideProgress();
                // Errors while reading the response, such as a null result code in the string
                // switch, are caught and only printed.
                try {
                    switch (obj.getResultCode()) {
                        case "200":
                            // A first page means a new search, so the list scrolls to the top and
                            // the endless listener's counters reset. Old results are dropped
                            // before appending.
                            if(page == 1){
                                ProductInfoListFragment.this.productRecyclerView.scrollToPosition(0);
                                ProductInfoListFragment.this.scrollListener.resetState();
                                products.clear();
                            }

                            products.addAll(obj.getProductList());
                            adapter.setParsingItem(products);

                            // The empty-state layout shows only when no products exist after this
                            // load.
                            if(products.size() > 0){
                                visitDefaultLayout.setVisibility(View.GONE);
                            }else{
                                visitDefaultLayout.setVisibility(View.VISIBLE);
                            }

                            break;
                        // Any result code other than "200" only shows a toast and leaves the
                        // product list as it was.
                        default :
                            Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Receives the dialog's choice and stores the keyword, display text and list. It then rebuilds
     * the comma-joined string and starts a fresh page-1 search.
     */
    public final AlertDialogCallback categoryCallback = new AlertDialogCallback() {
        @Override
        public void alertDialogCallback(String category, String categoryStr, ArrayList<String> categoryList) {
            categoryKeyword = category;
            searchText = categoryStr;
            selectedCategoryList = categoryList;
            selectedCategories = joinCategories();
            page = 1;
            loadPage(page);
        }
    };

    /**
     * Contract the category dialog uses to report the chosen category keyword, its display text
     * and the selected list.
     */
    public interface AlertDialogCallback {
        void alertDialogCallback(String category, String categoryStr, ArrayList<String> selCategories);
    }
}
