/*
 * Loads brand data through the shared API call queue, picks the entry whose code matches
 * brandCode, and shows it as a full-screen header (background, logo, favorite shop, first
 * promotion) above a recycler list of content sections. initParam reads the brand code from the
 * arguments, and initData builds the header and adapter before it starts the first load. The
 * response fills brandList and calls setBrandMainForBrandCd, which binds the header and list,
 * swaps in a YouTube child fragment, updates the login-dependent views and asks the host activity
 * to scroll to the top. onResume reloads when the login state has changed, and setSelectedBrandCd
 * switches brands using the cached list when it has one.
 */
package com.alvobex.beautynus.screen.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.BrandRecyclerViewAdapter;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.call.CallBrandData;
import com.alvobex.beautynus.api.model.BrandDataModel;
import com.alvobex.beautynus.api.model.BrandData_BrandList;
import com.alvobex.beautynus.api.model.BrandData_PromotionItem;
import com.alvobex.beautynus.api.model.BrandMergeModel;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.store.StoreInfoActivity;
import com.alvobex.beautynus.screen.view.HeaderAndFooterRecyclerView;
import com.alvobex.beautynus.screen.youtube.YoutubeViewHolder;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class BrandFragment extends BaseFragment {

    public HeaderAndFooterRecyclerView headerRecyclerView;
    /**
     * Sections for the selected brand, in the order promotion, RecommendItem, youtube, event,
     * holding only the non-empty ones; rebuilt on every bind.
     */
    public List<BrandMergeModel<?>> mergedItems;

    public BrandRecyclerViewAdapter brandAdapter;
    public LayoutInflater layoutInflater;

    public View brandMainInfoView;
    public ImageView bgImage, shopLogoImage, promoImage;
    public TextView nonLoginMessage, favoriteShopName, promoTitle, promoSubTitle;
    public ButtonWrap moreButton;
    /**
     * Default brand code, used when no argument is given and reused as the fallback when brandCode
     * is empty.
     */
    public String brandCode = "CD001001";
    /**
     * Cache of all brands from the last response, so a brand switch can rebind without a new
     * request.
     */
    public List<BrandData_BrandList> brandList;
    public BrandData_BrandList selectedBrand;
    public String favoriteShopCode;
    public YoutubeViewHolder youtubeFragment;
    /**
     * Login state recorded at the last load; it stays null until initData runs.
     */
    public Boolean loginState;

    /**
     * Stores the code under "BRAND_CD", the key initParam reads back into brandCode.
     */
    public static BrandFragment newInstance(String brandCd){
        BrandFragment brandFragment = new BrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BRAND_CD",brandCd);
        brandFragment.setArguments(bundle);
        return brandFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_brand_fragment, container, false);
        headerRecyclerView = rootView.findViewById(R.id.header_recyclerview);

        LinearLayout lsv = rootView.findViewById(R.id.ll_brand_main_container);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the stored login state differs from the one recorded at the last load,
        // so the header and favorite shop follow a login or logout done on another screen.
        if(loginState != prefData.getPREF_LOGIN_STATE()){
            loadBrandData();
            loginState = prefData.getPREF_LOGIN_STATE();
        }
    }

    @Override
    public void initParam() {
        super.initParam();

        if(getArguments() != null){
            brandCode = getArguments().getString("BRAND_CD");
        }
    }

    @Override
    public void initData() {
        super.initData();
        Log.e("initData","here");
        // Must be set before initBrandMainInfo, which inflates the header with this inflater.
        layoutInflater = LayoutInflater.from(getActivity());

        headerRecyclerView.setHasFixedSize(false);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        headerRecyclerView.setNestedScrollingEnabled(false);

        //상단 메인 브랜드 정보
        initBrandMainInfo();
        // The header view is added before the adapter, so it stays the first row above every
        // section.
        headerRecyclerView.addHeaderView(brandMainInfoView);

        //리스트 어댑터
        brandAdapter = new BrandRecyclerViewAdapter(mContext);
        headerRecyclerView.setAdapter(brandAdapter);

        // The load is asynchronous; the header and list stay empty until the response calls
        // setBrandMainForBrandCd.
        loadBrandData();
        loginState = prefData.getPREF_LOGIN_STATE();
    }

    /**
     * 브랜드 정보 조회
     */
    public final void loadBrandData() {

        showProgress();

        // The list is emptied before the request, so the response's brands replace the old ones
        // instead of being appended to them.
        if (CommonUtils.isListEmpty(brandList)) {
            brandList = new ArrayList<>();
        } else {
            brandList.clear();
        }

        APICallRuller.getInstance().addCall(new CallBrandData(mContext, new ActionResponseListener<BrandDataModel>() {
            @Override
            public void onResponse(BrandDataModel obj) {
                if (obj != null) {
                    // The brand list must be filled before setBrandMainForBrandCd, which searches
                    // it for brandCode.
                    brandList.addAll(obj.brandList);
                    setBrandMainForBrandCd();
                }
                // The progress indicator is hidden on both success and failure, including a null
                // response.
                hideProgress();
            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        }));

        APICallRuller.getInstance().runNext();

    }

    public final void initBrandMainInfo() {

        // 헤더
        brandMainInfoView = layoutInflater.inflate(R.layout.include_brand_main_info, null);

        // 화면 풀사이즈
        bgImage = brandMainInfoView.findViewById(R.id.iv_brand_main_bg);
        // The background and content views are both sized to the screen height, so the header
        // fills the first screen and the more button scrolls the page past it.
        bgImage.getLayoutParams().height = ScreenUtils.getScreenHeight(mContext);
        brandMainInfoView.findViewById(R.id.iv_brand_main_content).getLayoutParams().height = ScreenUtils.getScreenHeight(mContext);

        // 샵 이름 로고
        shopLogoImage = brandMainInfoView.findViewById(R.id.iv_brand_main_name);

        // 메세지
        nonLoginMessage = brandMainInfoView.findViewById(R.id.tv_brand_main_nonLoginMsg);
        favoriteShopName = brandMainInfoView.findViewById(R.id.tv_brand_main_favoriteShopNm);
        promoTitle = brandMainInfoView.findViewById(R.id.tv_brand_main_promoTitle);
        promoSubTitle = brandMainInfoView.findViewById(R.id.tv_brand_main_promoSubTitle);

        ScreenUtils.setResolutionRectangle(mContext, nonLoginMessage.getLayoutParams(), 52);
        ScreenUtils.setResolutionWidth(mContext, promoTitle.getLayoutParams(), 230);
        ScreenUtils.setResolutionWidth(mContext, promoSubTitle.getLayoutParams(), 230);

        if(ScreenUtils.isTabS3(mContext))
        {
            promoTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            promoSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            favoriteShopName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        }

        // 프로모션 이미지
        promoImage = brandMainInfoView.findViewById(R.id.iv_brand_main_img);

        // Footer
        moreButton = brandMainInfoView.findViewById(R.id.bt_more_down_logout);
        moreButton.setOnClickListener(view -> onMoreButtonClick(view));

        favoriteShopName.setOnClickListener(view -> onFavoriteShopClick(view));
    }

    private void onMoreButtonClick(View view) {
        ((BrandMainActivity) getActivity()).moveContentsScroll();
    }

    private void onFavoriteShopClick(View view) {

        // A logged-in user with a favorite shop opens that shop's info, a logged-in user without
        // one is sent to brand join, and a logged-out user goes to the login page.
        if (prefData.getPREF_LOGIN_STATE() == true) {
            if (!TextUtils.isEmpty(favoriteShopCode)) {
                Intent intent = new Intent(mContext, StoreInfoActivity.class);
                intent.putExtra("brandCd", brandCode);
                intent.putExtra("shopCd", favoriteShopCode);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
            } else {
                startBrandJoin(getActivity(), brandCode);
            }
        } else {
            // Uses the login request code, so the host activity can react to the login result.
            CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        }
    }

    public void checkLoginState()
    {
        // Both branches keep favoriteShopName visible: it shows the shop name when logged in and a
        // login label when logged out, and its click handler then opens the login page.
        if(prefData.getPREF_LOGIN_STATE())
        {
            favoriteShopName.setVisibility(View.VISIBLE);
            nonLoginMessage.setVisibility(View.GONE);
            promoTitle.setVisibility(View.VISIBLE);
        }
        else
        {
            favoriteShopName.setVisibility(View.VISIBLE);
            promoTitle.setVisibility(View.GONE);
            favoriteShopName.setText("로그인");
            nonLoginMessage.setVisibility(View.VISIBLE);
        }
    }

    public void setBrandMainForBrandCd() {

        // An empty code falls back to the same default as the field's initial value.
        if (TextUtils.isEmpty(brandCode)) {
            brandCode = "CD001001";
        }

        mergedItems = new ArrayList<>();

        selectedBrand = null;
        // Only the first brand whose code matches is used, and its non-empty lists and video URL
        // become sections.
        for (BrandData_BrandList tempbrand : brandList) {
            if (brandCode.equals(tempbrand.brandCd)) {
                selectedBrand = tempbrand;

                if (!CommonUtils.isListEmpty(tempbrand.promotionItem)) mergedItems.add(new BrandMergeModel("promotion", tempbrand.promotionItem));
                if (!CommonUtils.isListEmpty(tempbrand.recommendItem)) mergedItems.add(new BrandMergeModel("RecommendItem", tempbrand.recommendItem));
                if (!StringUtil.isEmpty(tempbrand.youtubeUrl))   mergedItems.add(new BrandMergeModel("youtube", tempbrand.youtubeUrl));
                if (!CommonUtils.isListEmpty(tempbrand.eventList)) mergedItems.add(new BrandMergeModel("event", tempbrand.eventList));

                break;
            }
        }

        // With no matching brand the list is cleared, but the header views keep whatever the
        // previous brand set.
        if (selectedBrand == null) {
            brandAdapter.setParsingItem(mergedItems);
            return;
        }

        // 샵 이름 로고
        shopLogoImage.setImageResource(prefData.getBrandShopLogo(brandCode));

        try {

            String gitImagePath = selectedBrand.imagePath;
            Log.e("gitImagePath", gitImagePath);
            // Any path containing ".gif", in any case, loads as an animated GIF with source
            // caching; other paths load as static images with a 10% thumbnail. Load errors are
            // caught so the rest of the binding still runs.
            if (gitImagePath.toLowerCase().contains(".gif")) {

                Glide.with(mContext).load(gitImagePath).asGif().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bgImage);
            } else {
                Glide.with(mContext).load(gitImagePath).centerCrop().thumbnail(0.1f).dontAnimate().dontTransform().into(bgImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read by onFavoriteShopClick to choose between the shop info screen and brand join.
        favoriteShopCode = selectedBrand.favoriteShopCd;

        final String favoriteShopName = selectedBrand.favoriteShopNm;
        this.favoriteShopName.setText(favoriteShopName);

        //promotionItem
        if (!CommonUtils.isListEmpty(selectedBrand.promotionItem)) {
            // Only the first promotion drives the header, while the whole promotion list still
            // goes to the adapter as the "promotion" section.
            final BrandData_PromotionItem promotion = selectedBrand.promotionItem.get(0);

            promoSubTitle.setVisibility(View.VISIBLE);
            promoTitle.setText(promotion.promoTitle);
            promoSubTitle.setText(promotion.promoSubTitle);

            // Without a promotion image the more button is shown; with one, the button is hidden
            // and the image opens the event detail screen.
            if(StringUtil.isEmpty(promotion.imagePath))
            {
                moreButton.setVisibility(View.VISIBLE);
            }
            else
            {
                moreButton.setVisibility(View.GONE);

                String gitPromotionImagePath = promotion.imagePath;
                Log.e("promotionItem.imagePath", gitPromotionImagePath);

                if (gitPromotionImagePath.toLowerCase().contains(".gif")) {
                    Glide.with(mContext).load(gitPromotionImagePath).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(promoImage);
                } else {
                    Glide.with(mContext).load(gitPromotionImagePath).thumbnail(0.1f).dontAnimate().dontTransform().into(promoImage);
                }

                promoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The start and end calls to the monitoring agent bracket the click
                        // handling under the same event name.
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/brand/BrandFragment$2", "onClick");
                        Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                        // The promotion captured here supplies the event sequence, the comment
                        // flag and the event type, which is passed as "category".
                        intent.putExtra("eventSeq", promotion.eventSeq);
                        intent.putExtra("commentYn", promotion.commentYn);
                        intent.putExtra("category", promotion.eventGbn);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/brand/BrandFragment$2", "onClick");
                    }
                });
            }
        }

        // The list is bound only after the header, so a brand without sections still gets its
        // header filled.
        brandAdapter.setParsingItem(mergedItems);

        //유튜브 플레이어 표시
        playYoutubeVideo();

        checkLoginState();

        // The cast assumes BrandMainActivity hosts this fragment; any failure is caught so the
        // bind itself completes.
        try {
            ((BrandMainActivity) getActivity()).moveTopScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedBrandCd(String brandCd) {
        brandCode = brandCd;

        // Without a cached list, a full load runs and its response calls setBrandMainForBrandCd;
        // otherwise the brand is rebound at once from the cache.
        if (CommonUtils.isListEmpty(brandList)) {
            loadBrandData();
        } else {
            setBrandMainForBrandCd();
        }
    }

    public final void playYoutubeVideo() {

        // selectedBrand is non-null here because setBrandMainForBrandCd returns before this call
        // when no brand matched.
        if (TextUtils.isEmpty(selectedBrand.youtubeUrl))
            return;
        String videoId = selectedBrand.youtubeUrl;

        try {

            if (selectedBrand.youtubeUrl.contains("youtube.com")) {
                String[] entitys = selectedBrand.youtubeUrl.split("/");
                String tmpUrl = entitys[entitys.length - 1];
                videoId = tmpUrl;
                if (tmpUrl.contains("?v=")) {
                    String[] entitysIn = tmpUrl.split("[?]v=");
                    videoId = entitysIn[entitysIn.length - 1];

                    if (videoId.contains("&")) {
                        String[] entitysDeep = videoId.split("[&]");
                        videoId = entitysDeep[0];
                    }
                }

            } else if (selectedBrand.youtubeUrl.contains("youtu.be")) {
                String[] entitys = selectedBrand.youtubeUrl.split("/");
                String tmpUrl = entitys[entitys.length - 1];
                videoId = tmpUrl;
                if (tmpUrl.contains("?")) {
                    String[] entitysIn = tmpUrl.split("[?]");
                    videoId = entitysIn[0];
                }
            }

            BALog.d("videoId = " + videoId);

            youtubeFragment = YoutubeViewHolder.newInstance(videoId);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Each bind replaces the player in fl_youtube with a new one for the current video and
            // adds the transaction to the child back stack.
            transaction.replace(R.id.fl_youtube, youtubeFragment).addToBackStack(null).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
