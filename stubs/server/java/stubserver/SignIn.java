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
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Login calls (native, auto-login, Kakao by CI), the web login page with its authorize step,
 * Kakao's CI look-up and logout. A wrong or unknown sign-in gets result code 400; nothing is
 * granted beyond what the account's data says.
 */
final class SignIn {
    static final Map<String, String> sessions = new ConcurrentHashMap<>();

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
            JsonObject out = new JsonObject();
            out.addProperty("ci", account == null ? "" : str(account, "ciNo"));
            json(r, out);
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
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            boolean byId = !id.isEmpty() && (id.equals(str(a, "loginId")) || id.equals(str(a.getAsJsonObject("login"), "userId")));
            boolean byKakao = "Y".equals(r.param("isKakao")) && !r.param("ciNo").isEmpty() && r.param("ciNo").equals(str(a, "ciNo"));
            if (byId || byKakao) account = a;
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
            if ("200".equals(str(out, "resultCode"))) out.addProperty("sessionkey", newSession(str(account, "loginId"), r));
            json(r, out);
        }
    }

    /** The web login form's target: a right id and password set the session cookie. */
    private static void authorize(StubServer.Req r) throws IOException {
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            if (r.param("loginId").equals(str(a, "loginId")) && r.param("password").equals(str(a, "password"))) {
                newSession(str(a, "loginId"), r);
                StubServer.page(r, "signin/loginDone.html");
                return;
            }
        }
        StubServer.page(r, "signin/loginFailed.html");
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
