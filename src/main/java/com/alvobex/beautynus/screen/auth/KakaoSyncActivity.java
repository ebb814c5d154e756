/*
 * Runs a Kakao sign-in page in a WebView and turns the result redirect into a stored CI number.
 * initData installs the clients, reads the client id, secret and redirect URI from the Intent and
 * loads the start URL. Navigations that the main view or a popup offers to
 * shouldOverrideUrlLoading go to handleUrl. A main_home_kakao.do URL is parsed by getQueryMap and
 * acted on in handleResultUrl, and a com.kakao.talk URL is opened as an Intent. On S_000 the auth
 * code is exchanged in requestKakaoCi, which saves the CI and finishes with 2001. Most failure
 * paths finish with 2013.
 */
package com.alvobex.beautynus.screen.auth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.garnolor.mvvm.utils.ToastUtils;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.call.CallKaKaoSyncCiData;
import com.alvobex.beautynus.api.model.KakaoCiModel;
import com.alvobex.beautynus.databinding.ActivityKakaoSyncBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.WebViewUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class KakaoSyncActivity extends BaseActivity<ActivityKakaoSyncBinding, BaseViewModel> {

	/**
	 * Intent extra keys; callers must use these constants because initData reads extras by exactly
	 * these strings.
	 */
	public static final String BUNDLE_DATA_URL = "a";
	public static final String BUNDLE_DATA_FAIL_CONTENTS = "b";
	public static final String BUNDLE_DATA_CLIENT_SECRET = "client_secret";
	public static final String BUNDLE_DATA_CLIENT_ID = "client_id";
	public static final String BUNDLE_DATA_REDIRECT_URI = "redirect_uri";

	/**
	 * Filled from the Intent in initData and passed to CallKaKaoSyncCiData; each is null if the
	 * starting Intent omitted it.
	 */
	public String client_secret;
	public String client_id;
	public String redirect_uri;
	public PrefData prefData;


	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_kakao_sync;
	}

	@Override
	public int initVariableId() {
		return 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		
		super.onCreate(savedInstanceState);
		
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void initParam() {
		super.initParam();
		// Set here so the success path of requestKakaoCi can store the CI number.
		prefData = PrefData.getInstance(this);
	}

	@Override
	public void initData() {
		super.initData();
		// The clients are installed before loadUrl so redirects and popups from the first page are
		// intercepted. The initial loadUrl itself does not pass through shouldOverrideUrlLoading.
		binding.webView.setWebChromeClient(new PopupWebChromeClient());
		binding.webView.setWebViewClient(new KakaoWebViewClient());
		WebViewUtils.initWebView(mContext, binding.webView);
		client_secret = getIntent().getStringExtra(BUNDLE_DATA_CLIENT_SECRET);
		client_id = getIntent().getStringExtra(BUNDLE_DATA_CLIENT_ID);
		redirect_uri = getIntent().getStringExtra(BUNDLE_DATA_REDIRECT_URI);

		String loadUrl = getIntent().getStringExtra(BUNDLE_DATA_URL);
		BALog.e("Load Url\t" + loadUrl);
		binding.webView.loadUrl(loadUrl);
	}

	@Override
	public void onResume() {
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

	/**
	 * Takes the text after the first "?" or, if none, the whole string, and splits it into name
	 * and value pairs. For example "main_home_kakao.do?result_code=S_000&auth_code=abc" gives
	 * {result_code=S_000, auth_code=abc}. Values are not percent-decoded, and a repeated name
	 * keeps its last value.
	 */
	public static Map<String, String> getQueryMap(final String url) {
		if (url == null)
			return null;
		int pos = url.indexOf("?");
		String query = pos >= 0 ? url.substring(pos + 1) : url;
		final String[] pairs = query.split("&");
		Map<String, String> params = new HashMap<>();
		for (String pair : pairs) {
			final String name = pair.split("=")[0];
			// The value starts just past the first "=", so "k=a=b" yields name "k" and value
			// "a=b".
			int equalsIndex = name.length() + 1;
			final String value = pair.substring(equalsIndex);
			params.put(name, value);
		}
		return params;
	}

	/**
	 * Returns true when the URL was handled here, so the WebView does not load it. An exception is
	 * printed and false is returned, so the WebView loads the URL normally.
	 */
	public final boolean handleUrl(String url) {

		try {
			BALog.e(url);
			if (url.contains("main_home_kakao.do")) {
				handleResultUrl(url);
				return true;
			} else if (url.contains("com.kakao.talk")) {
				// Parses an intent: scheme URL. It then clears any explicit component and selector
				// and requires BROWSABLE, so Android resolves it only by action, data and
				// categories.
				Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);

				// When no activity can take the Intent, the user is told to install the app and
				// sent to its store page instead.
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
					BALog.e("Kakao App Start");
				}
				else {
					ToastUtils.showLong(getString(R.string.msg_kakao_install));
					Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk"));
					startActivity(marketIntent);
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Adds the exchange call to the shared APICallRuller queue and starts it with runNext. The
	 * progress dialog is dismissed in both callbacks. onFailure leaves the screen open without
	 * setting a result.
	 */
	public final void requestKakaoCi(String verifiedKey) {
		showProgressDialog();
		APICallRuller.getInstance().addCall(new CallKaKaoSyncCiData(mContext, verifiedKey, client_secret, redirect_uri, client_id, new ActionResponseListener<KakaoCiModel>() {
			@Override
			public void onFailure() {
				dismissProgressDialog();
			}

			@Override
			public void onResponse(KakaoCiModel data) {
				dismissProgressDialog();
				try {
					// Comparing from the literal keeps a null resultCode on the failure branch.
					if ("200".equals(data.resultCode)) {
						prefData.setPREF_CI_NO(data.ci);
						setResult(2001);
						finish();
					} else {
						ToastUtils.showLong("카카오 로그인에 실패하였습니다.");
						setResult(2013);
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}));

		APICallRuller.getInstance().runNext();
	}

	/**
	 * Acts on the result_code query value. S_000 exchanges auth_code for a CI, and S_001 asks the
	 * user before leaving. Any other value, including an absent one, shows the failure toast and
	 * finishes with 2013.
	 */
	public final void handleResultUrl(String url) {
		Map<String, String> parseData = getQueryMap(url);

		if (parseData != null) {
			String result_msg = parseData.get("result_msg");
			String result_type = parseData.get("result_type");
			String result_code = parseData.get("result_code");
			String auth_code = parseData.get("auth_code");

			BALog.e("result_msg  : " + result_msg);
			BALog.e("result_type  : " + result_type);
			BALog.e("result_code  : " + result_code);
			BALog.e("auth_code  : " + auth_code);

			if ("S_000".equals(result_code)) {
				requestKakaoCi(auth_code);
			} else if ("S_001".equals(result_code)) {
				//휴면계정
				new AlertDialog.Builder(mContext)
						.setMessage(R.string.str_check_dormant_account)
						.setCancelable(false)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								// This branch opens a browser page and finishes without calling
								// setResult, while Cancel below reports 2013.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.members.example/header/login.do")));
								finish();
							}
						})
						.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								ToastUtils.showLong("카카오 로그인에 실패하였습니다.");
								setResult(2013);
								finish();
							}
						})
						.create().show();

			} else {
				ToastUtils.showLong("카카오 로그인에 실패하였습니다.");
				setResult(2013);
				finish();
			}
		} else {
			System.out.println("Cannot Find Query");
		}
	}

	/**
	 * Both overloads send the URL to handleUrl. Android uses the String version on older releases
	 * and the WebResourceRequest version from API 24, so both are needed for handling on every
	 * release.
	 */
	public class KakaoWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			BALog.e("onPageFinished\t" + url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			BALog.e("onPageStarted\t" + url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (handleUrl(url)) {
				return true;
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Any exception while reading the URL is logged, and the default handling below loads
			// the page.
			try {
				String url = request.getUrl().toString();
				if (handleUrl(url)) {
					return true;
				}
			} catch (Exception e) {
				BALog.e(e.getMessage());
			}

			return super.shouldOverrideUrlLoading(view, request);
		}
	}

	/**
	 * Serves window.open requests. It creates a full-size child WebView on top of clRoot, hands it
	 * back through the WebViewTransport and sends the message so the new page loads there.
	 * Returning true tells the WebView that a window was made.
	 */
	public class PopupWebChromeClient extends WebChromeClient {

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

			final WebView popupView = new WebView(mContext);
			// The popup does not go through WebViewUtils.initWebView, so JavaScript is switched on
			// here directly.
			popupView.getSettings().setJavaScriptEnabled(true);
			popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			binding.clRoot.addView(popupView);

			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			// setWebView must come before sendToTarget, because the message delivers the
			// transport's view to the opener.
			transport.setWebView(popupView);
			resultMsg.sendToTarget();
			// Giving the popup its own KakaoWebViewClient routes its navigations through handleUrl
			// as well, so a result redirect inside the popup is also caught.
			popupView.setWebViewClient(new KakaoWebViewClient());
			popupView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onCloseWindow(WebView window) {
					super.onCloseWindow(window);
					// Removes the popup from clRoot when the page closes it, which brings the main
					// WebView back into view.
					binding.clRoot.removeView(popupView);
					BALog.e("CloseWindow");
				}
			});
			return true;
		}
	}
}
