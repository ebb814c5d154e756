/*
 * Shows one brand's recommended products in a staggered grid and tracks which one the user picked.
 * A host creates it through createInstance with a brand code, which setFindById (called from
 * onCreateView) reads back from the arguments before binding views, styling the name label and
 * starting loadProductList. The load runs the request and JSON parsing off the main thread, then
 * builds a PurchaseInformationGridAdapter over the result on the main thread. The host later calls
 * getSelectPosition and getProductCd, which both delegate to that adapter, so they reflect a
 * choice only after a successful load.
 */
package com.alvobex.beautynus.screen.reservation;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.PurchaseInformationGridAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.ProductList;
import com.alvobex.beautynus.api.ProductListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.utils.ReadURL;
import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class PurchaseRecommendFragment extends BaseFragment implements View.OnClickListener {

    // Argument Key
    public static final String ITEMS_TYPE_KEY = "ProductRecommendFragment";

    // Store Fragment Variable
    public String brandCd = "";

    // Data Definition Variable
    public ArrayList<ProductList> productList = new ArrayList<>();
    public ProductListObject productListObject;

    // Resource Definition Variable
    public PurchaseInformationGridAdapter gridAdapter;

    // Layout Definition Variable
    public StaggeredGridView productGridView;
    public TextView nameTextView;

    // Etc Definition Variable
    public Bundle arguments;

    /**
     * The brand code goes into the argument bundle rather than a field, so Android restores it
     * when it re-creates the fragment.
     */
    public static PurchaseRecommendFragment createInstance(String brandCd) {
        PurchaseRecommendFragment purchaseProductRecommendFragment = new PurchaseRecommendFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ITEMS_TYPE_KEY, brandCd);
        purchaseProductRecommendFragment.setArguments(bundle);

        return purchaseProductRecommendFragment;
    }

    public final void loadProductList() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    String rst;
                    // Only a logged-in user's age is sent; for guests userAge is sent empty, while
                    // ucstmId is included in both cases and brandCd is appended without encoding.
                    if (prefData.getPREF_LOGIN_STATE()) {
                        rst = ReadURL.getJsonData(Common.AppProductList + "?brandCd=" + brandCd + "&goodsType=C&ucstmId=" + prefData.getPREF_UCSTMID() + "&userAge=" + getUserAge());
                    } else {
                        rst = ReadURL.getJsonData(Common.AppProductList + "?brandCd=" + brandCd + "&goodsType=C&ucstmId=" + prefData.getPREF_UCSTMID() + "&userAge=");
                    }

                    // Parse Json to ProductListObject
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    // If the request or parsing throws, the catch leaves productListObject as it
                    // was; on a first load it is still null, so onPostExecute throws on it and
                    // swallows that too, leaving the grid empty with no message.
                    productListObject = gson.fromJson(rst, ProductListObject.class);
                    productList = productListObject.getProductList();

                } catch (Exception e) {
                    // No Data into Response Error
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    // hide loading progress
                    hideProgress();

                    String resultCd = productListObject.getResultCode();
                    // Any result code other than "200" shows a generic error toast and creates no
                    // adapter, so after a first load getSelectPosition keeps returning -1.
                    switch (resultCd) {
                        case "200": {
                            // success
                            // Set Product GridView By Adapter
                            gridAdapter = new PurchaseInformationGridAdapter(getContext(), productList, 0, brandCd);
                            // Replacing the adapter drops any earlier selection, because
                            // getSelectPosition and getProductCd read from whichever adapter is
                            // current.
                            productGridView.setAdapter(gridAdapter);
                            break;
                        }
                        default: {
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }

                } catch (Exception e) {
                    // No Data into Response Error
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // show loading progress
                showProgress();
            }
        }.execute();
    }

    /**
     * There is no null check here, so callers check getSelectPosition first, as the host activity
     * does before calling this.
     */
    public String getProductCd() {
        return gridAdapter.getProductCd();
    }

    public int getSelectPosition() {
        // -1 means no selection; it is also returned before the load has created an adapter.
        if (gridAdapter == null) {
            return -1;
        }
        return gridAdapter.getSelectPosition();
    }

    @Override
    public void setFindById(View view) {
        super.setFindById(view);

        // Arguments are read first because applyBrandColor and loadProductList both use brandCd,
        // and productGridView is bound before the load because onPostExecute sets its adapter.
        arguments = getArguments();
        brandCd = arguments.getString(ITEMS_TYPE_KEY);

        productGridView = view.findViewById(R.id.sgv_product_information_1);
        nameTextView = (TextView) view.findViewById(R.id.tv_product_information_1_name);

        // Logged-in users see their name, passed through getChangeName and followed by a space, in
        // the brand colour; guests see a fixed label in grey.
        if (prefData.getPREF_LOGIN_STATE()) {
            applyBrandColor();
            nameTextView.setText(getChangeName(prefData.getPREF_NAME()) + " ");
        } else {
            nameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_common_txt_666666));
            nameTextView.setText("고객");
        }

        // This runs on every onCreateView, so each time the view is rebuilt the list is fetched
        // again.
        try {
            loadProductList();
        } catch (Exception e) {
            // No Data into Response Error
        }
    }

    /**
     * 브랜드에 따라 텍스트의 색상을 변경한다.
     */
    public final void applyBrandColor() {
        // A null or unknown brand code matches no branch and keeps the layout's default colour;
        // calling equals on the constant avoids dereferencing a null brandCd.
        if ("CD001001".equals(brandCd)) {
            nameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_sulwhasoo_bt));
        } else if ("CD001002".equals(brandCd)) {
            nameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_hera));
        } else if ("CD001003".equals(brandCd)) {
            nameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_alvobex));
        } else if ("CD001004".equals(brandCd)) {
            nameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_primera));
        }
    }

    @Override
    public void onClick(View view) {
        // Brackets the click in start and end events; the switch has only a default branch, so
        // nothing else happens.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/PurchaseRecommendFragment", "onClick");
        switch (view.getId()) {
            default: {
                break;
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/PurchaseRecommendFragment", "onClick");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_info_recommend, container, false);

        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\ucd94\ucc9c\uc0c1\ud488", "angeltalktalk");

        // setFindById also starts the product load, so the request begins as soon as the view is
        // created.
        setFindById(view);
        setClickEvent(view);
        setListener(view);

        return view;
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
    public void setClickEvent(View view) {
        super.setClickEvent(view);
    }

    @Override
    public void setListener(View view) {
        super.setListener(view);
    }
}
