package com.alvobex.beautynus.screen.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.StringUtil;
import com.alvobex.beautynus.utils.WebViewUtils;
import com.garnolor.mvvm.bus.RxSubscriptions;
import com.garnolor.mvvm.dialog.ProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * Base of the screens without a view model. A screen either sets its own layout in onCreate and
 * then calls setFindById, setClickEvent and setListener, or returns its layout from
 * initContentView; onCreate runs initParam (which runs subScripEvent), sets that layout if there is
 * one, then runs initData.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Screens the base opens are named rather than imported: the base does not depend on the
     * screens built on it.
     */
    public static final String SCREEN_JOIN_PROCESS_STORE = "com.alvobex.beautynus.screen.intro.JoinProcessStoreActivity";
    public static final String SCREEN_GIFT_SHOP = "com.alvobex.beautynus.screen.gift.GiftShopActivity";

    /**
     * The runtime subclass's simple name, not "BaseAppCompatActivity".
     */
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    public Activity mActivity;
    /**
     * Shared by every screen; set before any screen's own setup runs.
     */
    public static PrefData prefData;
    /**
     * The bus subscription a screen makes in subScripEvent; removed in onDestroy.
     */
    public Disposable mSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Set before initParam so that screens can use prefData there; BeautyAngelAcitivity writes
        // to it.
        prefData = PrefData.getInstance(this);

        // initParam runs before the layout and initData after it. A screen that sets its own
        // layout does so after super.onCreate returns, so its initData runs before its views
        // exist.
        initParam();
        int layoutId = initContentView();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the one subscription held in mSubscription is removed. A screen that subscribes
        // more than once must remove the others itself.
        if (mSubscription != null) {
            RxSubscriptions.remove(mSubscription);
        }
    }

    /**
     * The layout onCreate sets; 0 (the default) for screens that set their own.
     */
    public int initContentView() {
        return 0;
    }

    /**
     * Overrides must call super, or their subScripEvent never runs.
     */
    public void initParam() {
        subScripEvent();
    }

    public void initData() {
    }

    public void subScripEvent() {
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
        // A load that throws is logged and the WebView stays as it was. The screen is not closed.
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

    /**
     * A text part of a multipart request.
     */
    public RequestBody toRequestBody(String value) {
        return APICall.toRequestBody(value);
    }

    /**
     * URL form encoding (a space becomes '+'); null only if UTF-8 is unknown.
     */
    public String EncodingUTF8(String str) {
        try {
            // Form encoding, for example "a b&c" gives "a+b%26c".
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A name with its inner characters masked, as StringUtil.getChangeName does.
     */
    public String getChangeName(String name) {
        return StringUtil.getChangeName(name);
    }

    /**
     * Brand code to the brand name kept in the preferences: CD001002 hera, CD001003 alvobex,
     * CD001004 primera, anything else sulwhasoo.
     */
    public String changeBrandCd(String brandCd) {
        // Codes are compared exactly. null, an unknown code or a code in another case gives
        // "sulwhasoo".
        if ("CD001002".equals(brandCd)) {
            return "hera";
        } else if ("CD001003".equals(brandCd)) {
            return "alvobex";
        } else if ("CD001004".equals(brandCd)) {
            return "primera";
        }
        return "sulwhasoo";
    }

    /**
     * Gives the tab titles of a tab strip (its first child, the row of tab views) the app's
     * regular font.
     */
    public void changeTabsTitleTypeFace(LinearLayout tabStrip) {
        // The font is loaded once for all tabs. Children that are not a TextView are left as they
        // are.
        Typeface typeface = ResourcesCompat.getFont(this, R.font.notosans_regular);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTypeface(typeface);
            }
        }
    }

    /**
     * Asks the user to join a store of their brand; OK opens the store join screen.
     */
    public void startBrandJoin(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(getString(R.string.str_brand_join_common))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openJoinProcessStore(context, true, "adapter_event");
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Shows message with one confirm button, which opens the store join screen with backYn and
     * mFlag.
     */
    public void startBrandJoin(final Context context, String message, final String mFlag, final boolean backYn) {
        AndroidUtil.showAlert(context, message, "확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                openJoinProcessStore(context, backYn, mFlag);
                dialogInterface.dismiss();
            }
        });
    }

    private void openJoinProcessStore(Context context, boolean backYn, String mFlag) {
        // Resolved by class name at run time. A renamed or moved screen fails only when started,
        // with ActivityNotFoundException.
        Intent intent = new Intent().setClassName(context, SCREEN_JOIN_PROCESS_STORE);
        intent.putExtra("backYn", backYn);
        intent.putExtra("mFlag", mFlag);
        startActivity(intent);
    }

    /**
     * Opens the gift shop of one brand (or of all brands, by the total code).
     */
    public void openGiftShop(String brandCd) {
        // Resolved by name like SCREEN_JOIN_PROCESS_STORE. The code goes as BRAND_CODE unchanged,
        // null included.
        Intent intent = new Intent().setClassName(this, SCREEN_GIFT_SHOP);
        intent.putExtra("BRAND_CODE", brandCd);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }
}
