/*
 * Shows one brand's skin-care products in a staggered grid, loaded page by page from a JSON
 * service, with a spinner that narrows the list to one product line. When the view is created,
 * setFindById reads the brand code and starts two background tasks: one fills the spinner from the
 * filter endpoint, the other fetches page 1. Spinner selections and the scroll listener both call
 * loadProductPage, which appends each page to the shared products list and binds or refreshes the
 * grid adapter. selectedLineCd is the shared state that decides which responses are still wanted.
 */
package com.alvobex.beautynus.screen.reservation;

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
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class PurchaseSkinCareFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Key under which createInstance stores the brand code; setFindById reads it back from the
     * arguments, so instances are expected to come from createInstance.
     */
    public static final String ITEMS_TYPE_KEY = "ProductSkinCareFragment";
    public PurchaseInformationGridAdapter gridAdapter;
    public ProductListObject productListObject;
    public ProductFilterObject filterObject;
    /**
     * Line code sent as lineCd; empty means no line filter, and loadProductPage compares each
     * response's line code against this value to drop stale pages.
     */
    public String selectedLineCd = "";
    public Bundle arguments;
    public StaggeredGridView staggeredGridView;
    public AppCompatSpinner filterSpinner;
    /**
     * Set once a line has been chosen, so picking spinner position 0 reloads the unfiltered list
     * only when a filter was in effect.
     */
    public Boolean filterApplied = false;
    public EndlessScrollListener scrollListener;
    public String brandCd = "";
    public ButtonWrap spinnerButton;
    public ArrayList<ProductFilterList> filterList = new ArrayList<>();
    public ArrayList<String> filterNames = new ArrayList<>();
    /**
     * pageProducts holds the last fetched page; products accumulates every page shown for the
     * current filter and is cleared before each page-1 load.
     */
    public ArrayList<ProductList> pageProducts = new ArrayList<>();
    public ArrayList<ProductList> products = new ArrayList<>();

    public static PurchaseSkinCareFragment createInstance(String comCd) {

        Bundle bundle = new Bundle();

        bundle.putString(ITEMS_TYPE_KEY, comCd);

        PurchaseSkinCareFragment fragment = new PurchaseSkinCareFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setFindById runs first because setClickEvent and setListener use the views it looks up;
        // it also starts the first loads.
        View inflate = inflater.inflate(R.layout.fragment_product_info, container, false);
        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\uc2a4\ud0a8\ucf00\uc5b4", "angeltalktalk");
        setFindById(inflate);
        setClickEvent(inflate);
        setListener(inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
        // Click handling is bracketed by startEvent and endEvent on the performance agent, using
        // the same class path and method name for both.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/PurchaseSkinCareFragment", "onClick");
        if (view.getId() == R.id.bt_product_information_2_spinner) {
            // The button forwards taps to the spinner, opening its dropdown.
            filterSpinner.performClick();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/PurchaseSkinCareFragment", "onClick");
    }

    public void setClickEvent(View view) {
        super.setClickEvent(view);
        spinnerButton.setOnClickListener(this);
    }

    public void setFindById(View view) {
        super.setFindById(view);
        this.arguments = getArguments();
        this.brandCd = this.arguments.getString(ITEMS_TYPE_KEY);
        this.staggeredGridView = view.findViewById(R.id.sgv_product_information_2);
        this.filterSpinner = view.findViewById(R.id.acs_product_information_2);
        // The spinner itself is disabled; its dropdown is opened through spinnerButton's click
        // instead.
        this.filterSpinner.setEnabled(false);
        this.spinnerButton = view.findViewById(R.id.bt_product_information_2_spinner);
        // Both loads run asynchronously, so these calls return at once; products is emptied before
        // page 1 so results start fresh.
        try {
            loadFilters();
            products.clear();
            loadProductPage(1, this.selectedLineCd);
        } catch (Exception e) {
        }
    }

    public void setListener(View view) {
        super.setListener(view);
        this.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the leading unfiltered entry; choosing it reloads page 1 with an
                // empty line code only if a filter was applied before.
                if (position > 0) {
                    try {
                        // Spinner position 0 is the leading entry inserted in loadFilters, so
                        // position maps to filterList entry position-1.
                        selectedLineCd = filterList.get(position - 1).getLowrCd();
                        // A fresh listener resets its page counter and item count, so after page 1
                        // for the new line arrives, scrolling asks for page 2 again.
                        scrollListener = new EndlessScrollListener();
                        staggeredGridView.setOnScrollListener(scrollListener);
                        products.clear();
                        loadProductPage(1, selectedLineCd);
                        filterApplied = true;
                    } catch (Exception e) {
                    }
                } else if (filterApplied) {
                    selectedLineCd = "";
                    scrollListener = new EndlessScrollListener();
                    staggeredGridView.setOnScrollListener(scrollListener);
                    products.clear();
                    loadProductPage(1, selectedLineCd);
                }
            }
        });
        this.scrollListener = new EndlessScrollListener();
        this.staggeredGridView.setOnScrollListener(this.scrollListener);
    }

    /**
     * Returns -1 until page 1 has loaded and created the adapter; after that the adapter's own
     * selection is returned.
     */
    public int getSelectPosition() {
        if (this.gridAdapter == null) {
            return -1;
        }
        return this.gridAdapter.getSelectPosition();
    }

    public String getProductCd() {
        return this.gridAdapter.getProductCd();
    }

    public final void loadFilters() {
        // onPreExecute and onPostExecute run on the UI thread and show or hide the progress
        // indicator; doInBackground does the network read and JSON parsing.
        new AsyncTask<Void, Void, Void>() {
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            public Void doInBackground(Void... voids) {
                try {
                    String jsonData = ReadURL.getJsonData(Common.AppProductFilter + "?brandCd=" + brandCd + "&goodsType=S");
                    filterObject = new GsonBuilder().create().fromJson(jsonData, ProductFilterObject.class);
                    // filterNames is rebuilt as one fixed leading entry followed by each filter's
                    // name, so spinner position i matches filterList index i-1.
                    filterList = filterObject.getList();
                    filterNames.clear();
                    filterNames.add(0, "\uc804\uccb4");
                    for (int i = 1; i <= filterList.size(); i++) {
                        filterNames.add(i, filterList.get(i - 1).getCdNm());
                    }
                } catch (Exception e) {
                }
                return null;
            }

            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    hideProgress();
                    // Only a "200" result code fills the spinner; another code shows an error
                    // toast, and a null filterObject from a failed fetch throws into the catch so
                    // nothing is shown.
                    if (filterObject.getResultCode().equals("200")) {
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, filterNames);
                        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        filterSpinner.setAdapter(arrayAdapter);
                        return;
                    }
                    Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        }.execute(new Void[0]);
    }

    public final void loadProductPage(final int pageNum, final String lineCd) {
        new AsyncTask<Void, Void, Void>() {
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            public Void doInBackground(Void... voids) {
                // Reset first so a failed fetch leaves null, which makes onPostExecute throw and
                // skip the update instead of reusing the previous response.
                productListObject = null;
                try {
                    String jsonData = ReadURL.getJsonData(Common.AppProductList + "?brandCd=" + brandCd + "&goodsType=S&pageNum=" + pageNum + "&lineCd=" + lineCd);
                    productListObject = new GsonBuilder().create().fromJson(jsonData, ProductListObject.class);
                    pageProducts = productListObject.getProductList();
                } catch (Exception e) {
                }
                return null;
            }

            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    hideProgress();
                    // Drops the response if another line was picked after this request started;
                    // for example, page 2 for line A arriving after line B was selected would
                    // otherwise be mixed into B's list.
                    if (!TextUtils.equals(lineCd, selectedLineCd)) {
                        return;
                    }
                    if (productListObject.getResultCode().equals("200")) {
                        products.addAll(pageProducts);
                        // Page 1 builds a new adapter over products and attaches it to the grid;
                        // later pages reuse the existing adapter and refresh it.
                        if (pageNum == 1) {
                            gridAdapter = new PurchaseInformationGridAdapter(getContext(), products, 0, brandCd);
                            staggeredGridView.setAdapter(gridAdapter);
                        } else {
                            gridAdapter.addList(products);
                            gridAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Infinite-scroll trigger: counts a page each time the grid's item count grows and requests
     * the next page when the last visible item comes within visibleThreshold of the end.
     */
    public class EndlessScrollListener implements AbsListView.OnScrollListener {
        public int lastTotalItemCount = 0;
        /**
         * Starts true so the first growth in item count, page 1 arriving, is counted as a finished
         * load.
         */
        public boolean loading = true;
        public int visibleThreshold = 3;
        public int currentPage = 0;

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        // Requests the next page once the end of the list comes within the threshold.
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Worked example: when page 1 brings 10 items, loading flips to false,
            // lastTotalItemCount becomes 10 and currentPage becomes 1.
            if (this.loading && totalItemCount > this.lastTotalItemCount) {
                this.loading = false;
                this.lastTotalItemCount = totalItemCount;
                this.currentPage++;
            }
            // With 10 items and 4 visible, the request fires once firstVisibleItem reaches 3 (10-4
            // <= 3+3), asking for page 2; loading then stays true until the total grows, so the
            // same page is not requested twice, and a page that adds no items stops further
            // requests.
            if (!this.loading && totalItemCount - visibleItemCount <= firstVisibleItem + this.visibleThreshold) {
                loadProductPage(this.currentPage + 1, selectedLineCd);
                this.loading = true;
            }
        }
    }
}
