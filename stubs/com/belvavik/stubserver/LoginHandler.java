// Test host's replacement for the app's backend: login, registration, session and account endpoints.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Start and login: auth code, login, SMS codes, register user and company, token refresh, passwords, company list. */
final class LoginHandler {
    /** The code every SMS "sent" by this server carries. */
    static final String SMS_CODE = "123456";

    private LoginHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        Set<String> authCodes = new HashSet<>();

        s.uc("mobileapp/getAuthCode.do", r -> {
            if (H.empty(r.s("appId"))) {
                return H.bad("appId missing");
            }
            String code = "ac" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            synchronized (authCodes) {
                authCodes.add(code);
            }
            return code;
        });

        s.apiOpen("appLogin.action", r -> {
            String code = r.s("code");
            synchronized (authCodes) {
                if (code == null || !authCodes.remove(code)) {
                    return Res.err("E01000", "Invalid authorization code");
                }
            }
            String account = r.s("account", "").trim();
            JsonObject u = findAccount(st, account);
            if (u == null) {
                return Res.err("E01011", "The account does not exist");
            }
            int type = r.i("type", 0);
            String pwd = H.password(r.s("password"));
            boolean ok;
            if (type == 0 || !H.empty(pwd)) {
                ok = pwd.equals(J.s(u, "password"));
            } else {
                ok = checkSms(st, J.s(u, "phone"), r.s("identifyCode"));
            }
            if (!ok) {
                return type == 0 ? Res.err("E01003", "Wrong account or password") : Res.err("E02040", "Wrong verification code");
            }
            return loginResult(st, u, r.s("deviceToken"));
        });

        s.api("validateLastLoginApp.action", r -> {
            JsonObject u = st.user(r.userId());
            String last = u == null ? null : J.s(u, "lastDevice");
            String dev = r.s("deviceToken");
            if (!H.empty(last) && !H.empty(dev) && !last.equals(dev)) {
                return Res.err("E01005", "Your account has logged in on another device");
            }
            return null;
        });

        // raw {code, data:{token}}; the old token stays valid until the user logs out
        s.route("uc", "mobileapp/getNewToken", "RAW", r -> {
            String user = st.userOfToken(r.s("token"));
            if (user == null || !user.equals(r.s("userId"))) {
                return Res.ok(J.o("code", "E17060", "msg", "token invalid", "data", null));
            }
            return Res.ok(J.o("code", Res.OK, "msg", "success", "data", J.o("token", st.issueToken(user))));
        });

        s.api("oauth2/checkToken", r -> J.o("userId", r.userId(), "valid", true));

        s.uc("mobileapp/checkMobile.do", r -> findAccount(st, r.s("phoneNum")) != null
                ? Res.ok(null) : Res.err("E01011", "The phone number is not registered"));

        s.uc("mobileapp/getVerifyCode.do", r -> {
            String phone = r.s("phoneNum");
            if (H.empty(phone)) {
                return H.bad("phoneNum missing");
            }
            synchronized (st) {
                st.smsCodes.put(phone, SMS_CODE);
            }
            System.err.println("stubserver: SMS code for " + phone + " is " + SMS_CODE);
            return null;
        });

        s.uc("mobileapp/checkVerifyCode.do", r -> checkSms(st, r.s("phoneNum"), r.s("identifyCode"))
                ? Res.ok(null) : Res.err("E02040", "Wrong verification code"));

        s.uc("mobileapp/updatePwd.do", r -> {
            JsonObject u = findAccount(st, r.s("phoneNum"));
            if (u == null) {
                return Res.err("E01011", "The phone number is not registered");
            }
            if (!checkSms(st, r.s("phoneNum"), r.s("identifyCode"))) {
                return Res.err("E02040", "Wrong verification code");
            }
            u.addProperty("password", H.password(r.s("password")));
            u.addProperty("initialPassword", 0);
            return null;
        });

        s.uc("mobileapp/registerUser.action", r -> {
            String phone = r.s("phoneNum");
            if (H.empty(phone) || H.empty(r.s("name"))) {
                return H.bad("name and phoneNum are required");
            }
            if (findAccount(st, phone) != null) {
                return Res.err("E01006", "The phone number is already registered");
            }
            if (!checkSms(st, phone, r.s("identifyCode"))) {
                return Res.err("E02040", "Wrong verification code");
            }
            JsonObject u = J.o("userId", st.newId(), "account", phone, "phone", phone,
                    "areaCode", r.s("areaCode", "+86"), "password", H.password(r.s("password")),
                    "name", r.s("name"), "icon", "", "email", "", "sex", 0, "initialPassword", 0,
                    "approvalPassword", "");
            st.add("users", u);
            return loginResult(st, u, r.s("deviceToken"));
        });

        s.uc("mobileapp/AppGetIndustry.action", r -> H.arr(st.where("industries", o -> true)));

        s.api("registerCompany", r -> {
            String name = r.s("companyName");
            if (H.empty(name)) {
                return H.bad("companyName missing");
            }
            String domain = r.s("domainName", "");
            for (JsonObject other : st.where("companies", o -> true)) {
                if (name.equals(J.s(other, "fullName"))) {
                    return Res.err("E01001", "The enterprise name already exists");
                }
                if (!domain.isEmpty() && domain.equalsIgnoreCase(J.s(other, "code"))) {
                    return Res.err("E01002", "The domain name is already registered");
                }
            }
            String uid = r.userId();
            JsonObject u = st.user(uid);
            JsonObject c = st.add("companies", J.o("name", r.s("simpleName", name), "fullName", name,
                    "simpleName", r.s("simpleName", name), "logo", "", "code", r.s("domainName", ""),
                    "industryId", r.s("industryId"), "address", "", "city", "", "adminUserId", uid));
            String cid = J.s(c, "id");
            JsonObject root = st.add("orgs", J.o("companyId", cid, "pid", "", "name", J.s(c, "name"), "code", "01", "level", 1));
            JsonObject e = st.add("employees", J.o("userId", uid, "companyId", cid, "name", J.s(u, "name"),
                    "orgId", J.s(root, "id"), "positionId", "", "positionName", "", "phone", J.s(u, "phone"),
                    "tel", "", "email", J.s(u, "email"), "sex", J.i(u, "sex", 0), "jobNo", "", "executive", 1,
                    "type", 1, "admin", 1));
            return J.o("companyId", cid, "empId", J.s(e, "id"));
        });

        // web login by QR: the web page asks for a ticket and shows its QR text, the app confirms it (status 2)
        s.uc("web/qrLogin.action", r -> {
            JsonObject t = st.add("webLogins", J.o("icode", "wl" + UUID.randomUUID().toString().substring(0, 8), "status", 0));
            return J.o("icode", J.s(t, "icode"), "qr", "olinking-web?type=login&icode=" + J.s(t, "icode"));
        });
        s.uc("web/qrLoginState.action", r -> {
            JsonObject t = st.find("webLogins", "icode", r.s("icode"));
            return t == null ? H.notFound("ticket") : t;
        });
        s.uc("mobileapp/webLogin.action", r -> {
            String uid = st.userOfToken(r.s("token"));
            if (uid == null) {
                return Res.err("E17060", "token invalid");
            }
            JsonObject t = st.find("webLogins", "icode", r.s("icode"));
            if (t == null || J.i(t, "status", 0) == 2) {
                return Res.err("E01010", "The QR code has expired");
            }
            t.addProperty("status", r.i("status", 0));
            t.addProperty("userId", uid);
            t.addProperty("companyId", r.s("companyId", ""));
            return Res.ok(null);
        });

        // stand-in for the operator's sign-in service: the seed account marked as this phone's
        s.uc("mobileapp/visitor.do", r -> {
            JsonObject u = st.find("users", "thisPhone", "true");
            return u == null ? Res.err("E01007", "One-key login is not available") : loginResult(st, u, null);
        });

        s.uc("mobileapp/appUpdateAccount.action", r -> {
            JsonObject u = st.user(r.s("userId"));
            if (u == null) {
                return H.notFound("user");
            }
            String acc = r.s("account");
            if (H.empty(acc)) {
                return H.bad("account missing");
            }
            JsonObject other = findAccount(st, acc);
            if (other != null && other != u) {
                return Res.err("E01008", "The account name is taken");
            }
            u.addProperty("account", acc);
            return null;
        });

        // answered as {code, message} (ResponseObjectOfSecond, read by AccountSecurityPresenter)
        s.route("uc", "mobileapp/logoutAccount.do", "P2", r -> {
            String uid = st.userOfToken(r.s("token"));
            if (uid == null || !uid.equals(r.s("userId"))) {
                return Res.err("E17060", "token invalid");
            }
            st.dropTokens(uid);
            st.remove("employees", "userId", uid);
            st.remove("users", "userId", uid);
            Res done = Res.ok(null);
            done.msg = "The account has been cancelled"; // the app shows the server's message
            return done;
        });

        s.api("modifyPassword", r -> {
            JsonObject u = st.user(r.userId());
            if (!J.s(u, "password", "").equals(H.password(r.s("oldPassword")))) {
                return Res.err("E01009", "The old password is wrong");
            }
            u.addProperty("password", H.password(r.s("newPassword")));
            u.addProperty("initialPassword", 0);
            return null;
        });

        s.api("checkedLoginPassword", r -> J.s(st.user(r.userId()), "password", "").equals(H.password(r.s("password")))
                ? Res.ok(null) : Res.err("E01003", "Wrong password"));

        s.api("bindPhoneNum", r -> {
            String phone = r.s("phone");
            if (!checkSms(st, phone, r.s("verifyCode"))) {
                return Res.err("E02040", "Wrong verification code");
            }
            JsonObject other = findAccount(st, phone);
            JsonObject u = st.user(r.userId());
            if (other != null && other != u) {
                return Res.err("E01006", "The phone number is already registered");
            }
            u.addProperty("phone", phone);
            u.addProperty("areaCode", r.s("areaCode", "+86"));
            for (JsonObject e : st.where("employees", "userId", r.userId())) {
                e.addProperty("phone", phone);
            }
            return null;
        });

        s.api("/mobileapp/getCompanyListByUserId.action", r -> companyList(st, r.userId()));
    }

    static JsonObject findAccount(Store st, String account) {
        if (H.empty(account)) {
            return null;
        }
        String a = account.trim();
        for (JsonObject u : st.where("users", o -> true)) {
            if (a.equals(J.s(u, "account")) || a.equals(J.s(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    static boolean checkSms(Store st, String phone, String code) {
        if (H.empty(phone) || H.empty(code)) {
            return false;
        }
        synchronized (st) {
            return code.equals(st.smsCodes.get(phone));
        }
    }

    /** LoginResult for the user, with a fresh token and their first company. */
    static JsonObject loginResult(Store st, JsonObject u, String device) {
        String uid = J.s(u, "userId");
        String token = st.issueToken(uid);
        if (!H.empty(device)) {
            u.addProperty("lastDevice", device);
        }
        JsonObject e = st.employeeOf(uid, null);
        JsonObject c = e == null ? null : st.company(J.s(e, "companyId"));
        return J.o("userId", uid, "empId", e == null ? "" : J.s(e, "id"),
                "companyId", c == null ? "" : J.s(c, "id"), "companyName", c == null ? "" : J.s(c, "simpleName"),
                "companyIcon", c == null ? "" : J.s(c, "logo"), "token", token, "adpToken", token,
                "userName", J.s(u, "name"), "icon", J.s(u, "icon"), "phone", J.s(u, "phone"),
                "initialPassword", J.i(u, "initialPassword", 0));
    }

    /** ComEmpData list: the companies the user is employed in. */
    static JsonArray companyList(Store st, String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject e : st.where("employees", "userId", userId)) {
            JsonObject c = st.company(J.s(e, "companyId"));
            if (c != null) {
                a.add(J.o("id", J.s(c, "id"), "name", J.s(c, "simpleName"), "fullName", J.s(c, "fullName"),
                        "companyIcon", J.s(c, "logo"), "empId", J.s(e, "id"), "empName", J.s(e, "name"),
                        "userId", userId));
            }
        }
        return a;
    }
}
