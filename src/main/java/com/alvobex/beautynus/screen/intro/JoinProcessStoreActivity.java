/*
 * Shows a store-selection web page in a WebView and, once the page reports that a store was
 * chosen, refreshes the user's stored data and checks the chosen store before leaving. setFindById
 * reads the entry flag and back permission from the intent, then sets up the back icon, the title
 * and the WebView, and shows a first-store alert for the two 406 flags. The page signals through
 * "toapp" URLs that StoreWebViewClient splits on ":::". For login flags, requestUserInfo saves the
 * profile into prefData and then calls requestStoreCheck; MYPAGE goes straight to
 * requestStoreCheck. requestStoreCheck then navigates, alerts or logs out, and every request is
 * queued on APICallRuller and started with runNext.
 */
package com.alvobex.beautynus.screen.intro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginObject;
import com.alvobex.beautynus.api.StoreCheckItem;
import com.alvobex.beautynus.api.StoreCheckObject;
import com.alvobex.beautynus.api.call.CallLogoutData;
import com.alvobex.beautynus.api.call.CallStoreCheckData;
import com.alvobex.beautynus.api.call.CallUserData;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.DateUtil;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class JoinProcessStoreActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Entry flags compared against flag, which comes from the "mFlag" intent extra; they decide
     * back icon visibility, the title text, the first-store alert and what a completed selection
     * leads to.
     */
    public static final String MYPAGE = "mypage";  //myPage에서 진입
    public static final String INTRO = "login_intro";  //INTRO에서 진입
    public static final String L_406 = "login_406";    //매장미선택 상태 로그인 진입(복수매장)
    public static final String L_200 = "login_200";    //매장 선택 상태 로그인 진입(단일매장)
    public static final String PL_406 = "phone_login_406"; //매장 미선택 상태 간편로그인 진입(복수매장)
    public static final String PL_200 = "phone_login_200"; //매장 선택 상태 간편로그인 진입(단일매장)
    public static final String EVENT = "adapter_event";

    /**
     * Read from the auto-login preference in setFindById; when true, a successful requestUserInfo
     * rewrites the auto-login setting and records the date it was set.
     */
    public boolean autoLogin;
    public Context context;
    public View backButton;
    public TextView titleView;
    public WebView webView;
    /**
     * Stays null when the intent carries no extras, because the resulting exception in setFindById
     * is caught before assignment.
     */
    public String flag;
    /**
     * When false, the system back key only shows a toast, so the user must pick a store; defaults
     * to true when the "backYn" extra is absent.
     */
    public Boolean backEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Render timing is bracketed around the lifecycle work so the agent measures only this
        // screen's setup; the same start/end pattern repeats in onStart and onResume.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_brandstore_search);
        TrackingHelper.logScreen("뷰티앤젤>매장찾기", "join store");
        setFindById();
        setClickEvent();
        setListener();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from destroying the WebView is printed and swallowed so teardown of the
        // activity still completes.
        try {
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back leaves only when backEnabled is true; otherwise the user is told to select a store
        // and the screen stays.
        if(backEnabled) {
            finishActivity();
        } else {
            Toast.makeText(context, "매장을 선택해 주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/intro/JoinProcessStoreActivity", "onClick");
        // Only the toolbar back icon is handled; it closes the screen without checking
        // backEnabled, but it is visible only for the MYPAGE flag.
        if(v.getId() == R.id.iv_left_icon) {
            finishActivity();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/intro/JoinProcessStoreActivity", "onClick");
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        backButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();

        context = this;

        try {
            Intent intent = getIntent();
            // getExtras() can be null, which throws here; the catch leaves flag null and
            // backEnabled at its default true.
            flag = intent.getExtras().getString("mFlag");
            backEnabled = intent.getBooleanExtra("backYn", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton = findViewById(R.id.iv_left_icon);
        // Any case of "Y" counts as enabled, so "y" and "Y" both turn autoLogin on.
        autoLogin = "Y".equalsIgnoreCase(prefData.getPREF_SETTING_AUTO_LOGIN());
        if (TextUtils.equals(MYPAGE, flag)) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        titleView = (TextView) findViewById(R.id.store_search_title);
        // Entries from my page or an event use the "change store" title; every other flag,
        // including null, uses the "register store" title.
        if(TextUtils.equals(flag, MYPAGE) || TextUtils.equals(flag, EVENT)) {
            titleView.setText(getString(R.string.str_my_brandstore_search_title_change));
        } else {
            titleView.setText(getString(R.string.str_my_brandstore_search_title_register));
        }

        webView = (WebView) findViewById(R.id.wv_brandstore_search);

        // The stored user consumer id is passed as a query parameter, so with an id of 123 the
        // page loads AppStoreWebView followed by "?ucstmId=123".
        String param = "?ucstmId=" + prefData.getPREF_UCSTMID();
        String url = Common.AppStoreWebView + param;
        initWebView(webView, url);

        // Only the two 406 entries (store not yet selected) show this alert, and it appears right
        // away, over the page as it loads.
        if (TextUtils.equals(flag, L_406) || TextUtils.equals(flag, PL_406)) {
            BALog.d("@@@@@@@@@@@@@@@@ .... userNm .... "+ flag);
            // Starts empty so the alert's placeholder is filled with an empty name when no name is
            // stored.
            String userNm = "";
            if (!prefData.getPREF_NAME().isEmpty()) {
                userNm = prefData.getPREF_NAME();
            }

            BALog.d("@@@@@@@@@ ...... userNm .... "+ userNm);
            // The user's name is inserted into the string resource's format placeholder.
            String message = String.format(getResources().getString(R.string.str_alert_first_store), userNm);
            AndroidUtil.showAlert(context, message, "확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        }

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void initWebView(WebView wv, String url) {
        super.initWebView(wv, url);
        BALog.e(url);

        wv.setWebViewClient(new StoreWebViewClient());
        wv.setWebChromeClient(new AlertWebChromeClient());

    }


    /**
     * Routes in-page navigation: ordinary URLs stay inside this WebView, while "toapp" URLs are
     * treated as commands from the page.
     */
    public class StoreWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A command such as "toapp:::AppViewMove:::completeStore" splits into three parts: the
            // scheme, the action and the target.
            String[] splitStr = url.split(":::");

            BALog.d("should url chk : "+ url);

            // The scheme check ignores case, but the action and target parts below must match
            // exactly.
            if ( url.toLowerCase().startsWith("toapp") ) {
                if(splitStr[1].equals("AppViewMove")) {
                    if (splitStr[2].equals("completeStore")) {
                        // A null flag is mapped to "" so the string switch does not throw;
                        // unmatched values fall out of the switch.
                        switch (flag == null ? "" : flag) {
                            case INTRO:
                            case L_406:
                            case L_200:
                            case PL_406:
                            case PL_200:
                                // Returning here keeps the screen open while the user data and
                                // store check requests run; those callbacks decide when to leave.
                                requestUserInfo();
                                return true;
                            case MYPAGE:
                                requestStoreCheck();
                                return true;
                            case EVENT:
                                // Event entries skip both requests and go straight to
                                // MainActivity, clearing activities above it.
                                Intent intent = new Intent(JoinProcessStoreActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                break;
                        }
                        // Reached for EVENT and for any flag not listed, including null, so the
                        // screen closes without any request.
                        finish();
                    }
                }
            } else {
                // Non-command URLs are loaded in this same WebView rather than handed to another
                // app.
                view.loadUrl(url);
            }

            // Always true, so the WebView never performs its own handling of any URL passed here.
            return true;
        }

    }

    /**
     * Replaces the page's JavaScript alert and confirm with native dialogs. They cannot be
     * cancelled, so the JsResult is settled only by a button, and returning true tells the WebView
     * that the app handles the dialog.
     */
    public class AlertWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .create()
                        .show();
            } catch (Exception ignore) {
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel reports false to the page's confirm() call, OK reports
                                // true.
                                result.cancel();
                            }
                        })
                        .create()
                        .show();
            } catch (Exception ignore) {
            }

            return true;
        }
    }

    /**
     * Fetches the logged-in user's profile, copies it into prefData and, only on result code 200,
     * continues to requestStoreCheck. Codes 402 and others show a toast and leave the user on the
     * page.
     */
    public final void requestUserInfo() {
        showProgress();

        APICallRuller.getInstance().addCall(
                new CallUserData(context, new ActionResponseListener<LoginObject>() {
                    @Override
                    public void onResponse(LoginObject data) {
                        try {
                            hideProgress();
                            switch (data.getResultCode()) {
                                case "200": // Success
                                    // An empty session key in the response keeps the stored one
                                    // instead of clearing it.
                                    if(!TextUtils.isEmpty(data.getSessionkey())){
                                        prefData.setPREF_SESSIONKEY(data.getSessionkey());
                                    }

                                    // 자동로그인이 설정되어 있을 경우에는, 자동로그인을 설정한 시간을 저장한다. (로그인을 한다고 자동로그인을 설정한 것으로 판단해서는 안됨)
                                    if (autoLogin) {
                                        prefData.setPREF_SETTING_AUTO_LOGIN("Y");
                                        // Dots are stripped so a dotted date turns into digits
                                        // only; if fewer than 8 characters remain, the date is
                                        // rebuilt from the current time as yyyyMMdd (8 digits).
                                        String currentDate = DateUtil.getCurrentDate();
                                        if(currentDate.contains(".")) {
                                            currentDate = currentDate.replace(".", "");
                                        }
                                        if (currentDate.length() < 8) {
                                            Calendar calendar = new GregorianCalendar(Locale.KOREA);
                                            calendar.setTime(new Date());
                                            currentDate = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
                                        }
                                        prefData.setPREF_SETTING_AUTO_LOGIN_DATE(currentDate);
                                    }

                                    // The response's main brand code goes through changeBrandCd
                                    // into both brand preferences; without it, my brand copies
                                    // whatever view brand is already stored.
                                    if (data.getMainBrandCd() != null) {
                                        prefData.setPREF_MY_BRAND(changeBrandCd(data.getMainBrandCd()));
                                        prefData.setPREF_VIEW_BRAND(changeBrandCd(data.getMainBrandCd()));
                                    } else {
                                        prefData.setPREF_MY_BRAND(prefData.getPREF_VIEW_BRAND());
                                    }

                                    // The following fields are copied as received, so any null in
                                    // the response is stored as such.
                                    prefData.setPREF_MEMBERSHIP_GRADE(data.getMembershipGrade()); // 멤버쉽 등급
                                    prefData.setPREF_TEL_1(data.getUserTel1());
                                    prefData.setPREF_TEL_2(data.getUserTel2());
                                    prefData.setPREF_TEL_3(data.getUserTel3());
                                    prefData.setPREF_BEAUTYPOINT(data.getUserPoint());

                                    prefData.setPREF_USER_ID(data.getUserId());            // 아이디
                                    prefData.setPREF_LAST_USER_ID(data.getUserId());            // 전 로그인 아이디
                                    prefData.setPREF_NAME(data.getUserName());             // 이름
                                    prefData.setPREF_BIRTH(data.getUserBirth());           // 생일
                                    prefData.setPREF_PROFILE(data.getUserProfile());
                                    prefData.setPREF_UCSTMID(data.getUcstmId());           // 유저컨슈머아이디
                                    prefData.setPREF_CI_NO(data.getCiNo());           // ci번호

                                    prefData.setPREF_AGREE_1(data.getAgree());
                                    prefData.setPREF_AGREE_2(data.getAgree1());
                                    prefData.setPREF_AGREE_3(data.getAgree2());
                                    prefData.setPREF_AGREE_4(data.getAgree3());

                                    // store CHK API
                                    requestStoreCheck();
                                    break;

                                case "402":
                                    Toast.makeText(context, getResources().getString(R.string.str_error_msg_402), Toast.LENGTH_SHORT).show();
                                    break;

                                default:
                                    Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        hideProgress();
                    }
                })
        );

        APICallRuller.getInstance().runNext();
    }

    // 로그아웃
    public final void requestLogout() {
        showProgress();
        APICallRuller.getInstance().addCall(
                new CallLogoutData(context, new ActionResponseListener<BaseDataModel>() {

                    @Override
                    public void onResponse(BaseDataModel data) {
                        hideProgress();
                        try {
                            prefData.setPREF_LOGOUT();
                            finishActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                        finishActivity();
                    }
                }));

        APICallRuller.getInstance().runNext();
    }

    /**
     * Loads the user's selected store and per-brand store status, stores the selected store in
     * preferences, and decides between navigating on, alerting, or logging out.
     */
    public final void requestStoreCheck() {
        showProgress();

        APICallRuller.getInstance().addCall(
                new CallStoreCheckData(context, new ActionResponseListener<StoreCheckObject>() {
                    @Override
                    public void onResponse(StoreCheckObject data) {
                        try {
                            hideProgress();

                            String resultCode = data.getResultCode();

                            switch (resultCode) {
                                case "200":     // 성공
                                    String succsses = "Y";
                                    // One entry for each of four brands; if a getter throws, the
                                    // list keeps only the entries added before it.
                                    ArrayList<StoreCheckItem> list = new ArrayList<>();
                                    try {
                                        list.add(new StoreCheckItem(data.getSulwhasoo(), data.getSuShopCd(), data.getSuShopNm()));
                                        list.add(new StoreCheckItem(data.getHera(), data.getHeShopCd(), data.getHeShopNm()));
                                        list.add(new StoreCheckItem(data.getAp(), data.getApShopCd(), data.getApShopNm()));
                                        list.add(new StoreCheckItem(data.getPrimera(), data.getPrShopCd(), data.getPrShopNm()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // An empty partner id means no store is selected ("N");
                                    // otherwise the store name, id and brand are saved before the
                                    // status is checked.
                                    if (StringUtil.isEmpty(data.getPrtnrId())) {
                                        // 선택된 매장 정보 없음
                                        succsses = "N";
                                    } else {
                                        // 매장 정보 있음
                                        succsses = "Y";
                                        PrefData.getInstance(context).setPREF_MYSTORE(data.getPrtnrNm());
                                        PrefData.getInstance(context).setPREF_MYSTORE_CD(data.getPrtnrId());
                                        PrefData.getInstance(context).setPREF_MYSTORE_BRAND(data.getPrtnrBrandCd());
                                    }

                                    // When the partner id equals a brand's shop code, that brand's
                                    // check value replaces the result; later matches win. For
                                    // example, an id matching the second brand's shop code with
                                    // check value "C" gives "C" and the closed-store alert.
                                    for (int x = 0; x < list.size(); x++) {
                                        if (data.getPrtnrId() != null && data.getPrtnrId().equals(list.get(x).getCheckCode())) {
                                            succsses = list.get(x).getCheckYNC();
                                        }
                                    }

                                    // "Y" moves on, "N" and "C" show an alert and keep the screen
                                    // open so another store can be chosen, and any other value
                                    // closes the screen with a toast.
                                    switch (succsses) {
                                        case "Y": // 해당매장 폐점 유무 Y = 정상영업, C = 폐점, N = 매장선택 안됨
                                            navigateByFlag();
                                            break;

                                        case "N":
                                            String strMsg = String.format(getResources().getString(R.string.str_alert_empty_store), PrefData.getInstance(context).getPREF_NAME());

                                            AndroidUtil.showAlert(context, strMsg, "확인", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            break;

                                        case "C":
                                            strMsg = String.format(getResources().getString(R.string.str_alert_close_store), PrefData.getInstance(context).getPREF_NAME());
                                            AndroidUtil.showAlert(context, strMsg, "확인", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            break;

                                        default:
                                            Toast.makeText(context, getResources().getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();
                                            finishActivity();
                                            break;
                                    }
                                    break;

                                // Code 400 logs the user out and closes the screen at once,
                                // without waiting for the logout response.
                                case "400":
                                    Toast.makeText(context, getResources().getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();
                                    requestLogout();
                                    finishActivity();
                                    break;

                                // Other codes rely on requestLogout's own callbacks to close the
                                // screen.
                                default:    // 예기치 않은 오류(500 등)
                                    Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                                    requestLogout();
                                    break;
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response ends in an error toast and
                            // closes the screen.
                            Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                            finishActivity();
                        }
                    }

                    @Override
                    public void onFailure() {
                        hideProgress();
                    }
                })
        );

        APICallRuller.getInstance().runNext();
    }

    /**
     * Moves on after a successful store check. Login flags open MainActivity, clearing the
     * activities above it, MYPAGE just closes, and EVENT or any other flag leaves the screen open.
     */
    public final void navigateByFlag() {
        switch (flag) {
            case INTRO:
            case L_406:
            case L_200:
            case PL_406:
            case PL_200:
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishActivity();
                break;
            case MYPAGE:
                finishActivity();
                break;
        }
    }

}
