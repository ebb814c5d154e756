/*
 * Hosts the brand screen inside the navigation-drawer shell: it inflates the brand layout into a
 * stub, shows a BrandFragment for the brand code passed in the intent, and keeps four top-menu
 * icons and a logo image in step with the chosen brand. Menu taps go through openBrandTab, which
 * updates the highlight and tells the existing fragment to switch brand rather than replacing it.
 * A scroll listener fades the logo button and darkens the header as the page scrolls. Back presses
 * first leave a full-screen video, then close the drawer, and only then leave the activity.
 * Lifecycle steps are bracketed by IMQAMpmAgent render timing.
 */
package com.alvobex.beautynus.screen.brand;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivityMainBinding;
import com.alvobex.beautynus.screen.base.BaseNavAppCompatActivity;
import com.alvobex.beautynus.screen.youtube.YoutubeViewHolder;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CustomNestedScrollView;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 브랜드관을 표시하는 액티비티
 *
 */
public class BrandMainActivity extends BaseNavAppCompatActivity implements View.OnClickListener {

    //view
    public RelativeLayout headLayout;
    /**
     * Its scroll position drives the header and logo fade, and moveTopScroll and
     * moveContentsScroll move it.
     */
    public CustomNestedScrollView scrollView;

    public ButtonWrap logoButton;
    public ImageView logoImage;
    public ButtonWrap backButton;
    public ButtonWrap sulwhasooMenuButton;
    public ButtonWrap heraMenuButton;
    public ButtonWrap amoreMenuButton;
    public ButtonWrap primeraMenuButton;
    public ImageView sulwhasooMenuIcon;
    public ImageView heraMenuIcon;
    public ImageView amoreMenuIcon;
    public ImageView primeraMenuIcon;

    //data
    public String brandCode;
    /**
     * Kept so that onBackPressed can reach its youtubeFragment holder and openBrandTab can change
     * its brand in place; it is null until onCreate creates it.
     */
    public BrandFragment brandFragment;
    //스크롤 변경여부에 따라 배경색 변경
    public int scrollOffset = 0;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        //화면 컨텐츠 레이아웃 설정
        ViewStub viewStub = findViewById(R.id.vs_contents_area);
        // Replaces the stub with include_brand_main so that the brand views looked up by id in
        // onCreate are part of the hierarchy.
        viewStub.setLayoutResource(R.layout.include_brand_main);
        viewStub.inflate();
    }

    @Override
    public void checkLoginState() {
        // The base refresh runs first, then the user name shown in the side menu is updated.
        super.checkLoginState();

        //사이드 메뉴 로그인 정보 변경
        checkLoginNameStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the endRender call at the end of onCreate, so the timing covers the whole
        // setup below.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        AndroidUtil.dipToPixel(mContext, -50);
        AndroidUtil.dipToPixel(mContext, 18);

        //사이드 메뉴 스크롤 초기화
        ((ActivityMainBinding) binding).dlMainDrawer.setFocusableInTouchMode(false);

        //선언 및 파라미터 확보
        backButton = findViewById(R.id.bt_brand_main_back);

        scrollView = findViewById(R.id.sv_main_scroll);
        headLayout = findViewById(R.id.main_head);

        logoButton = findViewById(R.id.bt_brand_main_logo);

        //first Nav time save
        try {
            // The first navigation time is written only once, as a minute-precision yyyyMMddHHmm
            // string. If reading or checking the stored value throws, the catch writes the same
            // value, so the preference is set either way.
            if(!StringUtil.isValidString(prefData.getPREF_NAV_TIME_FIRST())) {
                prefData.setPREF_NAV_TIME_FIRST(new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
            }
        } catch (Exception e) {
            prefData.setPREF_NAV_TIME_FIRST(new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        }

        AndroidUtil.checkUserBadgeTime(this);

        logoImage = findViewById(R.id.iv_brand_main_logo);
        sulwhasooMenuIcon = findViewById(R.id.iv_brand_main_menu_sulwhasoo);
        heraMenuIcon = findViewById(R.id.iv_brand_main_menu_hera);
        amoreMenuIcon = findViewById(R.id.iv_brand_main_menu_amore);
        primeraMenuIcon = findViewById(R.id.iv_brand_main_menu_primera);

        sulwhasooMenuButton = findViewById(R.id.bt_brand_main_menu_sulwhasoo);
        heraMenuButton = findViewById(R.id.bt_brand_main_menu_hera);
        amoreMenuButton = findViewById(R.id.bt_brand_main_menu_amore);
        primeraMenuButton = findViewById(R.id.bt_brand_main_menu_primera);

        //데이터 확보
        //screen log
        brandCode = getIntent().getStringExtra("brandCd");
        TrackingHelper.logScreen("뷰티엔젤>브랜드관", "brand", StringUtil.getBrandName(brandCode));

        // The fallback code only picks which menu icon is highlighted. The fragment below still
        // gets the raw brandCode, which may be null or empty.
        String brandCd = brandCode;
        if(StringUtil.isEmpty(brandCd)) {
            brandCd = "CD001001";
        }

        //현재 선택된 브랜드로 선택상태 변경
        updateBrandSelection(brandCd);
        // The fragment is created once here. Later brand changes reuse it through
        // setSelectedBrandCd.
        brandFragment = BrandFragment.newInstance(brandCode);
        showFragment(brandFragment);

        //로고 이미지 클릭
        logoButton.setOnClickListener(this);

        //뒤로가기 버튼 클릭
        backButton.setOnClickListener(this);

        //상단메뉴
        sulwhasooMenuButton.setOnClickListener(this);
        heraMenuButton.setOnClickListener(this);
        amoreMenuButton.setOnClickListener(this);
        primeraMenuButton.setOnClickListener(this);

        //네비드로우 상태변경 리스너 설정
        ((ActivityMainBinding) binding).dlMainDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            // Closing the drawer can follow a login or logout done from the side menu, so the
            // login display is refreshed here.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                //네비가 닫히면 로그인정보표시 새로고침
                checkLoginState();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        //사이드메뉴 열기 메뉴 클릭
        findViewById(R.id.bt_main_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paired with endEvent after openDrawer. The same label string must be used in
                // both calls.
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/brand/BrandMainActivity$2", "onClick");
                ((ActivityMainBinding) binding).dlMainDrawer.openDrawer(GravityCompat.END);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/brand/BrandMainActivity$2", "onClick");
            }
        });
        
        scrollView.setOnScrollChangeListener(new CustomNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                try {
                    // Example: at scrollY 300, scrollOffset is 60, so the logo alpha is 0.6 and
                    // the header is black at alpha 60. At scrollY 600, scrollOffset is 120, so the
                    // logo is fully opaque and the header colour is left as it was. At 100 or
                    // less, both become fully transparent.
                    if (scrollView.getScrollY() > 100) {
                        scrollOffset = scrollView.getScrollY() / 5;
                        // 로고 버튼 투명도
                        float alpha = scrollOffset / 100f;
                        if (scrollOffset <= 100) {
                            logoButton.setAlpha(alpha);
                            //단색
                            headLayout.setBackgroundColor(Color.argb(scrollOffset, 0, 0, 0));
                        } else {
                            logoButton.setAlpha(1.0f);
                        }
                    } else {
                        logoButton.setAlpha(0.0f);
                        //단색
                        headLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        String renderState = ActivityRenderData.STARTED;
        IMQAMpmAgent.getInstance().startRender(this, renderState);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public void onResume() {
        String renderState = ActivityRenderData.RESUMED;
        IMQAMpmAgent.getInstance().startRender(this, renderState);
        super.onResume();

        //네비상태 새로고침
        checkLoginState();
        IMQAMpmAgent.getInstance().endRender(this, renderState);
    }

    @Override
    public void onBackPressed() {
        try {
            // If brandFragment is still null, this throws and the catch falls through to the
            // default back handling.
            YoutubeViewHolder youtubeViewHolder = brandFragment.youtubeFragment;
            if (youtubeViewHolder != null) {
                // A full-screen video takes priority: the press only shrinks it back to the small
                // player.
                if (youtubeViewHolder.isYouTubeFull) {
                    youtubeViewHolder.setSmallscreen();
                    return;
                } else if(!youtubeViewHolder.isInitializationComplete){
                    // While the player has not finished initialising, the press only sets the flag
                    // and is consumed, so the next press goes on to the drawer check or the
                    // default handling.
                    youtubeViewHolder.isInitializationComplete = true;
                    return;
                }

            }
            // The drawer opens from the END side (see the navigation button), so that side is the
            // one checked here.
            if (((ActivityMainBinding) binding).dlMainDrawer.isDrawerOpen(GravityCompat.END)) {
                ((ActivityMainBinding) binding).dlMainDrawer.closeDrawers();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when no earlier branch returned, or when one of them threw.
        super.onBackPressed();
    }

    /**
     * 프래그먼트 표시
     *
     * @param fragment 표시할 프래그먼트
     */
    public final void showFragment(Fragment fragment) {
        // Replace leaves one fragment in main_fragment. commitAllowingStateLoss lets the commit
        // happen even after the state has been saved, at the cost of the change possibly being
        // lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).setTransitionStyle(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
    }

    /**
     * 스크롤 이동
     */
    public void moveContentsScroll() {
        try {
            if (scrollView != null) {
                // Posted so that the scroll runs after layout, when headLayout has a measured
                // height. The target is screen height minus header height, which puts the content
                // just below the header.
                scrollView.post(() -> scrollView.scrollTo(0, ScreenUtils.getScreenHeight(mContext) - headLayout.getHeight()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void moveTopScroll() {
        try {
            if (scrollView != null) {
                // Also posted, so it runs after any pending layout pass.
                scrollView.post(() -> scrollView.scrollTo(0, 0));
            }
         } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/brand/BrandMainActivity", "onClick");
        // The brand menu cases map each button to its fixed code, CD001001 to CD001004, which is
        // the same order updateBrandSelection checks.
        switch (view.getId()) {
            // 로고
            case R.id.bt_brand_main_logo:
                //탑으로 이동
                moveTopScroll();
                break;

            //브랜드 상단메뉴 버튼 클릭
            case R.id.bt_brand_main_menu_sulwhasoo:
                openBrandTab("CD001001");
                break;
            case R.id.bt_brand_main_menu_hera:
                openBrandTab("CD001002");
                break;
            case R.id.bt_brand_main_menu_amore:
                openBrandTab("CD001003");
                break;
            case R.id.bt_brand_main_menu_primera:
                openBrandTab("CD001004");
                break;

            case R.id.bt_brand_main_back: // 뒤로 가기
                // Goes through the same video and drawer checks as the hardware back key.
                onBackPressed();
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/brand/BrandMainActivity", "onClick");
    }

    @Override
    public void openBrandTab(String brandCode) {
        // The base handling runs first. Then the highlight is updated and the existing fragment is
        // told to change brand instead of being replaced.
        super.openBrandTab(brandCode);
        //현재 보여주고있는 프래그먼트 브랜드 변경
        updateBrandSelection(brandCode);
        if(brandFragment != null) {
            brandFragment.setSelectedBrandCd(brandCode);
        }
    }

    /**
     * 지정 브랜드로 브랜드 표시 변경
     *
     * @param brandCd 표시할 브랜드
     */
    public final void updateBrandSelection(String brandCd) {
        //브랜드 설정
        sulwhasooMenuIcon.setSelected(false);
        heraMenuIcon.setSelected(false);
        amoreMenuIcon.setSelected(false);
        primeraMenuIcon.setSelected(false);

        // Only the three listed codes pick their own icon. Any other value, including null,
        // CD001001 or an unknown code, highlights the first menu icon.
        if ("CD001002".equals(brandCd)) {
            heraMenuIcon.setSelected(true);
        } else if ("CD001003".equals(brandCd)) {
            amoreMenuIcon.setSelected(true);
        } else if ("CD001004".equals(brandCd)) {
            primeraMenuIcon.setSelected(true);
        } else {
            sulwhasooMenuIcon.setSelected(true);
        }

        //로고이미지 변경
        int logoId = CommonUtils.getShopLogo(brandCd);
        // The logo comes from CommonUtils.getShopLogo for the same code. The logo button's alpha
        // is then reset to 0, so it stays hidden until the next scroll event past 100 sets it
        // again.
        logoImage.setImageResource(logoId);

        //로고 버튼 투명도 초기화
        logoButton.setAlpha(0f);
    }
}
