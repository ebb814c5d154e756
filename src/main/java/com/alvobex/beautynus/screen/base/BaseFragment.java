/*
 * Base class for the app's screen fragments. It sets up shared state (context, host activity,
 * preferences), brackets each lifecycle step with render timing calls, and releases the one held
 * event subscription when the view goes away. Subclasses fill in the hooks: initParam runs during
 * onCreate and initData during onActivityCreated. The rest is shared helpers: a progress dialog, a
 * circular image loader, a web view loader, name masking, age calculation, and many open* methods.
 * Most open* methods record a visit time, check the login state, then start a screen.
 */
package com.alvobex.beautynus.screen.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.garnolor.mvvm.bus.RxSubscriptions;
import com.garnolor.mvvm.dialog.ProgressDialog;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.brand.BrandMainActivity;
import com.alvobex.beautynus.screen.gift.GiftShopGateActivity;
import com.alvobex.beautynus.screen.intro.JoinProcessStoreActivity;
import com.alvobex.beautynus.screen.main.UserGuideActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity;
import com.alvobex.beautynus.screen.main.event.EventActivity;
import com.alvobex.beautynus.screen.main.event.mission.BeautyConsultingActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceListActivity;
import com.alvobex.beautynus.screen.membership.MembershipActivity;
import com.alvobex.beautynus.screen.menu.NoticeActivity;
import com.alvobex.beautynus.screen.menu.NotificationHistoryActivity;
import com.alvobex.beautynus.screen.menu.mypage.MyPageActivity;
import com.alvobex.beautynus.screen.menu.setting.SettingActivity;
import com.alvobex.beautynus.screen.reservation.ReservationListActivity;
import com.alvobex.beautynus.screen.store.StoreInfoActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnOneImgDialog;
import com.alvobex.beautynus.utils.WebViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Also registers as a gesture listener. Each gesture callback is empty or returns false, so no
 * gesture is consumed here.
 */
public class BaseFragment extends Fragment implements GestureDetector.OnGestureListener
{
    /**
     * Set first in onAttach and set again in onCreate. The open* methods use it both as an Intent
     * context and, cast to Activity, for the login redirect, so it must be the host activity.
     */
    public Context mContext;
    /**
     * Only assigned in onCreate. Methods that call overridePendingTransition on it must not run
     * before that.
     */
    public Activity mActivity;
    /**
     * Taken in onCreate and refreshed in every onResume.
     */
    public PrefData prefData;
    /**
     * The single subscription released by unSubscribe when the view is destroyed. A subclass
     * holding several must manage the others itself.
     */
    public Disposable mSubscription;
    /**
     * Holds only the most recent dialog from showAlert. Each call replaces it, so dismissDialog
     * closes the latest one.
     */
    public BtnOneImgDialog imageAlertDialog;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Stored here so the context is available even before onCreate runs.
        this.mContext = context;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runs after super, so the subscription is released on every view teardown, not only on
        // final destroy.
        unSubscribe();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Dots in the class name are escaped in the regex because a bare "." matches any
        // character. A class like com.a.B is reported as com/a/B. Each start call is paired with
        // an end call after the lifecycle step it measures.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        this.mContext = getContext();
        this.mActivity = getActivity();
        this.prefData = PrefData.getInstance(getContext());
        // Runs after mContext, mActivity and prefData are assigned, so overrides can use them. An
        // override that skips super also skips subScripEvent.
        initParam();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle)
    {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onCreateView");
        // Keeps the default view from super. Subclasses that inflate a layout override this
        // method.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onCreateView");
        return onCreateView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle)
    {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onActivityCreated");
        super.onActivityCreated(bundle);
        new GestureDetector(getActivity(), this);
        // This hook for subclasses runs after the host activity has finished its own creation.
        initData();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onActivityCreated");
    }

    @Override
    public void onStart()
    {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        // Preferences are fetched again each time the fragment resumes. A failure only prints the
        // stack trace, and the previous instance is kept.
        try {
            this.prefData = PrefData.getInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onResume");
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    public void setListener(View view) {
    }

    public void setClickEvent(View view) {
    }

    public void setFindById(View view) {
    }

    public void initParam() {
        // Subscription hook. Because it is called from initParam, it runs once per onCreate.
        subScripEvent();
    }

    public void initData() {
    }

    public void subScripEvent() {
    }

    public void showProgress(boolean cancelable) {
        try {
            // When the fragment is detached, nothing is shown. Otherwise the dialog is posted to
            // the UI thread, so this may be called from a background thread.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        BaseFragment.this.showProgressDialog(cancelable);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog(boolean cancelable) {
        // The dialog is a shared singleton, so showing it from one fragment affects every caller
        // of hideProgress.
        ProgressDialog.getInstance().show(getActivity(), cancelable);
    }

    public void showProgress() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        BaseFragment.this.showDefaultProgressDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDefaultProgressDialog() {
        ProgressDialog.getInstance().show(getActivity());
    }

    public void hideProgress() {
        try {
            // Unlike the show methods, this is not posted to the UI thread. It dismisses the
            // singleton directly, and any exception is only printed.
            ProgressDialog.getInstance().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty gesture callbacks. The boolean ones return false so that events are not consumed.
     */
    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    public void imageViewCircle(Context context, String url, final ImageView imageView) {
        // Loads the bitmap center-cropped, then replaces what the default target set with a
        // rounded drawable.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(bitmap, glideAnimation);
                RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(BaseFragment.this.getResources(), bitmap);
                // The radius is half the longer side. A 200x200 bitmap gets 100, which makes a
                // full circle; a 200x100 bitmap also gets 100.
                create.setCornerRadius(Math.max(bitmap.getWidth(), bitmap.getHeight()) / 2.0F);
                create.setAntiAlias(true);
                imageView.setImageDrawable(create);
            }
        });
    }

    public String EncodingUTF8(String str) {
        try {
            // Uses form encoding, so "a b&c" becomes "a+b%26c". Null is returned only when the
            // charset is rejected.
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void initWebView(WebView webView, String url)
    {
        // The shared settings are applied before loading, so they are in effect for the first
        // page. A load failure is only printed.
        WebViewUtils.initWebView(this.mContext, webView);
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openContents() {
        // Stores the customer id, a "||" separator and a twelve-digit minute stamp, giving "id||"
        // followed by yyyyMMddHHmm. The same format is used for the other navigation times.
        prefData.setPREF_NAV_TIME_CONTENTS(prefData.getPREF_UCSTMID() + "||" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        startActivity(new Intent(this.mContext, BeautyContentsActivity.class));
    }

    public void openExp() {
        prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID() + "||" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        startActivity(new Intent(this.mContext, ExperienceListActivity.class));
        this.mActivity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void openEvent() {
        prefData.setPREF_NAV_TIME_EVENT(prefData.getPREF_UCSTMID() + "||" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        startActivity(new Intent(this.mContext, EventActivity.class));
    }

    public void openMission() {
        if (prefData.getPREF_LOGIN_STATE()) {
            startActivity(new Intent(this.mContext, BeautyConsultingActivity.class));
        } else {
            // Not logged in: the login screen opens with the REQUEST_RESULT_LOGIN_OK request code,
            // so the host can react to a successful login.
            CommonUtils.moveToLoginPage((Activity) this.mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        }
    }

    public void openRouletteEvent() {
        // Writes the same event visit time as openEvent. The only difference is the "roulette"
        // eventType extra.
        prefData.setPREF_NAV_TIME_EVENT(prefData.getPREF_UCSTMID() + "||" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        Intent intent = new Intent(this.mContext, EventActivity.class);
        intent.putExtra("eventType", "roulette");
        startActivity(intent);
    }

    public void openBrand(String brandCd) {
        // Logs the current top activity at error level before navigating. The brand code passes
        // through as the "brandCd" extra.
        Log.e("openBrand ", AndroidUtil.getTopActivity(mContext));
        Intent intent = new Intent(this.mContext, BrandMainActivity.class);
        intent.putExtra("brandCd", brandCd);
        startActivity(intent);
    }

    public void openCustomerCenter() {
        Intent intent = new Intent(getContext(), PublicWebviewActivity.class);
        intent.putExtra("view_type", "WV_TYPE_CUSTOMER_CENTER");
        intent.putExtra("url", "https://www.membership.example/header/help.do");
        startActivity(intent);
        this.mActivity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void openGuide() {
        startActivity(new Intent(this.mContext, UserGuideActivity.class));
    }

    public void openReservation() {
        if (prefData.getPREF_LOGIN_STATE()) {
            startActivity(new Intent(this.mContext, ReservationListActivity.class));
            this.mActivity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
            return;
        }
        // This path uses the login overload without a request code, unlike openMission and the
        // others.
        CommonUtils.moveToLoginPage((Activity) this.mContext);
    }

    public void openPersonTerms() {
        Intent intent = new Intent(this.mContext, PublicWebviewActivity.class);
        intent.putExtra("url", "https://www.membership.example/footer/privacy.do");
        intent.putExtra("view_type", "WV_TYPE_PERSON");
        startActivity(intent);
    }

    public void openServiceTerms() {
        Intent intent = new Intent(this.mContext, PublicWebviewActivity.class);
        intent.putExtra("url", "https://www.membership.example/footer/agreement.do");
        intent.putExtra("view_type", "WV_TYPE_SERVICE");
        startActivity(intent);
    }

    public void openFavoriteStore() {
        // Uses the shop and brand codes saved in preferences, so an empty saved shop code leads to
        // brand join.
        openFavoriteStore(this.prefData.getShopCd(), this.prefData.getBrandCd());
    }

    /** Only the shop code decides between the store page and brand join. */
    public void openFavoriteStore(String shopNm, String shopCd, String brandCd) {
        if (prefData.getPREF_LOGIN_STATE()) {
            if (!TextUtils.isEmpty(shopCd)) {
                Intent intent = new Intent(this.mContext, StoreInfoActivity.class);
                intent.putExtra("shopNm", shopNm);
                intent.putExtra("brandCd", brandCd);
                intent.putExtra("shopCd", shopCd);
                startActivity(intent);
                return;
            }
            // A logged-in user with no shop code goes straight to the store join screen.
            startBrandJoin(getActivity(), brandCd);
            return;
        }
        CommonUtils.moveToLoginPage((Activity) this.mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    /**
     * Same branching as the three-argument form, but without the "shopNm" extra.
     */
    public void openFavoriteStore(String shopCd, String brandCd) {
        if (prefData.getPREF_LOGIN_STATE()) {
            if (!TextUtils.isEmpty(shopCd)) {
                Intent intent = new Intent(this.mContext, StoreInfoActivity.class);
                intent.putExtra("brandCd", brandCd);
                intent.putExtra("shopCd", shopCd);
                startActivity(intent);
                return;
            }
            startBrandJoin(getActivity(), brandCd);
            return;
        }
        CommonUtils.moveToLoginPage((Activity) this.mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    public void startBrandJoin(Context context, String message, String flag, final boolean backYn) {
        // The join screen opens only when the user taps the confirm button ("확인", meaning OK). The
        // dialog is dismissed after startActivity is called.
        AndroidUtil.showAlert(context, message, "확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(context, JoinProcessStoreActivity.class);
                intent.putExtra("backYn", backYn);
                intent.putExtra("mFlag", flag);
                BaseFragment.this.startActivity(intent);
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * Starts the join screen right away with no dialog, always with backYn true and the
     * "adapter_event" flag. It needs an attached activity for the transition call.
     */
    public void startBrandJoin(Context context, String brandCd) {
        Intent intent = new Intent(context, JoinProcessStoreActivity.class);
        intent.putExtra("backYn", true);
        intent.putExtra("mFlag", "adapter_event");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void startBrandJoin(Context context) {
        // The message is str_brand_join_common when any of the four brand checks holds, and null
        // otherwise. The dialog cannot be cancelled by back or outside touch, and Cancel just
        // closes it.
        new AlertDialog.Builder(context).setMessage(prefData.isBrandSulwhasoo() ? getString(R.string.str_brand_join_common) : prefData.isBrandHera() ? getString(R.string.str_brand_join_common) : prefData.isBrandAlvobex() ? getString(R.string.str_brand_join_common) : prefData.isBrandPrimera() ? getString(R.string.str_brand_join_common) : null).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(context, JoinProcessStoreActivity.class);
                intent.putExtra("backYn", true);
                intent.putExtra("mFlag", "adapter_event");
                BaseFragment.this.startActivity(intent);
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).create().show();
    }

    public void openGiftShop() {
        // Enabled only when the stored flag is exactly "Y". A missing or other value shows the
        // stored message, or the default "프로모션 기간이 아닙니다." (not the promotion period).
        if ("Y".equals(this.prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP"))) {
            startActivity(new Intent(this.mContext, GiftShopGateActivity.class));
        } else {
            showAlert(this.prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG", "프로모션 기간이 아닙니다."));
        }
        // The transition override runs in both branches, including when only the alert was shown.
        this.mActivity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void openMembership() {
        if (prefData.getPREF_LOGIN_STATE()) {
            startActivity(new Intent(this.mContext, MembershipActivity.class));
        } else {
            CommonUtils.moveToLoginPage((Activity) this.mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        }
        // Applied whether the membership screen or the login screen was started.
        this.mActivity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void openMypage() {
        startActivity(new Intent(this.mContext, MyPageActivity.class));
        this.mActivity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void openNoticePage() {
        if (prefData.getPREF_LOGIN_STATE()) {
            // The visit time is recorded only for logged-in users, but the notice screen opens
            // either way.
            prefData.setPREF_NAV_TIME_SERVICECENTER(prefData.getPREF_UCSTMID() + "||" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        }
        startActivity(new Intent(this.mContext, NoticeActivity.class));
    }

    public void openSettingPage() {
        startActivity(new Intent(this.mContext, SettingActivity.class));
    }

    public void openNotiHistory() {
        if (prefData.getPREF_LOGIN_STATE()) {
            startActivity(new Intent(this.mContext, NotificationHistoryActivity.class));
        } else {
            CommonUtils.moveToLoginPage((Activity) this.mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        }
        // Applied to whichever screen was started, the history or the login page.
        this.mActivity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    // Masks the name with '*', keeping the first character (and the last one for names of 3+ characters)
    public String getChangeName(String name) {
        try {
            StringBuffer stringBuffer = new StringBuffer(name);
            // Empty input returns "" before any replace is attempted.
            if (stringBuffer.length() == 0) {
                return "";
            }
            if (stringBuffer.length() < 3) {
                // Two characters: "ab" becomes "a*". One character: replace(1, 1, ...) inserts at
                // the end, so "a" becomes "a*".
                return stringBuffer.replace(1, stringBuffer.length(), "*").toString();
            }
            int i = 1;
            // Every index from 1 up to the second-to-last is starred, so "abcd" becomes "a**d".
            // The last index fails the inner check and is kept.
            while (i < stringBuffer.length()) {
                if (i < stringBuffer.length() - 1) {
                    stringBuffer.replace(i, i + 1, "*");
                }
                i++;
            }
            return stringBuffer.toString();
        } catch ( Exception e) {
            BALog.e(e.getMessage());
            // A null name makes the constructor throw above, and this line repeats the same
            // constructor, so that exception leaves the method.
            StringBuffer stringBuffer2 = new StringBuffer(name);
            return stringBuffer2.replace(1, stringBuffer2.length() - 1, "*").toString();
        }
    }

    public String getUserAge() {
        // Returns "" when no birth value is stored. Otherwise the first four characters must be a
        // year: the age is the current year minus that year, plus one, so someone born this year
        // gets "1". Non-numeric text makes parseInt throw.
        return !"".equals(prefData.getPREF_BIRTH()) ? Integer.toString((new GregorianCalendar().get(Calendar.YEAR) - Integer.parseInt(prefData.getPREF_BIRTH().substring(0, 4))) + 1) : "";
    }

    public void unSubscribe() {
        if (this.mSubscription != null) {
            // Removes the disposable from the shared registry but leaves the field set, so a
            // second call passes the same object again.
            RxSubscriptions.remove(this.mSubscription);
        }
    }

    public void showAlert(String message) {
        try {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                public void onClick(View view) {
                    BaseFragment.this.dismissDialog(view);
                }
            };
            // The dialog image comes from the stored "PREFERENCE_KEY_ENABLE_POP_IMG" value, with
            // "" when it is missing. Its single button routes to dismissDialog.
            this.imageAlertDialog = new BtnOneImgDialog(this.mContext, this.prefData.getString("PREFERENCE_KEY_ENABLE_POP_IMG", ""), message, onClickListener);
            this.imageAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog(final View view) {
        // Closes whatever dialog showAlert stored last, not necessarily the one whose button was
        // tapped.
        this.imageAlertDialog.dismiss();
    }
}
