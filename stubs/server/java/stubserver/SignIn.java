// Stand-in sign-in service: checks the request against data/signin/accounts.json and hands out a session key.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login calls (native, auto-login, by CI after Kakao or the SMS identity check, by the web login's
 * session), the web login page with its authorize step, Kakao's CI look-up, the SMS identity check,
 * terms consent and logout. A wrong or unknown sign-in gets result code 400; nothing is granted
 * beyond what the account's data says. An account whose login answers 406 (terms not agreed)
 * answers 200 to a session that has agreed since.
 */
final class SignIn {
    /** The code the stand-in's identity check last "sent" by SMS (written to the log) to each phone number. */
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    static final Map<String, String> sessions = new ConcurrentHashMap<>();
    static final Set<String> agreed = ConcurrentHashMap.newKeySet();

    private SignIn() {
    }

    static boolean handles(StubServer.Req r) throws IOException {
        String p = r.path;
        if (p.equals("/front/omni/mainLogin.do") || p.equals("/front/new/login/newlogin.do")) {
            login(r);
        } else if (p.equals("/front/omni/loginPage.do")) {
            StubServer.page(r, "signin/loginPage.html");
        } else if (p.endsWith("/authorize")) {
            authorize(r);
        } else if (p.equals("/front/kakao/kakaoSync.do")) {
            JsonObject account = r.param("auth_code").isEmpty() ? null : kakaoAccount();
            JsonObject out = account == null ? result("400", "카카오 로그인에 실패하였습니다.") : result("200", "성공");
            out.addProperty("ci", account == null ? "" : str(account, "ciNo"));
            json(r, out);
        } else if (p.equals("/front/omni/agree.do") || p.equals("/front/new/login/agree.do")) {
            agree(r);
        } else if (p.equals("/front/smsReq.do") || p.equals("/front/reSmsReq.do")) {
            smsReq(r);
        } else if (p.equals("/front/smsResNew.do")) {
            smsRes(r);
        } else if (p.equals("/front/omni/logout.do") || p.equals("/front/login/logout.do")) {
            String key = r.headers.get("sessionkey");
            if (key != null) sessions.remove(key);
            json(r, result("200", "로그아웃 되었습니다."));
        } else {
            return false;
        }
        return true;
    }

    private static void login(StubServer.Req r) throws IOException {
        boolean encrypted = "Y".equals(r.param("encrypt"));
        String id = encrypted ? unbase64(r.param("cstmId")) : r.param("cstmId");
        String pw = encrypted ? unbase64(r.param("pw")) : r.param("pw");
        JsonObject account = null;
        String[] keys = sessionKeys(r);
        String sessionUser = sessions.getOrDefault(keys[0], sessions.get(keys[1])); // the header's session before the cookie's
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            boolean byId = !id.isEmpty() && (id.equals(str(a, "loginId")) || id.equals(str(a.getAsJsonObject("login"), "userId")));
            boolean byCi = (id.isEmpty() || "Y".equals(r.param("isKakao"))) && !r.param("ciNo").isEmpty() && r.param("ciNo").equals(str(a, "ciNo"));
            boolean bySession = id.isEmpty() && str(a, "loginId").equals(sessionUser);
            if (byId || byCi || bySession) account = a;
        }
        if (account == null) {
            json(r, result("400", "아이디 또는 비밀번호를 확인해 주세요."));
        } else if (!r.param("pw").isEmpty() && !pw.equals(str(account, "password"))) {
            json(r, result("400", "아이디 또는 비밀번호를 확인해 주세요."));
        } else if (r.param("pw").isEmpty() && !"Y".equals(r.param("autoLoginYn")) && !"Y".equals(r.param("isKakao"))) {
            json(r, result("400", "로그인 정보가 없습니다."));
        } else {
            JsonObject out = account.getAsJsonObject("login").deepCopy();
            if (!out.has("resultCode")) out.addProperty("resultCode", "200");
            for (String key : keys) {
                if ("406".equals(str(out, "resultCode")) && agreed.contains(key) && str(account, "loginId").equals(sessions.get(key))) out.addProperty("resultCode", "200");
            }
            if ("200".equals(str(out, "resultCode"))) out.addProperty("sessionkey", newSession(str(account, "loginId"), r));
            json(r, out);
        }
    }

    /**
     * The web login form's target: a right id and password set the session cookie, and the done
     * page hands the session to the app (toapp:::AppFunction:::LoginSuccess:::key).
     */
    private static void authorize(StubServer.Req r) throws IOException {
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            if (r.param("loginId").equals(str(a, "loginId")) && r.param("password").equals(str(a, "password"))) {
                String key = newSession(str(a, "loginId"), r);
                String page = new String(Files.readAllBytes(new File(StubServer.dataDir, "signin/loginDone.html").toPath()), StandardCharsets.UTF_8);
                StubServer.send(r.ex, 200, "text/html; charset=utf-8", page.replace("@sessionkey", key));
                return;
            }
        }
        StubServer.page(r, "signin/loginFailed.html");
    }

    /** Terms consent for the account the stored user id, CI or customer id names: a new session that has agreed. */
    private static void agree(StubServer.Req r) throws IOException {
        String id = r.param("cstmId"), ci = r.param("ciNo"), customer = r.param("ucstmId");
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            if (!id.isEmpty() && id.equals(str(a, "loginId")) || !ci.isEmpty() && ci.equals(str(a, "ciNo"))
                    || !customer.isEmpty() && customer.equals(str(a.getAsJsonObject("login"), "ucstmId"))) {
                agreed.add(newSession(str(a, "loginId"), r));
                JsonObject out = result("200", "성공");
                out.addProperty("ucstmId", str(a.getAsJsonObject("login"), "ucstmId"));
                out.addProperty("ciNo", str(a, "ciNo"));
                json(r, out);
                return;
            }
        }
        json(r, result("400", "회원 정보가 없습니다."));
    }

    /**
     * The SMS identity check (and its resend): the code goes to the log as the SMS; check_1..3 carry
     * the request's phone number, birth date and name (URL-safe Base64) to the code check.
     */
    private static void smsReq(StubServer.Req r) throws IOException {
        boolean resend = r.path.equals("/front/reSmsReq.do");
        JsonObject res = new JsonObject();
        res.addProperty("result", "Y");
        res.addProperty("check_1", resend ? r.param("check_1") : r.param("mobileNo1") + r.param("mobileNo2") + r.param("mobileNo3"));
        res.addProperty("check_2", resend ? r.param("check_2") : r.param("birthYear") + r.param("birthMonth") + r.param("birthDay"));
        res.addProperty("check_3", resend ? r.param("check_3")
                : Base64.getUrlEncoder().withoutPadding().encodeToString(r.param("name").getBytes(StandardCharsets.UTF_8)));
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        smsCodes.put(res.get("check_1").getAsString(), code);
        StubServer.log("sms: 인증번호 " + code + " to " + res.get("check_1").getAsString());
        JsonObject out = new JsonObject();
        out.add("resObj", res);
        json(r, out);
    }

    /** The code check: a wrong code 401; the member with that phone, birth date and name gets its CI (none: 402). */
    private static void smsRes(StubServer.Req r) throws IOException {
        if (!r.param("authNo").equals(smsCodes.get(r.param("check_1")))) {
            json(r, result("401", "인증번호가 일치하지 않습니다."));
            return;
        }
        for (JsonElement e : accounts()) {
            JsonObject login = e.getAsJsonObject().getAsJsonObject("login");
            if ((str(login, "userTel1") + str(login, "userTel2") + str(login, "userTel3")).equals(r.param("check_1"))
                    && str(login, "userBirth").equals(r.param("check_2")) && str(login, "userName").equals(unbase64url(r.param("check_3")))) {
                JsonObject out = result("200", "성공");
                out.addProperty("ciNo", str(e.getAsJsonObject(), "ciNo"));
                out.addProperty("ucstmId", str(login, "ucstmId"));
                json(r, out);
                return;
            }
        }
        json(r, result("402", "뷰티포인트 회원이 아닙니다."));
    }

    /** The session keys a request carries: the app's sessionkey header and the SESSION cookie. */
    private static String[] sessionKeys(StubServer.Req r) {
        Matcher m = Pattern.compile("SESSION=(\\w+)").matcher(r.headers.getOrDefault("Cookie", ""));
        return new String[]{r.headers.getOrDefault("sessionkey", ""), m.find() ? m.group(1) : ""};
    }

    private static String newSession(String loginId, StubServer.Req r) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, loginId);
        r.ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + key + "; Path=/");
        StubServer.log("sign-in: session for " + loginId);
        return key;
    }

    private static JsonArray accounts() throws IOException {
        File f = new File(StubServer.dataDir, "signin/accounts.json");
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** The account the Kakao stand-in signs in as: the first one marked "kakaoLinked". */
    private static JsonObject kakaoAccount() throws IOException {
        for (JsonElement e : accounts()) {
            if ("true".equals(str(e.getAsJsonObject(), "kakaoLinked"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String unbase64url(String s) {
        try {
            return new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String unbase64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject result(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        return o;
    }

    private static void json(StubServer.Req r, JsonObject o) throws IOException {
        StubServer.send(r.ex, 200, "application/json; charset=utf-8", o.toString());
    }
}
