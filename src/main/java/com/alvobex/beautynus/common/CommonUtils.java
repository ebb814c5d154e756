/*
 * Static helpers shared by the app's screens: a null-safe list check, lookups that turn a brand
 * code (CD001001 to CD001004) into a brand key or an image resource id, WebView cookie clearing
 * per API level, a join prompt dialog, navigation to the login screen, and pushing the user's
 * profile to the tracker. For non-empty codes, the keys changeBrandCd returns are the same strings
 * getSaveMainBrand compares with the stored view brand. Login navigation reads
 * CommonData.LOGIN_TYPE_NATIVE to choose a native screen or a WebView page, and both the login and
 * tracker helpers take their values from PrefData.
 */
package com.alvobex.beautynus.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.appcompat.app.AlertDialog;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.util.APTrackerUtils;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.auth.LoginActivity;
import com.alvobex.beautynus.screen.intro.JoinProcessStoreActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.StringUtil;

import java.util.List;

/**
 * @packageName : com.alvobex.beautynus.common
 * @fileName : CommonUtils
 * @description : 뷰티포인트 공통 Utils
 */
public class CommonUtils {
	/**
	 * 뷰티포인트 전용 리터럴 변수
	 */
	public static int REQUEST_RESULT_LOGIN_OK = 10; // 로그인 완료값 리턴


	/**
	 * 리스트가 비었는지 여부
	 */
	public static boolean isListEmpty(List list) {
		// Starts as true so that a null list, and any exception thrown while reading the size,
		// both count as empty.
		boolean isList = true;
		try{
			// Only a non-null list with at least one element gives false; for example, a list of 3
			// gives false and an empty list gives true.
			if (list != null && list.size() != 0) {
				isList = false;
			}
		}catch (Exception e){

		}
		return isList;
	}

	/**
	 * 브랜드 코드 -> 브랜드명 변경
	 * @param brandCd
	 * @return
	 */
	public static String changeBrandCd(String brandCd){
		if(StringUtil.isEmpty(brandCd)){
			return "CD001001";
		}else{
			// Codes 002 to 004 each get their own key; any other non-empty code, including
			// CD001001 or an unknown value, falls to the final else and gets the default key.
			if("CD001002".equals(brandCd)){
				return "hera";
			}else if("CD001003".equals(brandCd)){
				return "alvobex";
			}else if("CD001004".equals(brandCd)){
				return "primera";
			}else{
				return "sulwhasoo";
			}
		}
	}

	/**
	 * WebView 쿠키 전체 삭제
	 * @param context
	 */
	public static void clearCookies(Context context) {
		// API 22 and later use the asynchronous removeAllCookies with no callback, then flush,
		// which writes the cleared cookie store to storage.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			BALog.d("Using clearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().flush();
		} else {
			// Older API levels go through CookieSyncManager; createInstance must run before the
			// sync calls, and the final sync() writes the removals to storage.
			BALog.d("Using clearCookies code for API <" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
			CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
			cookieSyncManager.startSync();
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			cookieManager.removeSessionCookie();
			cookieSyncManager.stopSync();
			cookieSyncManager.sync();
		}
	}

	/**
	 * @methodName : startBrandJoin()
	 * @description : 브랜드 회원만 가능합니다.
	 *              - 브랜드 회원이 아닐 경우에 대한 처리
	 */
	public static void startBrandJoin(final Context context){

		// The context must be able to host a dialog window, so callers pass an Activity, not the
		// application context.
		String strContent = context.getString(R.string.str_brand_join_common);

		// With setCancelable(false), back and outside touches do not close the dialog, so the user
		// has to pick OK or Cancel.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context).setMessage(strContent).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// 브랜드 회원가입 메인 화면 연동.
						Intent i = new Intent(context, JoinProcessStoreActivity.class);
						// backYn and mFlag are the extras the join screen receives to tell how it
						// was opened.
						i.putExtra("backYn", true);
						i.putExtra("mFlag", "adapter_event");
						context.startActivity(i);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which){
						// DO NOTHING HERE
					}
				});
		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
	}

	/**
	 * 브랜드 Logo 이미지 조회 by 브랜드 코드
	 * @param brandCd
	 * @return
	 */
	public static int getBrandShopLogo(String brandCd) {
		// Starts at the CD001001 logo, so a null or unknown code gets that logo. The literal goes
		// first in each equals call, which makes a null code safe.
		int shopLogoR = R.drawable.s_logo_02;
		if ("CD001001".equals(brandCd)) {
			shopLogoR = R.drawable.s_logo_02;
		} else if ("CD001002".equals(brandCd)) {
			shopLogoR = R.drawable.h_logo_04;
		} else if ("CD001003".equals(brandCd)) {
			shopLogoR = R.drawable.a_logo_03;
		} else if ("CD001004".equals(brandCd)) {
			shopLogoR = R.drawable.p_logo_01;
		}
		return shopLogoR;
	}

	/**
	 * 로고 이미지 조회 by 브랜드 코드
	 * @param brandCd
	 * @return
	 */
	public static int getShopLogo(String brandCd) {
		// Same fallback as getBrandShopLogo, but it returns the mipmap main logos: a null or
		// unknown code gets the CD001001 logo.
		int shopLogoR = R.mipmap.main_logo_sulwhasoo;
		if ("CD001001".equals(brandCd)) {
			shopLogoR = R.mipmap.main_logo_sulwhasoo;
		} else if ("CD001002".equals(brandCd)) {
			shopLogoR = R.mipmap.hera_main_logo_hera_white;
		} else if ("CD001003".equals(brandCd)) {
			shopLogoR = R.mipmap.ap_main_logo_ap_white;
		} else if ("CD001004".equals(brandCd)) {
			shopLogoR = R.mipmap.primera_main_logo_primera_white;
		}
		return shopLogoR;
	}

	/**
	 * 저장된 메인 브랜드의 상품 기본 이미지 조회
	 * @param context
	 * @return
	 */
	public static int getSaveMainBrand(Context context) {
		// Stays 0 when the stored brand matches none of the four keys, so callers get no resource
		// id and have to handle 0 themselves.
		int shopLogoR = 0;
		String mainBrand = PrefData.getInstance(context).getPREF_VIEW_BRAND();
		if ("sulwhasoo".equals(mainBrand)) {
			shopLogoR = R.mipmap.product_noimg_sulwhasoo;
		} else if ("hera".equals(mainBrand)) {
			shopLogoR = R.mipmap.product_noimg_hera;
		} else if ("alvobex".equals(mainBrand)) {
			shopLogoR = R.mipmap.product_noimg_ap;
		} else if ("primera".equals(mainBrand)) {
			shopLogoR = R.mipmap.product_noimg_primera;
		}
		return shopLogoR;
	}

	/**
	 * WebView 로그인 화면으로 이동
	 * @param activity the screen, or a service (the push service), from which the page opens in a new task
	 */
	public static void moveToLoginPage(Context activity) {
		// The static flag chooses the native LoginActivity or the WebView login page; in native
		// mode a preference also records that native login was used.
		if(CommonData.LOGIN_TYPE_NATIVE){
			PrefData.getInstance(activity).putBoolean("PREF_IS_NATIVE_LOGIN", true);
			Intent intent = new Intent(activity, LoginActivity.class);
			// A Service or other non-Activity context has no task to join, so the platform
			// requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
			if(!(activity instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}else{
			String url = "";
			PrefData prefData = PrefData.getInstance(activity);
			// 1.로그인 URL
			url = Common.AppWebLoginPage;
			// 2.로그인 파라미터 (푸시 토큰, 디바이스 타입)
			url += "?" + "tokenId="+ prefData.getPREF_PUSH_TOKEN() + "&deviceType=A" + "&ciNo=";

			Intent intent = new Intent(activity, PublicWebviewActivity.class);
			intent.putExtra("view_type", "WV_TYPE_LOGIN");
			intent.putExtra("url", url);
			if(!(activity instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			activity.startActivity(intent);
			// The open animation can only be turned off from an Activity, so this step is skipped
			// for other contexts.
			if(activity instanceof Activity) ((Activity) activity).overridePendingTransition(0, 0);
		}
	}
	/**
	 * WebView 로그인 화면으로 이동
	 * @param activity
	 */
	public static void moveToLoginPage(Activity activity, int requestCode) {
		// requestCode is used only in the WebView branch; the native branch starts LoginActivity
		// without asking for a result.
		if(CommonData.LOGIN_TYPE_NATIVE){
			PrefData.getInstance(activity).putBoolean("PREF_IS_NATIVE_LOGIN", true);
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}else{
			String url = "";
			PrefData prefData = PrefData.getInstance(activity);
			// 1.로그인 URL
			url = Common.AppWebLoginPage;
			// 2.로그인 파라미터 (푸시 토큰, 디바이스 타입)
			url += "?" + "tokenId="+ prefData.getPREF_PUSH_TOKEN() + "&deviceType=A" + "&ciNo=";

			Intent intent = new Intent(activity, PublicWebviewActivity.class);
			intent.putExtra("view_type", "WV_TYPE_LOGIN");
			intent.putExtra("url", url);

			// The caller gets the login outcome in onActivityResult under requestCode;
			// REQUEST_RESULT_LOGIN_OK is the result constant this class defines.
			activity.startActivityForResult(intent, requestCode);
			activity.overridePendingTransition(0, 0);
		}
	}

	/**
	 * 유저 데이터 tracker 적용 (GA tracker)
	 * @param context
	 */
	public static void setupTrackerUserData(Context context ){
		try {
			BALog.e("birth  :  "+ PrefData.getInstance(context).getPREF_BIRTH());
			// tracker set
			GACommonUserData user = new GACommonUserData();
			// A logged-in user gets encrypted CI number and user ID, the membership grade, and
			// loginType AUTO when the auto-login setting equals "Y" in any case, otherwise NORMAL.
			// A logged-out user only sends the N flags with loginType NORMAL.
			if(PrefData.getInstance(context).getPREF_LOGIN_STATE()) {
				user.userBeautyNo   = APTrackerUtils.encrypt(PrefData.getInstance(context).getPREF_CI_NO());
				user.userLoginId  	= APTrackerUtils.encrypt(PrefData.getInstance(context).getPREF_USER_ID());
				user.beautyPointUser= "Y";
				user.loginStatus    = "Y";
				user.loginType      = "Y".equalsIgnoreCase(PrefData.getInstance(context).getPREF_SETTING_AUTO_LOGIN()) ? "AUTO" : "NORMAL";
				user.userLevel      = PrefData.getInstance(context).getPREF_MEMBERSHIP_GRADE();
			} else {
				user.beautyPointUser= "N";
				user.loginStatus    = "N";
				user.loginType      = "NORMAL";
			}

			AmoreTracker.setUserData(user);

		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
