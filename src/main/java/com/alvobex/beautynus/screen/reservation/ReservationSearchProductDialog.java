/*
 * Shows a dialog that fetches a product list for a brand, and optionally for a customer id and
 * age, and lays the products out in a staggered grid. The constructor stores the query values.
 * onCreate finds the views and wires the close button before loadProducts runs, because the result
 * handler writes into gridView and noDataLayout. loadProducts downloads and parses the list off
 * the main thread into productListObject, then builds the grid adapter on the main thread.
 */
package com.alvobex.beautynus.screen.reservation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.ReservationSearchProductListGridAdapter;
import com.alvobex.beautynus.api.ProductList;
import com.alvobex.beautynus.api.ProductListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseDialog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class ReservationSearchProductDialog extends BaseDialog {

    //UI 변수부
    public TextView titleView;
    public ButtonWrap closeButton;
    public StaggeredGridView gridView;
    public ReservationSearchProductListGridAdapter gridAdapter;
    public RelativeLayout noDataLayout;

    //Object 변수부
    public ProductListObject productListObject;
    public ArrayList<ProductList> productList = new ArrayList<>();

    //변수부
    public Context context;
    public String ucstmId = "";
    public String brandCd = "";
    public String userAge = "";

    /**
     * ucstmId, brandCd and userAge are kept as given; loadProducts reads them later to build the
     * request URL.
     */
    public ReservationSearchProductDialog(Context context, String ucstmId, String brandCd, String userAge) {
        super(context, R.style.Theme_RecommendedProductDialog);
        this.context = context;
        this.ucstmId = ucstmId;
        this.brandCd = brandCd;
        this.userAge = userAge;
    }

    /**
     * 상품 리스트 조회 후 리스트 Adapter 생성
     *
     * @see ReservationSearchProductListGridAdapter
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadProducts() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                showProgress();
            }

            @Override
            public Void doInBackground(Void... params) {

                try {
                    String data = "";
                    String url;

                    // A non-empty ucstmId sends the customer id and age; otherwise both parameters
                    // are sent blank. brandCd and userAge are not URL encoded.
                    if (!TextUtils.isEmpty(ucstmId)) {
                        // Example: ucstmId "A1", brandCd "B" and userAge "30" append
                        // ?brandCd=B&goodsType=C&ucstmId=A1&userAge=30 to the AppProductList base.
                        url = Common.AppProductList;
                        url += "?brandCd=" + brandCd +
                                "&goodsType=C" +
                                "&ucstmId=" + ucstmId +
                                "&userAge=" + userAge;
                        data = ReadURL.getJsonData(url);
                    } else {
                        url = Common.AppProductList;
                        url += "?brandCd=" + brandCd +
                                "&goodsType=C" +
                                "&ucstmId=" +
                                "&userAge=";
                        data = ReadURL.getJsonData(url);
                    }

                    Gson gson = new GsonBuilder().create();
                    productListObject = gson.fromJson(data, ProductListObject.class);

                } catch (Exception e) {}

                // A failed request or parse is swallowed and leaves productListObject unchanged,
                // which on the first load means null.
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                try {
                    // A null productListObject or result code throws here. The catch swallows it
                    // without a toast, and finally still hides the progress.
                    String resultCode = productListObject.getResultCode();

                    switch (resultCode) {
                        case "200" :
                            productList = productListObject.getProductList();

                            gridAdapter = new ReservationSearchProductListGridAdapter(context, productList);
                            gridView.setAdapter(gridAdapter);

                            // The no-data layout is shown first and hidden only when the list has
                            // at least one product, so an empty list leaves it visible. A null
                            // list throws at size() after the adapter is already set.
                            noDataLayout.setVisibility(View.VISIBLE);
                            if (productList.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            }

                            break;
                        default :
                            Toast.makeText(context, context.getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                } finally {
                    // Because hideProgress sits in finally, the progress shown in onPreExecute is
                    // hidden on every path.
                    hideProgress();
                }
            }
        }.execute();
    }

    /**
     *
     * 클릭이벤트 함수
     * 해당 다이얼로그 전체 닫기
     *
     * @see ReservationSearchProductDialog#onCreate(Bundle savedInstanceState)
     * @see ReservationSearchProductDialog#dismiss()
     */
    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/ReservationSearchProductDialog$1", "onClick");
            // Only a view with the close button's id dismisses; setClickEvent attaches this
            // listener to that button alone.
            if (view.getId() == R.id.bt_2depth_head_close) {
                ReservationSearchProductDialog.this.dismiss();
            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationSearchProductDialog$1", "onClick");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reservation_search_product);

        setFindById();
        setClickEvent();
        setListener();

        // Runs last because its result handler uses the views that setFindById found.
        loadProducts();
    }

    /**
     * 클릭 이벤트
     */
    public void setClickEvent() {
        closeButton.setOnClickListener(closeClickListener);
    }

    /**
     * 화면 내 UI 초기화
     */
    public void setFindById() {
        titleView = findViewById(R.id.tv_2depth_head_title);
        titleView.setText(context.getResources().getString(R.string.str_reservation_search_product_title));

        closeButton = findViewById(R.id.bt_2depth_head_close);
        gridView = findViewById(R.id.sgv_reservation_product);

        noDataLayout = findViewById(R.id.rv_reservation_product_no_data);
    }

    /**
     * 이벤트 리스너 설정
     */
    public void setListener() {

    }
}
