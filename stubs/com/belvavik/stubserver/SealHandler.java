// Test host's replacement for the app's backend: seal devices and signature data.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Seal devices and the seal SDK: the user's seal devices per company, SMS code for binding, bind/unbind, the check before
 * signing an approval, signature data for single and batch approvals, and the seal base's
 * sign-check/sign-cancel, and the seal SDK's own calls (send-code, check-code, device-register,
 * chapter-list, sign).
 */
final class SealHandler {
    private SealHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // one row per company of the user; its code tells the app what this phone may do there:
        // 014003 = registered here, 014004 = not registered (may add), E14002 = registered by a colleague
        s.api("/mobileapp/getEmpSignatureDeviceList.action", r -> {
            JsonArray out = new JsonArray();
            String here = r.s("deviceId", "-");
            for (JsonObject e : st.where("employees", "userId", r.s("userId", r.userId()))) {
                JsonObject c = st.company(J.s(e, "companyId"));
                JsonArray devs = new JsonArray();
                for (JsonObject d : st.where("sealDevices", "employeeId", J.s(e, "id"))) {
                    devs.add(J.pick(d, "id", "deviceId", "deviceMode", "deviceType", "state", "companyId", "employeeId"));
                }
                boolean thisDevice = devs.toString().contains("\"" + here + "\"");
                List<JsonObject> other = st.where("sealDevices", o -> here.equals(J.s(o, "deviceId"))
                        && J.s(e, "companyId").equals(J.s(o, "companyId")) && !J.s(e, "id").equals(J.s(o, "employeeId")));
                String code = thisDevice ? "014003" : other.isEmpty() ? "014004" : "E14002";
                out.add(J.o("code", code, "companyId", J.s(e, "companyId"), "companyName", J.s(c, "simpleName", ""),
                        "employeeId", J.s(e, "id"), "bundEmpName", other.isEmpty() ? J.s(e, "name") : H.empName(st, J.s(other.get(0), "employeeId")),
                        "flag", thisDevice ? "1" : "0", "deviceList", devs));
            }
            return out;
        });

        s.api("/mobileapp/sendSmsVerifyCode.action", r -> {
            if (H.empty(r.s("phone"))) {
                return H.bad("phone missing");
            }
            synchronized (st) {
                st.smsCodes.put(r.s("phone"), LoginHandler.SMS_CODE);
            }
            return null;
        });

        s.api("/mobileapp/checkSmsVerifyCode.action", r -> LoginHandler.checkSms(st, r.s("phone"), r.s("verifyCode"))
                ? Res.ok(null) : Res.err("E01004", "Wrong verification code"));

        s.api("/mobileapp/bundlingEmpSignatureDevice.action", r -> {
            String emp = r.s("employeeId", r.empId());
            JsonObject e = st.employee(emp);
            if (e == null || H.empty(r.s("deviceId"))) {
                return H.bad("employeeId and deviceId are required");
            }
            if (!st.where("sealDevices", o -> emp.equals(J.s(o, "employeeId")) && r.s("deviceId").equals(J.s(o, "deviceId"))).isEmpty()) {
                return Res.err("E14002", "The device is already registered");
            }
            return st.add("sealDevices", J.o("companyId", J.s(e, "companyId"), "employeeId", emp, "userId", J.s(e, "userId"),
                    "deviceId", r.s("deviceId"), "deviceMode", r.s("deviceMode", ""), "deviceType", r.s("deviceType", "2"),
                    "state", r.s("state", "1")));
        });

        s.api("/mobileapp/unbundlingEmpSignatureDevice.action", r -> st.remove("sealDevices", "id", r.s("id")) > 0
                ? Res.ok(null) : H.notFound("device"));

        s.api("/mobileapp/validateEmpSignatureApprove.action", r -> {
            String emp = r.s("employeeId", r.empId());
            List<JsonObject> devs = st.where("sealDevices", "employeeId", emp);
            if (devs.isEmpty()) { // E14010: no seal for this employee: the app asks for the approval password
                return Res.err("E14010", "No e-seal: confirm with the approval password");
            }
            // 014007: seal on and this device registered (the app then asks the SDK); 014004: register first
            boolean here = devs.stream().anyMatch(d -> J.s(d, "deviceId", "").equals(r.s("deviceId")));
            return here ? Res.err("014007", "The seal can be used on this device") : Res.err("014004", "This device is not registered");
        });

        StubServer.Handler sign = r -> {
            JsonArray data = new JsonArray();
            for (String formId : H.ids(r.s("formIdList"))) {
                JsonObject d = st.add("sealData", J.o("applicationFormId", formId, "content", r.s("content", formId),
                        "docId", "doc" + formId, "state", r.i("state", 1), "location", 1, "userId", r.userId()));
                JsonObject v = J.pick(d, "content", "docId", "state", "applicationFormId", "location");
                v.addProperty("id", Integer.parseInt(J.s(d, "id")));
                data.add(v);
            }
            if (data.size() == 0) {
                return H.bad("formIdList missing");
            }
            return J.o("appId", "olinking-seal", "serviceId", "stub-seal", "option", r.s("option", ""), "dataList", data);
        };
        s.api("/mobileapp/singleAddSignatureData.action", sign);
        s.api("/mobileapp/batchAddSignatureData.action", sign);

        // a document checks out only as it was signed: the sign route's signId on its row, and the content signed
        s.route("seal", "service-api/sign-check", "RAW", r -> {
            List<JsonObject> l = st.where("sealData", o -> r.s("signId", "").equals(J.s(o, "signId"))
                    && r.s("docId", "").equals(J.s(o, "docId")) && r.s("content", "").equals(J.s(o, "content")));
            return l.isEmpty() ? sdk(0, "The document does not match a signature", null) : sdk(1, "ok", "seal-" + J.s(l.get(0), "id"));
        });
        s.route("seal", "service-api/sign-cancel", "RAW", r -> st.remove("sealData", "docId", r.s("docId")) > 0
                ? sdk(1, "ok", 1) : sdk(0, "document not found", 0));

        // ---- the seal SDK's own calls (form posts; {resultCode: 1 = ok, resultMessage, data}) ----

        s.route("seal", "service-api/send-code", "RAW", r -> {
            if (H.empty(r.s("mobile"))) {
                return sdk(0, "mobile missing", null);
            }
            synchronized (st) {
                st.smsCodes.put(r.s("mobile"), LoginHandler.SMS_CODE);
            }
            return sdk(1, "sent", null);
        });
        s.route("seal", "service-api/check-code", "RAW", r -> LoginHandler.checkSms(st, r.s("mobile"), r.s("code"))
                ? sdk(1, "ok", null) : sdk(0, "Wrong verification code", null));
        // a real registration code is signed with the seal platform's private key, which this test
        // server does not hold: it answers an unsigned code, which SealTools.readToken rejects, so
        // the device never counts as registered in the SDK
        s.route("seal", "service-api/device-register", "RAW", r -> LoginHandler.checkSms(st, r.s("mobile"), r.s("code"))
                ? sdk(1, "ok", "unsigned:" + r.s("serial"))
                : sdk(0, "Wrong verification code", null));
        // chapter-list and sign take the registration code: a valid one is signed with the seal platform's
        // private key, and this stand-in for the licence server mints none (device-register above), so it
        // refuses every code it is given, as SealTools.readToken refuses it on the phone: nothing is signed
        StubServer.Handler refuseCode = r -> sdk(0, st.where("sealDevices", o -> J.s(o, "deviceId", "").equals(r.s("serial"))
                && (J.s(o, "employeeId", "").equals(r.s("userId")) || J.s(o, "userId", "").equals(r.s("userId")))).isEmpty()
                ? "The device is not registered" : "The registration code is not valid", null);
        s.route("seal", "service-api/chapter-list", "RAW", refuseCode);
        s.route("seal", "service-api/sign", "RAW", refuseCode);
    }

    static JsonObject sdk(int code, String msg, Object data) {
        return J.o("resultCode", code, "resultMessage", msg, "data", data);
    }
}
