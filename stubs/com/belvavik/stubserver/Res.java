// Test host's replacement for the app's backend: one answer of the stand-in server before it is wrapped.
package com.belvavik.stubserver;

import com.google.gson.JsonObject;

/**
 * What a handler answers: a code, a message and the data. The server wraps it in the envelope the
 * route asks for. A handler may also return a bare value, which means success with that data.
 * bytes/contentType are for files and pages (sent as they are).
 */
public class Res {
    public static final String OK = "000000";

    public String code = OK;
    public String msg = "success";
    public Object data;
    /** extra keys for the platform envelope's dataMap (total, currPage, ...) */
    public JsonObject extra;
    public byte[] bytes;
    public String contentType;

    public static Res ok(Object data) {
        Res r = new Res();
        r.data = data;
        return r;
    }

    public static Res err(String code, String msg) {
        Res r = new Res();
        r.code = code;
        r.msg = msg;
        return r;
    }

    public static Res page(String html) {
        Res r = new Res();
        r.bytes = html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        r.contentType = "text/html; charset=utf-8";
        return r;
    }

    public static Res file(byte[] bytes, String contentType) {
        Res r = new Res();
        r.bytes = bytes;
        r.contentType = contentType;
        return r;
    }

    public Res extra(String k, Object v) {
        if (extra == null) {
            extra = new JsonObject();
        }
        extra.add(k, J.el(v));
        return this;
    }

    public boolean ok() {
        return OK.equals(code);
    }
}
