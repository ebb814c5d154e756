/*
 * Static helpers for the Android screens and services of the app, grouped around a few concerns:
 * device and app identity (IDs, version names, signature hash, APK checksum), network and
 * telephony state, Base64 text handling with a marker prefix, per-user menu badge times kept in
 * PrefData, and UI conveniences such as keyboards, alerts, spinners and external intents. The
 * methods share no state except the cached deviceId field, which getDeviceId fills and getIMEI
 * reads through it. Most methods swallow exceptions and fall back to an empty string, null, false
 * or zero rather than throwing, so callers must check for those values.
 */
package com.alvobex.beautynus.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.view.CustomSpinner;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AndroidUtil {
    /**
     * 이름 첫글자 대문자
     * @param name 이름
     * @return 이름
     */
    public static String capitalizeWords(String name) {
        // An empty or null name is returned as is, so null stays null rather than becoming an
        // empty string.
        if (TextUtils.isEmpty(name)) {
            return name;
        }

        final char[] buffer = name.toCharArray();
        // capitalizeNext starts true and is set again by any whitespace, so only the first letter
        // after a whitespace run is upper-cased and the other characters are kept. For example,
        // "hello  world" becomes "Hello  World", and "1st place" becomes "1St Place", because the
        // digit does not clear the flag.
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : buffer) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                // The upper-cased letter has already been appended, so the loop skips the plain
                // append below to avoid adding the letter twice.
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    /**
     * 전화걸기 - 전화번호 연결/불가능 경우 다이얼로그 표시하지 않음
     * @param context App context
     * @param isPhone 전화 가능 여부
     * @param num 전화번호
     */
    public static void callDialar(Context context, boolean isPhone, String num) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // Nothing happens when isPhone is false or the number is null or empty.
        if(isPhone && (num != null && !"".equals(num))) {
            Uri uri = Uri.parse("tel:"+num);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            try {
                // A failure to start the dialer, such as no matching activity, is ignored, so the
                // user sees no error.
                context.startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 앱 해시코드 확인
     * @param mContext
     * @return
     */
    public static String checkAppHash(Context mContext) {
        String app_hash = "";
        try {
            // Reads the signing certificates of this package. If there are several, each pass
            // overwrites app_hash, so the result is the hashCode of the last signature as decimal
            // text. It is "" if the lookup fails.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {

                Log.d("myapp", "Signature hashcode : " + signature.hashCode());
                app_hash = Integer.toString(signature.hashCode());
            }
        } catch (Exception e) {
            Log.d("myapp", e.getMessage());
        }
        return app_hash;
    }

    /**
     * 체크썸 확인(MD5)
     * @return 추출 체섬
     */
    public static String checkSum(){
        String path1= "/data/app/com.alvobex.beautynus/base.apk";
        String path2= "/data/app/com.alvobex.beautynus-1/base.apk";
        String path3= "/data/app/com.alvobex.beautynus-2/base.apk";
        String path = null;
        String temp = null;

        // Tries the three fixed APK paths in order and returns the MD5 of the first one that can
        // be opened and read. If none can be read, temp stays null and null is returned.
        for(int i = 0; i < 3; i++){

            if(i == 0){
                path = path1;
            }else if(i == 1){
                path = path2;

            }else if(i == 2){
                path = path3;
            }

            try{

                FileInputStream fis = new FileInputStream(path);

                MessageDigest md = MessageDigest.getInstance("MD5");

                byte[] dataBytes = new byte[8192];

                int nread = 0;
                // Reads in 8 KB chunks until read returns -1 at end of file, feeding only the
                // nread bytes actually filled into the digest.
                while ((nread = fis.read(dataBytes)) > 0) {
                    md.update(dataBytes, 0, nread);
                }

                byte[] mdbytes = md.digest();

                // The signum of 1 makes the digest a positive number, so the hex text has no minus
                // sign. Leading zero bytes are dropped, so a digest that starts with 0x0A gives
                // text that starts with "a" and is shorter than 32 characters.
                BigInteger bi = new BigInteger(1, mdbytes);
                temp = bi.toString(16);

                BALog.d("checksum test : " + temp);

                return temp;

            } catch (IOException e) {
                e.printStackTrace();
                BALog.d("checksum test2 : " + e);

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                BALog.d("checksum test3 : " + e);

            }
        }
        return temp;
    }

    /**
     * 사용자별 메뉴 배지 확인 시간 초기화
     * @param mContext
     */
    public static void checkUserBadgeTime(Context mContext){

        PrefData prefData = PrefData.getInstance(mContext);

        try
        {

            // Each coupon entry is expected to be "userId||time". The id before the first "||" is
            // compared with the current user id to see whether this user already has badge times
            // stored.
            ArrayList<String> al = prefData.getPREF_NAV_TIME_COUPON();
            boolean scImportMyInfo = false;
            for(int i=0;i<al.size();i++){
                String st[] = al.get(i).split("\\|\\|");
                if(st[0].equals(prefData.getPREF_UCSTMID())) {
                    scImportMyInfo = true;
                }

            }

            // When no entry belongs to the current user, all eight menu badge times are seeded
            // with "userId||" plus the first-time value.
            if(!scImportMyInfo)
            {
                prefData.setPREF_NAV_TIME_SERVICECENTER(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
                prefData.setPREF_NAV_TIME_CONTENTS(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
                prefData.setPREF_NAV_TIME_REVIEW(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
                prefData.setPREF_NAV_TIME_ANGEL(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
                prefData.setPREF_NAV_TIME_COUPON(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
                prefData.setPREF_NAV_TIME_EVENT(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());

                prefData.setPREF_NAV_TIME_HERASTAMP(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
                prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
            }
        }catch(Exception e) {

            // Any failure while reading or parsing, such as a null list, re-seeds the badge times.
            // Here the angel, coupon and event entries are cleared first and then set, while the
            // other five are only set.
            prefData.setPREF_NAV_TIME_SERVICECENTER(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
            prefData.setPREF_NAV_TIME_CONTENTS(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
            prefData.setPREF_NAV_TIME_REVIEW(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
            prefData.setPREF_NAV_TIME_HERASTAMP(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
            prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());

            prefData.cleanPREF_NAV_TIME_ANGEL();
            prefData.cleanPREF_NAV_TIME_COUPON();
            prefData.cleanPREF_NAV_TIME_EVENT();

            prefData.setPREF_NAV_TIME_ANGEL(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
            prefData.setPREF_NAV_TIME_COUPON(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
            prefData.setPREF_NAV_TIME_EVENT(prefData.getPREF_UCSTMID()+"||"+prefData.getPREF_NAV_TIME_FIRST());
        }
    }

    /**
     * UUID 생성
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String createUUID(Context context) {
        UUID uuid = null;
        try {
            String androidId = "";
            // Combines three identifiers into one name-based UUID. The most significant 64 bits
            // are the ANDROID_ID hashCode, and the least significant bits are the device id hash
            // shifted into the upper half, OR-ed with the SIM serial hash.
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            final String tmDevice, tmSerial;
            // The string concatenation turns a null device id or serial into the text "null",
            // which is then hashed, so a missing value still gives a stable UUID part.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + android.provider.Settings.Secure.getString(
                    context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            uuid = new UUID(androidId.hashCode(),
                    ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing telephony permission or service ends in the catch block, and the method
        // returns "" instead of a UUID.
        return uuid == null ? "" : uuid.toString();
    }

    /**
     * DPI 변환
     * @param context context
     * @param dipValue DPI
     * @return 픽셀값
     * @brief Converts Dip(Density-Independent-Pixel) to Pixel
     */
    public static int dipToPixel(final Context context, final int dipValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dip at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) ((float) dipValue * density + 0.5f);
    }

    /**
     * 인코딩
     * @param txt msg
     * @return String
     */
    public static String encrypt(String txt) {
        String strRet;
        try {
            // Both branches give UTF-8 bytes. The output is plain Base64 without line breaks and
            // without the "ANGEL:::" prefix, so getBase64decode returns it unchanged.
            byte[] data = (Build.VERSION.SDK_INT >= 19) ? txt.getBytes(StandardCharsets.UTF_8) : txt.getBytes("UTF-8");
            strRet = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch(Exception e) {
            e.printStackTrace();
            strRet = "";
        }
        return strRet;
    }

    /**
     * Android Id 가져오기
     * @param mContext context
     * @return String
     */
    public static String getAndroidId(Context mContext) {
        String androidId = "";
        try {
            // Returns "" only when the lookup throws. A null result from Settings is passed back
            // as null.
            androidId = android.provider.Settings.Secure.getString(
                    mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

    /**
     * 안드로이드 OS 버전 획득
     * @return String
     */
    public static String getAndroidOSVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }

    /**
     * 버전 명 가져오기
     * @param context context
     * @return String
     */
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns the version name of the given context's package, or "" when the package
            // lookup fails.
            if (packageInfo != null)
                return packageInfo.versionName;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Base64 디코딩
     * @param string 디코딩할 string
     * @return String
     */
    public static String getBase64decode(String string) {
        // Only text that contains the "ANGEL:::" marker is decoded. The first occurrence of the
        // marker is removed and the rest is Base64-decoded with the platform default charset. Any
        // other text, including text produced by encrypt, is returned unchanged.
        return isValidBase64(string) ? new String(Base64.decode(string.replaceFirst("ANGEL:::", ""), Base64.DEFAULT)) : string;
    }

    /**
     * Base64 인코딩
     * @param string 인코딩할 string
     * @return String
     */
    public static String getBase64encode(String string) {
        // This is the counterpart of getBase64decode. Base64.DEFAULT adds line breaks to the
        // encoded text, which DEFAULT decoding accepts. Empty input gives "" with no marker.
        return (!StringUtil.isEmpty(string)) ?
                "ANGEL:::".concat(Base64.encodeToString(string.getBytes(), Base64.DEFAULT))
                : "";
    }

    /** DeviceId */
    public static String deviceId;
    /**
     * 단말 ID 가져오기
     * @return 단말 ID
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // deviceId is a static cache of ANDROID_ID read through the application context. It is
        // only queried again while it is null or empty, so later calls reuse the first non-empty
        // value.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(GlobalApplication.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }

    /**
     * DeviceNumber 가져오기
     * @param mContext context
     * @return String
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceLine1Number(Context mContext) {
        String strRet;
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE));
            // Needs phone-state permission. The result can be null or empty when the SIM does not
            // expose a number, and any exception also gives null.
            strRet = telephonyManager.getLine1Number();
        } catch (Exception e) {
            BALog.e(mContext.getClass().getSimpleName(), e.toString());
            strRet = null;
        }

        return strRet;
    }

    /**
     * 단말기 모델명
     * @return String
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker's name: a model that already starts with the manufacturer
        // string is used alone. For example, "Pixel 7" made by "Google" becomes "Google Pixel 7".
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * DeviceId 획득
     * @param context context
     * @param mode flag
     * @return String
     */
    public static String getIMEI(final Context context, boolean mode) {
        String strRet = "";
        try {
            // Despite the name, the value is the cached ANDROID_ID from getDeviceId. When mode is
            // true and the id is non-empty, its MD5 from StringUtil is returned instead. An empty
            // id stays empty.
            strRet = getDeviceId();
            if (strRet != null && !"".equals(strRet)) {
                strRet = mode ? StringUtil.md5(strRet) : strRet;
            }
        } catch (Exception e) {
            BALog.e(context.getClass().getSimpleName(), e.toString());
        }

        return strRet;
    }

    /**
     * Language 정보 가져오기
     * @return String
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Device 명 획득
     * @return String
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Serial Number 가져오기
     * @return String
     */
    public static String getSerial() {
        String sn = "";
        try {
            // android.os.SystemProperties is not public API, so it is reached through reflection.
            // Any reflection or access failure leaves sn as "".
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            sn = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
        }

        return sn;
    }

    /**
     * 상태바 높이 가져오기
     * @param context context
     * @return int
     */
    public static int getStatusBarHeight(final Context context) {
        int result = 0;
        Resources resources = context.getResources();
        // Looks up the framework dimension by name. A missing resource gives id 0, and the height
        // then stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 최 상위 Activity 명 획득
     * @param mContext context
     * @return String
     */
    public static String getTopActivity(Context mContext) {
        String currentActivityName = "";
        try {
            // Returns the short class name of the top activity in the most recent task, which has
            // a leading dot when the class is inside the package, e.g. ".MainActivity". Any
            // failure, including an empty task list, returns "".
            ActivityManager am = (ActivityManager) mContext.getSystemService(Activity.ACTIVITY_SERVICE);

            // Activity Name을 얻는다.
            currentActivityName = am.getRunningTasks(1).get(0).topActivity
                    .getShortClassName();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentActivityName;
    }

    /**
     * 버전 명 가져오기
     * @return String
     */
    public static String getVersionName() {
        String versionName;
        try {
            PackageInfo packageInfo = GlobalApplication.getContext().getPackageManager().getPackageInfo(GlobalApplication.getContext().getPackageName(), 0);
            // Same lookup as the one-argument getVersionName, but through the application context
            // from GlobalApplication, so it needs no caller context.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }

        return versionName;
    }

    /**
     * 키보드 숨기기
     * @param mContext context
     * @param v View
     */
    public static void hideKeyboard(final Context mContext, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // v must be attached to a window for its token to match. A null view throws inside the
            // try and is ignored.
            if (imm != null)
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 3G 모바일이 활성화 상태 확인
     * @param mContext context
     * @return boolean
     */
    public static boolean is3GMobile(Context mContext) {
        boolean isConnected = false;
        ConnectivityManager cManager;
        NetworkInfo info;

        if (mContext != null) {
            // Reports true only when the cellular network is connected. A null context or manager
            // gives false.
            cManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cManager != null) {
                info = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (info != null && info.isConnected()) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }

    /**
     * 포어그라운드/백그라운드 정보 가져오기
     * @param mContext context
     * @return boolean
     */
    public static boolean isForeToBackground(Context mContext) {
        boolean isBackground = false;
        // Returns true when the package of the top task is not this app. getRunningTasks must
        // return at least one task, because get(0) is not guarded and any exception here reaches
        // the caller.
        ActivityManager am = (ActivityManager) mContext.getSystemService(Activity.ACTIVITY_SERVICE);

        // 최상위 Activity의 패키지명을 얻는다.
        String currentActivityName = am.getRunningTasks(1).get(0).topActivity
                .getPackageName();
        if (!currentActivityName.equals(mContext.getPackageName()))
            isBackground = true;
        return isBackground;
    }

    /**
     * Keyguard 상태 확인
     * @return boolean
     */
    public static boolean isInKeyguardRestrictedInputMode() {
        KeyguardManager km = (KeyguardManager) GlobalApplication.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Uses the application context, so no caller context is needed. The result is true while
        // the keyguard restricts input, e.g. on the lock screen.
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * 네트워크 연결상태 확인 (Wi-Fi 네트워크 정보 기준)
     * @param mContext context
     * @return boolean
     */
    public static boolean isMobileNetworkConnected(Context mContext) {

        boolean isConnected = false;
        ConnectivityManager mConnManager;
        NetworkInfo info;

        if (mContext != null) {
            mConnManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (mConnManager != null) {
                // Despite the method name, this queries the Wi-Fi network type, so a cellular-only
                // connection returns false. A null context or manager gives false.
                info = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (info != null && info.isConnected()) {
                    isConnected = true;
                }
            }
        }

        return isConnected;
    }

    /**
     * 네트워크 상태 확인
     * @param mContext 컨텍스트
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all and returns false. Otherwise the result
        // is whether that network is connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        return info.isConnected();
    }

    /**
     * 폰 여부 체크
     * @param mContext context
     * @return boolean
     */
    public static boolean isPhone(Context mContext) {
        Configuration config = mContext.getResources().getConfiguration();
        // Masking with the XLARGE size value and comparing it means only xlarge screens count as
        // non-phones. Large, normal and small screens all return true. isTablet uses the same
        // test.
        return ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) != Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }

    /**
     * 콜 중인지 확인
     * @param context context
     * @return boolean
     */
    public static boolean isPhoneBusy(Context context) {
        TelephonyManager mManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if(mManager == null) {
            return false;
        }

        // Any state other than idle, whether ringing or in a call, counts as busy. A missing
        // telephony service returns false.
        return mManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * App이 실행 중인지 확인
     * @param mContext context
     * @return boolean
     */
    public static boolean isRunning(Context mContext) {
        boolean retVal = false;
        ActivityManager actMng = (ActivityManager) mContext.getSystemService(Activity.ACTIVITY_SERVICE);

        // Scans up to 256 running tasks and stops at the first one whose top activity belongs to
        // this package. Null task entries or null top activities are skipped.
        List<ActivityManager.RunningTaskInfo> list = actMng.getRunningTasks(256);

        for (ActivityManager.RunningTaskInfo rt : list) {

            if (rt != null && rt.topActivity != null) {
                if (rt.topActivity.getPackageName().equals(mContext.getPackageName())) {
                    retVal = true;
                    break;
                }
            }
        }
        return retVal;
    }

    /**
     * 테블릿 여부
     * @param context Context
     * @return 유형
     */
    public static String isTablet(Context context) {
        // Returns a type code rather than a boolean: "04" when the screen size bits match xlarge,
        // and "03" for every other size.
        int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE;

        if (layout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return "04"; // Tablet
        } else {
            return "03"; // Mobile
        }
    }

    /**
     * 유효한 base64 인코딩 여부 확인
     * @param data Base64 string
     * @return boolean
     */
    public static boolean isValidBase64(String data) {
        // Only checks for the marker written by getBase64encode. It does not check the Base64
        // characters, and a null argument throws.
        return data.contains("ANGEL:::");
    }

    /**
     * 버전 업데이트 여부
     * @param versionName "." 기준으로 구분된 버전 string
     * @return boolean
     */
    public static boolean isVersionUpdate(String versionName) {
        // Both versions must have at least three dot-separated numeric parts, or indexing or
        // parseInt throws. Parts are compared as numbers, major first, so "1.2.10" against an
        // installed "1.2.3" returns true, while equal versions or an older server version return
        // false.
        String newApp[] = versionName.split("\\.");
        // The installed version comes from getVersionName() through the application context.
        String oldApp[] = getVersionName().split("\\.");
        int newAppBig = Integer.parseInt(newApp[0]);
        int newAppMid = Integer.parseInt(newApp[1]);
        int newAppSmall = Integer.parseInt(newApp[2]);
        int oldAppBig = Integer.parseInt(oldApp[0]);
        int oldAppMid = Integer.parseInt(oldApp[1]);
        int oldAppSmall = Integer.parseInt(oldApp[2]);
        if (newAppBig != oldAppBig) {
            return newAppBig > oldAppBig;
        } else if (newAppMid != oldAppMid) {
            return newAppMid > oldAppMid;
        } else if (newAppSmall > oldAppSmall) {
            return true;
        }

        return false;
    }

    /**
     * wifi 등의 네트워크 연결상태 확인
     * @param mContext context
     * @return boolean
     */
    public static boolean isWifiConnected(Context mContext) {
        boolean isConnected = false;
        ConnectivityManager connManager;
        NetworkInfo info;

        if (mContext != null) {
            connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connManager != null) {
                // Like isMobileNetworkConnected, but it also requires the Wi-Fi network to be
                // available and not only connected.
                info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (info != null && info.isAvailable() && info.isConnected()) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }

    /**
     * 이메일 보내기 - 이메일 연결/불가능 경우 다이얼로그 표시하지 않음
     * @param context App context
     * @param isEmail 이메일 가능 여부
     * @param email 이메일
     */
    public static void sendEmail(Context context, boolean isEmail, String email) {
        if(isEmail && (email != null && !"".equals(email))) {
            Uri uri = Uri.parse("mailto:"+email);
            // ACTION_SENDTO with a mailto URI targets only email apps. Missing input does nothing,
            // and a failure to start an activity is ignored.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            try {
                context.startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    /**
     * sms 보내기 - sms전송 연결/불가능 경우 다이얼로그 표시하지 않음
     * @param context App context
     * @param isSms sms 가능 여부
     * @param num 전화번호
     */
    public static void sendSms(Context context, boolean isSms, String num) {
        if(isSms && (num != null && !"".equals(num))) {
            Uri uri = Uri.parse("smsto:"+num);
            // The smsto URI opens a messaging app addressed to the number without sending
            // anything. An empty number or a false flag does nothing.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            try {
                context.startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 볼드 처리
     *
     * @param tv the textView to process
     */
    public static void setBold(TextView tv) {
        if (tv == null) {
            return;
        }

        // OR-ing in FAKE_BOLD keeps the existing paint flags and emboldens the rendering without
        // changing the typeface.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }

    /**
     * Spinner 띄울 자리
     * @param _recyclerView recycler
     * @param _spinner spinner
     */
    public static void setRecyclerSpinner(RecyclerView _recyclerView, CustomSpinner _spinner) {
        // When the spinner opens, the recycler scrolls to the position stored in its tag. The tag
        // must already hold integer text, or parseInt or toString throws inside the callback.
        _spinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spinner) {
                _recyclerView.scrollToPosition(Integer.parseInt(_recyclerView.getTag().toString()));
            }

            @Override
            public void onSpinnerClosed(Spinner spinner) {

            }
        });
    }

    /***
     * 일반 Alert
     * @param activity activity
     * @param message message
     */
    public static void showAlert(Context activity, String message) {
        // One-button shortcut: "확인" is the label, its click only dismisses the dialog, and there
        // is no second button.
        showAlert(activity, message, "확인", null, null, null);
    }

    /**
     * 키보드 보여주기
     * @param mContext context
     * @param v View
     */
    public static void showKeyboard(final Context mContext, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(v, 0);
        } catch (Exception e) {
        }
    }

    /**
     * 키보드 강제 표시
     * @param mContext context
     * @param v view
     */
    public static void showKeyboard2(final Context mContext, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.toggleSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
        }
    }

    /**
     * 일반 Alert
     * @param activity activity
     * @param message message
     */
    public static void showAlert(Context activity, String message, String firstButtonText, DialogInterface.OnClickListener firstButton) {
        // Delegates to the six-argument form with no second button.
        showAlert(activity, message, firstButtonText, firstButton, null, null);
    }

    /**
     * Alert 표시
     * @param activity activity
     * @param message message
     * @param firstButtonText 첫번째 버튼 텍스트
     * @param firstButton 첫번째 버튼 액션
     * @param secondButtonText 두번째 버튼 텍스트
     * @param secondButton 두번째 버튼 액션
     */
    public static void showAlert(Context activity, String message, String firstButtonText, DialogInterface.OnClickListener firstButton, String secondButtonText, DialogInterface.OnClickListener secondButton) {
        try {
            // The dialog cannot be cancelled with back or by tapping outside, so the user must
            // press a button. A negative button is added only when secondButtonText is non-null.
            // Any failure to build or show the dialog is ignored.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.app_name).setMessage(message).setCancelable(false).setPositiveButton(firstButtonText, firstButton);
            if (secondButtonText != null) {
                builder.setNegativeButton(secondButtonText, secondButton);
            }
            builder.create().show();
        } catch (Exception e) {
        }
    }

    public static String getVersionName(Context mContext) {
        String versionName;
        try {
            // Same as getVersionName() but uses the given context's package manager. An unknown
            // package gives "".
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }

        return versionName;
    }
}
