/*
 * Drives the sign-in screens end to end under Robolectric against StubServer, which is started
 * once for the class. Preferences are cleared before each test and the native-login flag is reset
 * after it. Helpers build up the flows: openLogin reaches the login screen from the logged-out
 * main screen, submitWebLogin sends the web form and follows the answer, smsCodeEntry walks to the
 * SMS code screen, and sentCode reads the latest code from the server log. Each test then checks
 * what the flow stored in PrefData and which screen started next.
 */
package com.alvobex.beautynus.screen.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.KakaoSyncModel;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonData;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.angel.BeautyAngelAcitivity;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;
import stubserver.StubServer;

/** Sign-in from the main screen's drawer: the web login, and the native login's Kakao, SMS identity and terms paths. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final PrefData prefData = PrefData.getInstance(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void server() {
        StubServer.ensureStarted();
    }

    @Before
    public void newInstall() {
        prefData.clear(); // the app keeps one PrefData for the process
    }

    @After
    public void webLoginAgain() {
        // This flag is static and lasts across the tests of the class, so without this reset a
        // test that turns on native login would leave later tests on it.
        CommonData.LOGIN_TYPE_NATIVE = false;
    }

    /** The screen the drawer's login entry opens from the main screen, logged out. */
    private static Activity openLogin() throws Exception {
        // click() returns the Intent that the click started, and start() turns it into the running
        // screen.
        return AppHost.start(AppHost.click(AppHost.startMain().findViewById(R.id.btn_login), 5000));
    }

    /** The user fills in the web login form and sends it; the page that answers runs on. */
    private static void submitWebLogin(Activity web, String id, String password) throws Exception {
        WebView page = web.findViewById(R.id.web_view_public);
        // The form is sent as a link to the authorize address built from the login page's address;
        // the password is URL-encoded so its non-ASCII characters and symbols survive the query
        // string.
        AppHost.webLink(page, Common.AppWebLoginPage.replace("loginPage.do", "authorize") + "?loginId=" + id
                + "&password=" + URLEncoder.encode(password, "UTF-8") + "&chkRemember=on");
        AppHost.webFollow(page);
        AppHost.run(3000);
    }

    @Test
    public void theWebLoginSignsTheMemberInAndSendsAnAngelToItsScreen() throws Exception {
        Activity web = openLogin();
        assertTrue(web instanceof PublicWebviewActivity);

        // A wrong password must leave the member logged out and the login page open.
        submitWebLogin(web, "beauty01", "틀린비밀번호");
        assertFalse(prefData.getPREF_LOGIN_STATE());
        assertFalse(web.isFinishing());

        submitWebLogin(web, "beauty01", "Beauty!2026");
        assertEquals("beauty01", prefData.getPREF_USER_ID());
        assertEquals("김민지", prefData.getPREF_NAME());
        assertEquals("Y", prefData.getPREF_SETTING_AUTO_LOGIN());
        assertTrue(web.isFinishing());

        // Logs out and reopens the same login intent to check a second kind of member, whose login
        // goes to its own screen with auto-login off.
        prefData.setPREF_LOGOUT();
        Activity angelWeb = AppHost.start(new Intent(web.getIntent()));
        submitWebLogin(angelWeb, "angel01", "Angel!2026");
        Intent angel = AppHost.nextScreen(5000);
        assertEquals(BeautyAngelAcitivity.class.getName(), angel.getComponent().getClassName());
        assertEquals("angel01", angel.getStringExtra("loginId"));
        assertEquals("angel01", prefData.getPREF_USER_ID());
        assertEquals("N", prefData.getPREF_SETTING_AUTO_LOGIN());
    }

    @Test
    public void kakaoSignsInTheLinkedMemberAndOnlyKaSyncInfoMakesALink() throws Exception {
        CommonData.LOGIN_TYPE_NATIVE = true;
        Activity login = openLogin();
        AppHost.run(2000);
        Intent sync = AppHost.click(login.findViewById(R.id.bt_login_kakao), 5000);
        Activity kakao = AppHost.start(sync);
        AppHost.webFollow(kakao.findViewById(R.id.web_view));
        AppHost.run(3000);
        assertEquals(2001, shadowOf(kakao).getResultCode());

        // The result the sync screen set is handed to the login screen with receiveResult, which
        // plays it back to the screen that asked for it.
        shadowOf(login).receiveResult(sync, 2001, null);
        AppHost.run(5000);
        assertEquals("beauty01", prefData.getPREF_USER_ID());
        assertTrue(login.isFinishing());

        // Checks the model alone: sns_type "K" gives no URI and "ka" gives one, and an empty
        // redirect_uri gives none again.
        KakaoSyncModel info = new KakaoSyncModel();
        info.redirect_uri = "https://www.shopapp.example/front/kakao/main_home_kakao.do";
        info.sns_type = "K";
        assertNull(info.getKakaoSyncUri());
        info.sns_type = "ka";
        assertNotNull(info.getKakaoSyncUri());
        info.redirect_uri = "";
        assertNull(info.getKakaoSyncUri());
    }

    /** From the native login's phone button to the code entry, for the member with that phone, birth date and name. */
    private static Activity smsCodeEntry(String name, String middle, String last, int year, int month, int day) throws Exception {
        CommonData.LOGIN_TYPE_NATIVE = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Activity login = openLogin();
        login.findViewById(R.id.bt_login_phone).performClick();
        PersonConfirmInfoActivity info = (PersonConfirmInfoActivity) AppHost.start(
                AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), 5000));
        info.nameEdit.setText(name);
        info.phone1Edit.setText(middle);
        info.phone2Edit.setText(last);
        // The listener takes a zero-based month, so the 5 passed for May is given as 4.
        info.dateSetListener.onDateSet(null, year, month - 1, day);
        return AppHost.start(AppHost.click(info.findViewById(R.id.bt_person_confirm_sms), 10000));
    }

    private static void enterCode(Activity entry, String code) throws Exception {
        ((EditText) entry.findViewById(R.id.et_person_confirm_input_num)).setText(code);
        entry.findViewById(R.id.bt_person_confirm_input).performClick();
        AppHost.run(4000);
    }

    /** The code the stand-in last sent by SMS, read from its log as the member reads the message. */
    private static String sentCode() {
        // The log keeps every SMS sent in the run, and the loop keeps the last match, so after a
        // resend the newest code is returned; null means no SMS was sent.
        Matcher sent = Pattern.compile("sms: 인증번호 (\\d{6})").matcher(StubServer.requestLog());
        String code = null;
        while (sent.find()) {
            code = sent.group(1);
        }
        return code;
    }

    @Test
    public void smsIdentityRefusesAWrongCodeAndSignsTheMemberInWithTheSentOne() throws Exception {
        Activity entry = smsCodeEntry("김민지", "4821", "7735", 1994, 5, 12);

        // Picks a code that is surely wrong: 000000, or 111111 if 000000 happens to be the sent
        // code.
        enterCode(entry, "000000".equals(sentCode()) ? "111111" : "000000");
        assertEquals(entry.getString(R.string.hp_discord), ShadowToast.getTextOfLatestToast());
        assertFalse(prefData.getPREF_LOGIN_STATE());

        // After a resend, sentCode() gives the newest code, and that code must be accepted.
        entry.findViewById(R.id.bt_person_confirm_resms).performClick();
        AppHost.run(2000);
        enterCode(entry, sentCode());
        assertEquals("beauty01", prefData.getPREF_USER_ID());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aMemberWithoutConsentIsAskedForTheTermsAtLogin() throws Exception {
        CommonData.LOGIN_TYPE_NATIVE = true;
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.et_login_input_1)).setText("terms01");
        ((EditText) login.findViewById(R.id.et_login_input_2)).setText("Terms!2026");
        // This member has not agreed to the terms, so the login button leads to the terms screen
        // instead of the main screen.
        AccessTermsActivity terms = (AccessTermsActivity) AppHost.start(AppHost.click(login.findViewById(R.id.bt_login_go), 10000));

        terms.findViewById(R.id.bt_terms_confirm).performClick();
        // Confirming with nothing checked must be refused with the required-terms toast.
        assertEquals("필수 약관에 동의해주세요.", ShadowToast.getTextOfLatestToast());

        agreeToAllTermsAndReachMain(terms.allCheck, terms.findViewById(R.id.bt_terms_confirm));
        assertEquals("Y", prefData.getPREF_AGREE_1());
    }

    @Test
    public void theWebLoginAsksAMemberWithoutConsentForTheTermsAndThenSignsItIn() throws Exception {
        Activity web = openLogin();
        submitWebLogin(web, "terms01", "Terms!2026");
        AccessTermsActivity terms = (AccessTermsActivity) AppHost.start(AppHost.nextScreen(5000));

        agreeToAllTermsAndReachMain(terms.allCheck, terms.findViewById(R.id.bt_terms_confirm));
        assertEquals("Y", prefData.getPREF_AGREE_1());
    }

    @Test
    public void aMemberWithoutConsentIsAskedForTheTermsAfterTheSmsIdentityCheck() throws Exception {
        // This name, phone number and birth date belong to the server's member terms01, the member
        // that agreeToAllTermsAndReachMain expects.
        Activity entry = smsCodeEntry("박지우", "3307", "2418", 1998, 2, 21);
        ((EditText) entry.findViewById(R.id.et_person_confirm_input_num)).setText(sentCode());
        // The code is typed and confirm is clicked here instead of through enterCode, because the
        // click's Intent, the terms screen, is needed.
        SMSAccessTermsActivity terms = (SMSAccessTermsActivity) AppHost.start(
                AppHost.click(entry.findViewById(R.id.bt_person_confirm_input), 10000));
        // Sign-in waits for the terms, so the member is not logged in yet.
        assertFalse(prefData.getPREF_LOGIN_STATE());

        agreeToAllTermsAndReachMain(terms.allCheck, terms.findViewById(R.id.bt_terms_confirm));
    }

    /** The member checks every term and confirms: the main screen starts with terms01 signed in. */
    private void agreeToAllTermsAndReachMain(View allCheck, View confirm) throws Exception {
        // One click on allCheck checks every term at once.
        allCheck.performClick();
        Intent main = AppHost.click(confirm, 10000);
        // Whatever the path, agreeing ends on the main screen with terms01, the member without
        // consent, stored as the user.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("terms01", prefData.getPREF_USER_ID());
    }
}
