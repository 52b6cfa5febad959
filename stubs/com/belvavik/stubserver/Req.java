// Test host's replacement for the app's backend: one parsed request to the stand-in server.
package com.belvavik.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A request as the handlers see it: the base (uc, api, web, pf, micro, file, seal), the path after
 * it, the trxCode of API calls, query and form fields (url-encoded or multipart), uploaded files,
 * the JSON envelope of API calls ({companyId, token, userId, empId, ..., data}) and the headers.
 */
public class Req {
    public String method;
    public String base;
    public String path;
    public String trx;
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();
    public JsonObject env = new JsonObject();
    public JsonObject data = new JsonObject();
    /** the body when it was JSON but not an API envelope (exp/collect, checkInvoiceByThird) */
    public JsonElement json;
    /** userId of the session the request's token belongs to (API calls), else the claimed userId */
    public String sessionUser;

    public static class Upload {
        public String field;
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    /** A field from the API data, then the form/query; JSON objects come back as JSON text. */
    public String s(String key) {
        String v = J.s(data, key);
        if (v == null) {
            v = form.get(key);
        }
        return v;
    }

    public String s(String key, String def) {
        String v = s(key);
        return v == null ? def : v;
    }

    public int i(String key, int def) {
        try {
            String v = s(key);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A nested value sent either as an object or as a JSON string inside data/form. */
    public JsonElement nested(String key) {
        if (data.has(key)) {
            return J.nested(data, key);
        }
        return J.parse(form.get(key));
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The acting user: the token's user, else the envelope/form/header userId. */
    public String userId() {
        if (sessionUser != null) {
            return sessionUser;
        }
        String v = J.s(env, "userId");
        if (v == null || v.isEmpty()) {
            v = form.get("userId");
        }
        if (v == null || v.isEmpty()) {
            v = header("userId");
        }
        return v;
    }

    /** The company the call is about: data.companyId, then the envelope, the form, the teamId header. */
    public String companyId() {
        String v = J.s(data, "companyId");
        if (v == null || v.isEmpty()) {
            v = J.s(env, "companyId");
        }
        if (v == null || v.isEmpty()) {
            v = form.get("companyId");
        }
        if (v == null || v.isEmpty()) {
            v = header("teamId");
        }
        return v == null ? "" : v;
    }

    /** The acting employee: the envelope's empId, else the header/form. */
    public String empId() {
        String v = J.s(env, "empId");
        if (v == null || v.isEmpty()) {
            v = header("empId");
        }
        if (v == null || v.isEmpty()) {
            v = form.get("empId");
        }
        return v;
    }
}
