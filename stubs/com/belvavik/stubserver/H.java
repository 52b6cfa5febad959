// Test host's replacement for the app's backend: helpers shared by the stand-in server's handlers.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class H {
    private H() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String time() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Reverses utils/AESUtil.getEncodePassword: "<base64 AES-128 key>,<base64 AES/ECB/PKCS5 text>".
     * A value without that shape is taken as the plain password.
     */
    static String password(String enc) {
        if (enc == null) {
            return "";
        }
        int comma = enc.indexOf(',');
        if (comma <= 0) {
            return enc;
        }
        try {
            byte[] key = Base64.getMimeDecoder().decode(enc.substring(0, comma).replaceAll("\\s", ""));
            byte[] text = Base64.getMimeDecoder().decode(enc.substring(comma + 1).replaceAll("\\s", ""));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(c.doFinal(text), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return enc;
        }
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv == null) {
            return out;
        }
        String t = csv.trim();
        if (t.startsWith("[")) {
            for (JsonElement e : J.parse(t).getAsJsonArray()) {
                out.add(e.isJsonPrimitive() ? e.getAsString() : J.s(e.getAsJsonObject(), "id"));
            }
            return out;
        }
        for (String s : t.split("[,;]")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static String csv(Iterable<String> ids) {
        Set<String> set = new LinkedHashSet<>();
        for (String s : ids) {
            set.add(s);
        }
        return String.join(",", set);
    }

    static String addId(String csv, String id) {
        List<String> l = ids(csv);
        if (!l.contains(id)) {
            l.add(id);
        }
        return csv(l);
    }

    static String removeIds(String csv, List<String> remove) {
        List<String> l = ids(csv);
        l.removeAll(remove);
        return csv(l);
    }

    /** One page of a list: page is 1-based. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** One slice of a list by offset/limit. */
    static <T> List<T> slice(List<T> all, int offset, int limit) {
        if (limit <= 0) {
            return all;
        }
        int from = Math.max(0, offset);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static Res bad(String what) {
        return Res.err("E09001", what);
    }

    static Res notFound(String what) {
        return Res.err("E09002", what + " not found");
    }

    /** The acting user's employee in the request's company (or their first one). */
    static JsonObject myEmp(Store st, Req r) {
        JsonObject e = st.employee(r.empId());
        if (e != null && r.userId() != null && r.userId().equals(J.s(e, "userId"))) {
            return e;
        }
        e = st.employeeOf(r.userId(), r.companyId());
        return e != null ? e : st.employeeOf(r.userId(), null);
    }

    static String userName(Store st, String userId) {
        JsonObject u = st.user(userId);
        return u == null ? "" : J.s(u, "name", "");
    }

    static String empName(Store st, String empId) {
        JsonObject e = st.employee(empId);
        return e == null ? "" : J.s(e, "name", "");
    }

    static String orgName(Store st, String orgId) {
        JsonObject o = st.org(orgId);
        return o == null ? "" : J.s(o, "name", "");
    }

    static List<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }
}
