package com.alvobex.beautynus.preference;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alvobex.beautynus.GlobalApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps selected cookies across a logout: for each host it saves the cookies to keep, wipes the
 * WebView cookie store, then sets the saved ones again.
 */
public class LogoutManager
{
    public static final String PREFIX_PATH = "/kr/ko/";
    public static final String OMNI_CHANNEL_HOST_DEV = "https://dev-shop.example";
    public static final String OMNI_CHANNEL_HOST_PRD = "https://shop.example";
    public static final String[] domains = new String[] {OMNI_CHANNEL_HOST_DEV, OMNI_CHANNEL_HOST_PRD};

    public final Context context;
    public final Map<String, List<String>> cookieMap = new HashMap<>();
    public final PrefData prefs;

    public LogoutManager()
    {
        context = GlobalApplication.getContext();
        prefs = PrefData.getInstance(context);
    }

    /**
     * 도메인별로 로그아웃 후에도 유지해야 할 쿠키를 추려서 cookieMap에 저장한다.
     */
    public final void collectCookies()
    {
        // Every host gets an entry in cookieMap, even an empty list, and each run replaces the
        // previous list.
        for (String domain : domains)
        {
            List<String> filteredCookies = new ArrayList<>();
            // 쿠키 정보를 domain에 따라 분리한다.
            String strCookie = CookieManager.getInstance().getCookie(domain);
            String[] cookies = null;
            if (strCookie != null && strCookie.length() > 0) {
                cookies = strCookie.split(";");
            }
            // 분리한 쿠키 중 로그아웃 후에도 유지할 항목만 남긴다.
            if (cookies != null && cookies.length > 0) {
                for (String cookie : cookies) {
                    if (cookie != null && cookie.length() > 0) {
                        // Matching is by substring anywhere in the pair, so a cookie whose value
                        // contains one of these names is kept too.
                        if (cookie.contains("cemUserID") || cookie.contains("lbl_saveid1") || cookie.contains("nopassword") ||
                                cookie.contains("mainPopup") || cookie.contains("todayViewPrd") || cookie.contains("one-ap-save-username")
                                || cookie.contains("one-ap-last-login")) {
                            // The cookie string looks like "a=1; b=2", so every pair but the first
                            // keeps its leading space, e.g. " mainPopup=Y" becomes [" mainPopup",
                            // "Y"]. A value holding "=" gives three parts and is dropped, and so
                            // is "name=".
                            String[] temp = cookie.split("=");
                            if (temp.length == 2) {
                                filteredCookies.add(temp[0] + "=" + temp[1]);
                            }
                        }
                    }
                }
            }

            // 사용자가 세팅한 예외 쿠키를 prefs에서 로드.
            try {
                // Saved exception cookies go to every host. If loading them fails, the cookies
                // filtered above are still kept.
                List<String> exceptionCookies = prefs.getListString("KEY_EXCEPTION_COOKIE");
                for (String exceptionCookie : exceptionCookies) {
                    if (!TextUtils.isEmpty(exceptionCookie)) {
                        String[] temp = exceptionCookie.split("=");
                        if (temp.length == 2) {
                            filteredCookies.add(temp[0] + "=" + temp[1]);
                        }
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            cookieMap.put(domain, filteredCookies);
        }
    }

    public final void applyStoredCookies()
    {
        for (String domain : cookieMap.keySet()) {
            List<String> cookieList = cookieMap.get(domain);
            if (cookieList != null) {
                for (String cookie : cookieList) {
                    CookieManager.getInstance().setCookie(domain, cookie);
                }
            }
        }
    }

    public void clearAndAddCookies()
    {
        // 기존 쿠키를 모두 지우고, 로그아웃 후에도 유지할 쿠키를 다시 설정한다.
        final CookieManager cookieManager = CookieManager.getInstance();
        // collectCookies must run before the removals. Otherwise nothing is left to restore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 쿠키 정보를 domain에 따라 분리하여 저장한다.(로그아웃 시 특정한 쿠키만 제거하기 위해)
            collectCookies();

            // 쿠키 허용
            cookieManager.setAcceptCookie(true);
            // 모든 세션 쿠키를 지운다.
            cookieManager.removeSessionCookies(null);
            // 모든 쿠키를 지운다.
            cookieManager.removeAllCookies(null);

            // 저장된 로그인, 아이디저장, 비밀번호저장, 오늘 본 상품 쿠키를 등록한다. (로그아웃 시 특정한 쿠키만 제거하기 위해, 위에서 저장한 쿠키를 다시 복구하는 작업이다.)
            applyStoredCookies();

            // 로그아웃 시 쿠키 갱신 즉시 적용(sync)
            cookieManager.flush();
        }
        else {
            // 쿠키를 동기화하기 위한 SyncManager를 동시에 생성한다.
            CookieSyncManager syncManager = CookieSyncManager.createInstance(context);

            // 쿠키 정보를 domain에 따라 분리하여 저장한다.(로그아웃 시 특정한 쿠키만 제거하기 위해)
            collectCookies();

            // 모든 쿠키를 지운다.
            cookieManager.removeAllCookie();
            // 모든 세션 쿠키를 지운다.
            cookieManager.removeSessionCookie();

            // 저장된 로그인, 아이디저장, 비밀번호저장, 오늘 본 상품 쿠키를 등록한다. (로그아웃 시 특정한 쿠키만 제거하기 위해, 위에서 저장한 쿠키를 다시 복구하는 작업이다.)
            applyStoredCookies();

            // 로그아웃 시 쿠키 갱신 즉시 적용(sync)
            syncManager.sync();
        }
    }

    /**
     * Saves the query of a URL as an extra cookie to keep. It needs exactly one "?" and a query
     * with exactly one "=", e.g. "...?mainPopup=N" stores "mainPopup=N", while "...?a=1&b=2" is
     * ignored. Repeated calls add duplicate entries.
     */
    public void saveCookie(String url)
    {
        if (!TextUtils.isEmpty(url) && url.contains("?") && url.split("\\?").length == 2) {
            String[] temp = url.split("\\?");
            if (temp[1] != null && temp[1].contains("=") && temp[1].split("=").length == 2) {
                try{
                    List<String> cookieList = prefs.getListString("KEY_EXCEPTION_COOKIE");
                    cookieList.add(temp[1]);
                    prefs.putListString("KEY_EXCEPTION_COOKIE", cookieList);
                }catch (Exception e){e.printStackTrace();}

            }
        }
    }
}
