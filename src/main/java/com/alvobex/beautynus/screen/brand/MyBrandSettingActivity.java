package com.alvobex.beautynus.screen.brand;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.MyPageBrandChgObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 메인 브랜드설정 액티비티 Class
 */
public class MyBrandSettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /* Activity Context */
    public Context activityContext;

    /* 뒤로가기 버튼 */
    public View backButton;

    /* 설화수 버튼 */
    public ButtonWrap sulwhasooButton;
    /* 헤라 버튼 */
    public ButtonWrap heraButton;
    /* 아모레퍼시픽 버튼 */
    public ButtonWrap alvobexButton;
    /* 프라메라 버튼 */
    public ButtonWrap primeraButton;

    /* 설화수 아이콘 */
    public ImageView sulwhasooIcon;
    /* 헤라 아이콘 */
    public ImageView heraIcon;
    /* 아모레퍼시픽 아이콘 */
    public ImageView alvobexIcon;
    /* 프라메라 아이콘 */
    public ImageView primeraIcon;

    /* Header 타이틀 */
    public TextView titleText;

    /**
     * Holds the last parsed brand-change response. It is null when the request or parsing
     * fails, and onPostExecute checks it to decide the outcome.
     */
    public MyPageBrandChgObject brandChgResult;

    /* 변경 전 브랜드 */
    private String previousBrand;

    // ================================ 메소드 ================================

    /**
     * Activity Context 가져오기
     *
     * @return Activity Context
     */
    public static Context getActivityContext(MyBrandSettingActivity client) {
        return client.activityContext;
    }

    // 상속된 슈퍼메소드
    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    /**
     * 브랜드변경 요청
     */
    public final void requestBrandChange(String brandValue) {
        // Runs the request off the main thread. onPostExecute shows success and closes the screen
        // only when a response was parsed; otherwise it restores the previous brand and reports
        // failure.
        new AsyncTask<Void, Void, Void>() {
            /**
             * 데이터 요청 Background 실행
             *
             * @param Void 요청변수
             * @return Void
             */
            @Override
            public Void doInBackground(Void... Void) {

                String resData = "";

                try {
                    // brandValue is one of the CD00100x codes chosen in selectBrand. The customer
                    // id comes from stored preferences and is appended without URL encoding.
                    String url = Common.AppMyPageBrandChg + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&brandCd=" + brandValue;
                    resData = ReadURL.getJsonData(url);

                    Gson gson = new GsonBuilder().create();
                    // Gson returns null for an empty response, so brandChgResult can be null here
                    // without any exception being thrown.
                    brandChgResult = gson.fromJson(resData, MyPageBrandChgObject.class);
                } catch (Exception e) {
                    brandChgResult = null;
                }

                return null;
            }

            /**
             * 데이터 요청 완료
             *
             * @param Void 요청변수
             *
             * @return Void
             */
            @Override
            public void onPostExecute(Void Void) {
                super.onPostExecute(Void);

                if (brandChgResult == null) {
                    prefData.setPREF_MY_BRAND(previousBrand);
                    updateBrandSelection();
                    Toast.makeText(getActivityContext(MyBrandSettingActivity.this), "메인 브랜드 설정에 실패했습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The context is fetched through the static accessor, which reads the field
                // assigned in setFindById. That method must have run before this point.
                Toast.makeText(getActivityContext(MyBrandSettingActivity.this), "메인 브랜드 설정이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                finishActivity();
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
        }.execute();
    }

    // 상속된 슈퍼메소드
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 클릭 이벤트 Listener
     *
     * @param v {@link View} 클릭한 Component 객체
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/brand/MyBrandSettingActivity", "onClick");

        // Each brand button maps to a one-letter key that selectBrand understands. Any unknown id
        // falls through and does nothing, but the tracking event is still closed below.
        switch (v.getId()) {
            case R.id.bt_my_brand_setting_sulwhasoo:
                selectBrand("s");
                break;
            case R.id.bt_my_brand_setting_hera:
                selectBrand("h");
                break;
            case R.id.bt_my_brand_setting_alvobex:
                selectBrand("a");
                break;
            case R.id.bt_my_brand_setting_primera:
                selectBrand("p");
                break;
            case R.id.btn_back:
                finishActivity();
                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/brand/MyBrandSettingActivity", "onClick");
    }

    // 상속된 슈퍼메소드
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_brand_setting);

        TrackingHelper.logScreen("뷰티엔젤>메인브랜드설정","brand setting");

        // Order matters. Views must be bound before listeners are attached and before
        // updateBrandSelection touches the icons, or those calls throw on null fields.
        setFindById();
        setClickEvent();
        setListener();

        updateBrandSelection();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    // 상속된 슈퍼메소드
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 상속된 슈퍼메소드
    @Override
    public void onPause() {
        super.onPause();

    }

    // 상속된 슈퍼메소드
    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * 브랜드 선택 아이콘 갱신
     */
    public final void updateBrandSelection() {
        // The stored brand name selects exactly one icon. If the stored value is null or not one
        // of the four names, no icon's state is changed and the layout defaults remain.
        if ("sulwhasoo".equals(prefData.getPREF_MY_BRAND())) {
            sulwhasooIcon.setSelected(true);
            heraIcon.setSelected(false);
            alvobexIcon.setSelected(false);
            primeraIcon.setSelected(false);
        } else if ("hera".equals(prefData.getPREF_MY_BRAND())) {
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(true);
            alvobexIcon.setSelected(false);
            primeraIcon.setSelected(false);
        } else if ("alvobex".equals(prefData.getPREF_MY_BRAND())) {
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(false);
            alvobexIcon.setSelected(true);
            primeraIcon.setSelected(false);
        } else if ("primera".equals(prefData.getPREF_MY_BRAND())) {
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(false);
            alvobexIcon.setSelected(false);
            primeraIcon.setSelected(true);
        }

    }

    /**
     * 브랜드 선택
     *
     * @param brand 브랜드명
     */
    public final void selectBrand(String brand) {
        // Each key updates the icons, saves the full brand name locally, and then sends the
        // matching server code. For example, "h" stores "hera" and sends CD001002. The local
        // preference is saved before the server replies and is restored if the request fails.
        // The names saved here must match the strings checked in updateBrandSelection.
        previousBrand = prefData.getPREF_MY_BRAND();
        if ("s".equals(brand)) {
            sulwhasooIcon.setSelected(true);
            heraIcon.setSelected(false);
            alvobexIcon.setSelected(false);
            primeraIcon.setSelected(false);

            prefData.setPREF_MY_BRAND("sulwhasoo");
            requestBrandChange("CD001001");
        } else if ("h".equals(brand)) {
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(true);
            alvobexIcon.setSelected(false);
            primeraIcon.setSelected(false);

            prefData.setPREF_MY_BRAND("hera");
            requestBrandChange("CD001002");
        } else if ("a".equals(brand)) {
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(false);
            alvobexIcon.setSelected(true);
            primeraIcon.setSelected(false);

            prefData.setPREF_MY_BRAND("alvobex");
            requestBrandChange("CD001003");
        } else if ("p".equals(brand)) {
            sulwhasooIcon.setSelected(false);
            heraIcon.setSelected(false);
            alvobexIcon.setSelected(false);
            primeraIcon.setSelected(true);

            prefData.setPREF_MY_BRAND("primera");
            requestBrandChange("CD001004");
        }
    }

    // 상속된 슈퍼메소드
    @Override
    public void setClickEvent() {
        super.setClickEvent();

        backButton.setOnClickListener(this);
        sulwhasooButton.setOnClickListener(this);
        heraButton.setOnClickListener(this);
        alvobexButton.setOnClickListener(this);
        primeraButton.setOnClickListener(this);
    }

    // 상속된 슈퍼메소드
    @Override
    public void setFindById() {
        super.setFindById();

        // The context must be assigned here because getActivityContext reads it later. The
        // onPostExecute toast depends on it.
        activityContext = MyBrandSettingActivity.this;

        backButton = findViewById(R.id.btn_back);

        sulwhasooButton = findViewById(R.id.bt_my_brand_setting_sulwhasoo);
        heraButton = findViewById(R.id.bt_my_brand_setting_hera);
        alvobexButton = findViewById(R.id.bt_my_brand_setting_alvobex);
        primeraButton = findViewById(R.id.bt_my_brand_setting_primera);

        sulwhasooIcon = findViewById(R.id.iv_my_brand_setting_sulwhasoo);
        heraIcon = findViewById(R.id.iv_my_brand_setting_hera);
        alvobexIcon = findViewById(R.id.iv_my_brand_setting_alvobex);
        primeraIcon = findViewById(R.id.iv_my_brand_setting_primera);

        titleText = findViewById(R.id.tv_header_title);
        titleText.setText("메인 브랜드 설정");
    }

    // 상속된 슈퍼메소드
    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

}
