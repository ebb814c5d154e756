/*
 * Provides a search screen with two tabs, product info and product reviews, and a keyword field. A
 * search runs from the keyboard's search or Enter key, or from the search icon. Both paths reject
 * an empty keyword with a toast; otherwise they open ProductReviewSearchResultActivity when the
 * second tab is showing, or ProductInfoSearchResultActivity otherwise, and pass the keyword as
 * schKeyword. onCreate sets the layout, finds the views and builds the tabs, then attaches the
 * click and editor listeners, in that order because each step uses fields set by the one before.
 */
package com.alvobex.beautynus.screen.menu.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.CommonPagerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductInfoReviewSearchActivity extends BaseAppCompatActivity implements View.OnClickListener{
    private Context mContext;
    private View btnBack;
    private EditText etKeyword;
    private ImageView btnSearchRun;
    private CommonPagerAdapter oCommonPagerAdapter;
    private ViewPager oViewPager;
    private SmartTabLayout oSmartTabLayout;
    private ProductInfoListFragment oProductInfoListFragment;
    private ProductReviewListFragment oProductReviewListFragment;
    @Override
    public void setClickEvent() {
        super.setClickEvent();
        btnBack.setOnClickListener(this);
        btnSearchRun.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        // mContext is this activity itself and is used for the intents and toasts below.
        mContext=this;

        // The back view is looked up by a literal id, which onClick also matches.
        btnBack=findViewById(2131361929);
        etKeyword=findViewById(R.id.et_2depth_head_keyword);
        btnSearchRun=findViewById(R.id.iv_2depth_head_search);

        oSmartTabLayout=findViewById(R.id.stl_product_review_search);
        oViewPager=findViewById(R.id.vp_product_review_search);
        initTabLayout();
    }
    /**
     * Tab order fixes the pager index: 0 is product info and 1 is reviews, and both search paths
     * rely on this order.
     */
    public void initTabLayout(){
        oProductInfoListFragment=ProductInfoListFragment.createInstance();
        oProductReviewListFragment=ProductReviewListFragment.createInstance();
        oCommonPagerAdapter=new CommonPagerAdapter(getSupportFragmentManager());
        oCommonPagerAdapter.addFragment(oProductInfoListFragment, getString(R.string.str_product_search_info));
        oCommonPagerAdapter.addFragment(oProductReviewListFragment, getString(R.string.str_product_search_review));
        oViewPager.setAdapter(oCommonPagerAdapter);
        oSmartTabLayout.setViewPager(oViewPager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // The layout must be set before setFindById, or its view lookups return null and the later
        // listener setup fails.
        setContentView(R.layout.activity_product_review_search);
        TrackingHelper.logScreen("뷰티엔젤>상품정보/리뷰 검색", "product");
        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.CREATED);
    }
    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event){

            // Handles the keyboard's search action or a hardware Enter key event; any other action
            // returns false and is left to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String strKeyword = etKeyword.getText().toString();
                int index = oViewPager.getCurrentItem();
                if (TextUtils.isEmpty(strKeyword)) {
                    Toast.makeText(mContext, "검색어를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    // Returning false on an empty keyword shows the toast but leaves the event
                    // unconsumed.
                    return false;
                } else {
                    if (index == 1) {
                        Intent oIntent = new Intent(mContext, ProductReviewSearchResultActivity.class);
                        oIntent.putExtra("schKeyword", strKeyword);
                        startActivity(oIntent);
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    } else {
                        Intent oIntent = new Intent(mContext, ProductInfoSearchResultActivity.class);
                        oIntent.putExtra("schKeyword", strKeyword);
                        startActivity(oIntent);
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    }
                }
                return true;
            }
            return false;
        }

    };
    @Override
    public void setListener() {
        super.setListener();
        // Sets the search action so the keyboard's action key reaches onEditorActionListener with
        // IME_ACTION_SEARCH.
        etKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etKeyword.setOnEditorActionListener(onEditorActionListener);
    }
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoReviewSearchActivity", "onClick");
        switch (v.getId()){
            case R.id.bt_2depth_head_search_back:
            // Both the named back id and the literal id used in setFindById finish the screen.
            case 2131361929:
                finishActivity();
                break;
            case R.id.iv_2depth_head_search:
                String strKeyword=etKeyword.getText().toString();
                int index = oViewPager.getCurrentItem();
                if(TextUtils.isEmpty(strKeyword)){
                    Toast.makeText(mContext, "검색어를 입력해주세요.",Toast.LENGTH_SHORT).show();
                    // The early return ends the tracked event itself, so every startEvent still
                    // gets its endEvent.
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoReviewSearchActivity", "onClick");
                    return;
                }


                // Uses the same routing as the editor listener: index 1 opens review results, and
                // any other index opens product info results.
                if (index == 1) {
                    Intent oIntent = new Intent(mContext, ProductReviewSearchResultActivity.class);
                    oIntent.putExtra("schKeyword", strKeyword);
                    startActivity(oIntent);
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                } else {
                    Intent oIntent = new Intent(mContext, ProductInfoSearchResultActivity.class);
                    oIntent.putExtra("schKeyword", strKeyword);
                    startActivity(oIntent);
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                }

                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/review/ProductInfoReviewSearchActivity", "onClick");
    }
}
