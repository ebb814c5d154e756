/*
 * Shows a store's news page in a web view, loading a URL built from Common.AppStoreNew plus the
 * shop and brand codes. The codes come from the host activity's intent, or from saved preferences
 * when the intent lacks them. The page is reloaded on every resume, links it tries to follow are
 * not loaded, and JavaScript alert and confirm calls are shown as native dialogs.
 */
package com.alvobex.beautynus.screen.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.screen.webview.NestedWebView;
import com.alvobex.beautynus.utils.BALog;

public class StoreNewsPageFragment extends BaseFragment {
    public NestedWebView webView;
    public String brandCode = "";
    public String shopCode = "";


    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These extras can be null; setFindById replaces null or empty values with the codes saved
        // in prefData.
        Intent intent = getActivity().getIntent();
        brandCode = intent.getStringExtra("brandCd");
        shopCode = intent.getStringExtra("shopCd");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Unlike the info page, a new view and web view are inflated on every onCreateView.
        View view = inflater.inflate(R.layout.fragment_store_news_page, container, false);

        BALog.d("############# 매장정보 보러가기^매장소식");

        setFindById(view);
        setClickEvent(view);
        setListener(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // If the view was never created, webView is null; the resulting exception is caught
            // and only printed.
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.logEvent("뷰티엔젤>나의매장", "mystore", "나의매장", "상단메뉴", "매장소식");
        // Also runs on the first resume, so the page loaded in initWebView is fetched again right
        // away.
        if(webView!=null)
        {
            webView.reload();
        }
    }

    @Override
    public void setClickEvent(View parent) {
        super.setClickEvent(parent);
    }

    @Override
    public void setFindById(View parent) {
        super.setFindById(parent);
        webView = parent.findViewById(R.id.wv_store_news);

        if (TextUtils.isEmpty(brandCode)) {
            brandCode = prefData.getBrandCd();
        }
        if (TextUtils.isEmpty(shopCode)) {
            shopCode = prefData.getShopCd();
        }

        // Example: shopCode "S1" and brandCode "B1" give AppStoreNew + "?shopCd=S1&brandCd=B1";
        // the codes are joined into the URL as they are.
        initWebView(webView, Common.AppStoreNew + "?shopCd=" + shopCode + "&brandCd=" + brandCode);
    }

    @Override
    public void setListener(View parent) {
        super.setListener(parent);
    }

    @Override
    public void initWebView(WebView webView, String url) {
        super.initWebView(webView, url);
        BALog.e("initWebView",url);
        // These clients are set after the base setup, so they replace any clients the base class
        // may have installed.
        webView.setWebViewClient(new UrlOverrideWebViewClient());
        webView.setWebChromeClient(new AlertWebChromeClient());
    }

    // Blocks all navigation inside the web view.
    public class UrlOverrideWebViewClient extends WebViewClient {
        /**
         * Returning true cancels every link or redirect the page starts; the first page still
         * loads, because loadUrl does not go through this method.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }


    public class AlertWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try {
                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                        .setMessage(message).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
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
                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                        .setMessage(message).setCancelable(false)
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
                e.printStackTrace();
            }
            return true;
        }
    }

}
