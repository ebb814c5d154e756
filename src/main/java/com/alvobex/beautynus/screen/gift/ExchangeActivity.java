/*
 * Shows one product's exchange form and sends the order. onCreate binds the views, wires the back
 * and confirm buttons and starts the exchange-view request. A good response fills the product
 * labels and the editable delivery fields and keeps its ExchangeInfo. Confirm runs sendOrder,
 * which reads the fields back, requires all but the second address line, and sends the
 * insert-order call; success returns RESULT_OK and closes. Each request is queued on APICallRuller
 * with addCall and started with runNext, with the spinner shown before and hidden in every
 * listener branch.
 */
package com.alvobex.beautynus.screen.gift;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ExchangeInfo;
import com.alvobex.beautynus.api.ExchangeMainObject;
import com.alvobex.beautynus.api.InsertOrderObject;
import com.alvobex.beautynus.api.call.CallExchangeViewData;
import com.alvobex.beautynus.api.call.CallInsertExchangeOrderData;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Exchange (order) form of one gift or premium shop product. Extras: productSeq, shopType ("G"/"GD"
 * gift shop, "P"/"PD" premium shop) and optionCd and ticketTitle when an option was chosen.
 * The exchange view fills the product and delivery fields; confirming sends the order.
 */
public class ExchangeActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * All start as "" and stay non-null, because initParam turns a missing extra into "", so
     * getExchangeType can call startsWith without a null check.
     */
    public String productSeq = "", shopType = "", optionCd = "", ticketTitle = "";
    /**
     * Set only by showExchangeInfo after a good view response. While it is null, sendOrder returns
     * at once, so confirming before the data arrives or after a failed load sends nothing.
     */
    public ExchangeInfo exchangeInfo;
    public EditText nameEdit, phone1Edit, phone2Edit, phone3Edit, zipEdit, addr1Edit, addr2Edit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Views are bound before loadExchangeView so the response callback can write into the
        // EditText fields.
        setFindById();
        setClickEvent();
        loadExchangeView();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        productSeq = valueOf(intent.getStringExtra("productSeq"));
        shopType = valueOf(intent.getStringExtra("shopType"));
        optionCd = valueOf(intent.getStringExtra("optionCd"));
        ticketTitle = valueOf(intent.getStringExtra("ticketTitle"));
    }

    /**
     * Maps null to "" so extras and server fields can go into the params map without null checks.
     */
    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    /** "G" for the gift shop types, "P" for the premium ones, as the exchange calls expect. */
    public String getExchangeType() {
        // Any shopType starting with "G" maps to "G" and everything else to "P": "GD" gives "G",
        // "PD" gives "P", and "" gives "P".
        return shopType.startsWith("G") ? "G" : "P";
    }

    @Override
    public void setFindById() {
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("교환 신청");
        nameEdit = findViewById(R.id.et_exchange_name);
        phone1Edit = findViewById(R.id.et_exchange_phone1);
        phone2Edit = findViewById(R.id.et_exchange_phone2);
        phone3Edit = findViewById(R.id.et_exchange_phone3);
        zipEdit = findViewById(R.id.et_exchange_zip);
        addr1Edit = findViewById(R.id.et_exchange_addr1);
        addr2Edit = findViewById(R.id.et_exchange_addr2);
        ((TextView) findViewById(R.id.tv_exchange_option)).setText(ticketTitle);
    }

    @Override
    public void setClickEvent() {
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(this);
        findViewById(R.id.bt_exchange_confirm).setOnClickListener(this);
    }

    public void loadExchangeView() {
        showProgress();
        APICallRuller.getInstance().addCall(new CallExchangeViewData(mContext, getExchangeType(), productSeq, new ActionResponseListener<ExchangeMainObject>() {
            @Override
            public void onResponse(ExchangeMainObject response) {
                hideProgress();
                // A missing response, a code other than "200" or a response without exchangeInfo
                // counts as failure. The server message is shown, or the generic error when it is
                // empty, and the screen closes because there is nothing to exchange.
                if (response == null || !"200".equals(response.resultCode) || response.exchangeInfo == null) {
                    showMessage(response == null ? null : response.resultMsg);
                    finishActivity();
                    return;
                }
                showExchangeInfo(response.exchangeInfo);
            }

            @Override
            public void onFailure() {
                // Unlike the error-code branch, a transport failure keeps the screen open.
                // exchangeInfo stays null, so confirm then does nothing.
                hideProgress();
                showMessage(null);
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    public void showExchangeInfo(ExchangeInfo info) {
        // Stored first, so sendOrder can read ptnPrdCd from it.
        exchangeInfo = info;
        ((TextView) findViewById(R.id.tv_exchange_brand)).setText(info.brandNm);
        ((TextView) findViewById(R.id.tv_exchange_product)).setText(info.productNm);
        ((TextView) findViewById(R.id.tv_exchange_count)).setText("교환 가능 횟수 " + info.changeCnt + "회");
        // The delivery fields start with the stored values and stay editable; sendOrder reads them
        // back from the views, not from info.
        nameEdit.setText(info.cstmNm);
        phone1Edit.setText(info.phone1);
        phone2Edit.setText(info.phone2);
        phone3Edit.setText(info.phone3);
        zipEdit.setText(info.toUserZipCd);
        addr1Edit.setText(info.toUserZip1);
        addr2Edit.setText(info.toUserZip2);
        Glide.with(this).load(info.thumbImg).into((ImageView) findViewById(R.id.iv_exchange_thumb));
        // Only "Y" disables confirm; any other value, null included, leaves the button as the
        // layout set it.
        if ("Y".equals(info.soldoutYn)) {
            findViewById(R.id.bt_exchange_confirm).setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_2depth_head_back) {
            finishActivity();
        } else if (v.getId() == R.id.bt_exchange_confirm) {
            sendOrder();
        }
    }

    public void sendOrder() {
        if (exchangeInfo == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("ucstmId", prefData.getPREF_UCSTMID());
        params.put("productSeq", productSeq);
        params.put("optionCd", optionCd);
        params.put("ptnPrdCd", valueOf(exchangeInfo.ptnPrdCd));
        // Every field is trimmed, so input of only spaces counts as empty in the check below.
        params.put("cstmNm", nameEdit.getText().toString().trim());
        params.put("phone1", phone1Edit.getText().toString().trim());
        params.put("phone2", phone2Edit.getText().toString().trim());
        params.put("phone3", phone3Edit.getText().toString().trim());
        params.put("toUserZipCd", zipEdit.getText().toString().trim());
        params.put("toUserZip1", addr1Edit.getText().toString().trim());
        params.put("toUserZip2", addr2Edit.getText().toString().trim());
        // The second address line is left out of the check and may be sent empty. The first empty
        // key stops the send with one toast, before any progress is shown.
        for (String key : new String[]{"cstmNm", "phone1", "phone2", "phone3", "toUserZipCd", "toUserZip1"}) {
            if (TextUtils.isEmpty(params.get(key))) {
                Toast.makeText(mContext, "배송 정보를 모두 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        showProgress();
        APICallRuller.getInstance().addCall(new CallInsertExchangeOrderData(mContext, getExchangeType(), params, new ActionResponseListener<InsertOrderObject>() {
            @Override
            public void onResponse(InsertOrderObject response) {
                hideProgress();
                if (response != null && "200".equals(response.resultCode)) {
                    Toast.makeText(mContext, "교환 신청이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finishActivity();
                } else {
                    // On an error code the screen stays open with the entered data, so the user
                    // can send again.
                    showMessage(response == null ? null : response.resultMsg);
                }
            }

            @Override
            public void onFailure() {
                hideProgress();
                showMessage(null);
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    private void showMessage(String msg) {
        // A null or empty message falls back to the generic server-error string; for example,
        // showMessage(null) after a transport failure.
        Toast.makeText(mContext, TextUtils.isEmpty(msg) ? getString(R.string.str_error_msg_500) : msg, Toast.LENGTH_SHORT).show();
    }
}
