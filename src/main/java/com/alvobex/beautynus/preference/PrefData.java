/*
 * Stores the app's settings, login and profile fields, brand and store choice, navigation
 * timestamps, push counts and event image URLs in the private SharedPreferences file
 * "pref.setting", using the read and write helpers inherited from Preference. One shared instance
 * is created lazily by getInstance or initializeInstance, and whichever runs first fixes the
 * Context it keeps. Several fields pass through AndroidUtil Base64 encoding on write and decoding
 * on read, so the stored text differs from what callers get back. The brand helpers all read the
 * view-brand key, and setPREF_LOGOUT resets many fields in a fixed order. The list helpers and
 * remove use a second file, "pref.name", while the push-count methods keep a JSON object of
 * collapse keys under a single key.
 */
package com.alvobex.beautynus.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.EventImgList;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.GsonUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The inherited getString, putString, getBoolean, putLong, getList and similar helpers act on
 * mSharedPreferences, which the constructor points at "pref.setting".
 */
public class PrefData extends Preference {

    public static final String PREF_EXCHANGE_POINT = "exchange_point";

    /**
     * Public and assigned lazily, so code that reads it directly sees null until getInstance or
     * initializeInstance has run once.
     */
    public static PrefData sharedInstance;
    /**
     * This is the exact Context passed to the constructor, and it stays referenced for as long as
     * sharedInstance exists. Only the "pref.name" list helpers use it.
     */
    public Context mContext;

    /**
     * Runs entirely under the class lock. Only the first call creates the instance. Later calls
     * ignore their context argument and return the existing object. The inner synchronized block
     * takes the same monitor again, which Java allows because monitors are re-entrant.
     */
    public static PrefData getInstance(Context context) {
        synchronized (PrefData.class) {
            if (sharedInstance == null) {
                synchronized (PrefData.class) {
                    sharedInstance = new PrefData(context);
                }
            }
            return sharedInstance;
        }
    }

    /**
     * Has the same effect as getInstance but returns nothing. It is useful to call early so that
     * the Context chosen here is the one kept.
     */
    public synchronized static void initializeInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new PrefData(context);
        }
    }

    /**
     * The base constructor runs first. The field is then assigned to the "pref.setting" file, so
     * every inherited helper reads and writes that file from this point on.
     */
    public PrefData(Context context) {
        super(context);

        mContext = context;
        mSharedPreferences = context.getSharedPreferences("pref.setting", Context.MODE_PRIVATE);
    }

    /**
     * Public keys with no accessor in this class, so other classes use them directly with the base
     * helpers.
     */
    public static final String PREF_TODAY_NOT_DISPLAY_PREMIUM = "pref.today.not.display.premium";
    public static final String PREF_TODAY_NOT_DISPLAY_FREEGIFT = "pref.today.not.display.freeg";
    public static final String PREF_TODAY_NOT_DISPLAY_SAMPLESHOP = "pref.today.not.display.sample";


    /**
     * Filled by setACHECK_LIST according to list position, not by image sequence name.
     */
    public static final String PREF_ACHECK_BODY = "PREF_ACHECK_BODY";
    public static final String PREF_ACHECK_BTN = "PREF_ACHECK_BTN";
    public static final String PREF_ACHECK_THUMB = "PREF_ACHECK_THUMB";
    public static final String PREF_ACHECK_HEADER = "PREF_ACHECK_HEADER";
    public static final String PREF_ACHECK_FOOTER = "PREF_ACHECK_FOOTER";


    /**
     * Filled by setCG_LIST, which maps IMG_SEQ values "img1" through "img11" onto these eleven
     * keys in the order declared here.
     */
    public static final String PREF_MISSION_CARD_PRD00 = "PREF_MISSION_CARD_PRD00";
    public static final String PREF_MISSION_CARD_PRD01 = "PREF_MISSION_CARD_PRD01";
    public static final String PREF_MISSION_CARD_PRD02 = "PREF_MISSION_CARD_PRD02";
    public static final String PREF_MISSION_CARD_PRD03 = "PREF_MISSION_CARD_PRD03";
    public static final String PREF_MISSION_CARD_PRD_BACK = "PREF_MISSION_CARD_PRD_BACK";
    public static final String PREF_MISSION_CARD_THUMB = "PREF_MISSION_CARD_THUMB";
    public static final String PREF_MISSION_CARD_TOP = "PREF_MISSION_CARD_TOP";
    public static final String PREF_MISSION_CARD_BOTTOM = "PREF_MISSION_CARD_BOTTOM";
    public static final String PREF_MISSION_CARD_BOTTOM_TITLE = "PREF_MISSION_CARD_BOTTOM_TITLE";
    public static final String PREF_MISSION_CARD_FOOTER = "PREF_MISSION_CARD_FOOTER";
    public static final String PREF_MISSION_CARD_POP_IMG = "PREF_MISSION_CARD_POP_IMG";




    /**
     * The five point keys and the six layout keys below are filled by setRGHECK_LIST from IMG_SEQ
     * values "img1" through "img11".
     */
    public static final String PREF_ROULETTE_POINT00 = "PREF_ROULETTE_POINT00";
    public static final String PREF_ROULETTE_POINT01 = "PREF_ROULETTE_POINT01";
    public static final String PREF_ROULETTE_POINT02 = "PREF_ROULETTE_POINT02";
    public static final String PREF_ROULETTE_POINT03 = "PREF_ROULETTE_POINT03";
    public static final String PREF_ROULETTE_POINT04 = "PREF_ROULETTE_POINT04";
    public static final String PREF_ROULETTE_BG = "PREF_ROULETTE_BG";
    public static final String PREF_ROULETTE_PIN = "PREF_ROULETTE_PIN";
    public static final String PREF_ROULETTE_ROLLINGPAN = "PREF_ROULETTE_ROLLINGPAN";
    public static final String PREF_ROULETTE_START_BTN = "PREF_ROULETTE_START_BTN";
    public static final String PREF_ROULETTE_TITLE = "PREF_ROULETTE_TITLE";
    public static final String PREF_ROULETTE_FOOTER = "PREF_ROULETTE_FOOTER";

    /**
     * Filled by setSR_LIST from IMG_SEQ values "img1" through "img6".
     */
    public static final String PREF_ROULETTE_SAMPLE_BG = "PREF_ROULETTE_SAMPLE_BG";
    public static final String PREF_ROULETTE_SAMPLE_PIN = "PREF_ROULETTE_SAMPLE_PIN";
    public static final String PREF_ROULETTE_SAMPLE_ROLLINGPAN = "PREF_ROULETTE_SAMPLE_ROLLINGPAN";
    public static final String PREF_ROULETTE_SAMPLE_START_BTN = "PREF_ROULETTE_SAMPLE_START_BTN";
    public static final String PREF_ROULETTE_SAMPLE_TITLE = "PREF_ROULETTE_SAMPLE_TITLE";
    public static final String PREF_ROULETTE_SAMPLE_FOOTER = "PREF_ROULETTE_SAMPLE_FOOTER";


    /**
     * Public login flags with no accessor here; other classes read and write them through the base
     * helpers.
     */
    public static final String PREF_IS_KAKAO = "PREF_IS_KAKAO";
    public static final String PREF_IS_NATIVE_LOGIN = "PREF_IS_NATIVE_LOGIN";


    /**
     * These key strings locate values that are already saved on devices, so renaming any of them
     * leaves the old value unreadable under the new key.
     */
    private static final String PREF_NEW_VERSION = "pref.new.version";
    /**
     * Stored Base64-encoded through AndroidUtil, and cleared to an encoded empty string by
     * setPREF_LOGOUT.
     */
    private static final String PREF_USER_ID = "pref.userid";
    /**
     * Encoded like the user id, but setPREF_LOGOUT does not clear it.
     */
    private static final String PREF_LAST_USER_ID = "pref.last.userid";
    private static final String PREF_TEL_1 = "pref.tel.1";
    private static final String PREF_TEL_2 = "pref.tel.2";
    private static final String PREF_TEL_3 = "pref.tel.3";
    private static final String PREF_NAME = "pref.name";
    private static final String PREF_BIRTH = "pref.birth";
    private static final String PREF_STORE_NAME = "pref.store.nm";
    private static final String PREF_MYSTORE_CD = "pref.my.store.id";
    private static final String PREF_MYSTORE_BRAND = "pref.my.store.brand";
    private static final String PREF_VIEW_BRAND = "pref.viewBrand";
    private static final String PREF_MY_BRAND = "pref.myBrand";
    private static final String PREF_MYSTORE = "pref.my.store.nm";
    /**
     * Read with the default "Y" by getPREF_APP_AD_PUSH, so a device that never saved this key
     * counts as opted in.
     */
    private static final String PREF_APP_AD_PUSH = "pref.app.ad.push";
    private static final String PREF_APP_NORMAL_PUSH = "pref.app.normal.push";
    private static final String PREF_APP_FIRST_EXECUTE = "pref.first.app";
    private static final String PREF_MY_PAGE_FIRST = "pref.my.page.first";
    private static final String PREF_AGREE_1 = "pref.agree1";
    private static final String PREF_AGREE_2 = "pref.agree2";
    private static final String PREF_AGREE_3 = "pref.agree3";
    private static final String PREF_AGREE_4 = "pref.agree4";
    private static final String PREF_TEXT_COLOR = "pref.text.color";
    private static final String PREF_PROFILE = "pref.profile";
    // 푸시 알림
    private static final String PREF_ADPUSHALERT = "pref.adpushalert";
    private static final String PREF_ADPUSHDATE = "pref.adpushdate";

    // 알림 설정
    private static final String PREF_SETTING_AUTO_LOGIN = "pref.autologin";
    private static final String PREF_SETTING_AUTO_LOGIN_DATE = "pref.autologin.date";
    private static final String PREF_SETTING_LOCATION_USE = "pref.location.use";

    private static final String PREF_SETTING_AP_NOTIFICATION = "pref.ap.noti";
    private static final String PREF_SETTING_SULWHASOO_NOTIFICATION = "pref.sulwhasoo.noti";
    private static final String PREF_SETTING_HERA_NOTIFICATION = "pref.hera.noti";
    private static final String PREF_SETTING_PRIMERA_NOTIFICATION = "pref.primera.noti";

    private static final String PREF_SETTING_3G_LTE_STREAMING = "pref.3g.lte.streaming";
    private static final String PREF_WEEK_NOT_DISPLAY = "pref.week.not.display";

    private static final String PREF_NAV_TIME_APSTAMP = "pref.nav.time.apstamp";
    private static final String PREF_NAV_TIME_SULWHASOOSTAMP = "pref.nav.time.sulwhasoostamp";
    private static final String PREF_NAV_TIME_HERASTAMP = "pref.nav.time.herastamp";
    private static final String PREF_PRIMERASTAMP = "pref.nav.time.primerastamp";
    private static final String PREF_NAV_TIME_SUMMEMBER = "pref.nav.time.summember";


    private static final String PREF_NAV_TIME_EVENT = "pref.nav.time.event";
    private static final String PREF_NAV_TIME_EXPRIENCE = "pref.nav.time.exprience";
    private static final String PREF_NAV_TIME_REVIEW = "pref.nav.time.review";
    private static final String PREF_NAV_TIME_COUPON = "pref.nav.time.coupon";
    private static final String PREF_NAV_TIME_CONTENTS = "pref.nav.time.contents";
    private static final String PREF_NAV_TIME_SERVICECENTER = "pref.nav.time.servicecetner";
    /**
     * Holds a single string, unlike the other nav-time keys, which hold lists through the base
     * list helpers.
     */
    private static final String PREF_NAV_TIME_FIRST = "pref.nav.time.first";
    private static final String PREF_NAV_TIME_ANGEL = "pref.nav.time.angel";

    // Membership 정보
    private static final String PREF_MEMBERSHIP_GRADE = "MEMBERSHIP_GRADE";
    /**
     * Stored as plain text with no encoding; setPREF_LOGOUT resets it to "".
     */
    private static final String PREF_BEAUTYPOINT = "pref.beautypoint";
    private static final String PREF_GRADE_SULWHASOO = "pref.grade.sulwhasoo";
    private static final String PREF_GRADE_HERA = "pref.grade.hera";
    private static final String PREF_GRADE_ALVOBEX = "pref.grade.alvobex";
    private static final String PREF_GRADE_PRIMERA = "pref.grade.primera";
    private static final String PREF_UCSTMID = "pref.ucstmid";
    /**
     * Encoded on write, and not cleared by setPREF_LOGOUT.
     */
    private static final String PREF_ENCUCSTMID = "pref.encucstmid";

    private static final String PREF_CI_NO = "pref.ci.no";

    private static final String PREF_ALERT_MAIN_BIRTHDAY_CANCEL_TIME = "pref.main.alert.birthday.cancel";
    //멤버쉽 > 등급혜택 > 생일 축하 쿠폰 취소 버튼 클릭한 경우
    private static final String PREF_ALERT_MEMBERSHIP_BIRTHDAY_CANCEL_TIME = "pref.membership.alert.birthday.cancel";

    /**
     * Holds a boolean rather than a string, and is set to false on logout.
     */
    private static final String PREF_IS_SHOW_MY_STORE_CHANGE_ALERT= "PREF_IS_SHOW_MY_STORE_CHANGE_ALERT";

    private static final String PREF_PUSH_CHANNEL_YN = "pref.push.channel.yn";

    private static final String PREF_STAMP_HERA_FIRST_ALL_SAVING = "pref.stamp.hera.frist.all.saving";

    // token
    private static final String PREF_PUSH_TOKEN = "pref.token";

    /**
     * Holds a JSON object whose keys are push collapse keys and whose values are true. The number
     * of keys is the count that loadPushCnt returns.
     */
    private static final String PREF_MAP_PUSH_CNT = "PREF_MAP_PUSH_CNT";

    /**
     * Encoded on write and cleared on logout.
     */
    private static final String PREF_SESSIONKEY = "pref.sessionkey";

    public static final String PREF_LOGIN_ANGEL_FLAG = "PREF_LOGIN_ANGEL_FLAG";

    private static final String PREF_LOGIN_TYPE = "pref.login.type";

    /**
     * Holds a boolean, read and written with getBoolean and putBoolean.
     */
    private static final String PREF_LOGIN_EXPIRE_STATE = "pref.login.expire";



    public String getPREF_APP_FIRST_EXECUTE() {
        return getString(PREF_APP_FIRST_EXECUTE);
    }

    public void setPREF_APP_FIRST_EXECUTE(String value) {
        putString(PREF_APP_FIRST_EXECUTE, value);
    }

    public String getPREF_MY_PAGE_FIRST() {
        return getString(PREF_MY_PAGE_FIRST);
    }

    public void setPREF_MY_PAGE_FIRST(String value) {
        putString(PREF_MY_PAGE_FIRST, value);
    }

    public String getPREF_STAMP_HERA_FIRST_ALL_SAVING() {
        return getString(PREF_STAMP_HERA_FIRST_ALL_SAVING);
    }

    public void setPREF_STAMP_HERA_FIRST_ALL_SAVING(String herastamp_save) {
        putString(PREF_STAMP_HERA_FIRST_ALL_SAVING, herastamp_save);
    }

    public String getPREF_NEW_VERSION() {
        return getString(PREF_NEW_VERSION);
    }

    public void setPREF_NEW_VERSION(String value) {
        putString(PREF_NEW_VERSION, value);
    }

    public String getPREF_MYSTORE() {
        return getString(PREF_MYSTORE);
    }

    public void setPREF_MYSTORE(String value) {
        putString(PREF_MYSTORE, value);
    }

    /**
     * Reverses the encoding applied in setPREF_USER_ID. getPREF_LOGIN_STATE builds on this value.
     */
    public String getPREF_USER_ID() {
        return AndroidUtil.getBase64decode(getString(PREF_USER_ID));
    }

    /**
     * An empty id also switches auto login to "N" before the id is stored. Clearing the id
     * therefore always turns auto login off, whether the clearing comes from logout or from
     * another caller.
     */
    public void setPREF_USER_ID(String value) {

        BALog.d("setPREF_USER_ID : " + value);

        if(StringUtil.isEmpty(value)) {
            setPREF_SETTING_AUTO_LOGIN("N");
        }

        // The encoded form is what reaches the file, so reading the key with the raw getString
        // returns encoded text.
        putString(PREF_USER_ID, AndroidUtil.getBase64encode(value));
    }

    /**
     * Kept separately from the current user id, so it survives setPREF_LOGOUT.
     */
    public String getPREF_LAST_USER_ID() {
        return AndroidUtil.getBase64decode(getString(PREF_LAST_USER_ID));
    }

    public void setPREF_LAST_USER_ID(String value) {
        putString(PREF_LAST_USER_ID, AndroidUtil.getBase64encode(value));
    }

    /**
     * Each of the three phone parts is encoded separately, and setPREF_LOGOUT clears all three.
     */
    public String getPREF_TEL_1() {
        return AndroidUtil.getBase64decode(getString(PREF_TEL_1));
    }

    public void setPREF_TEL_1(String value) {
        putString(PREF_TEL_1, AndroidUtil.getBase64encode(value));
    }

    public String getPREF_TEL_2() {
        return AndroidUtil.getBase64decode(getString(PREF_TEL_2)) ;
    }

    public void setPREF_TEL_2(String value) {
        putString(PREF_TEL_2, AndroidUtil.getBase64encode(value));
    }

    public String getPREF_TEL_3() {
        return AndroidUtil.getBase64decode(getString(PREF_TEL_3));
    }

    public void setPREF_TEL_3(String value) {
        putString(PREF_TEL_3, AndroidUtil.getBase64encode(value));
    }

    /**
     * Decoded on read, and cleared by logout together with birth and profile.
     */
    public String getPREF_NAME() {
        return AndroidUtil.getBase64decode(getString(PREF_NAME));
    }

    public void setPREF_NAME(String value) {
        putString(PREF_NAME, AndroidUtil.getBase64encode(value));
    }

    public String getPREF_BIRTH() {
        return AndroidUtil.getBase64decode(getString(PREF_BIRTH));
    }

    public void setPREF_BIRTH(String value) {
        putString(PREF_BIRTH, AndroidUtil.getBase64encode(value));
    }

    /**
     * The "Y" default applies only while the key has never been written. A stored "" stays "".
     */
    public String getPREF_APP_AD_PUSH() {
        return getString(PREF_APP_AD_PUSH, "Y");
    }

    public void setPREF_APP_AD_PUSH(String value) {
        putString(PREF_APP_AD_PUSH, value);
    }

    /**
     * Has the same "Y" default as the ad push flag.
     */
    public String getPREF_APP_NORMAL_PUSH() {
        return getString(PREF_APP_NORMAL_PUSH, "Y");
    }

    public void setPREF_APP_NORMAL_PUSH(String value) {
        putString(PREF_APP_NORMAL_PUSH, value);
    }

    /**
     * The four agreement flags are stored as plain strings and cleared to "" on logout.
     */
    public String getPREF_AGREE_1() {
        return getString(PREF_AGREE_1);
    }

    public void setPREF_AGREE_1(String value) {
        putString(PREF_AGREE_1, value);
    }

    public String getPREF_AGREE_2() {
        return getString(PREF_AGREE_2);
    }

    public void setPREF_AGREE_2(String value) {
        putString(PREF_AGREE_2, value);
    }

    public String getPREF_AGREE_3() {
        return getString(PREF_AGREE_3);
    }

    public void setPREF_AGREE_3(String value) {
        putString(PREF_AGREE_3, value);
    }

    public String getPREF_AGREE_4() {
        return getString(PREF_AGREE_4);
    }

    public void setPREF_AGREE_4(String value) {
        putString(PREF_AGREE_4, value);
    }

    /**
     * Encoded on write like the other profile fields.
     */
    public String getPREF_PROFILE() {
        return AndroidUtil.getBase64decode(getString(PREF_PROFILE));
    }

    public void setPREF_PROFILE(String value) {
        putString(PREF_PROFILE, AndroidUtil.getBase64encode(value));
    }

    public String getPREF_TEXT_COLOR() {
        return getString(PREF_TEXT_COLOR);
    }

    public void setPREF_TEXT_COLOR(String value) {
        putString(PREF_TEXT_COLOR, value);
    }



    //푸시 알림
    public String getPREF_ADPUSHALERT() {
        return getString(PREF_ADPUSHALERT);
    }

    public void setPREF_ADPUSHALERT(String ADPUSHALERT) {
        putString(PREF_ADPUSHALERT, ADPUSHALERT);
    }

    public String getPREF_ADPUSHDATE() {
        return getString(PREF_ADPUSHDATE);
    }

    public void setPREF_ADPUSHDATE(String ADPUSHDATE) {
        putString(PREF_ADPUSHDATE, ADPUSHDATE);
    }

    // 환경설정
    public String getPREF_SETTING_AUTO_LOGIN() {
        // Read by callers that decide auto login. setPREF_USER_ID and setPREF_LOGOUT both write
        // "N" here.
        return getString(PREF_SETTING_AUTO_LOGIN);
    }

    public void setPREF_SETTING_AUTO_LOGIN(String value) {
        putString(PREF_SETTING_AUTO_LOGIN, value);
    }

    /**
     * Stored as free text with no format check here; setPREF_LOGOUT writes "".
     */
    public String getPREF_SETTING_AUTO_LOGIN_DATE() {
        return getString(PREF_SETTING_AUTO_LOGIN_DATE);
    }

    public void setPREF_SETTING_AUTO_LOGIN_DATE(String value) {
        putString(PREF_SETTING_AUTO_LOGIN_DATE, value);
    }

    public String getPREF_SETTING_LOCATION_USE() {
        return getString(PREF_SETTING_LOCATION_USE);
    }

    public void setPREF_SETTING_LOCATION_USE(String value) {
        putString(PREF_SETTING_LOCATION_USE, value);
    }

    public String getPREF_SETTING_AP_NOTIFICATION() {
        return getString(PREF_SETTING_AP_NOTIFICATION);
    }

    public void setPREF_SETTING_AP_NOTIFICATION(String value) {
        putString(PREF_SETTING_AP_NOTIFICATION, value);
    }

    public String getPREF_SETTING_SULWHASOO_NOTIFICATION() {
        return getString(PREF_SETTING_SULWHASOO_NOTIFICATION);
    }

    public void setPREF_SETTING_SULWHASOO_NOTIFICATION(String value) {
        putString(PREF_SETTING_SULWHASOO_NOTIFICATION, value);
    }

    public String getPREF_SETTING_3G_LTE_STREAMING() {
        return getString(PREF_SETTING_3G_LTE_STREAMING);
    }

    public void setPREF_SETTING_3G_LTE_STREAMING(String value) {
        putString(PREF_SETTING_3G_LTE_STREAMING, value);
    }

    public String getPREF_SETTING_HERA_NOTIFICATION() {
        return getString(PREF_SETTING_HERA_NOTIFICATION);
    }

    public void setPREF_SETTING_HERA_NOTIFICATION(String value) {
        putString(PREF_SETTING_HERA_NOTIFICATION, value);
    }

    public String getPREF_SETTING_PRIMERA_NOTIFICATION() {
        return getString(PREF_SETTING_PRIMERA_NOTIFICATION);
    }

    public void setPREF_SETTING_PRIMERA_NOTIFICATION(String value) {
        putString(PREF_SETTING_PRIMERA_NOTIFICATION, value);
    }

    /**
     * The four per-brand grades are stored plain and each is reset to "" on logout.
     */
    public String getPREF_GRADE_SULWHASOO() {
        return getString(PREF_GRADE_SULWHASOO);
    }

    public void setPREF_GRADE_SULWHASOO(String value) {
        putString(PREF_GRADE_SULWHASOO, value);
    }

    public String getPREF_GRADE_HERA() {
        return getString(PREF_GRADE_HERA);
    }

    public void setPREF_GRADE_HERA(String value) {
        putString(PREF_GRADE_HERA, value);
    }

    public String getPREF_GRADE_ALVOBEX() {
        return getString(PREF_GRADE_ALVOBEX);
    }

    public void setPREF_GRADE_ALVOBEX(String value) {
        putString(PREF_GRADE_ALVOBEX, value);
    }

    public String getPREF_GRADE_PRIMERA() {
        return getString(PREF_GRADE_PRIMERA);
    }

    public void setPREF_GRADE_PRIMERA(String value) {
        putString(PREF_GRADE_PRIMERA, value);
    }

    /**
     * Unlike the per-brand grades, this one is encoded and is left unchanged by setPREF_LOGOUT.
     */
    public String getPREF_MEMBERSHIP_GRADE() {
        return AndroidUtil.getBase64decode(getString(PREF_MEMBERSHIP_GRADE));
    }

    public void setPREF_MEMBERSHIP_GRADE(String value) {
        putString(PREF_MEMBERSHIP_GRADE, AndroidUtil.getBase64encode(value));
    }

    public String getPREF_BEAUTYPOINT() {
        return getString(PREF_BEAUTYPOINT);
    }

    public void setPREF_BEAUTYPOINT(String value) {
        putString(PREF_BEAUTYPOINT, value);
    }

    public String getPREF_WEEK_NOT_DISPLAY() {
        return getString(PREF_WEEK_NOT_DISPLAY);
    }

    public void setPREF_WEEK_NOT_DISPLAY(String value) {
        putString(PREF_WEEK_NOT_DISPLAY, value);
    }

    public String getPREF_NAV_TIME_FIRST() {
        return getString(PREF_NAV_TIME_FIRST);
    }

    public void setPREF_NAV_TIME_FIRST(String value) {
        putString(PREF_NAV_TIME_FIRST, value);
    }

    /**
     * Returns whatever list the base getList holds under the key.
     */
    public ArrayList<String> getPREF_NAV_TIME_CONTENTS() {
        return getList(PREF_NAV_TIME_CONTENTS);
    }

    /**
     * Passes one time string to the base replaceOrAddList, which decides how the stored list
     * changes. Every other nav-time setter below works the same way.
     */
    public void setPREF_NAV_TIME_CONTENTS(String time) {
        replaceOrAddList(PREF_NAV_TIME_CONTENTS, time);
    }

    public ArrayList<String> getPREF_NAV_TIME_EVENT() {
        return getList(PREF_NAV_TIME_EVENT);
    }

    public void setPREF_NAV_TIME_EVENT(String time) {
        replaceOrAddList(PREF_NAV_TIME_EVENT, time);
    }

    /**
     * The raw ArrayList return type leaves elements unchecked for callers, while the content and
     * event getters return ArrayList<String>.
     */
    public ArrayList getPREF_NAV_TIME_APSTAMP() {
        return getList(PREF_NAV_TIME_APSTAMP);
    }

    public void setPREF_NAV_TIME_APSTAMP(String time) {
        replaceOrAddList(PREF_NAV_TIME_APSTAMP, time);
    }

    public ArrayList getPREF_NAV_TIME_SERVICECENTER() {
        return getList(PREF_NAV_TIME_SERVICECENTER);
    }

    public void setPREF_NAV_TIME_SERVICECENTER(String time) {
        replaceOrAddList(PREF_NAV_TIME_SERVICECENTER, time);
    }

    public ArrayList getPREF_NAV_TIME_EXPRIENCE() {
        return getList(PREF_NAV_TIME_EXPRIENCE);
    }

    public void setPREF_NAV_TIME_EXPRIENCE(String time) {
        replaceOrAddList(PREF_NAV_TIME_EXPRIENCE, time);
    }

    public ArrayList getPREF_NAV_TIME_REVIEW() {
        return getList(PREF_NAV_TIME_REVIEW);
    }

    public void setPREF_NAV_TIME_REVIEW(String time) {
        replaceOrAddList(PREF_NAV_TIME_REVIEW, time);
    }

    public ArrayList getPREF_NAV_TIME_COUPON() {
        return getList(PREF_NAV_TIME_COUPON);
    }

    public void setPREF_NAV_TIME_COUPON(String time) {
        replaceOrAddList(PREF_NAV_TIME_COUPON, time);
    }

    public ArrayList getPREF_NAV_TIME_ANGEL() {
        return getList(PREF_NAV_TIME_ANGEL);
    }

    public void setPREF_NAV_TIME_ANGEL(String time) {
        replaceOrAddList(PREF_NAV_TIME_ANGEL, time);
    }

    public String getPREF_MY_BRAND() {
        return getString(PREF_MY_BRAND);
    }

    public void setPREF_MY_BRAND(String brand) {
        putString(PREF_MY_BRAND, brand);
    }

    public String getPREF_STORE_NAME() {
        return getString(PREF_STORE_NAME);
    }

    public void setPREF_STORE_NAME(String value) {
        putString(PREF_STORE_NAME, value);
    }

    /**
     * The shop code that getShopCd returns. It has no default, unlike the brand code.
     */
    public String getPREF_MYSTORE_CD() {
        return getString(PREF_MYSTORE_CD);
    }

    public void setPREF_MYSTORE_CD(String value) {
        putString(PREF_MYSTORE_CD, value);
    }

    /**
     * Falls back to "CD001001" when unset, so getBrandCd and the logo lookups take the first
     * branch for a device with no saved store brand.
     */
    public String getPREF_MYSTORE_BRAND() {

        return getString(PREF_MYSTORE_BRAND, "CD001001");
    }

    public void setPREF_MYSTORE_BRAND(String value) {
        putString(PREF_MYSTORE_BRAND, value);
    }

    /**
     * Reads the key twice, once for the log line and once for the return value. Every isBrand
     * check and isStoreYN call passes through here.
     */
    public String getPREF_VIEW_BRAND() {
        BALog.e("StoreInfo getPREF_VIEW_BRAND : " + getString(PREF_VIEW_BRAND));
        return getString(PREF_VIEW_BRAND);
    }

    public void setPREF_VIEW_BRAND(String value) {
        BALog.e("StoreInfo setPREF_VIEW_BRAND : " + value);
        putString(PREF_VIEW_BRAND, value);
    }

    public String getPREF_LOGIN_TYPE() {
        return getString(PREF_LOGIN_TYPE);
    }

    public void setPREF_LOGIN_TYPE(String value) {
        putString(PREF_LOGIN_TYPE, value);
    }

    /**
     * A plain boolean flag. setPREF_LOGOUT does not touch it.
     */
    public boolean getPREF_LOGIN_EXPIRE_STATE() {
        return getBoolean(PREF_LOGIN_EXPIRE_STATE);
    }

    public void setPREF_LOGIN_EXPIRE_STATE(boolean value) {
        putBoolean(PREF_LOGIN_EXPIRE_STATE, value);
    }

    public ArrayList getPREF_NAV_TIME_SUMMEMBER() {
        return getList(PREF_NAV_TIME_SUMMEMBER);
    }

    public void setPREF_NAV_TIME_SUMMEMBER(String time) {
        replaceOrAddList(PREF_NAV_TIME_SUMMEMBER, time);
    }

    public ArrayList getPREF_NAV_TIME_HERASTAMP() {
        return getList(PREF_NAV_TIME_HERASTAMP);
    }

    public void setPREF_NAV_TIME_HERASTAMP(String time) {
        replaceOrAddList(PREF_NAV_TIME_HERASTAMP, time);
    }

    /**
     * Uses the constant PREF_PRIMERASTAMP, whose string still follows the "pref.nav.time." pattern
     * of the other stamp keys.
     */
    public ArrayList getPREF_NAV_TIME_PRIMERASTAMP() {
        return getList(PREF_PRIMERASTAMP);
    }

    public void setPREF_NAV_TIME_PRIMERASTAMP(String time) {
        replaceOrAddList(PREF_PRIMERASTAMP, time);
    }

    public ArrayList getPREF_NAV_TIME_SULWHASOOSTAMP() {
        return getList(PREF_NAV_TIME_SULWHASOOSTAMP);
    }

    public void setPREF_NAV_TIME_SULWHASOOSTAMP(String time) {
        replaceOrAddList(PREF_NAV_TIME_SULWHASOOSTAMP, time);
    }

    /**
     * Encoded and logged on write. Only this id, not the ENC one, is cleared on logout.
     */
    public String getPREF_UCSTMID() {
        return AndroidUtil.getBase64decode(getString(PREF_UCSTMID));
    }

    public void setPREF_UCSTMID(String value) {
        BALog.d("setPREF_UCSTMID : " + value);
        putString(PREF_UCSTMID, AndroidUtil.getBase64encode(value));
    }

    public String getPREF_ENCUCSTMID() {
        return AndroidUtil.getBase64decode(getString(PREF_ENCUCSTMID));
    }

    public void setPREF_ENCUCSTMID(String value) {
        putString(PREF_ENCUCSTMID, AndroidUtil.getBase64encode(value));
    }

    /**
     * Decodes the stored value twice, once for the log and once for the return value.
     */
    public String getPREF_CI_NO() {
        BALog.e("cino : " + AndroidUtil.getBase64decode(getString(PREF_CI_NO)));
        return AndroidUtil.getBase64decode(getString(PREF_CI_NO));
    }

    public void setPREF_CI_NO(String value) {
        BALog.e("cino : "+ value);
        putString(PREF_CI_NO, AndroidUtil.getBase64encode(value));
    }

    /**
     * Uses the Boolean wrapper in both directions. setPREF_LOGOUT writes Boolean.FALSE.
     */
    public Boolean getPREF_IS_SHOW_MY_STORE_CHANGE_ALERT() {
        return getBoolean(PREF_IS_SHOW_MY_STORE_CHANGE_ALERT);
    }

    public void setPREF_IS_SHOW_MY_STORE_CHANGE_ALERT(Boolean value) {
        putBoolean(PREF_IS_SHOW_MY_STORE_CHANGE_ALERT, value);
    }

    // alert cancel time
    public void setPREF_ALERT_MAIN_BIRTHDAY_CANCEL_TIME(long value) {
        // Holds a long time value. Logout resets it to 0L, which callers can treat as "never
        // cancelled".
        putLong(PREF_ALERT_MAIN_BIRTHDAY_CANCEL_TIME, value);
    }

    public long getPREF_ALERT_MAIN_BIRTHDAY_CANCEL_TIME() {
        return getLong(PREF_ALERT_MAIN_BIRTHDAY_CANCEL_TIME);
    }

    // alert cancel time
    public void setPREF_ALERT_MEMBERSHIP_BIRTHDAY_CANCEL_TIME(long value) {
        // Not reset by setPREF_LOGOUT, unlike the main-screen birthday cancel time.
        putLong(PREF_ALERT_MEMBERSHIP_BIRTHDAY_CANCEL_TIME, value);
    }

    public long getPREF_ALERT_MEMBERSHIP_BIRTHDAY_CANCEL_TIME() {
        return getLong(PREF_ALERT_MEMBERSHIP_BIRTHDAY_CANCEL_TIME);
    }

    public String getPREF_PUSH_CHANNEL_YN() {
        return getString(PREF_PUSH_CHANNEL_YN);
    }

    public void setPREF_PUSH_CHANNEL_YN(String pushChannelYn) {
        putString(PREF_PUSH_CHANNEL_YN, pushChannelYn);
    }

    /**
     * Encoded on write and kept across logout, so the device token survives a user change.
     */
    public String getPREF_PUSH_TOKEN(){
        return AndroidUtil.getBase64decode(getString(PREF_PUSH_TOKEN));
    }

    public void setPREF_PUSH_TOKEN(String pushToken){
        putString(PREF_PUSH_TOKEN, AndroidUtil.getBase64encode(pushToken));
    }

    /**
     * Encoded on write; setPREF_LOGOUT stores an encoded empty string here.
     */
    public String getPREF_SESSIONKEY(){
        return AndroidUtil.getBase64decode(getString(PREF_SESSIONKEY));
    }

    public void setPREF_SESSIONKEY(String sessionKey){
        putString(PREF_SESSIONKEY, AndroidUtil.getBase64encode(sessionKey));
    }

    /**
     * Logged in means the decoded user id is non-empty. After logout this relies on the encoding
     * of "" decoding back to empty text.
     */
    public boolean getPREF_LOGIN_STATE() {
        return !TextUtils.isEmpty(getPREF_USER_ID());
    }

    // 로그아웃 시 쿠키, 트래커 사용자 정보, 회원 정보 초기화
    public void setPREF_LOGOUT() {
        // Cookies are reset through LogoutManager and the tracker's user data is cleared before
        // any stored field changes.
        new LogoutManager().clearAndAddCookies();
        AmoreTracker.resetUserData();
        // Removes the stored collapse-key map, so loadPushCnt returns 0 afterwards.
        clearPushCnt();
        setPREF_SETTING_AUTO_LOGIN("N");
        setPREF_SETTING_AUTO_LOGIN_DATE("");
        setPREF_TEL_1("");
        setPREF_TEL_2("");
        setPREF_TEL_3("");
        setPREF_BEAUTYPOINT("");
        setPREF_GRADE_SULWHASOO("");
        setPREF_GRADE_HERA("");
        setPREF_GRADE_ALVOBEX("");
        setPREF_GRADE_PRIMERA("");
        // The empty id also writes auto login "N" a second time through setPREF_USER_ID.
        setPREF_USER_ID("");
        setPREF_NAME("");
        setPREF_BIRTH("");
        setPREF_PROFILE("");
        setPREF_UCSTMID("");
        setPREF_CI_NO("");
        setPREF_AGREE_1("");
        setPREF_AGREE_2("");
        setPREF_AGREE_3("");
        setPREF_AGREE_4("");
        // Only the main-screen birthday cancel time is reset; the membership one keeps its value.
        setPREF_ALERT_MAIN_BIRTHDAY_CANCEL_TIME(0L);
        setPREF_SESSIONKEY("");
        // The store-change alert flag returns to false for the next user.
        setPREF_IS_SHOW_MY_STORE_CHANGE_ALERT(Boolean.FALSE);
    }

    /**
     * Returns the store brand code, which defaults to "CD001001" when nothing is saved.
     */
    public String getBrandCd() {
        BALog.e("StoreInfo getBrandCd : " + getPREF_MYSTORE_BRAND());
        String brandCd = getPREF_MYSTORE_BRAND();
        return brandCd;
    }

    /**
     * Returns the saved store code with no default, so an unset value comes back as whatever the
     * base getString yields.
     */
    public String getShopCd() {
        BALog.e("StoreInfo getShopCd : " + getPREF_MYSTORE_CD());
        String shopCd = getPREF_MYSTORE_CD();
        return shopCd;
    }

    /**
     * The icon starts at the same resource as the "CD001001" branch, so null or an unknown code
     * also gets that logo. For example, "CD001003" selects the third mipmap, and "XYZ" keeps the
     * first.
     */
    public int getShopLogo(String brandCd) {
        int icon = R.mipmap.main_logo_sulwhasoo;
        if ("CD001001".equals(brandCd)) {
            icon = R.mipmap.main_logo_sulwhasoo;
        } else if ("CD001002".equals(brandCd)) {
            icon = R.mipmap.hera_main_logo_hera_white;
        } else if ("CD001003".equals(brandCd)) {
            icon = R.mipmap.ap_main_logo_ap_white;
        } else if ("CD001004".equals(brandCd)) {
            icon = R.mipmap.primera_main_logo_primera_white;
        }

        return icon;
    }

    /**
     * Uses the same four codes and default rule as getShopLogo, but picks drawables instead. For
     * example, "CD001004" selects p_logo_01, and null selects s_logo_02.
     */
    public int getBrandShopLogo(String brandCd) {
        int icon = R.drawable.s_logo_02;
        if ("CD001001".equals(brandCd)) {
            icon = R.drawable.s_logo_02;
        } else if ("CD001002".equals(brandCd)) {
            icon = R.drawable.h_logo_04;
        } else if ("CD001003".equals(brandCd)) {
            icon = R.drawable.a_logo_03;
        } else if ("CD001004".equals(brandCd)) {
            icon = R.drawable.p_logo_01;
        }

        return icon;
    }


    /**
     * Tests the view brand against the four names in a fixed order and returns the display name
     * for the first match, or "" when none match. Each test reads the preference again.
     */
    public String getBrandNm() {
        String brandNm = "";
        if (isBrandSulwhasoo()) {
            brandNm = "설화수";
        } else if (isBrandHera()) {
            brandNm = "헤라";
        } else if(isBrandAlvobex()) {
            brandNm = "AP";
        } else if(isBrandPrimera()) {
            brandNm = "프리메라";
        }

        else if(StringUtil.isValidString(getPREF_MY_BRAND())) {
            // The accepted names must equal, letter for letter, the literals compared in the
            // isBrand methods.
            if(getPREF_MY_BRAND().equals("sulwhasoo") || getPREF_MY_BRAND().equals("hera") || getPREF_MY_BRAND().equals("alvobex") || getPREF_MY_BRAND().equals("primera")) {
                setPREF_VIEW_BRAND(getPREF_MY_BRAND());
                getBrandNm();
            }
        }
        return brandNm;
    }

    /**
     * True only for an exact lowercase match. A null view brand gives false because the literal's
     * equals returns false for null.
     */
    public Boolean isBrandSulwhasoo() {
        boolean isSulwhsoo = false;
        if ("sulwhasoo".equals(getPREF_VIEW_BRAND())) {
            isSulwhsoo = true;
        }
        return isSulwhsoo;
    }

    /**
     * Same exact-match rule as the first brand check, with its own literal.
     */
    public Boolean isBrandHera() {
        boolean isHera = false;
        if ("hera".equals(getPREF_VIEW_BRAND())) {
            isHera = true;
        }
        return isHera;
    }

    /**
     * Same exact-match rule, with the "alvobex" literal.
     */
    public Boolean isBrandAlvobex() {
        boolean isAlvobex = false;
        if ("alvobex".equals(getPREF_VIEW_BRAND())) {
            isAlvobex = true;
        }
        return isAlvobex;
    }

    /**
     * Same exact-match rule, with the "primera" literal.
     */
    public Boolean isBrandPrimera() {
        boolean isPrimera = false;
        if ("primera".equals(getPREF_VIEW_BRAND())) {
            isPrimera = true;
        }
        return isPrimera;
    }

    /**
     * Treats any view-brand value other than "" as a chosen store. A null value also gives true,
     * because "".equals(null) is false.
     */
    public Boolean isStoreYN() {
        boolean isStored = false;
        BALog.e("StoreInfo isStoreYN : " + getPREF_VIEW_BRAND());
        if (!"".equals(getPREF_VIEW_BRAND())) {
            isStored = true;
        }
        return isStored;
    }

    /**
     * The base cleanList empties the event list. Only the event, coupon and angel lists have clean
     * methods here.
     */
    public void cleanPREF_NAV_TIME_EVENT() {
        cleanList(PREF_NAV_TIME_EVENT);
    }


    public void cleanPREF_NAV_TIME_COUPON() {
        cleanList(PREF_NAV_TIME_COUPON);
    }

    public void cleanPREF_NAV_TIME_ANGEL() {
        cleanList(PREF_NAV_TIME_ANGEL);
    }

    /** 일자 차이 */
    public static long diffOfDate(String begin, String end) throws Exception {
        // An end string shorter than 8 characters returns -1 without parsing begin. A real span of
        // one day backwards also yields -1. Otherwise, text that does not parse throws a
        // ParseException to the caller.
        if (end.length() < 8) return -1;
        // SimpleDateFormat is lenient by default, so an out-of-range month or day is rolled over
        // rather than rejected. Both dates are parsed as midnight in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

        Date beginDate = formatter.parse(begin);
        Date endDate = formatter.parse(end);

        // Whole days, found by dividing by 86,400,000 ms and truncating. A 30-day span that
        // crosses a 23-hour daylight-saving day gives (2,592,000,000 − 3,600,000) / 86,400,000 =
        // 29.
        return (endDate.getTime() - beginDate.getTime()) / (1000 * 60 * 60 * 24);
    }

    public static String getToday() {
        // Produces the same yyyyMMdd format that diffOfDate parses, in the default time zone, so
        // its result can be passed in as end.
        return new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
    }

    public List<String> getListString(String key) {
        // Reads from the "pref.name" file, not the "pref.setting" file used by the inherited
        // helpers.
        SharedPreferences pref = mContext.getSharedPreferences("pref.name", Context.MODE_PRIVATE);
        String json = pref.getString(key, "");
        List<String> list = null;
        try {
            // A missing key gives "", which Gson parses to null. Malformed JSON throws and is
            // caught here.
            list = GsonUtils.create().fromJson(json, new TypeToken<List<String>>(){}.getType());
        } catch (Exception e){
            e.printStackTrace();
        }

        // Covers both the null parse and the caught exception, so callers always get a list and
        // never null.
        if(list == null){
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * A null list returns early and leaves any earlier stored value in place. Otherwise the list
     * is saved as JSON text.
     */
    public void putListString(String key, List<String> list) {
        if(list == null){
            return;
        }
        SharedPreferences pref = mContext.getSharedPreferences("pref.name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String json = GsonUtils.create().toJson(list);
        editor.putString(key, json);
        // apply writes asynchronously, so a getListString call right afterwards still sees the new
        // value in memory.
        editor.apply();
    }

    /**
     * Overrides the base removal to act on the "pref.name" file only. Keys written through
     * putString into "pref.setting" are not removed by this call.
     */
    @Override
    public void remove(String key) {
        SharedPreferences pref = mContext.getSharedPreferences("pref.name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.apply();
    }


    /**
     * Returns the number of distinct collapse keys saved. For example, {"a":true,"b":true} gives
     * 2, and a missing key falls back to "{}" and gives 0.
     */
    public int loadPushCnt() {
        Map<String, Boolean> mapIsPush = new HashMap<String, Boolean>();
        try {
            if(mSharedPreferences != null) {
                String json = mSharedPreferences.getString(PREF_MAP_PUSH_CNT, (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keysItr = jsonObject.keys();
                while(keysItr.hasNext())
                {
                    String key = keysItr.next();
                    // A value that is not a Boolean throws ClassCastException. The catch then ends
                    // the loop, and the count covers only the keys read before it.
                    Boolean value = (Boolean) jsonObject.get(key);
                    mapIsPush.put(key, value);
                }
            }
        }
        catch (Exception e){ e.printStackTrace(); }

        return mapIsPush.size();
    }

    public void clearPushCnt() {
        if(mSharedPreferences != null) {
            // Removes the key from "pref.setting" asynchronously through apply.
            mSharedPreferences.edit().remove(PREF_MAP_PUSH_CNT).apply();
        }
    }

    /**
     * Each call adds collapseKey to the keys stored by earlier calls and writes the merged JSON.
     * The removal is applied first. The same editor then puts the new JSON and commits it
     * synchronously.
     */
    public void savePushCntMap(String collapseKey) {
        Map<String, Boolean> mapIsPush = new HashMap<String, Boolean>();
        // Acts as the fallback content when the stored text cannot be parsed.
        mapIsPush.put(collapseKey, true);
        if(mSharedPreferences != null) {
            JSONObject json;
            try {
                // JSON keys are unique, so saving the same collapse key twice leaves the count
                // unchanged. For example, {"a":true} plus "a" stays at 1, while plus "b" becomes
                // 2.
                json = new JSONObject(mSharedPreferences.getString(PREF_MAP_PUSH_CNT, (new JSONObject()).toString()));
                json.put(collapseKey, true);
            } catch (Exception e) {
                // On a parse failure the earlier keys are dropped and only the new key is kept, so
                // the count restarts at 1.
                json = new JSONObject(mapIsPush);
            }
            String jsonString = json.toString();

            SharedPreferences.Editor editor = mSharedPreferences.edit();
            // apply commits this editor's pending removal. The same editor then receives the new
            // string, and commit writes it synchronously.
            editor.remove(PREF_MAP_PUSH_CNT).apply();
            editor.putString(PREF_MAP_PUSH_CNT, jsonString);
            editor.commit();
        }
    }


    public void setCG_LIST(ArrayList<EventImgList> IMGLIST) {
        // A null list is ignored. Any entry whose IMG_SEQ matches none of the eleven names is
        // skipped.
        if (IMGLIST != null) {
            try {
                // Entries are applied in list order, so a repeated IMG_SEQ leaves the last entry's
                // IMG stored. Keys whose sequence name is absent keep their earlier value. A null
                // entry throws, and the catch ends the loop after the earlier entries have already
                // been passed to putString.
                for (EventImgList mInfo : IMGLIST) {
                    if("img1".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_PRD00, mInfo.IMG);
                    } else if("img2".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_PRD01, mInfo.IMG);
                    } else if("img3".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_PRD02, mInfo.IMG);
                    } else if("img4".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_PRD03, mInfo.IMG);
                    } else if("img5".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_PRD_BACK, mInfo.IMG);
                    } else if("img6".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_THUMB, mInfo.IMG);
                    } else if("img7".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_TOP, mInfo.IMG);
                    } else if("img8".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_BOTTOM, mInfo.IMG);
                    } else if ("img9".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_BOTTOM_TITLE, mInfo.IMG);
                    } else if ("img10".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_FOOTER, mInfo.IMG);
                    } else if ("img11".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_MISSION_CARD_POP_IMG, mInfo.IMG);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 목록 순서대로 이미지 저장
    public void setACHECK_LIST(ArrayList<EventImgList> IMGLIST) {
        // Entries are taken strictly by position, ignoring IMG_SEQ. A list of 3 writes body,
        // button and thumb, then the get(3) call throws and is caught, leaving header and footer
        // unchanged. Entries after index 4 are ignored.
        if (IMGLIST != null) {
            try {
                putString(PREF_ACHECK_BODY, IMGLIST.get(0).IMG);
                putString(PREF_ACHECK_BTN, IMGLIST.get(1).IMG);
                putString(PREF_ACHECK_THUMB, IMGLIST.get(2).IMG);
                putString(PREF_ACHECK_HEADER, IMGLIST.get(3).IMG);
                putString(PREF_ACHECK_FOOTER, IMGLIST.get(4).IMG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setRGHECK_LIST(ArrayList<EventImgList> IMGLIST) {
        // Maps "img1" through "img5" to the five point images and "img6" through "img11" to the
        // layout images. Skipping, overwriting and exception handling follow setCG_LIST.
        if (IMGLIST != null) {
            try {
                for (EventImgList mInfo : IMGLIST) {
                    if("img1".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_POINT00, mInfo.IMG);
                    } else if("img2".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_POINT01, mInfo.IMG);
                    } else if("img3".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_POINT02, mInfo.IMG);
                    } else if("img4".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_POINT03, mInfo.IMG);
                    } else if("img5".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_POINT04, mInfo.IMG);
                    } else if("img6".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_BG, mInfo.IMG);
                    } else if("img7".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_PIN, mInfo.IMG);
                    } else if("img8".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_ROLLINGPAN, mInfo.IMG);
                    } else if ("img9".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_START_BTN, mInfo.IMG);
                    } else if ("img10".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_TITLE, mInfo.IMG);
                    } else if ("img11".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_FOOTER, mInfo.IMG);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setSR_LIST(ArrayList<EventImgList> IMGLIST) {
        // Handles only "img1" through "img6", so any later sequence names in the list are ignored.
        // Entries are applied in order, and the last duplicate wins.
        if (IMGLIST != null) {
            try {
                for (EventImgList mInfo : IMGLIST) {
                    if("img1".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_SAMPLE_BG, mInfo.IMG);
                    } else if("img2".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_SAMPLE_PIN, mInfo.IMG);
                    } else if("img3".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_SAMPLE_ROLLINGPAN, mInfo.IMG);
                    } else if("img4".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_SAMPLE_START_BTN, mInfo.IMG);
                    } else if("img5".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_SAMPLE_TITLE, mInfo.IMG);
                    } else if("img6".equals(mInfo.IMG_SEQ)) {
                        putString(PREF_ROULETTE_SAMPLE_FOOTER, mInfo.IMG);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
