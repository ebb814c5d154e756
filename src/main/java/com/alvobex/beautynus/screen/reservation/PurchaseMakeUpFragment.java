/*
 * Shows one brand's makeup products in a staggered grid, with a spinner for filtering by line and
 * page-by-page loading. setFindById reads the brand code from the arguments, starts loadFilters to
 * fill the spinner, and loads page one. Choosing a spinner entry sets lineCd, installs a fresh
 * EndlessScrollListener and reloads from page one. Scrolling near the end asks loadProductPage for
 * the next page. Every load reads the shared lineCd, drops its result if lineCd has changed since
 * the request, and otherwise adds its products to accumulatedProducts, which backs the grid
 * adapter.
 */
package com.alvobex.beautynus.screen.reservation;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.PurchaseInformationGridAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.ProductFilterList;
import com.alvobex.beautynus.api.ProductFilterObject;
import com.alvobex.beautynus.api.ProductList;
import com.alvobex.beautynus.api.ProductListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * Class: PurchaseMakeUpFragment
 * 예약 > 메이크업 상품 선택 fragment
 */

public class PurchaseMakeUpFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Replaced on every filter change, so its page count and item total start again from zero.
     */
    public EndlessScrollListener scrollListener;

    public AppCompatSpinner filterSpinner;
    public ButtonWrap spinnerButton;
    public StaggeredGridView productGrid;



    public ProductFilterObject filterObject;
    public ProductListObject productListObject;

    /**
     * Spinner position p maps to index p-1 here, because position 0 is the fixed all-products
     * entry.
     */
    public ArrayList<ProductFilterList> filterList = new ArrayList<>();

    public ArrayList<String> filterNames = new ArrayList<>();

    public ArrayList<ProductList> productList = new ArrayList<>();
    /**
     * Every product loaded for the current filter. It is cleared before each page-one load.
     */
    public ArrayList<ProductList> accumulatedProducts = new ArrayList<>();

    public Bundle arguments;

    /**
     * Taken from the arguments in setFindById and sent as brandCd on both the filter request and
     * the list request.
     */
    public String brandCd = "";
    /**
     * The chosen filter's lower code, or "" for all products. Each request carries it, and
     * onPostExecute compares against it.
     */
    public String lineCd = "";

    public PurchaseInformationGridAdapter gridAdapter;

    /**
     * Becomes true after the first pick with a position above 0. Until then, selecting position 0,
     * such as the spinner's first selection, triggers no reload beside the page-one load from
     * setFindById.
     */
    public Boolean filterSelected = false;


    /**
     * The argument key under which createInstance stores its text; setFindById reads it back as
     * brandCd.
     */
    public static final String ITEMS_TYPE_KEY = "ProductMakeUpFragment";

    public PurchaseMakeUpFragment() {
    }

    /**
     * The given text becomes this fragment's brandCd.
     */
    public static PurchaseMakeUpFragment createInstance(final String text) {
        final PurchaseMakeUpFragment fragment = new PurchaseMakeUpFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ITEMS_TYPE_KEY, text);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        agent.startEvent("com/alvobex/beautynus/screen/reservation/PurchaseMakeUpFragment", "onClick");

        switch (v.getId()) {

            case R.id.bt_product_information_2_spinner:

                // The spinner is disabled in setFindById, and this button opens it through
                // performClick.
                filterSpinner.performClick();

                break;

            default:
                break;
        }

        agent.endEvent("com/alvobex/beautynus/screen/reservation/PurchaseMakeUpFragment", "onClick");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_info, container, false);

        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\uba54\uc774\ud06c\uc5c5", "angeltalktalk");

        setFindById(rootView);
        setClickEvent(rootView);
        setListener(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    @CallSuper
    public void setClickEvent(View rootView) {
        super.setClickEvent(rootView);

        spinnerButton.setOnClickListener(this);

    }

    @Override
    @CallSuper
    public void setFindById(View rootView) {
        super.setFindById(rootView);
        arguments = getArguments();

        // Needs the arguments that createInstance sets.
        brandCd = arguments.getString(ITEMS_TYPE_KEY);

        productGrid = rootView.findViewById(R.id.sgv_product_information_2);
        filterSpinner = rootView.findViewById(R.id.acs_product_information_2);
        filterSpinner.setEnabled(false);
        spinnerButton = rootView.findViewById(R.id.bt_product_information_2_spinner);

        try {

            /***** 제품 필터 api 호출 *****/
            loadFilters();

            /***** 제품 리스트 api 호출 *****/
            accumulatedProducts.clear();
            // Loads page one with lineCd still "", meaning no line filter.
            loadProductPage(1, lineCd);
        } catch (Exception e) {
        }


    }

    @Override
    @CallSuper
    public void setListener(View rootView) {
        super.setListener(rootView);

        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the all-products entry. It triggers a reload only after a real
                // filter has been picked.
                if (position > 0) {
                    try {

                        // Maps the spinner position onto filterList; for example, position 2 uses
                        // filterList entry 1.
                        lineCd = filterList.get(position-1).getLowrCd();
                        scrollListener = new EndlessScrollListener();
                        productGrid.setOnScrollListener(scrollListener);

                        accumulatedProducts.clear();
                        loadProductPage(1, lineCd);

                        filterSelected = true;

                    } catch (Exception e) {
                    }
                } else {

                    if (filterSelected) {
                        /***** 필터 초기화 후 제품 리스트 호출 *****/
                        lineCd = "";
                        scrollListener = new EndlessScrollListener();
                        productGrid.setOnScrollListener(scrollListener);

                        accumulatedProducts.clear();
                        loadProductPage(1, lineCd);

                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        scrollListener = new EndlessScrollListener();
        productGrid.setOnScrollListener(scrollListener);

    }


    // 목록 끝 근처까지 스크롤하면 다음 페이지를 불러온다
    public class EndlessScrollListener implements AbsListView.OnScrollListener {

        /**
         * The item count from the last time a load was seen to finish.
         */
        private int previousTotal = 0;
        private boolean loading = true;
        /**
         * How close to the end, in items, the first visible item must come before the next page is
         * requested.
         */
        private int visibleThreshold = 3;
        /**
         * The number of pages seen loaded so far under this listener.
         */
        private int currentPage = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

            // While a load is pending, the first callback that sees more items than before counts
            // one more page as loaded. From the start state (total 0, page 0), a first page of 20
            // items sets previousTotal to 20, currentPage to 1 and loading to false.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                    currentPage++;
                }
            }
            // With 20 items and 8 visible, 20 - 8 = 12, so the test passes once firstVisibleItem +
            // 3 >= 12, that is, once firstVisibleItem reaches 9. At that point page 2 is requested
            // and loading stays true until the count grows.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                loadProductPage(currentPage + 1, lineCd);
                loading = true;
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    /**
     * doInBackground fills filterList and filterNames. onPostExecute sets the spinner adapter only
     * when the result code is "200" and shows a toast for any other code. If the request or
     * parsing fails, filterObject stays unset, and the resulting exception in onPostExecute is
     * caught, so nothing is shown.
     */
    public final void loadFilters() {
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String jsonData;
                    jsonData = ReadURL.getJsonData(Common.AppProductFilter
                            + "?brandCd=" + brandCd
                            + "&goodsType=M");
                    Gson gson = new GsonBuilder().create();
                    filterObject = gson.fromJson(jsonData, ProductFilterObject.class);
                    // filterNames is cleared first, so calling this again does not repeat the
                    // entries.
                    filterList = filterObject.getList();

                    filterNames.clear();
                    // Index 0 is a fixed label for no filter; filters A and B, for example, give
                    // labels [fixed, A, B].
                    filterNames.add(0, "\uc804\uccb4");
                    for (int i = 1; i <= filterList.size(); i += 1) {
                        filterNames.add(i, filterList.get(i - 1).getCdNm());
                    }
                } catch (Exception e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    hideProgress();

                    switch (filterObject.getResultCode()) {
                        case "200":

                            // The adapter is built directly over filterNames, using custom item
                            // and dropdown layouts.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, filterNames);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            filterSpinner.setAdapter(adapter);

                            break;

                        default:

                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                }
            }
        };
        task.execute();
    }

    /**
     * pageNum and selectedLineCd are fixed for each call, so every task knows which page and
     * filter it was for.
     */
    public final void loadProductPage(int pageNum, String selectedLineCd) {
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            // Kept per task so that overlapping loads each act on their own response.
            private ProductListObject loadedObject;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String jsonData;
                    jsonData = ReadURL.getJsonData(Common.AppProductList
                            + "?brandCd=" + brandCd
                            + "&goodsType=M"
                            + "&pageNum=" + pageNum
                            + "&lineCd=" + selectedLineCd);
                    Gson gson = new GsonBuilder().create();
                    // Also overwrites the shared productListObject and productList fields with the
                    // latest response.
                    loadedObject = productListObject = gson.fromJson(jsonData, ProductListObject.class);
                    productList = productListObject.getProductList();

                } catch (Exception e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    hideProgress();

                    // Drops stale results. For example, a page-2 load for line "X" that finishes
                    // after the user switched back to "" adds nothing.
                    if (!TextUtils.equals(selectedLineCd, lineCd)) {
                        return;
                    }

                    // If the request or parsing failed, loadedObject is null, and the exception is
                    // caught, so nothing is added and no toast appears.
                    switch (loadedObject.getResultCode()) {
                        case "200":

                            // Uses only this request's own result, so a failed request adds
                            // nothing.
                            accumulatedProducts.addAll(loadedObject.getProductList());

                            // Page one creates a new adapter over accumulatedProducts; later pages
                            // hand the same list to the existing adapter.
                            if (pageNum == 1) {

                                gridAdapter = new PurchaseInformationGridAdapter(getContext(), accumulatedProducts, 0, brandCd);
                                productGrid.setAdapter(gridAdapter);
                            } else {

                                gridAdapter.addList(accumulatedProducts);
                                gridAdapter.notifyDataSetChanged();
                            }

                            break;

                        default:

                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                }
            }
        };
        task.execute();

    }

    public String getProductCd() {
        // Relies on gridAdapter having been created by a successful first-page load.
        return gridAdapter.getProductCd();
    }

    public int getSelectPosition() {
        // Returns -1 until a first page has loaded and created the adapter.
        if (gridAdapter == null) {
            return -1;
        }
        return gridAdapter.getSelectPosition();
    }

}
