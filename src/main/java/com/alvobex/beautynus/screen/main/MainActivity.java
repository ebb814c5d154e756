/*
 * Runs the app's home screen: initData inflates the contents stub, places a HomeFragment in it,
 * sizes the title-bar widgets for tablet or phone, and wires the drawer, scroll and click
 * listeners. Startup then chains: any deep link in the intent extras is dispatched, the popup API
 * call runs, and failure, an empty list, a suppression date or the dismissed tutorial dialog each
 * lead on to checkFirstRun and the notification badge. Every onResume refreshes login-dependent
 * views and, when logged in, queues a user-data call whose response can show a maintenance
 * message, an update prompt or the login-expired dialog. Event-bus messages, observed on the main
 * thread, drive badge, scroll, progress and drawer changes, while stored preferences carry login
 * state, points and grade between these paths.
 */
package com.alvobex.beautynus.screen.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garnolor.mvvm.bus.EventModel;
import com.garnolor.mvvm.bus.RxBus;
import com.garnolor.mvvm.bus.RxSubscriptions;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginObject;
import com.alvobex.beautynus.api.PopupListObject;
import com.alvobex.beautynus.api.PopupNormalObject;
import com.alvobex.beautynus.api.call.CallPopupData;
import com.alvobex.beautynus.api.call.CallUserData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivityMainBinding;
import com.alvobex.beautynus.screen.base.BaseNavAppCompatActivity;
import com.alvobex.beautynus.screen.dialog.AdvertisePushPopUp;
import com.alvobex.beautynus.screen.intro.InfoPopupActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsDetailActivity;
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity;
import com.alvobex.beautynus.screen.main.event.EventActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceListActivity;
import com.alvobex.beautynus.screen.membership.SumMemberActivity;
import com.alvobex.beautynus.screen.view.animation.Attention;
import com.alvobex.beautynus.screen.view.animation.Render;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnTwoAlertDialog;
import com.alvobex.beautynus.utils.LockableNestedScrollView;
import com.alvobex.beautynus.utils.MainStateSingleton;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.alvobex.beautynus.utils.VersionStr;
import com.caverock.androidsvg.SVGImageView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Implements View.OnClickListener only for the points title, whose click scrolls the contents back
 * to the top.
 */
public class MainActivity extends BaseNavAppCompatActivity implements View.OnClickListener {

    /**
     * Created in initData and null before it, which is why onResume and the user-data response
     * check it before calling checkLoginState.
     */
    public HomeFragment homeFragment;


    /**
     * Its height sets the scroll threshold at which onScrollChanged swaps the logo for the points
     * display.
     */
    public LinearLayout mainHead;
    /**
     * Both the source of the scroll events handled in onScrollChanged and the target of
     * moveTopScroll and moveContentsScroll.
     */
    public LockableNestedScrollView contentsScroll;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; starting at 0 makes
     * the first press always a toast.
     */
    public long lastBackPressTime = 0;
    /**
     * Shows the membership-grade SVG asset chosen in updatePointView; its visibility is toggled by
     * scroll position while logged in.
     */
    public SVGImageView pointIcon;

    /**
     * Shown in place of the points icon and title whenever points are hidden.
     */
    public ImageView titleLogo;

    /**
     * Holds text such as "1,200P" from updatePointView; clicks on it reach onClick.
     */
    public TextView pointTitle;
    public ImageView couponButton;
    public ImageView navigationButton;

    // 인텐트로 전달된 링크 파라미터
    public String linkType, linkParam, linkParam2, linkParam3;

    /**
     * The login-expired dialog; kept so onResume (when logged in again) and onDestroy can dismiss
     * it.
     */
    public BtnTwoAlertDialog alertDialog;
    /**
     * Set only when the popup list is shown; updateNotiBadge checks whether it is showing before
     * animating.
     */
    public TutorialDialog tutorialDialog;

    /**
     * Its height is set to 40 on tablets and 67 on phones through ScreenUtils.setResolutionHeight.
     */
    public View homeTitleBar;

    // noti
    public ImageView notiHistoryButton;
    /**
     * Hidden by updateNotiBadge when there is no count or a tutorial dialog is showing; nothing in
     * this class makes it visible.
     */
    public TextView notiMessage;
    /**
     * Visible only while the stored push count is above zero and the user is logged in.
     */
    public ImageView notiCountBadge;
    /**
     * Shown or hidden by the EVENT_BUS_COUPON_ISNEW bus event according to its isType flag.
     */
    public TextView couponNewBadge;

    /**
     * Replaced wholesale by each popup response; only the first ten entries reach the tutorial
     * dialog.
     */
    public ArrayList<PopupListObject> popupList = new ArrayList<>();
    /**
     * The last non-null user-data response, overwritten on each successful call.
     */
    public LoginObject loginObject;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        super.initData();

        // 메인 컨텐츠
        ViewStub stub = findViewById(R.id.vs_contents_area);
        stub.setLayoutResource(R.layout.include_app_main);
        // The listener below removes itself on the first layout pass, so its body runs once per
        // inflation.
        final View inflated = stub.inflate();

        inflated.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                inflated.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect visibleThisView = new Rect();
                getContentsScroll(MainActivity.this).getGlobalVisibleRect(visibleThisView);

            }
        });
        // Set true here and cleared in onDestroy, so the singleton reports whether a main screen
        // is alive.
        MainStateSingleton.getInstance().setMainYN(true);

        homeFragment = new HomeFragment();
        // showFragment uses replace, so calling it again swaps out the current home fragment
        // rather than stacking another.
        showFragment(homeFragment);

        ((ActivityMainBinding) binding).dlMainDrawer.setFocusableInTouchMode(false);
        homeTitleBar = findViewById(R.id.home_titlebar);

        // 뷰 생성
        contentsScroll = findViewById(R.id.nsv_main_scrollview);
        mainHead = findViewById(R.id.main_head);

        pointTitle = findViewById(R.id.tv_main_nav_point_title);
        pointIcon = findViewById(R.id.iv_main_nav_point);
        titleLogo = findViewById(R.id.iv_title_logo);

        notiHistoryButton = findViewById(R.id.btn_noti_history);

        notiMessage = findViewById(R.id.tv_noti_msg);
        notiCountBadge = findViewById(R.id.iv_noti_cnt);
        couponButton = findViewById(R.id.iv_main_nav_coupon);
        couponNewBadge = findViewById(R.id.tv_main_nav_coupon_new);
        notiHistoryButton = findViewById(R.id.btn_noti_history);
        // The notification-history button goes through onLoginClick, which logs the tap and opens
        // the history screen.
        notiHistoryButton.setOnClickListener(view -> {
            onLoginClick(view);
        });

        navigationButton = findViewById(R.id.iv_main_navigation);

        // Tablets get fixed dp text sizes and rebuilt layout params; phones keep their params and
        // only have them scaled.
        if (ScreenUtils.isTabletDevice(mContext)) {

            notiMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            LinearLayout.LayoutParams notiCountParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // A negative left margin of 22 dp shifts the count badge left so it overlaps the view
            // before it in the row.
            notiCountParams.leftMargin = ScreenUtils.convertDpToPixel(mContext, -22);
            notiCountParams.topMargin = ScreenUtils.convertDpToPixel(mContext, 15);
            notiCountBadge.setLayoutParams(notiCountParams);

            LinearLayout.LayoutParams couponNewParams = new LinearLayout.LayoutParams(
                    ScreenUtils.convertDpToPixel(mContext, 5),
                    ScreenUtils.convertDpToPixel(mContext, 5)
            );
            couponNewParams.topMargin = ScreenUtils.convertDpToPixel(mContext, 20);
            couponNewParams.leftMargin = ScreenUtils.convertDpToPixel(mContext, -10);
            couponNewBadge.setLayoutParams(couponNewParams);

            // Runs after setLayoutParams so the resize acts on the new params object; called
            // earlier, it would scale params that are then replaced.
            ScreenUtils.setResolutionResize(mContext, notiCountBadge.getLayoutParams(), 10);

            pointTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);

            ScreenUtils.setResolutionResize(mContext, couponButton.getLayoutParams(), 30, 17);
            ScreenUtils.setResolutionResize(mContext, navigationButton.getLayoutParams(), 40, 17);
            ScreenUtils.setResolutionResize(mContext, notiHistoryButton.getLayoutParams(), 20, 25);
            ScreenUtils.setResolutionHeight(mContext, homeTitleBar.getLayoutParams(), 40);
        } else {

            ScreenUtils.setResolutionWidth(mContext, couponButton.getLayoutParams(), 33);
            ScreenUtils.setResolutionResize(mContext, notiHistoryButton.getLayoutParams(), 30);
            ScreenUtils.setResolutionResize(mContext, notiCountBadge.getLayoutParams(), 15);
            ScreenUtils.setResolutionResize(mContext, navigationButton.getLayoutParams(), 33);
            ScreenUtils.setResolutionHeight(mContext, homeTitleBar.getLayoutParams(), 67);

        }

        // The point icon and logo are sized the same way on both device kinds.
        ScreenUtils.setResolutionResize(mContext, pointIcon.getLayoutParams(), 20);
        ScreenUtils.setResolutionWidth(mContext, titleLogo.getLayoutParams(), 100);


        pointTitle.setOnClickListener(this);

        ((ActivityMainBinding) binding).dlMainDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            // Closing the drawer re-runs checkLoginState, refreshing the points view and name
            // status.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                checkLoginState();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Opens the drawer from the END edge; onBackPressed closes it from there before any exit
        // logic.
        navigationButton.setOnClickListener(view -> {
            onDrawerBackClick(view);
        });

        // The coupon button goes through onNotiHistoryClick, which opens the coupon box.
        findViewById(R.id.bt_main_coupon).setOnClickListener(view -> {
            onNotiHistoryClick(view);
        });


        contentsScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                onScrollChanged(x, y, oldX, oldY);
            }
        });

        // Extras are read in a try so a failing deep link is only logged and initData still
        // reaches requestPopups.
        try {
            linkType = getIntent().getStringExtra("type");
            linkParam = getIntent().getStringExtra("param"); // seq
            linkParam2 = getIntent().getStringExtra("param2"); // category
            linkParam3 = getIntent().getStringExtra("param3"); // commentYn

            if (!StringUtil.isEmpty(linkType)) {
                handleDeepLink();
            }
        } catch (Exception e) {
            BALog.e(e.toString());
        }

        // Starts the popup, first-run check and badge chain that runs once the popup call
        // finishes.
        requestPopups();

        // The expired flag is cleared after the dialog is shown, so the next initData does not
        // show it again.
        if (prefData.getPREF_LOGIN_EXPIRE_STATE()) {
            showLoginExpiredDialog();
            prefData.setPREF_LOGIN_EXPIRE_STATE(false);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>메인", "main");
    }

    /**
     * Logged-in store members get a coupon-visit timestamp saved and MyCouponActivity opened;
     * logged-in non-store users go to brand join; logged-out users go to the login page, whose OK
     * result onActivityResult forwards to the home fragment.
     */
    private void onNotiHistoryClick(View view) {
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "상단메뉴", "나의 쿠폰함");

        if (prefData.getPREF_LOGIN_STATE()) {
            if (prefData.isStoreYN()) {

                // Stored as the customer id, two pipe characters, then the current time in
                // yyyyMMddHHmm, which is minute precision.
                String GuidMagazinShowData = prefData.getPREF_UCSTMID() + "||" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()));
                prefData.setPREF_NAV_TIME_COUPON(GuidMagazinShowData);
                Intent i = new Intent(mContext, MyCouponActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
            } else {
                startBrandJoin(mContext);
            }
        } else {
            CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        }

    }

    /**
     * Does not check login state itself; openNotiHistory is called for every tap.
     */
    private void onLoginClick(View view) {
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "상단메뉴", "알림함");

        openNotiHistory();
    }


    private void onDrawerBackClick(View view) { // 메뉴
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "상단메뉴", "전체 TAB");
        ((ActivityMainBinding) binding).dlMainDrawer.openDrawer(Gravity.END);
    }

    /**
     * Dismisses the expired dialog first so it is not left behind the login screen, then asks for
     * REQUEST_RESULT_LOGIN_OK.
     */
    private void onLoginConfirm(View view) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    private void onDialogCancel(View view) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * The scroll arguments go unused; the threshold compares the view's own getScrollY. With a
     * 2000 px screen and a 300 px head the limit is 1700, so scrollY 1700 or more shows the points
     * and hides the logo. Logged-out users see no change here.
     */
    private void onScrollChanged(int x, int y, int oldX, int oldY) {
        try {
            if (prefData.getPREF_LOGIN_STATE()) {

                int headerLimit = ScreenUtils.getScreenHeight(mContext) - mainHead.getHeight();
                if (contentsScroll.getScrollY() >= headerLimit) {
                    titleLogo.setVisibility(View.GONE);
                    pointIcon.setVisibility(View.VISIBLE);
                    pointTitle.setVisibility(View.VISIBLE);
                } else {
                    titleLogo.setVisibility(View.VISIBLE);
                    pointIcon.setVisibility(View.GONE);
                    pointTitle.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the popup call for the stored brand code with an "N" argument, then calls runNext;
     * the same queue-then-run pair is used in requestUserData.
     */
    public final void requestPopups() {
        APICallRuller.getInstance().addCall(new CallPopupData(mContext, prefData.getBrandCd(), "N", new ActionResponseListener<PopupNormalObject>() {
            @Override
            public void onFailure() {
                runFirstRunCheck(MainActivity.this);
            }

            @Override
            public void onResponse(PopupNormalObject obj) {
                // A null list makes size() throw below; the outer catch prints it and still
                // continues with runFirstRunCheck.
                popupList = obj.getPopupList();
                try {
                    if ("Y".equals(obj.getPopupYN())) {
                        if (popupList.size() == 0) {
                            runFirstRunCheck(MainActivity.this);
                        } else {
                            // The stored "do not show" value must be an 8-character yyyyMMdd date.
                            // daysBetween(today, stored) of 6 (six days ahead) or 0 (today) skips
                            // the popups; -1 (yesterday) shows them. Any other length, such as
                            // empty, shows them, and an unparsable value throws into the outer
                            // catch.
                            if (prefData.getPREF_WEEK_NOT_DISPLAY().length() == 8 && daysBetween(MainActivity.this, getTodayDate(MainActivity.this), prefData.getPREF_WEEK_NOT_DISPLAY()) >= 0) {
                                runFirstRunCheck(MainActivity.this);
                            } else {
                                // Copies at most the first ten entries in order: a list of 14
                                // yields 10.
                                ArrayList<PopupListObject> popList = new ArrayList<PopupListObject>();
                                try {
                                    for (int i = 0; i < popupList.size(); i++) {
                                        if (i < 10) {
                                            popList.add(popList.size(), popupList.get(i));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Stored through the static setter so updateNotiBadge can see
                                    // whether this dialog is showing.
                                    setTutorialDialog(MainActivity.this, new TutorialDialog(MainActivity.this, popList));
                                    // Dismissal of the tutorial dialog is what moves startup on to
                                    // the first-run check in this branch.
                                    getTutorialDialog(MainActivity.this).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            runFirstRunCheck(MainActivity.this);
                                        }
                                    });
                                    getTutorialDialog(MainActivity.this).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        runFirstRunCheck(MainActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runFirstRunCheck(MainActivity.this);
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * When the first-execute flag is not "Y", stamps the first navigation time and starts the
     * permission info dialog; otherwise it only repairs that stamp and checks the user badge time.
     * In both cases it then updates the notification badge.
     */
    public final void checkFirstRun() {

        if (!"Y".equals(prefData.getPREF_APP_FIRST_EXECUTE())) {

            prefData.setPREF_NAV_TIME_FIRST(new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));

            final PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.start();
        } else {
            try {
                // The stored stamp is replaced with the current time when it fails the validity
                // test after getPoint, or when that check throws.
                if (!StringUtil.isValidString(StringUtil.getPoint(prefData.getPREF_NAV_TIME_FIRST()))) {
                    prefData.setPREF_NAV_TIME_FIRST(new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
                }
            } catch (Exception e) {
                prefData.setPREF_NAV_TIME_FIRST(new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
            }

            AndroidUtil.checkUserBadgeTime(this);
        }

        try {
            updateNotiBadge();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs at least eight ":::"-separated fields, otherwise indexing throws
     * ArrayIndexOutOfBoundsException. Nothing happens unless field 2 is "Y". For
     * "a:::b:::Y:::T:::M:::I:::x:::N", field 6 gives one list entry, field 7 is skipped as "N",
     * and type "I" opens InfoPopupActivity and finishes this activity.
     */
    public final void handlePmMessage(String url) {
        BALog.d("checkPM_Msg " + " url : " + url);

        // ':::' 로 구분된 서버 메시지
        final String[] split = url.split(":::");

        String allowReg = split[2];
        String title = split[3];
        String msg = split[4];

        String popupType = split[5];
        ArrayList<PopupListObject> popList = new ArrayList<PopupListObject>();
        if (!TextUtils.isEmpty(split[6]) && !"N".equals(split[6])) {

            // Only the third constructor argument carries the field value; all other arguments are
            // empty strings.
            PopupListObject po = new PopupListObject(
                    "", "", split[6], "", "", "", "", "", "",
                    "", "", "", "", "", "", "", ""
            );
            popList.add(po);
        }
        if (!TextUtils.isEmpty(split[7]) && !"N".equals(split[7])) {

            PopupListObject po = new PopupListObject(
                    "", "", split[7], "", "", "", "", "", "",
                    "", "", "", "", "", "", "", ""
            );
            popList.add(po);
        }

        if ("Y".equals(allowReg)) {
            if ("I".equals(popupType)) {
                BALog.d("popList: " + popList.size());
                Intent popupIntent = new Intent(mContext, InfoPopupActivity.class);
                popupIntent.putParcelableArrayListExtra("popupList", popList);
                mContext.startActivity(popupIntent);
                finish();
            } else {
                // Any popup type other than "I" gets a non-cancelable alert whose OK button
                // finishes the activity.
                new AlertDialog.Builder(mContext)
                        .setTitle(title)
                        .setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    public void moveTopScroll() {
        contentsScroll.smoothScrollTo(0, 0);
    }

    /**
     * Scrolls down by one screen height; the EVENT_BUS_SCROLL_NEXT_PAGE bus event triggers it.
     */
    public void moveContentsScroll() {
        contentsScroll.smoothScrollTo(0, ScreenUtils.getScreenHeight(mContext));
    }

    /**
     * 앱 업데이트
     */
    public final void checkUpdate(String url) {

        // Needs at least six ":::" fields: 3 allows the update, 4 forces it, and 5 is the version,
        // cut at the first double quote, so a field 5 of X"rest yields X. The version is saved to
        // preferences even when no prompt is shown.
        final String msg = url.toString().trim();
        BALog.d("MainActivity", "update Check = " + msg);
        String[] split = msg.split(":::");

        String latestVer = split[5].split("\"")[0];
        prefData.setPREF_NEW_VERSION(latestVer);

        final String allowUpdate = split[3];
        final String forceUpdate = split[4];
        if (split.length > 6) {
            final String shortCutYn = split[6];
        }

        // 현재 설치된 버전
        VersionStr now = new VersionStr(AndroidUtil.getVersionName(this));
        VersionStr latest = new VersionStr(latestVer);

        // Prompts only when VersionStr ranks the installed version below the latest one and
        // updates are allowed; forced updates get a single button that opens the store listing and
        // finishes, others also get a dismiss button.
        if (now.compareTo(latest) < 0) {
            if ("Y".equals(allowUpdate)) {

                if ("Y".equals(forceUpdate)) {
                    AndroidUtil.showAlert(mContext, getResources().getString(R.string.update_text_single), getResources().getString(R.string.positive), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                            // The market URI targets this app's own package name.
                            storeIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(storeIntent);
                            finish();
                        }
                    });
                } else {
                    AndroidUtil.showAlert(mContext, getResources().getString(R.string.update_text_double), getResources().getString(R.string.negative), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                            storeIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(storeIntent);
                            finish();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result returns here, so cancelled scans and login results never reach the
        // branches below.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // process received data
            String contents = scanResult.getContents();
            // Null contents mean no barcode data came back, and the scan is ignored; text that
            // does not match Patterns.WEB_URL only shows a toast.
            if (contents != null) {
                Pattern webURL = Patterns.WEB_URL;
                if (webURL.matcher(contents).matches()) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scanResult.getContents())));
                    } catch (Exception e) {
                        BALog.e("" + e);
                    }
                } else {
                    Toast.makeText(mContext, "정보가 없습니다.", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CommonUtils.REQUEST_RESULT_LOGIN_OK) {
            // Forwards the login-page result to the home fragment, which was created in initData.
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public void onBackPressed() {

        // With the drawer open, back only closes it and leaves the exit timer unchanged.
        if (((ActivityMainBinding) binding).dlMainDrawer.isDrawerOpen(Gravity.END)) {
            ((ActivityMainBinding) binding).dlMainDrawer.closeDrawers();
        } else {

            long current = System.currentTimeMillis(), gap = current - lastBackPressTime;

            // Two presses 1500 ms apart finish the activity; 2500 ms apart shows the toast again
            // and restarts the window. The 0 lower bound sends a negative gap, from a clock moved
            // backwards, to the toast branch.
            if (0 <= gap && 2000 >= gap) {
                finish();
            } else {
                lastBackPressTime = current;
                Toast.makeText(this, "뒤로 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The performance agent's start and end events bracket the click handling.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/MainActivity", "onClick");
        if (v.getId() == R.id.tv_main_nav_point_title) {
            moveTopScroll();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/MainActivity", "onClick");
    }



    @Override
    public void onDestroy() {
        // The progress and alert dialogs are dismissed before super.onDestroy; a failing dismissal
        // is only logged.
        dismissProgressDialog();

        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            BALog.e(e.toString());
        }

        super.onDestroy();

        // Cleared last, pairing with the true set in initData.
        MainStateSingleton.getInstance().setMainYN(false);
    }


    @Override
    public void onNewIntent(Intent intent) {
        // Reads extras from the new intent directly; setIntent is not called, so getIntent keeps
        // returning the launching intent while the link fields are overwritten.
        super.onNewIntent(intent);

        try {
            linkType = intent.getStringExtra("type");
            linkParam = intent.getStringExtra("param"); // seq
            linkParam2 = intent.getStringExtra("param2"); // category
            linkParam3 = intent.getStringExtra("param3"); // commentYn
            if (!StringUtil.isEmpty(linkType)) {
                handleDeepLink();
            }
        } catch (Exception e) {
            BALog.e(e.toString());
        }
    }

    @Override
    public void onResume() {
        // The render timing brackets the whole resume, including the checks below.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        checkLoginState();
        // The flag is set to "N" before the dialog is shown, so the ad push popup appears once per
        // flag set.
        if ("Y".equals(prefData.getPREF_ADPUSHALERT())) {
            prefData.setPREF_ADPUSHALERT("N");
            Dialog dialog = new AdvertisePushPopUp(mContext);
            dialog.setCancelable(false);
            dialog.show();
        }

        // Logged in, any leftover expired dialog is dismissed and user data is refetched, which
        // refreshes the home fragment on a "200" response; logged out, the home fragment is
        // refreshed right away.
        if (prefData.getPREF_LOGIN_STATE()) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            requestUserData();
        } else {
            if (homeFragment != null) {
                homeFragment.checkLoginState();
            }
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * This and the static helpers below just forward to instance fields or methods of the given
     * activity; the anonymous listeners call them with MainActivity.this.
     */
    public static LockableNestedScrollView getContentsScroll(MainActivity mainActivity) {
        return mainActivity.contentsScroll;

    }

    /**
     * A positive push count while logged in shows the badge and swings the history button for 1500
     * ms, unless a tutorial dialog is showing, in which case only the message is hidden. Otherwise
     * the badge and message are hidden.
     */
    public final void updateNotiBadge() {
        try {
            if (prefData.loadPushCnt() > 0 && prefData.getPREF_LOGIN_STATE()) {

                notiCountBadge.setVisibility(View.VISIBLE);

                if (tutorialDialog != null && tutorialDialog.isShowing()) {
                    notiMessage.setVisibility(View.INVISIBLE);
                } else {
                    Render render = new Render(MainActivity.this);
                    render.setDuration(1500);
                    render.setAnimation(Attention.SwingSeq(notiHistoryButton));
                    render.start();
                }

            } else {
                notiCountBadge.setVisibility(View.INVISIBLE);
                notiMessage.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void runFirstRunCheck(MainActivity mainActivity) {
        mainActivity.checkFirstRun();

    }

    public static String getTodayDate(MainActivity mainActivity) {
        return mainActivity.getTodayDateString();
    }

    /**
     * Passes on the ParseException from calculateDaysBetween; requestPopups relies on its catch
     * for that.
     */
    public static long daysBetween(MainActivity mainActivity, String todayDate, String pref_week_not_display) throws Exception {
        return mainActivity.calculateDaysBetween(todayDate, pref_week_not_display);
    }

    public static TutorialDialog getTutorialDialog(MainActivity mainActivity) {
        return mainActivity.tutorialDialog;
    }

    public static TutorialDialog setTutorialDialog(MainActivity mainActivity, TutorialDialog tutorialDialog) {
        mainActivity.tutorialDialog = tutorialDialog;
        return tutorialDialog;
    }

    public static void showPmMessage(MainActivity mainActivity, String pmMsg) {
        mainActivity.handlePmMessage(pmMsg);
    }

    public static void showUpdateDialog(MainActivity mainActivity, String updateMsg) {
        mainActivity.checkUpdate(updateMsg);
    }

    public static void updateMembershipView(MainActivity mainActivity) {
        mainActivity.updatePointView();
    }

    public static HomeFragment getHomeFragment(MainActivity mainActivity) {
        return mainActivity.homeFragment;
    }

    public static void showLoginExpired(MainActivity mainActivity) {
        mainActivity.showLoginExpiredDialog();
    }


    /**
     * Bus events are observed on the main thread, so handleEvent can touch views directly; the
     * subscription goes into RxSubscriptions with the others.
     */
    @Override
    public void subScripEvent() {
        super.subScripEvent();

        try {
            mSubscription = RxBus.getDefault().toObservable(EventModel.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(eventModel -> handleEvent(eventModel));
            RxSubscriptions.add(mSubscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the event id string; unknown ids are ignored. The coupon event uses isType to
     * pick visible or gone.
     */
    private void handleEvent(EventModel eventModel) throws Exception {
        if ("AlertNotiDialog".equals(eventModel.id)) { // 새로고침
            updateNotiBadge();
        } else if ("EVENT_BUS_SCROLL_NEXT_PAGE".equals(eventModel.id)) {
            moveContentsScroll();
        } else if ("EVENT_BUS_SHOW_PROGRESS".equals(eventModel.id)) {
            showProgressDialog();
        } else if ("EVENT_BUS_DISMISS_PROGRESS".equals(eventModel.id)) {
            dismissProgressDialog();

        } else if ("EVENT_BUS_OPEN_DRAWER".equals(eventModel.id)) { // 메뉴 열기
            ((ActivityMainBinding) binding).dlMainDrawer.openDrawer(Gravity.END);
        } else if ("EVENT_BUS_COUPON_ISNEW".equals(eventModel.id)) {
            if (eventModel.isType) {
                couponNewBadge.setVisibility(View.VISIBLE);
            } else {
                couponNewBadge.setVisibility(View.GONE);
            }
        } else if ("EVENT_BUS_CHANGE_LOGIN_STATUS".equals(eventModel.id)) {
            checkLoginState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Render timing wraps super.onCreate, which is where the base class's setup runs.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

    }

    @Override
    public void onStart() {

        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);

    }


    /**
     * Replaces whatever sits in main_fragment under the tag "fragment" with a fade;
     * commitAllowingStateLoss lets the commit go through after state is saved, at the price of the
     * change being lost if the activity is restored.
     */
    public final void showFragment(Fragment f) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, f, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }


    /**
     * Sets the point text but never makes it visible; onScrollChanged decides that. An empty
     * formatted point value hides points and shows the logo. Grades PRESTIGE, LUXURY, LOYAL,
     * FAMILY and HIGHEND each map to an SVG asset; any other grade hides the icon.
     */
    public final void updatePointView() {
        String beautyPoint = StringUtil.getPoint(prefData.getPREF_BEAUTYPOINT());
        String membership_grade = prefData.getPREF_MEMBERSHIP_GRADE();

        if (prefData.getPREF_LOGIN_STATE()) {

            if (!"".equals(beautyPoint)) {

                pointTitle.setText(beautyPoint + "P");
            } else {
                pointTitle.setVisibility(View.GONE);
                pointIcon.setVisibility(View.GONE);
                titleLogo.setVisibility(View.VISIBLE);
            }

            if ("PRESTIGE".equals(membership_grade)) {
                pointIcon.setImageAsset("membership_icon_prestige.svg");
            } else if ("LUXURY".equals(membership_grade)) {
                pointIcon.setImageAsset("membership_icon_luxury.svg");
            } else if ("LOYAL".equals(membership_grade)) {
                pointIcon.setImageAsset("membership_icon_loyal.svg");
            } else if ("FAMILY".equals(membership_grade)) {
                pointIcon.setImageAsset("membership_icon_family.svg");
            } else if ("HIGHEND".equals(membership_grade)) {
                pointIcon.setImageAsset("membership_icon_high_end.svg");
            } else {
                pointIcon.setVisibility(View.GONE);
            }

        } else {
            pointTitle.setVisibility(View.GONE);
            pointIcon.setVisibility(View.GONE);
            titleLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void checkLoginState() {
        // Runs the base login check first, then refreshes points and the name status.
        super.checkLoginState();
        updatePointView();
        checkLoginNameStatus();
    }

    public final void requestUserData() {

        // A failed call only dismisses the progress dialog; a null response does nothing at all.
        APICallRuller.getInstance().addCall(new CallUserData(mContext, new ActionResponseListener<LoginObject>() {
            @Override
            public void onFailure() {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(LoginObject obj) {
                if (obj != null) {
                    loginObject = obj;

                    // Only "200" and "452" are handled; any other code skips to the tracker setup.
                    switch (loginObject.getResultCode()) {
                        case "200":

                            // A "pm" flag shows the maintenance message and "update" the update
                            // prompt; the user data below is still saved either way.
                            if ("pm".equalsIgnoreCase(loginObject.getStatusFlag())) {
                                showPmMessage(MainActivity.this, loginObject.getPmMsg());
                            } else if ("update".equalsIgnoreCase(loginObject.getStatusFlag())) {
                                showUpdateDialog(MainActivity.this, loginObject.getUpdateMsg().android);
                            }

                            if (!TextUtils.isEmpty(loginObject.getSessionkey())) {
                                prefData.setPREF_SESSIONKEY(loginObject.getSessionkey());
                            }

                            String beautyPoint = loginObject.getUserPoint();
                            // Point and grade are written to preferences before
                            // updateMembershipView, which reads them back from there.
                            prefData.setPREF_BEAUTYPOINT(beautyPoint);


                            String membershipGrade = loginObject.getMembershipGrade();
                            prefData.setPREF_MEMBERSHIP_GRADE(membershipGrade);

                            updateMembershipView(MainActivity.this);

                            if (getHomeFragment(MainActivity.this) != null)
                                getHomeFragment(MainActivity.this).checkLoginState();
                            break;
                        case "452":
                            // "452" logs the user out through the expired dialog, then refreshes
                            // the home fragment in its logged-out state.
                            showLoginExpired(MainActivity.this);
                            try {
                                if (getHomeFragment(MainActivity.this) != null)
                                    getHomeFragment(MainActivity.this).checkLoginState();
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            break;

                    }

                    CommonUtils.setupTrackerUserData(mContext);
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    public final String getTodayDateString() {

        // Today's date in the device's default time zone, in yyyyMMdd form for comparing with the
        // stored suppression date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();

        String formattedDate = sdf.format(c.getTime());
        return formattedDate;
    }

    public final long calculateDaysBetween(String one, String two) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date1 = sdf.parse(one);
        Date date2 = sdf.parse(two);
        // Gives the day count from one to two, truncated toward zero: one day apart is 86,400,000
        // ms and gives 1; two before one gives a negative number. Bad input throws ParseException.
        return (date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
    }

    /**
     * Dispatches on linkType; "HM" and unknown types do nothing. Event detail categories "AT" and
     * "AP", experience details, membership event web pages and "SUM" all need login and otherwise
     * open the login page; other event categories open directly.
     */
    public final void handleDeepLink() {
        if ("C".equals(linkType)) { // 쿠폰함
            openMyCoupon();
        } else if ("PD".equals(linkType)) { // 제품
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            if (!TextUtils.isEmpty(linkParam)) {
                intent.putExtra("productCd", linkParam);
            }
            startActivity(intent);
        } else if ("E".equals(linkType)) { // 이벤트
            Intent i = new Intent(mContext, EventActivity.class);
            startActivity(i);
        } else if ("ED".equals(linkType)) { // 이벤트 디테일
            if ("AT".equals(linkParam2)) {
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(MainActivity.this, EventDetailActivity.class);
                    intent.putExtra("eventSeq", linkParam);
                    intent.putExtra("category", linkParam2);
                    intent.putExtra("commentYn", linkParam3);
                    startActivity(intent);
                } else {
                    CommonUtils.moveToLoginPage((Activity) mContext);
                }
            } else if ("AP".equals(linkParam2)) {
                if (prefData.getPREF_LOGIN_STATE()) {

                    Intent intent = new Intent(MainActivity.this, EventDetailActivity.class);
                    intent.putExtra("eventSeq", linkParam);
                    intent.putExtra("category", linkParam2);
                    intent.putExtra("commentYn", linkParam3);
                    startActivity(intent);
                } else {
                    CommonUtils.moveToLoginPage((Activity) mContext);
                }

            } else {
                Intent intent = new Intent(MainActivity.this, EventDetailActivity.class);
                intent.putExtra("eventSeq", linkParam);
                intent.putExtra("category", linkParam2);
                intent.putExtra("commentYn", linkParam3);
                startActivity(intent);
            }

        } else if ("BL".equals(linkType)) {
            Intent intent = new Intent(mContext, BeautyContentsActivity.class);
            startActivity(intent);
        } else if ("B".equals(linkType)) { // 뷰티콘텐츠 디테일
            Intent intent = new Intent(mContext, BeautyContentsDetailActivity.class);
            if (!TextUtils.isEmpty(linkParam)) {
                intent.putExtra("seq", linkParam);
                // The category code in linkParam2 is overwritten with its display name, so the
                // field holds the name from here on.
                linkParam2 = StringUtil.getCategoryNm(linkParam2);
                intent.putExtra("categoryNm", linkParam2);
                intent.putExtra("ContentGbn", linkParam3);
                startActivity(intent);
            } else {
                Intent i = new Intent(mContext, BeautyContentsActivity.class);
                startActivity(i);
            }

        } else if ("N".equals(linkType)) { // notice 게시글
            openNoticePage();
        } else if ("G".equals(linkType)) { // gift
            openGiftShop();
        } else if ("M".equals(linkType)) { // membership
            openMembership();
        } else if ("MW".equals(linkType) || "MB".equals(linkType)) { // membership 이벤트 웹
            if (prefData.getPREF_LOGIN_STATE()) {
                Intent i = new Intent(mContext, PublicWebviewActivity.class);
                // The URL carries the event sequence from linkParam and the stored customer id as
                // query parameters.
                i.putExtra("url", Common.AppMembershipEventDetail + "?eventSeq=" + linkParam + "&ucstmId=" + prefData.getPREF_UCSTMID());
                i.putExtra("view_type", "WV_TYPE_MEMBERSHIP_EVENT");
                startActivity(i);
            } else {
                CommonUtils.moveToLoginPage((Activity) mContext);
            }
        } else if ("HM".equals(linkType)) { // 홈(공통)
        } else if ("NCT".equals(linkType)) { // 알림 내역 리스트
            openNotiHistory();
        } else if ("EX".equals(linkType)) { // 체험단
            if (!StringUtil.isEmpty(linkParam)) {
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(MainActivity.this, ExperienceDetailActivity.class);
                    intent.putExtra("eventSeq", linkParam);
                    intent.putExtra("commentYn", linkParam2);
                    startActivity(intent);
                } else {
                    CommonUtils.moveToLoginPage((Activity) mContext);
                }
            } else {
                // Without a sequence, "EX" opens the experience list whatever the login state.
                Intent i = new Intent(mContext, ExperienceListActivity.class);
                startActivity(i);
            }
        } else if ("SUM".equals(linkType)) {
            if (prefData.getPREF_LOGIN_STATE()) {
                Intent intent = new Intent(MainActivity.this, SumMemberActivity.class);
                intent.putExtra("eventGbn", linkParam);
                intent.putExtra("eventSeq", linkParam2);
                startActivity(intent);
            } else {
                CommonUtils.moveToLoginPage((Activity) mContext);
            }
        }
    }

    public final void showLoginExpiredDialog() {
        // Preferences are logged out before the dialog appears, so cancelling still leaves the
        // user logged out.
        prefData.setPREF_LOGOUT();

        View.OnClickListener confirmListener = this::onLoginConfirm;
        View.OnClickListener alertListener = this::onDialogCancel;
        // Cancel only dismisses the dialog; confirm dismisses it and opens the login page with
        // REQUEST_RESULT_LOGIN_OK.
        alertDialog = new BtnTwoAlertDialog(this, "로그인이 만료 되었습니다. 다시 로그인해주세요.",
                getString(R.string.str_cancel),
                getString(R.string.str_confirm_alert),
                alertListener, confirmListener);

        alertDialog.show();
    }


}
