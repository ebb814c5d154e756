/*
 * Shows one store's page: a header with the store name and brand images, and three swipeable tabs
 * for store info, news and reviews. Intent extras read in initParam choose the brand, shop and
 * starting tab, and initData builds the layout, wires the clicks and keeps the floating write
 * button and the social link bar in step with the selected tab. Kakao and Naver link data arrives
 * later as EventModel messages on RxBus, which handleEventModel turns into paired brand and URL
 * lists. The link buttons then open a single URL directly, or let the user pick a brand when there
 * are several.
 */
package com.alvobex.beautynus.screen.store;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.garnolor.mvvm.bus.EventModel;
import com.garnolor.mvvm.bus.RxBus;
import com.garnolor.mvvm.bus.RxSubscriptions;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.databinding.ActivityStoreInfoBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.write.WritePictureActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnAlertDialog;
import com.alvobex.beautynus.utils.BtnAlertListDialog;
import com.alvobex.beautynus.utils.CustomAnimation;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.kakao.plusfriend.PlusFriendService;
import com.kakao.util.exception.KakaoException;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;

public class StoreInfoActivity extends BaseActivity<ActivityStoreInfoBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * These keep their "" defaults only when initParam fails before assigning them; a missing
     * extra key makes getStringExtra return null, so each may be null afterwards.
     */
    public String brandCode = "";
    public String shopCode = "";
    public String shopName = "";
    /**
     * Static and created in initParam; initTabLayout and the page listener use it, so initParam
     * must run before initData.
     */
    public static CustomAnimation animation;
    public PrefData prefData;
    public FragmentPagerItemAdapter pagerAdapter;
    public int initialPage;

    /**
     * Brand and URL lists are paired by index per channel and are replaced whole, not appended,
     * each time a matching event arrives; until then they are empty.
     */
    public ArrayList<String> naverBrandList = new ArrayList<>();
    public ArrayList<String> kakaoBrandList = new ArrayList<>();
    public ArrayList<String> naverUrlList = new ArrayList<>();
    public ArrayList<String> kakaoUrlList = new ArrayList<>();

    /**
     * Kept in fields so each dialog's confirm listener can dismiss it; every show call replaces
     * the previous reference.
     */
    public BtnAlertDialog alertDialog;
    public BtnAlertListDialog kakaoBrandDialog;
    public BtnAlertListDialog naverBrandDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_store_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        super.initParam();

        TrackingHelper.logScreen("뷰티엔젤>나의매장", "mystore");

        animation = new CustomAnimation();
        prefData = PrefData.getInstance(this);

        // If the intent has no extras, getExtras() returns null and the exception is caught at the
        // first line, leaving every field at its default: initialPage 0, codes and name "".
        try {
            Intent intent = getIntent();
            initialPage = intent.getExtras().getInt("page", 0);
            brandCode = intent.getStringExtra("brandCd"); // 현재 클릭된 브랜드 코드
            shopCode = intent.getStringExtra("shopCd");
            shopName = intent.getStringExtra("shopNm");
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void initData() {
        super.initData();

        String mStoreName = shopName;

        // Falls back to the store name saved in preferences when no name came with the intent.
        if(StringUtil.isEmpty(shopName)){ // 샵이름이 Empty 이면 마이페이지 기존 데이터 사용
            mStoreName = prefData.getPREF_MYSTORE(); // 미리 받아놓은 명칭 사용
        }

        //나의매장 변경 안내 메시지 - 아직 노출되지 않은 경우 1회만 노출
        if(!prefData.getPREF_IS_SHOW_MY_STORE_CHANGE_ALERT()){
            showAlert("나의 매장 변경을 원하시면\n마이페이지 하단 매장변경에서\n변경하시면 됩니다.");
            prefData.setPREF_IS_SHOW_MY_STORE_CHANGE_ALERT(true);
        }

        ScreenUtils.setResolutionHeight(mContext, binding.lyLink.getLayoutParams(), 57);
        binding.tvStoreInfoTitle.setText(mStoreName);
        ScreenUtils.setResolutionHeight(mContext, binding.topView.iv2depthHeadStoreInfoLogo.getLayoutParams(), 220);
        ScreenUtils.setResolutionHeight(mContext, binding.ivStoreInfoMain.getLayoutParams(), 144);
        ScreenUtils.setResolutionHeight(mContext, binding.ablStoreInfo.getLayoutParams(), 144);
        // Runs before the page change listener is registered, so initTabLayout applies the first
        // page's typeface and animations itself.
        initTabLayout();

        applyBrandImages();

        binding.btStoreInfoFloating.setOnClickListener(this);
        binding.topView.bt2depthHeadStoreInfoBack.setOnClickListener(this);

        //소셜 채널 링크 연결
        binding.btnKakaoChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero URLs shows the not-open alert, one opens it directly, and more than one (a
                // store carrying several brands) asks which brand to open.
                if( kakaoUrlList == null || kakaoUrlList.size() == 0 ){
                    showAlert("해당 매장은\n카카오 채널 오픈 전입니다!");
                }else if( kakaoUrlList.size() == 1){
                    launchKakaoChannel( kakaoUrlList.get(0));
                }else{
                    showKakaoBrandDialog(); // 통합매장 - 브랜드 선택 다이얼로그
                }
            }
        });

        binding.btnNaverStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( naverUrlList == null || naverUrlList.size() == 0 ){
                    showAlert("해당 매장은\n네이버 스토어 오픈 전입니다!");
                }else if( naverUrlList.size() == 1){
                    launchNaverStore( naverUrlList.get(0) );
                }else{
                    showNaverBrandDialog(); // 통합매장 - 브랜드 선택 다이얼로그
                }
            }
        });


        // With three tabs, a limit of 3 keeps every page fragment alive while swiping.
        binding.vpStoreInfo.setOffscreenPageLimit(3);
        binding.vpStoreInfo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabTypeface(position);
                // Page 2 is the review tab, the only one that shows the write button; page 0 is
                // the info tab, the only one that shows the Kakao/Naver link bar.
                if (position == 2) {
                    animation.animateIn(binding.btStoreInfoFloating);
                } else {
                    animation.animateOut(binding.btStoreInfoFloating);
                }
                if (position == 0) {
                    animation.animateIn(binding.lyLink);
                } else {
                    animation.animateOut(binding.lyLink);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.ablStoreInfo.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            updateTitleAlpha(appBarLayout, verticalOffset);
        });
    }

    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // The two factors cancel, so percentage is 1 − offset/range: with a range of 400, offset 0
        // gives 1 (alpha 1), offset 100 gives 0.75 (alpha 0.75), and offset 360 gives 0.1 (alpha
        // 0).
        double currentOffset =  Math.abs(verticalOffset);
        double totalScrollRange = appBarLayout.getTotalScrollRange();

        double percentage = (1 - (((currentOffset * 0.1) / totalScrollRange) * 10));
        BALog.e("alpha : " + percentage);
        // Snaps to fully visible above 0.8 and fully hidden below 0.2; only values in between fade
        // linearly.
        if (percentage > 0.8) {
            binding.tvStoreInfoTitle.setAlpha(1);
            binding.tvStoreInfoSub.setAlpha(1);
        } else if (percentage < 0.2) {
            binding.tvStoreInfoTitle.setAlpha(0);
            binding.tvStoreInfoSub.setAlpha(0);
        } else {
            binding.tvStoreInfoTitle.setAlpha((float) percentage);
            binding.tvStoreInfoSub.setAlpha((float) percentage);
        }
    }

    public void initTabLayout() {
        // Tab order sets the positions used elsewhere: 0 is info, 1 is news, 2 is reviews.
        pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.str_store_tab_3, StoreInfoPageFragment.class)
                .add(R.string.str_store_tab_1, StoreNewsPageFragment.class)
                .add(R.string.str_store_tab_2, StoreReviewPageFragment.class)
                .create());

        binding.vpStoreInfo.setAdapter(pagerAdapter);
        binding.stlStoreInfo.setViewPager(binding.vpStoreInfo);

        // setCurrentItem happens before any page listener exists, so the matching typeface and
        // animations are applied by hand below.
        binding.vpStoreInfo.setCurrentItem(initialPage);
        setTabTypeface(binding.vpStoreInfo.getCurrentItem());

        if (binding.vpStoreInfo.getCurrentItem() == 2) {
            animation.animateIn(binding.btStoreInfoFloating);
        } else {
            animation.animateOut(binding.btStoreInfoFloating);
        }

        if (binding.vpStoreInfo.getCurrentItem() == 0) {
            animation.animateIn(binding.lyLink);
        } else {
            animation.animateOut(binding.lyLink);
        }
    }


    /**
     * Expects the tab strip's first child to be a LinearLayout whose children are one TextView per
     * tab, in tab order, so child index i matches page position i. The selected tab is set to bold
     * and all the others to light.
     */
    public final void setTabTypeface(int position) {
        Typeface typefaceBold = ResourcesCompat.getFont(this,R.font.notosans_bold);
        Typeface typefaceLight = ResourcesCompat.getFont(this,R.font.notosans_light);

        LinearLayout ll = (LinearLayout) binding.stlStoreInfo.getChildAt(0);
        for (int i = 0; i < ll.getChildCount(); i++) {
            TextView child = (TextView) ll.getChildAt(i);
            if (position == i) {
                child.setTypeface(typefaceBold);
            } else {
                child.setTypeface(typefaceLight);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_2depth_head_store_info_back) {
            finish();
        } else if(id == R.id.bt_store_info_floating){
            TrackingHelper.logEvent("뷰티엔젤>나의매장", "mystore", "나의매장", "방문후기", "작성하기");

            Intent picIntent = new Intent(mContext, WritePictureActivity.class);
            picIntent.putExtra("category", "SRV");
            picIntent.putExtra("productCd", "");
            picIntent.putExtra("brandCd", brandCode);
            picIntent.putExtra("shopCd", shopCode);
            startActivity(picIntent);
            // Swaps in the app's own enter and exit animations for the opening activity.
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }
    }


    // 매장별 이미지 변경 처리
    public final void applyBrandImages() {
        // Only these four exact codes get brand-specific images; any other value, including "" or
        // null, falls to the integrated images.
        if( "CD001001".equals(brandCode)){
            binding.ivStoreInfoMain.setImageResource(R.drawable.my_store_top_img_sulwhasoo);
            binding.topView.iv2depthHeadStoreInfoLogo.setImageResource(R.drawable.header_logo_sulwhasoo);
        }else if( "CD001002".equals(brandCode)){
            binding.ivStoreInfoMain.setImageResource(R.drawable.my_store_top_img_hera);
            binding.topView.iv2depthHeadStoreInfoLogo.setImageResource(R.drawable.header_logo_hera);
        }else if( "CD001003".equals(brandCode)){
            binding.ivStoreInfoMain.setImageResource(R.drawable.my_store_top_img_ap);
            binding.topView.iv2depthHeadStoreInfoLogo.setImageResource(R.drawable.header_logo_ap);
        }else if( "CD001004".equals(brandCode)){
            binding.ivStoreInfoMain.setImageResource(R.drawable.my_store_top_img_primera);
            binding.topView.iv2depthHeadStoreInfoLogo.setImageResource(R.drawable.header_logo_primera);
        }else{ // 그 외 매장은 통합 이미지 사용
            binding.ivStoreInfoMain.setImageResource(R.drawable.my_store_top_img_integrated);
            binding.topView.iv2depthHeadStoreInfoLogo.setImageResource(R.drawable.header_logo_integrated);
        }
    }

    /**
     * Removes every square bracket, including any inside the values, so "[a, b]" becomes "a, b".
     */
    public final String stripBrackets(String listStr){
        return listStr.replace("[", "").replace("]","");
    }

    /**
     * Only the four ids below are handled; events with any other id are ignored. Splitting on ", "
     * must match how the list was turned into text: "[a, b]" gives [a, b], while "[]" gives a
     * one-element list holding "", which the click handlers send to the launch methods, whose
     * empty check shows the not-open alert. A null msg throws from replace.
     */
    private void handleEventModel(EventModel eventModel) throws Exception {
        // 이벤트로 전달된 "[a, b]" 형식의 문자열을 브랜드 / URL 리스트로 변환
        if ("kakaoUrl".equals(eventModel.id)) {
            String kakaoUrlStr = stripBrackets(eventModel.msg);
            kakaoUrlList = new ArrayList<>(Arrays.asList(kakaoUrlStr.split(", ")));
            BALog.e("kakaoUrl : " + eventModel.msg + "  list "+ kakaoUrlList.toString());
        }else if ("kakaoBrand".equals(eventModel.id)) {
            String kakaoBrandStr = stripBrackets(eventModel.msg);
            kakaoBrandList = new ArrayList<>(Arrays.asList(kakaoBrandStr.split(", ")));
            BALog.e("kakaoBrand : " + eventModel.msg + "  list "+ kakaoBrandList.toString());
        }else if ("naverUrl".equals(eventModel.id)) {
            String naverUrlStr = stripBrackets(eventModel.msg);
            naverUrlList = new ArrayList<>(Arrays.asList(naverUrlStr.split(", ")));
            BALog.e("naverUrl  : " + eventModel.msg + "  list "+ naverUrlList.toString());
        }else if ("naverBrand".equals(eventModel.id)) {
            String naverBrandStr = stripBrackets(eventModel.msg);
            naverBrandList = new ArrayList<>(Arrays.asList(naverBrandStr.split(", ")));
            BALog.e("naverBrand : " + eventModel.msg + "  list "+ naverBrandList.toString());
        }
    }

    /**
     * The clicked view's tag is read as the URL to open, and the brand and URL lists are passed to
     * the dialog in the same index order.
     */
    public final void showKakaoBrandDialog(){
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kakaoBrandDialog.dismiss();
                launchKakaoChannel( v.getTag().toString() );
            }
        };

        kakaoBrandDialog =  new BtnAlertListDialog(this,"해당 통합 매장의\n브랜드를 선택해 주세요!", kakaoBrandList,kakaoUrlList, confirmListener );
        kakaoBrandDialog.show();
    }

    public final void showAlert( String msg ){
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        };
        alertDialog =  new BtnAlertDialog(this, msg, getString(R.string.str_confirm_alert), confirmListener );
        alertDialog.show();
    }

    public final void showNaverBrandDialog(){
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                naverBrandDialog.dismiss();
                launchNaverStore(v.getTag().toString());
            }
        };

        naverBrandDialog =  new BtnAlertListDialog(this,"해당 통합 매장의\n브랜드를 선택해 주세요!", naverBrandList,naverUrlList, confirmListener );
        naverBrandDialog.show();
    }

    // 카카오채널 열기
    public final void launchKakaoChannel(String kakaoKey){
        // Catches the "" entry that an empty event list leaves behind, as well as null.
        if( StringUtil.isEmpty(kakaoKey) ){
            showAlert("해당 매장은\n카카오 채널 오픈 전입니다!");
        }else{
            // Takes the text from the last "/" onward, keeping the slash, so "a/b/xyz" gives
            // "/xyz"; the key must contain a slash, because lastIndexOf returns −1 otherwise and
            // substring(-1) throws.
            final String chatKey = kakaoKey.substring(kakaoKey.lastIndexOf("/"));
            try {
                // url의 마지막 식별자로 카카오톡 채널 추가
                PlusFriendService.getInstance().addFriend(mContext, chatKey);
            } catch (KakaoException e){
                // 채널 추가 실패 시 웹으로 연결
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse( kakaoKey ));
                // The fallback opens the full original URL, not the trimmed key.
                startActivity(webIntent);
            }
        }
    }

    // 네이버 스토어 열기
    public final void launchNaverStore( String naverKey ){
        if( StringUtil.isEmpty(naverKey) ){
            showAlert("해당 매장은\n네이버 스토어 오픈 전입니다!");
        }else{
            // Hands the URL to whatever app handles ACTION_VIEW for it, usually a browser.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse( naverKey ));
            startActivity(webIntent);
        }
    }

    @Override
    public void subScripEvent() {
        super.subScripEvent();
        try {
            // Receives every EventModel posted on the bus. observeOn moves handling to the main
            // thread, so the lists are replaced on the same thread where the click handlers read
            // them.
            mSubscription = RxBus.getDefault().toObservable(EventModel.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(eventModel -> handleEventModel(eventModel));
            // Registered with RxSubscriptions so the subscription can be tracked and released with
            // the others.
            RxSubscriptions.add(mSubscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
