/*
 * Shows one product's detail page in a WebView and ties the page to native screens. onCreate reads
 * the product code, name, title and simple-mode flag from the intent, builds the page URL from
 * them, loads it, and asks the server whether the product is already marked as an interest. The
 * page drives the app through links: any link carrying productCd= switches the current product and
 * re-queries its interest state, and links starting with "toapp" are split on ":::" into commands
 * that open event, review, report or external screens. The header buttons toggle the interest mark
 * through queued API calls, or share the page either by Kakao or as a shortened URL passed to the
 * system share sheet.
 */
package com.alvobex.beautynus.screen.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.Interface.OnShortenUrlListener;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.InterestedProductObject;
import com.alvobex.beautynus.api.KakaoShareObject;
import com.alvobex.beautynus.api.call.CallInterestProductData;
import com.alvobex.beautynus.api.call.CallInterestUpdateProductData;
import com.alvobex.beautynus.api.call.CallKaKaoShareData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.write.ReportActivity;
import com.alvobex.beautynus.screen.write.WritePictureActivity;
import com.alvobex.beautynus.screen.write.WritePictureEditActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CreateShortenUrl;
import com.alvobex.beautynus.utils.CustomShareDialog;
import com.alvobex.beautynus.utils.KakaoLinkProvider;
import com.alvobex.beautynus.utils.StringUtil;
import com.alvobex.beautynus.utils.VideoEnabledWebChromeClient;
import com.alvobex.beautynus.utils.VideoEnabledWebView;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for its own header buttons and as the shortened-URL listener, so
 * share results come back to onShortenUrlSet.
 */
public class ProductDetailActivity extends BaseAppCompatActivity implements OnClickListener,OnShortenUrlListener {

    /**
     * Set to this in onCreate before any API call or dialog uses it; the static getContext helper
     * reads it back for the inner classes.
     */
    public Context context;

    public ButtonWrap backButton;
    public ButtonWrap interestButton;
    public ButtonWrap shareButton;
    
    public TextView titleView;
    public VideoEnabledWebView webView;
    
    /**
     * Stays "N" unless the "angelTalkTalk" extra overrides it; only the exact value "Y" adds
     * &simple=Y to the page URL, so a missing extra (null) acts like "N".
     */
    public String simpleYn = "N";
    
    public String productName = "";
    /**
     * Starts as the intent extra but is replaced whenever the WebView navigates to a URL
     * containing productCd=, so interest and share calls always use the most recently seen
     * product.
     */
    public String productCode;
    /**
     * Built in setFindById and can be replaced by a ShareUrl command from the page; both share
     * paths read it at the moment the user shares.
     */
    public String pageUrl = "";
    public String title;

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    /**
     * The parent setup runs first, then both clients are installed on the webView field, which is
     * the same view setFindById passes in. The settings below are applied outside the try, so they
     * still take effect if client setup fails.
     */
    @Override
    public void initWebView(WebView webView, String url) {
        super.initWebView(webView, url);

        try {
            this.webView.setWebViewClient(new AppUrlWebViewClient());

            View nonVideoLayout = findViewById(R.id.fl_nonvideoLayout);
            ViewGroup videoLayout = (ViewGroup) findViewById(R.id.fl_videoLayout);
            // Page alert and confirm calls are shown as native dialogs instead of the WebView
            // defaults, and the video client switches between the two layouts for full-screen
            // video.
            VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, null, this.webView) {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    try {
                        // The dialog cannot be cancelled, so OK is the only way to close it and
                        // the script waiting on the alert is always released through confirm.
                        // Returning true tells the WebView the app has handled the alert.
                        AlertDialog dialog = new AlertDialog.Builder(getContext(ProductDetailActivity.this)).setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).create();
                        dialog.show();
                    } catch (Exception e) {
                    }
                    return true;
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                    try {
                        // OK maps to confirm and Cancel to cancel, so the page's confirm() call
                        // returns true or false to match; the dialog cannot be dismissed any other
                        // way.
                        new AlertDialog.Builder(getContext(ProductDetailActivity.this)).setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                                .create()
                                .show();
                    } catch (Exception e) {
                    }
                    return true;
                }
            };

            // Entering full-screen video hides the status bar and lets the screen rotate, and
            // leaving it restores the normal portrait window.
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

            this.webView.setWebChromeClient(webChromeClient);
            
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden, and the overview
        // mode starts the page zoomed out to fit the screen width.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    /**
     * Only successful results matter here; 200 is the request code used when starting review
     * write, edit and detail screens, so the page reloads to show their changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 200) {
            try {
                if (webView != null) {
                    webView.reload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each click is bracketed by IMQAMpmAgent start and end events under the same class and method
     * name, and the switch picks the action by view id.
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/webview/ProductDetailActivity", "onClick");
        switch (v.getId()) {
            case R.id.bt_2depth_head_marking: // 마이 : 찜
            {
            	TrackingHelper.logEvent("뷰티엔젤>제품정보/리뷰", "prdreview", "제품정보/리뷰", "상단메뉴", "즐겨찾기");
            	
                // A logged-out user is sent to the login page and a user without a store is sent
                // to store selection. Otherwise the flag sent is the opposite of the button's
                // current selected state; the button itself changes only when the server's
                // response arrives.
                if (prefData.getPREF_LOGIN_STATE()) {
                    // 로그인 후

                    if (prefData.isStoreYN()) {
                        // 매장
                        if (interestButton.isSelected()) {
                            // 찜설정 상태
                            // 찜해제
                            updateInterestState("N");
                        } else {
                            // 찜해제 상태
                            // 찜설정
                            updateInterestState("Y");
                        }

                    } else {
                        // 매장 선택으로 이동
                        startBrandJoin(context);
                    }
                } else {
                    // 로그인 전
                    CommonUtils.moveToLoginPage((Activity) context, CommonUtils.REQUEST_RESULT_LOGIN_OK);
                }
            }
            break;
            
            case R.id.bt_2depth_head_marking_back: // 마이 : 뒤로가기 버튼
            {
                finishActivity();
            }
            break;
            
            case R.id.bt_share: // 공유하기 버튼
            {
            	TrackingHelper.logEvent("뷰티엔젤>제품정보/리뷰", "prdreview", "제품정보/리뷰", "상단메뉴", "공유하기");
            	
				// The share dialog offers two routes: Kakao sharing built from server data, or a
				// shortened page URL handed to the system chooser. Each listener dismisses the
				// dialog after starting its work.
				final CustomShareDialog dialog = new CustomShareDialog(context);
				dialog.setKakaoListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/webview/ProductDetailActivity$5", "onClick");
						startKakaoShare();
						dialog.dismiss();
						IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/webview/ProductDetailActivity$5", "onClick");
					}
				});
				dialog.setShareListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/webview/ProductDetailActivity$6", "onClick");

						//스트링 공유하기
						showProgress();	
					    CreateShortenUrl asyncTaskRunner = new CreateShortenUrl(getPageUrl(ProductDetailActivity.this));
					    // The listener is registered before the task is executed so the result has
					    // a receiver when the task finishes.
					    CreateShortenUrl.setOnChangeDataListener(ProductDetailActivity.this);
					    asyncTaskRunner.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
						dialog.dismiss();
						IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/webview/ProductDetailActivity$6", "onClick");
					}
				});
				dialog.show();

			}
			break;
        	
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/webview/ProductDetailActivity", "onClick");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        context = this;
        
		// The extras are read before setFindById, because the title and page URL are built from
		// them. If the intent has no extras the exception is caught and the defaults stay: an
		// empty name, a null code and "N". A missing TITLE falls back to the product detail string
		// resource.
		try 
		{
	    	Intent intent = getIntent();
	    	productName = intent.getExtras().getString("productNm");
	    	productCode = intent.getExtras().getString("productCd");
	    	simpleYn = intent.getExtras().getString("angelTalkTalk");
	    	title = intent.getExtras().getString("TITLE", getResources().getString(R.string.str_product_detail_title));
	    	
        } 
		catch (Exception e) 
		{
			e.printStackTrace();
        }

    	Map<String, String> eventProperties = new HashMap<String,String>();
    	eventProperties.put("product_Name", productName);
    	TrackingHelper.logScreen("뷰티엔젤>제품정보/리뷰", "prdreview");

        // Views must be found before setClickEvent attaches listeners to the buttons, and
        // setFindById also starts the page load and the interest query.
        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is destroyed after the parent's teardown; any exception, including one from
        // a view that was never found, is ignored.
        try {
            webView.destroy();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The RESUMED and STARTED render markers wrap only the parent lifecycle call, in the same
        // way onCreate wraps the whole setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();

        backButton.setOnClickListener(this);
        interestButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();

        titleView = (TextView)findViewById(R.id.tv_2depth_head_marking);
        // The title must already be read from the intent here, because it is set on the header
        // before anything else.
        titleView.setText(title);

        backButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_marking_back);
        interestButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_marking);
        shareButton = (ButtonWrap) findViewById(R.id.bt_share);

        webView = (VideoEnabledWebView) findViewById(R.id.web_product_detail);

        // With productCode "P1" and a stored ucstmId "U1" the query part becomes
        // ?productCd=P1&ucstmId=U1, and simple mode makes it ?productCd=P1&ucstmId=U1&simple=Y.
        String url = Common.AppProdcutInfoDetail+"?productCd="+productCode + "&ucstmId=" + prefData.getPREF_UCSTMID();
        
        if("Y".equals(simpleYn))
        {
        	url += "&simple=Y";
        }
        
        // Saved before loading so that a share made before the page sends a ShareUrl command still
        // has a URL.
        pageUrl = url;

        initWebView(webView, pageUrl);

        // Runs after context has been set in onCreate, since the API call is built with it.
        loadInterestState();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Called when a video enters full screen: adds the full-screen and keep-screen-on window
     * flags, frees the orientation to follow the sensor, and dims the system bars.
     */
    public void setMaximizeScreen() {
        try {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();

            // 상단 노티바를 없애고
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // 화면 꺼짐 방지
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE); // DimNavigationBar
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses setMaximizeScreen by clearing the same two flags with a bit mask, locking portrait
     * again and making the system bars fully visible.
     */
    public void setMinimizeScreen() {
        try {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();

            // 상단 노티바 활성화
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 화면 꺼짐 방지 해제
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setAttributes(attrs);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE); // ShowNavigationBar
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Queues the interest query on the shared APICallRuller and then calls runNext to start it.
     * Progress is hidden on both success and failure. Only "Y" or "N" change the button, so any
     * other value leaves the previous selected state in place.
     */
    public final void loadInterestState() {
        showProgress();

        APICallRuller.getInstance().addCall(new CallInterestProductData(context, productCode, new ActionResponseListener<InterestedProductObject>() {
            @Override
            public void onFailure() {
                hideProgress();
            }

            @Override
            public void onResponse(InterestedProductObject response) {
                hideProgress();

                if(response.getInterestYn().equals("Y")) {
                    interestButton.setSelected(true);
                } else if(response.getInterestYn().equals("N")) {
                    interestButton.setSelected(false);
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Sends the wanted flag ("Y" to mark, "N" to unmark) for the current productCode. The button
     * follows the flag the server returns, not the flag requested.
     */
    public final void updateInterestState(final String interestFlag) {
        showProgress();

        APICallRuller.getInstance().addCall(new CallInterestUpdateProductData(context, productCode, interestFlag, new ActionResponseListener<InterestedProductObject>() {
            @Override
            public void onFailure() {
                hideProgress();
            }

            @Override
            public void onResponse(InterestedProductObject response) {
                hideProgress();

                if(response.getInterestYn().equals("Y")) {
                    interestButton.setSelected(true);
                } else if(response.getInterestYn().equals("N")) {
                    interestButton.setSelected(false);
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Requests share content of type "product" for the current code, then sets the first button
     * link to the current pageUrl and the second to an app parameter string. For code "A12" the
     * second link is "type=PD&param=A12". A null response sends nothing.
     */
    public final void startKakaoShare() {
        showProgress();

        APICallRuller.getInstance().addCall(new CallKaKaoShareData(context, "product" ,productCode, new ActionResponseListener<KakaoShareObject>() {
            @Override
            public void onFailure() {
                hideProgress();
            }

            @Override
            public void onResponse(KakaoShareObject response) {
                hideProgress();

                if(response != null) {
                    response.setButtonLink1(getPageUrl(ProductDetailActivity.this));
                    response.setButtonLink2("type=PD&param="+ productCode);
                    KakaoLinkProvider.sendKakaoLink(getContext(ProductDetailActivity.this), response);
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * These static helpers take the activity explicitly and read or change its fields; the WebView
     * client and the share listeners call them with ProductDetailActivity.this.
     */
    public static Context getContext(ProductDetailActivity instance) {
        return instance.context;
    }

    public static String getProductCode(ProductDetailActivity instance) {
        return instance.productCode;
    }

    /**
     * Returns the value just stored, so a caller can assign and read the code in one step.
     */
    public static String setProductCode(ProductDetailActivity instance, String productCode) {
        instance.productCode = productCode;
        return instance.productCode;
    }

    public static void refreshInterestState(ProductDetailActivity instance) {
        instance.loadInterestState();
    }

    public static String getPageUrl(ProductDetailActivity instance) {
        return instance.pageUrl;
    }

    public static String setPageUrl(ProductDetailActivity instance, String url) {
        instance.pageUrl = url;
        return instance.pageUrl;
    }

    public static ButtonWrap getInterestButton(ProductDetailActivity instance) {
        return instance.interestButton;
    }

    public static void runKakaoShare(ProductDetailActivity instance) {
        instance.startKakaoShare();
    }

    /**
     * Routes every navigation through handleUrl, so the page cannot leave this WebView or trigger
     * app commands without passing that parsing.
     */
    public class AppUrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, Uri.parse(url));
        }

        /**
         * The request-based overload is used on API 24 and later, and the string overload on older
         * versions; both take the same path.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * Progress is shown when a page starts. Both onPageFinished and onPageCommitVisible hide
         * it, so it goes away at whichever comes first.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BALog.d("should url : " + url);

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

        /**
         * Always returns true, so the WebView never navigates on its own. Ordinary URLs are loaded
         * explicitly with loadUrl, and "toapp" URLs are never loaded at all.
         */
        public final boolean handleUrl(WebView view, Uri uri) {
            String url = uri.toString();
            BALog.d("should url : " + url);

            // 제품 코드가 있으면 제품 코드를 바꾸고 찜 상태 갱신
            if (url.contains("productCd=")) {
                String code = url.substring(url.indexOf("productCd=") + "productCd=".length());
                if (code.contains("&")) {
                    code = code.substring(0, code.indexOf("&"));
                }
                setProductCode(ProductDetailActivity.this, code);
                refreshInterestState(ProductDetailActivity.this);
            }

            // webview custom
            String targetString = ":::";
            // A command such as toapp:::AppViewMove:::ShareUrl:::X splits into ["toapp",
            // "AppViewMove", "ShareUrl", "X"]: index 1 is the command group, 2 the action, 3 the
            // argument and an optional 4 an extra value.
            String[] split = url.split(targetString);

            // The prefix check ignores case, so "ToApp" and "TOAPP" are treated as commands too.
            if (!url.toLowerCase().startsWith("toapp")) {
                // 그냥 webview 에서 로드
                view.loadUrl(url);

            } else {

                if (split[1].equals("AppViewMove")) {
                    if (split[2].equals("ToEventDetail")) {

                        try {
                            Intent i = new Intent(getContext(ProductDetailActivity.this), EventDetailActivity.class);
                            // Keeps the text after the first "=" in the argument, so "eventSeq=15"
                            // gives "15"; if there is no "=", indexOf returns -1 and the whole
                            // argument is used.
                            i.putExtra("eventSeq", split[3].substring(split[3].indexOf("=") + 1));
                            i.putExtra("commentYn", "N");
                            i.putExtra("category", "");
                            startActivity(i);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (split[2].equals("GoodsDetail")) {
                        try {
                            Intent i = new Intent(getContext(ProductDetailActivity.this), PublicWebviewActivity.class);
                            i.putExtra("url", split[3]);
                            i.putExtra("view_type", "WV_TYPE_PRD_DETAIL_INFO");
                            startActivity(i);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (split[2].equals("ShareUrl")) {
                        try {
                            // Only the stored share URL changes; the displayed page stays where it
                            // is.
                            setPageUrl(ProductDetailActivity.this, split[3]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (split[2].equals("Shingo")) {
                        try {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                // 로그인 후
                                Intent i = new Intent(getContext(ProductDetailActivity.this), ReportActivity.class);
                                i.putExtra("reviewSeq", split[3]);
                                // The fifth part is optional and is passed on only when it is
                                // present and not empty.
                                if (split.length > 4 && !StringUtil.isEmpty(split[4])) {
                                    i.putExtra("regId", split[4]);
                                }
                                startActivity(i);
                                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage((Activity) getContext(ProductDetailActivity.this), CommonUtils.REQUEST_RESULT_LOGIN_OK);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (split[2].equals("NaverReview")) {
                        try {
                            Intent i = new Intent(getContext(ProductDetailActivity.this), PublicWebviewActivity.class);
                            i.putExtra("url", split[3]);
                            i.putExtra("view_type", "WV_TYPE_PRD_DETAIL_REVIEW");
                            startActivity(i);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (split[2].equals("ReviewWrite")) {
                        // 사진리뷰작성 - 브랜드 코드
                        try {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                // 로그인 후
                                Intent i = new Intent(getContext(ProductDetailActivity.this), WritePictureActivity.class);
                                i.putExtra("category", "PRV");
                                i.putExtra("brandCd", split[3]);
                                i.putExtra("productCd", getProductCode(ProductDetailActivity.this));
                                // Request code 200 makes onActivityResult reload the page when the
                                // review screen returns RESULT_OK.
                                startActivityForResult(i, 200);
                                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage((Activity) getContext(ProductDetailActivity.this), CommonUtils.REQUEST_RESULT_LOGIN_OK);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (split[2].equals("ReviewEdit")) {
                        try {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                // 로그인 후
                                Intent i = new Intent(getContext(ProductDetailActivity.this), WritePictureEditActivity.class);
                                i.putExtra("reviewSeq", split[3]);
                                i.putExtra("type", "상품리뷰");
                                startActivityForResult(i, 200);
                            } else {
                                CommonUtils.moveToLoginPage((Activity) getContext(ProductDetailActivity.this), CommonUtils.REQUEST_RESULT_LOGIN_OK);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (split[2].equals("ReviewMove")) {
                        // 사진리뷰 상세 - 리뷰 seq
                        try {
                            Intent i = new Intent(getContext(ProductDetailActivity.this), ProductReviewDetailActivity.class);
                            i.putExtra("reviewSeq", split[3]);
                            i.putExtra("type", "상품리뷰");
                            if (split.length > 4 && !StringUtil.isEmpty(split[4])) {
                                i.putExtra("regId", split[4]);
                            }
                            startActivityForResult(i, 200);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (split[2].equals("OpenUrl")) {
                        try {
                            // The argument is handed to whichever installed app handles
                            // ACTION_VIEW; if none can, the exception is caught and printed.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(split[3]));
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } // 웹뷰 연동 끝

            return true;
        }
    }

	/**
	 * Receives the shortened URL from CreateShortenUrl, hides the progress shown when sharing
	 * began, and opens a system chooser with the URL as plain text.
	 */
	@Override
	public void onShortenUrlSet(String url) {
		try
		{
			hideProgress();
	        Intent msg = new Intent(Intent.ACTION_SEND);
	        msg.addCategory(Intent.CATEGORY_DEFAULT);
	        msg.putExtra(Intent.EXTRA_TEXT, url);
	        msg.setType("text/plain");
	        startActivity(Intent.createChooser(msg, "공유"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
