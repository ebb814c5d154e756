package com.alvobex.beautynus.screen.base;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.WebViewUtils;
import com.garnolor.mvvm.dialog.ProgressDialog;

/**
 * Base of the screens without a view model. A screen either sets its own layout in onCreate and
 * then calls setFindById, setClickEvent and setListener, or returns its layout from
 * initContentView; onCreate runs initParam, sets that layout if there is one, then runs initData.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    /**
     * Shared by every screen; set before any screen's own setup runs.
     */
    public static PrefData prefData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        prefData = PrefData.getInstance(this);

        initParam();
        int layoutId = initContentView();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initData();
    }

    /**
     * The layout onCreate sets; 0 (the default) for screens that set their own.
     */
    public int initContentView() {
        return 0;
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void setFindById() {
    }

    public void setClickEvent() {
    }

    public void setListener() {
    }

    public void finishActivity() {
        finish();
    }

    public void initWebView(WebView webView, String url) {
        WebViewUtils.initWebView(mContext, webView);
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        ProgressDialog.getInstance().show(this);
    }

    public void hideProgress() {
        ProgressDialog.getInstance().dismiss();
    }
}
