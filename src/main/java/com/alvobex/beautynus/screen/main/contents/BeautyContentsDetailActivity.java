/*
 * Shows one beauty content item in a video-capable WebView, with a like counter, comments, sharing
 * and, for video items only, a bottom sheet of up to six recommended items. onCreate reads the
 * title and content type, then setFindById reads the other intent extras, binds the views and
 * calls loadContentsDetail, which queues a like-state request and builds the page URL handed to
 * loadUrl. Every server request is added to the shared APICallRuller queue and followed by
 * runNext, and its listener writes the result into fields and views. Page links starting with
 * "toapp" are split on ":::" and sent to native screens instead of being loaded. Picking a
 * recommended item starts a new instance of this activity and finishes the current one.
 */
package com.alvobex.beautynus.screen.main.contents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.Interface.OnShortenUrlListener;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.RecommendGridMovieAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.BeautyContentsLikeObject;
import com.alvobex.beautynus.api.BeautyContentsList;
import com.alvobex.beautynus.api.BeautyContentsListObject;
import com.alvobex.beautynus.api.KakaoShareObject;
import com.alvobex.beautynus.api.call.CallContentsRecommendListData;
import com.alvobex.beautynus.api.call.CallKaKaoShareData;
import com.alvobex.beautynus.api.call.CallLikeData;
import com.alvobex.beautynus.api.call.CallUpdateLikeData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.view.bottomsheet.BottomSheetLayout;
import com.alvobex.beautynus.screen.webview.CommentsActivity;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.screen.write.WriteActivity;
import com.alvobex.beautynus.utils.ActivityManager;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CreateShortenUrl;
import com.alvobex.beautynus.utils.CustomShareDialog;
import com.alvobex.beautynus.utils.KakaoLinkProvider;
import com.alvobex.beautynus.utils.VideoEnabledWebChromeClient;
import com.alvobex.beautynus.utils.VideoEnabledWebView;
import com.alvobex.beautynus.utils.WebViewUtils;
import com.etsy.android.grid.StaggeredGridView;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements View.OnClickListener for the four header buttons and OnShortenUrlListener to receive
 * the shortened share link from CreateShortenUrl.
 */
public class BeautyContentsDetailActivity extends BaseAppCompatActivity implements View.OnClickListener, OnShortenUrlListener {

    /**
     * Bound by id in setFindById; setClickEvent sends all four to this activity's onClick(View).
     */
    public ButtonWrap backButton, likeButton, commentsButton, shareButton;
    public StaggeredGridView recommendGrid;
    public LinearLayout recommendLayout;
    public BottomSheetLayout bottomSheet;
    public ImageView recommendToggleIcon;
    public View detailView;

    public Context context;
    /**
     * Taken from the "seq" extra and used in every server request and in both webUrl and shareUrl;
     * it stays null if the extras cannot be read.
     */
    public String contentSeq = null;
    /**
     * category starts as the "categoryNm" extra and can be replaced by a "Recommend" page link;
     * webUrl and shareUrl are rebuilt on each loadContentsDetail; contentGbn is set only in
     * onCreate.
     */
    public String category = "", brand = "", webUrl = "", shareUrl = "", title = "", contentGbn = "";
    public VideoEnabledWebView webView;
    public TextView likeCountView;

    public float currentY = 0;
    /**
     * likeObject keeps the last loadLikeState result and updatedLikeObject the last updateLike
     * result; both set the same count view and like button state.
     */
    public BeautyContentsLikeObject likeObject, updatedLikeObject;
    public BeautyContentsListObject recommendListObject;
    /**
     * Backs the recommend grid; itemClickListener looks items up by the clicked view's tag, so the
     * tag positions must match this list's order.
     */
    public ArrayList<BeautyContentsList> contentsList = new ArrayList<>();
    public RecommendGridMovieAdapter recommendAdapter;
    /**
     * beforeRecommend has no initial value and is set in setFindById; isVideo stays false unless
     * the "ContentGbn" extra is exactly "V".
     */
    public Boolean beforeRecommend, isVideo = false;
    public KakaoShareObject kakaoShareObject;

    /**
     * A new client is created and installed on every loadUrl call.
     */
    public VideoEnabledWebChromeClient webChromeClient;

    /**
     * Passed to RecommendGridMovieAdapter for the recommended items. Items whose couponYn is "Y"
     * open straight away only for a logged-in user with a store set; otherwise a dialog offers
     * login or brand setup, and its Cancel button still opens the item.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsDetailActivity$4", "onClick");
            Intent intent;
            // The tag is turned into text and parsed as an int, so it must hold a plain number or
            // parseInt throws.
            int position = Integer.parseInt(v.getTag().toString());
            // "Y".equals is used so a null couponYn counts as a normal item and goes to the
            // direct-open branch.
            if ("Y".equals(contentsList.get(position).getCouponYn())) {
                if (prefData.getPREF_LOGIN_STATE()) {
                    if (prefData.isStoreYN()) {
                        // Every open path builds the same intent: the item's seq, title and
                        // ContentGbn plus this screen's category and brand, with
                        // beforeRecommendActivity set so the new instance calls finishAllActivity
                        // before registering itself.
                        intent = new Intent(context, BeautyContentsDetailActivity.class);
                        intent.putExtra("seq", contentsList.get(position).getContentSeq());
                        intent.putExtra("title", contentsList.get(position).getTitle());
                        intent.putExtra("categoryNm", category);
                        intent.putExtra("brandNm", brand);
                        intent.putExtra("ContentGbn", contentsList.get(position).getContentGbn());
                        intent.putExtra("beforeRecommendActivity", true);
                        startActivity(intent);
                        finish();
                        // overridePendingTransition follows startActivity and finish so the custom
                        // enter and exit animations replace the default ones for this switch.
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    } else {
                        // If building or showing the dialog throws, the trace is printed and the
                        // click has no further effect.
                        try {
                            new AlertDialog
                                    .Builder(context)
                                    .setMessage("브랜드 가입 및 매장설정 후 영상을 시청하시면 쿠폰이 제공됩니다. 지금 설정하시겠습니까?").setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            startBrandJoin(context);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        // Declining the brand setup still opens the item, just
                                        // without the coupon step.
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                            intent.putExtra("seq", contentsList.get(position).getContentSeq());
                                            intent.putExtra("title", contentsList.get(position).getTitle());
                                            intent.putExtra("categoryNm", category);
                                            intent.putExtra("brandNm", brand);
                                            intent.putExtra("ContentGbn", contentsList.get(position).getContentGbn());
                                            intent.putExtra("beforeRecommendActivity", true);
                                            startActivity(intent);
                                            finish();
                                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                        }
                                    }).create().show();
                        } catch (Exception e) {
                            // Same handling as the dialog above: a failure only prints the trace.
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        new AlertDialog
                                .Builder(context)
                                .setMessage("로그인 후 영상을 시청하시면 쿠폰이 제공됩니다. 로그인 하시겠습니까?").setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Login here is started without a request code, unlike the
                                        // like button and the review link, which pass
                                        // REQUEST_RESULT_LOGIN_OK.
                                        CommonUtils.moveToLoginPage((Activity) context);
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                        intent.putExtra("seq", contentsList.get(position).getContentSeq());
                                        intent.putExtra("title", contentsList.get(position).getTitle());
                                        intent.putExtra("categoryNm", category);
                                        intent.putExtra("brandNm", brand);
                                        intent.putExtra("ContentGbn", contentsList.get(position).getContentGbn());
                                        intent.putExtra("beforeRecommendActivity", true);
                                        startActivity(intent);
                                        finish();
                                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                    }
                                }).create().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Items that are not coupon items open directly, with no login check.
                intent = new Intent(context, BeautyContentsDetailActivity.class);
                intent.putExtra("seq", contentsList.get(position).getContentSeq());
                intent.putExtra("title", contentsList.get(position).getTitle());
                intent.putExtra("categoryNm", category);
                intent.putExtra("brandNm", brand);
                intent.putExtra("ContentGbn", contentsList.get(position).getContentGbn());
                intent.putExtra("beforeRecommendActivity", true);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsDetailActivity$4", "onClick");
        }
    };

    /**
     * Catches every navigation in the page; shouldOverrideUrlLoading always returns true, so the
     * WebView never navigates by itself and any ordinary link is loaded again explicitly.
     */
    public class AppUrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String interestUrl) {
            BALog.d("url : " + interestUrl);
            // Example: "toapp:::AppViewMove:::ToGoodsDetail:::P1" splits into temp[0]="toapp",
            // temp[1]="AppViewMove", temp[2]="ToGoodsDetail", temp[3]="P1". The prefix test
            // ignores case but the action names must match exactly, and a link needs as many parts
            // as its branch reads.
            String[] temp = interestUrl.split(":::");
            if (interestUrl.toLowerCase().startsWith("toapp")) {
                if (temp[1].equals("AppViewMove")) {
                    Intent intent;
                    // temp[3] is the product code; the "angelTalkTalk" extra is always "N" from
                    // this screen.
                    if (temp[2].equals("ToGoodsDetail")) {
                        intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productCd", temp[3]);
                        intent.putExtra("angelTalkTalk", "N");
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    } else if (temp[2].equals("ContentReviewWrite")) {
                        if (prefData.getPREF_LOGIN_STATE()) {
                            intent = new Intent(context, WriteActivity.class);
                            intent.putExtra("reviewSeq", temp[4]);
                            intent.putExtra("category", temp[3]);
                            intent.putExtra("brandCd", temp[5]);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        } else {
                            CommonUtils.moveToLoginPage((Activity) context, CommonUtils.REQUEST_RESULT_LOGIN_OK);
                        }
                    } else if (temp[2].equals("Recommend")) {
                        // Reloads the current page with the page count added, e.g.
                        // "...?contentSeq=10&lteYn=true" becomes
                        // "...?contentSeq=10&lteYn=true&pageCnt=2"; loadUrl also sets the WebView
                        // up again and installs new clients.
                        loadUrl(webUrl + "&pageCnt=" + temp[3]);
                        try {
                            // The decoded name replaces category, so later Kakao shares and
                            // toCategoryCode lookups use it; if decoding throws, the old category
                            // is kept.
                            category = URLDecoder.decode(temp[4], "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // RecommendActivity gets the possibly updated category with this screen's
                        // brand, content seq and title.
                        intent = new Intent(context, RecommendActivity.class);
                        intent.putExtra("categoryNm", category);
                        intent.putExtra("brandNm", brand);
                        intent.putExtra("ContentSeq", contentSeq);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_next_in, R.anim.anim_next_out);
                    }
                }
            } else {
                // Non-app links are loaded in the same view; "toapp" links with an unknown action
                // do nothing but are still swallowed by the true return.
                view.loadUrl(interestUrl);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Progress is shown when a load begins and hidden by whichever of onPageCommitVisible
            // or onPageFinished comes first; onPageCommitVisible exists only from API 23, so on
            // older devices onPageFinished alone hides it.
            showProgress();
        }

        @Override

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            hideProgress();
        }
    }

    /**
     * The recommend toggle gets its listener separately in setToggleEventView, called from
     * setFindById.
     */
    @Override
    public void setClickEvent() {
        super.setClickEvent();
        backButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        commentsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        context = this;
        try {
            Intent intent = getIntent();
            // If getExtras() returns null, the NullPointerException is caught before addActivity,
            // so contentSeq and category keep their earlier values and this activity is not
            // registered with ActivityManager.
            contentSeq = intent.getExtras().getString("seq");
            category = intent.getExtras().getString("categoryNm");
            beforeRecommend = getIntent().getBooleanExtra("beforeRecommendActivity", false);
            brand = getIntent().getStringExtra("brandNm");
            // finishAllActivity runs before addActivity, so the new instance is the one left
            // registered after the clear.
            if (beforeRecommend) {
                ActivityManager.getInstance().finishAllActivity();
            }
            ActivityManager.getInstance().addActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_beautycontents_back);
        likeButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_beautycontents_like);
        commentsButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_beautycontents_comments);
        likeCountView = (TextView) findViewById(R.id.bt_2depth_head_beautycontents_like_cnt);
        shareButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_beautycontents_share);

        recommendLayout = (LinearLayout)findViewById(R.id.li_recommmend);
        recommendGrid = (StaggeredGridView)findViewById(R.id.sgv_recommend);
        LinearLayout recommendForU = (LinearLayout)findViewById(R.id.ll_recommend_for_you);
        recommendToggleIcon = (ImageView)findViewById(R.id.iv_recommmend);
        detailView = findViewById(R.id.v_beauty_contents_detail);
        webView = (VideoEnabledWebView) findViewById(R.id.wv_beauty_contents_detail);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottom_sheet);

        // The whole recommend header row toggles the sheet.
        setToggleEventView(recommendLayout);

        // Only video content asks for recommendations, which is why isVideo must already be set
        // from the intent.
        if (isVideo) {
            loadRecommendList();
        }

        loadContentsDetail();
    }

    /**
     * A null view skips both the click listener and the progress listener on the sheet.
     */
    public void setToggleEventView(View toggleView) {
        if (toggleView != null) {
            toggleView.setOnClickListener(v -> toggleBottomSheet(v));
            bottomSheet.setOnProgressListener(progress -> {
                updateToggleIcon(progress);
            });
        }
    }

    private void toggleBottomSheet(View toggleView) {
        bottomSheet.toggle();
    }

    /**
     * The icon changes at a strict 0.8 threshold: progress 0.85 shows the close icon, while
     * exactly 0.8 still shows the open icon.
     */
    private void updateToggleIcon(float progress) {
        if (progress > 0.8f) {
            recommendToggleIcon.setImageResource(R.mipmap.recommend_close);
        } else {
            recommendToggleIcon.setImageResource(R.mipmap.recommend_open);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        super.setListener();
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled", "JavascriptInterface"})
    public final void loadUrl(final String url) {
        BALog.d("url = " + url);

        WebViewUtils.initWebView(context, webView);

        webView.loadUrl(url);

        // The chrome client moves the page between these two layouts when a page video enters or
        // leaves fullscreen; its third argument is passed as null.
        final View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        final ViewGroup videoLayout = (ViewGroup)findViewById(R.id.fullscreen_custom_content);

        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, null, webView) {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                try {
                    new AlertDialog
                            .Builder(context)
                            .setMessage(message).setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    result.confirm();
                                }
                            }).create().show();
                } catch (Exception e) {
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                try {
                    new AlertDialog
                            .Builder(context)
                            .setMessage(message).setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    result.confirm();
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    result.cancel();
                                }
                            }).create().show();
                } catch (Exception e) {
                }
                return true;
            }
        };

        // The fullscreen callback switches the window between the maximized and minimized modes
        // below.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    setMaximizeScreen();
                } else {
                    setMinimizeScreen();
                }
            }
        });

        webView.setWebChromeClient(webChromeClient);

        webView.setWebViewClient(new AppUrlWebViewClient());
    }

    /**
     * Fullscreen video mode: keep the screen on, let the sensor choose the orientation and dim the
     * system bars with low profile.
     */
    public void setMaximizeScreen() {
        try {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes setMaximizeScreen: the keep-screen-on bit is cleared with &= ~ so every other window
     * flag is kept, then the screen is locked to portrait and the system bars shown normally.
     */
    public void setMinimizeScreen() {
        try {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_contents_detail);

        title = getIntent().getStringExtra("title");

        try {
            // A missing ContentGbn makes equals throw on null; the catch leaves isVideo false and
            // contentGbn at its earlier value.
            isVideo = getIntent().getStringExtra("ContentGbn").equals("V");
            contentGbn = getIntent().getStringExtra("ContentGbn");
        } catch (Exception e) {
            e.printStackTrace();
        }

        TrackingHelper.logScreen("뷰티엔젤>매거진상세", "magazine");

        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        try {
            // Resumes the WebView paused in onPause; the catch covers a webView that was never
            // bound.
            webView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Frees the WebView after the activity is destroyed; any exception is ignored.
            webView.destroy();
        } catch (Exception e) {

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            loadContentsDetail();
        } catch (Exception e) {

        }
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        setContentView(R.layout.activity_beauty_contents_detail);

        title = getIntent().getStringExtra("title");

        try {
            isVideo = getIntent().getStringExtra("ContentGbn").equals("V");
        } catch (Exception e) {

        }
        Map<String, String> tracker = new HashMap<>();
        tracker.put("beautycontent_Name", title);

        TrackingHelper.logScreen("뷰티엔젤>매거진상세", "magazine");

        setFindById();
        setClickEvent();
        setListener();
    }

    @Override
    public void onBackPressed() {
        // 리스트가 펼쳐져 있을때 백버튼 (닫기 동작)
        if (bottomSheet.isExpended()) {
            // The icon is reset here because collapse is called directly rather than through the
            // toggle.
            bottomSheet.collapse();
            recommendToggleIcon.setImageResource(R.mipmap.recommend_open);
        } else {
            super.onBackPressed();
            // The activity is unregistered only when it really leaves, not when back just closes
            // the sheet.
            ActivityManager.getInstance().removeActivity(this);
        }
    }

    public final void loadContentsDetail() {
        // URLs are cleared first so both are rebuilt from the current contentSeq and login state.
        webUrl = "";
        shareUrl = "";

        loadLikeState();

        String lteYn = "";
        // The LTE streaming setting maps "" or "N" to lteYn "true" and "Y" to "false"; any other
        // value leaves the parameter empty, as "&lteYn=".
        if ("".equals(prefData.getPREF_SETTING_3G_LTE_STREAMING()) || "N".equals(prefData.getPREF_SETTING_3G_LTE_STREAMING())) {
            lteYn = "true";
        } else if("Y".equals(prefData.getPREF_SETTING_3G_LTE_STREAMING())) {
            lteYn = "false";
        }

        if (prefData.getPREF_LOGIN_STATE()) {
            // Example: logged in with ucstmId "U1", contentSeq "10", setting "Y" gives
            // "<detail>?contentSeq=10&ucstmId=U1&lteYn=false"; without login the ucstmId part is
            // left out.
            webUrl = Common.AppBeautiContentsDetail + "?contentSeq=" + contentSeq + "&ucstmId=" + prefData.getPREF_UCSTMID() + "&lteYn=" + lteYn;
        } else {
            webUrl = Common.AppBeautiContentsDetail + "?contentSeq=" + contentSeq + "&lteYn=" + lteYn;
        }
        // The share URL never carries the user id or lteYn, only shareYn=Y.
        shareUrl = Common.AppBeautiContentsDetail + "?contentSeq=" + contentSeq + "&shareYn=Y";
        // On API 19 and lower the page also gets movieYn=Y.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            webUrl = webUrl + "&movieYn=Y";
        }

        loadUrl(webUrl);
    }


    @Override
    public void onShortenUrlSet(String shortenUrl) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shortenUrl);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "공유"));
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsDetailActivity", "onClick");
        switch (v.getId()) {
            case R.id.bt_2depth_head_beautycontents_back:
                onBackPressed();
                break;
            case R.id.bt_2depth_head_beautycontents_comments:
                // The comments screen gets this content's seq as reviewSeq with the fixed category
                // "BTC".
                Intent intent = new Intent(context, CommentsActivity.class);
                intent.putExtra("reviewSeq", contentSeq);
                intent.putExtra("category", "BTC");
                startActivity(intent);
                break;
            case R.id.bt_2depth_head_beautycontents_like:
                // Liking needs login; otherwise login starts with REQUEST_RESULT_LOGIN_OK.
                if (prefData.getPREF_LOGIN_STATE()) {
                    updateLike();
                } else {
                    CommonUtils.moveToLoginPage((Activity) context, CommonUtils.REQUEST_RESULT_LOGIN_OK);
                }
                break;
            case R.id.bt_2depth_head_beautycontents_share:
                // The dialog offers two paths: Kakao asks the server for a share payload, while
                // the generic share shortens shareUrl and ends in onShortenUrlSet. The width is
                // set before show so the dialog spans the screen.
                final CustomShareDialog dialog = new CustomShareDialog(context);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setKakaoListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsDetailActivity$7", "onClick");
                        shareKakaoLink();
                        dialog.dismiss();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsDetailActivity$7", "onClick");
                    }
                });
                dialog.setShareListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsDetailActivity$8", "onClick");
                        CreateShortenUrl createShortenUrl = new CreateShortenUrl(shareUrl);
                        createShortenUrl.setOnChangeDataListener(BeautyContentsDetailActivity.this);
                        // THREAD_POOL_EXECUTOR lets the shortening task run in parallel rather
                        // than waiting behind other AsyncTasks on the default serial executor.
                        createShortenUrl.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
                        dialog.dismiss();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsDetailActivity$8", "onClick");
                    }
                });
                dialog.show();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsDetailActivity", "onClick");
    }

    public final void shareKakaoLink() {
        // Asks the server for the share payload of type "content" for this contentSeq, then
        // replaces both button links before sending it; a null response only hides the progress.
        showProgress();
        APICallRuller.getInstance().addCall(new CallKaKaoShareData(context, "content", contentSeq, new ActionResponseListener<KakaoShareObject>() {
            @Override
            public void onResponse(KakaoShareObject response) {
                hideProgress();
                if (response != null) {
                    kakaoShareObject = response;

                    kakaoShareObject.setButtonLink1(shareUrl);
                    // Example: contentSeq "10", category "뷰티" and contentGbn "V" give
                    // "type=B&param=10&param2=CD016002&param3=V".
                    kakaoShareObject.setButtonLink2("type=B" + "&param=" + contentSeq + "&param2=" + toCategoryCode(category) + "&param3=" + contentGbn);

                    KakaoLinkProvider.sendKakaoLink(context, kakaoShareObject);
                }
            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        }));
        // Each request in this file is queued with addCall and then followed by runNext.
        APICallRuller.getInstance().runNext();
    }

    public final void updateLike() {
        // Sends the like update for this content and shows the returned count and state; a likeYn
        // other than "Y" or "N" leaves the button selection as it was.
        showProgress();
        APICallRuller.getInstance().addCall(new CallUpdateLikeData(context, contentSeq, new ActionResponseListener<BeautyContentsLikeObject>() {
            @Override
            public void onResponse(BeautyContentsLikeObject response) {
                hideProgress();
                if (response != null) {
                    updatedLikeObject = response;

                    likeCountView.setText(updatedLikeObject.getLikeCnt());
                    if (updatedLikeObject.getLikeYn().equals("Y")) {
                        likeButton.setSelected(true);
                    } else if (updatedLikeObject.getLikeYn().equals("N")) {
                        likeButton.setSelected(false);
                    }
                }
            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    public final void loadLikeState() {
        // Fetches the like count and state with no progress indicator and ignores failures; it
        // runs at the start of every loadContentsDetail, including the reload in onRestart.
        APICallRuller.getInstance().addCall(new CallLikeData(context, contentSeq, new ActionResponseListener<BeautyContentsLikeObject>() {
            @Override
            public void onResponse(BeautyContentsLikeObject response) {
                if (response != null) {
                    likeObject = response;

                    likeCountView.setText(likeObject.getLikeCnt());
                    if (likeObject.getLikeYn().equals("Y")) {
                        likeButton.setSelected(true);
                    } else if (likeObject.getLikeYn().equals("N")) {
                        likeButton.setSelected(false);
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    public final void loadRecommendList() {
        // Requests items related to this content by category code and keeps at most six: with nine
        // results the first six are appended to contentsList, and with four the field is replaced
        // by the response list itself.
        showProgress();
        APICallRuller.getInstance().addCall(new CallContentsRecommendListData(context, toCategoryCode(category), contentSeq,
                new ActionResponseListener<BeautyContentsListObject>() {
                    @Override
                    public void onResponse(BeautyContentsListObject response) {
                        hideProgress();
                        if (response != null) {
                            recommendListObject = response;

                            if (recommendListObject.getList().size() > 6) {
                                for (int i = 0; i < 6; i++) {
                                    contentsList.add(recommendListObject.getList().get(i));
                                }
                            } else {
                                contentsList = recommendListObject.getList();
                            }

                            // A new adapter is made on every response, with itemClickListener
                            // handling item taps.
                            recommendAdapter = new RecommendGridMovieAdapter(context, contentsList, category, brand, itemClickListener);
                            recommendGrid.setAdapter(recommendAdapter);

                            // The sheet and detail view are made visible only when at least one
                            // item came back; with zero items they keep their layout visibility.
                            if(contentsList.size()!=0){
                                bottomSheet.setVisibility(View.VISIBLE);
                                bottomSheet.setTotalItemCnt(contentsList.size());
                                detailView.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onFailure() {
                        hideProgress();
                    }
                }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Matches are exact, and equals is called on the literals, so a null category returns the
     * fallback code instead of throwing. The result is used for the recommend request and the
     * Kakao link's param2.
     */
    public final String toCategoryCode(String category) {
        // 카테고리명을 코드로 변환 (생활, 뷰티, 패션 외에는 CD016004)
        if("생활".equals(category)){
            return "CD016001";
        } else if("뷰티".equals(category)){
            return "CD016002";
        } else if("패션".equals(category)){
            return "CD016003";
        } else {
            return "CD016004";
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            MediaPlayer mediaPlayer = new MediaPlayer();

            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();

            // Pauses the page's processing while the activity is in the background; onResume
            // reverses it.
            webView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The static helpers below read or change one instance's fields, or call its methods, for code
     * that holds a reference to the activity.
     */
    public static String getCategory(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.category;
    }

    /**
     * Sets the field and returns the value just stored.
     */
    public static String setCategory(BeautyContentsDetailActivity beautyContentsDetailActivity, String category) {
        beautyContentsDetailActivity.category = category;
        return beautyContentsDetailActivity.category;
    }

    public static String getBrand(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.brand;
    }

    public static View.OnClickListener getItemClickListener(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.itemClickListener;
    }

    public static StaggeredGridView getGridView(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.recommendGrid;
    }

    public static BottomSheetLayout getBottomSheet(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.bottomSheet;
    }

    public static View getDetailView(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.detailView;
    }

    public static TextView getLikeCountView(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.likeCountView;
    }

    public static ButtonWrap getLikeButton(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.likeButton;
    }

    /**
     * Forwards to the instance's startBrandJoin with the given context.
     */
    public static void startBrandJoinFromContext(BeautyContentsDetailActivity beautyContentsDetailActivity, Context context) {
        beautyContentsDetailActivity.startBrandJoin(context);
    }

    public static String getWebUrl(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.webUrl;
    }

    /**
     * Goes through loadUrl, so the WebView is set up again and both clients are replaced.
     */
    public static void loadWebUrl(BeautyContentsDetailActivity beautyContentsDetailActivity, String webUrl) {
        beautyContentsDetailActivity.loadUrl(webUrl);
    }

    /**
     * Starts the same server request and Kakao send as the share dialog's Kakao option.
     */
    public static void triggerKakaoShare(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        beautyContentsDetailActivity.shareKakaoLink();
    }

    public static String getContentSeq2(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.contentSeq;
    }

    public static String getShareUrl(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.shareUrl;
    }

    /**
     * Delegates to toCategoryCode, so an unknown or null category gives the fallback code.
     */
    public static String getShareParamCode(BeautyContentsDetailActivity beautyContentsDetailActivity, String category) {
        return beautyContentsDetailActivity.toCategoryCode(category);
    }

    public static RecommendGridMovieAdapter getRecommendAdapter(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.recommendAdapter;
    }

    /**
     * Replaces only the field; the grid keeps whatever adapter it already has.
     */
    public static RecommendGridMovieAdapter setRecommendAdapter(BeautyContentsDetailActivity beautyContentsDetailActivity, RecommendGridMovieAdapter recommendAdapter) {
        beautyContentsDetailActivity.recommendAdapter = recommendAdapter;
        return beautyContentsDetailActivity.recommendAdapter;
    }

    /**
     * Returns the context field, which stays null until setFindById has run.
     */
    public static Context getContext(BeautyContentsDetailActivity beautyContentsDetailActivity) {
        return beautyContentsDetailActivity.context;
    }
}
