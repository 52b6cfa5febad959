// Test host's replacement for the app's backend: application list, upgrade/advert checks, files and pages.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/** Applications and shared: app list and shortcuts, upgrade/advert/error sink, uploads, attachments, images, pages. */
final class ApplicationsHandler {
    /** a 1x1 PNG served for any image whose key is unknown */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private ApplicationsHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // with supportType: MyApplicationBean {official, business, customize}; without: a flat module list
        s.api("/application/get-list", r -> {
            List<JsonObject> mods = modules(st, r, false);
            if (r.s("supportType") == null) {
                return H.arr(mods);
            }
            JsonObject out = J.o("official", new JsonArray(), "business", new JsonArray(), "customize", new JsonArray());
            for (JsonObject m : mods) {
                String g = J.s(m, "group", "official");
                if (out.has(g)) {
                    out.getAsJsonArray(g).add(m);
                }
            }
            return out;
        });

        s.api("/application/get-quick-list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : modules(st, r, true)) {
                JsonObject entrance = J.o("appEntranceAndroid", J.s(m, "appEntrance"), "ionicKey", J.s(m, "ionicKey"),
                        "ionicHttp", "", "url", J.s(m, "url"));
                a.add(J.o("id", J.s(m, "id"), "name", J.s(m, "name"), "icon", J.s(m, "icon"), "entrance", entrance));
            }
            return a;
        });

        s.api("/application/get-by-id", r -> {
            for (JsonObject m : modules(st, r, false)) {
                if (J.s(m, "id").equals(r.s("appId"))) {
                    return J.o("url", J.s(m, "url"));
                }
            }
            return Res.err("E04001", "You have no permission to use this application");
        });

        s.api("/application/do-get-application", r -> H.arr(modules(st, r, false)));

        s.api("/welcome/get-welcome-page", r -> Res.err("E04002", "No welcome page"));

        s.pf("operations/api/application/deploy/upgrade-check", r -> {
            JsonObject v = st.find("version", "component", "Android");
            if (v != null && J.i(v, "build", 0) > r.i("build", 0)) {
                return J.copy(v);
            }
            return null;
        });

        s.pf("currency/api/delivery/get-list-by-target", r -> H.arr(st.where("adverts", o -> true)));

        // the client's error log sink
        s.route("pf", "BELVAVIK-OPERATIONS/exp/collect", "R", r -> {
            st.add("errorReports", r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : J.o("form", J.el(r.form)));
            return null;
        });

        // ---- uploads and attachments ----

        s.route("web", "pc/uploadAttach.do", "NB", r -> {
            if (r.files.isEmpty()) {
                return H.bad("no file");
            }
            Req.Upload u = r.files.values().iterator().next();
            return saveAttach(st, r, u, r.s("businessId", ""), r.s("companyId", r.companyId()), r.i("type", 0));
        });

        // user-centre upload (chat pictures and files, icons): answers the key that visit?key= serves
        s.uc("upload/123", r -> {
            if (r.files.isEmpty()) {
                return H.bad("no file");
            }
            return J.s(saveAttach(st, r, r.files.values().iterator().next(), "uc", "", 0), "id");
        });

        s.api("uploadAttach.action", r -> H.bad("upload through pc/uploadAttach.do"));

        // businessId: one business id, or a comma list of it and attachment ids (an invoice's attachments)
        s.api("getAttachList.action", r -> {
            List<String> ids = H.ids(r.s("businessId", ""));
            return H.arr(st.where("attachments", o -> ids.contains(J.s(o, "businessId")) || ids.contains(J.s(o, "id"))));
        });

        // the callers send the attachment's id in id (docIds holds its path)
        s.api("deleteAttach.action", r -> {
            List<String> ids = H.ids(r.s("id"));
            if (ids.isEmpty()) {
                ids = H.ids(r.s("docIds"));
            }
            int n = 0;
            for (String id : ids) {
                n += st.remove("attachments", "id", id);
            }
            return n > 0 ? Res.ok(null) : H.notFound("attachment");
        });

        s.api("downLoadAttach.action", r -> {
            String id = H.ids(r.s("docIds", r.s("id"))).stream().findFirst().orElse(null);
            JsonObject a = attach(st, id);
            return a == null ? H.notFound("attachment") : J.s(a, "url");
        });

        s.api("previewAttach.action", r -> {
            JsonObject a = attach(st, r.s("docId"));
            return a == null ? H.notFound("attachment") : ApprovalHandler.preview(a, base(r));
        });

        s.api("calculateUsedStorage.action", r -> {
            long used = 0;
            for (JsonObject a : st.where("attachments", "companyId", r.companyId())) {
                used += J.i(a, "size", 0);
            }
            return J.o("usedStorage", used, "totalStorage", 1073741824L);
        });

        s.route("file", "download", "R", r -> {
            byte[] b = st.file(r.s("id"));
            return b == null ? H.notFound("file") : Res.file(b, "application/octet-stream");
        });

        // ---- file cloud (feedback and circulation uploads) ----

        s.route("file", "cloud/doSafetyAuth", "NB", r -> H.empty(r.s("appId")) || H.empty(r.s("appKey"))
                ? H.bad("appId and appKey are required") : Res.ok(st.issueToken("file:" + r.s("appId"))));

        s.route("file", "cloud/uploadOA", "NB", r -> {
            if (st.userOfToken(r.s("token")) == null) {
                return Res.err("E04003", "file token invalid");
            }
            if (r.files.isEmpty()) {
                return H.bad("no file");
            }
            Req.Upload u = r.files.values().iterator().next();
            JsonObject a = saveAttach(st, r, u, r.s("businessId", "cloud"), r.s("companyId", ""), 0);
            a.addProperty("docId", J.s(a, "id"));
            return J.s(a, "id"); // the uploaders keep data as the file's id
        });

        s.route("file", "cloud/deleteOA", "N", r -> {
            int n = 0;
            for (String id : H.ids(r.s("docIds"))) {
                n += st.remove("attachments", "id", id);
            }
            return n > 0 ? Res.ok(null) : H.notFound("file");
        });

        StubServer.Handler fileById = r -> {
            byte[] b = st.file(r.s("docId"));
            return b == null ? Res.file(PNG, "image/png") : Res.file(b, contentType(st, r.s("docId")));
        };
        s.route("file", "cloud/previewOA", "R", fileById);
        s.route("file", "cloud/thumbnailOA", "R", fileById);

        // ---- images and pages by key ----

        StubServer.Handler byKey = r -> {
            String key = r.s("key", r.s("fileKey", r.s("fileId")));
            byte[] b = st.file(key);
            return b == null ? Res.file(PNG, "image/png") : Res.file(b, contentType(st, key));
        };
        s.route("uc", "visit", "R", byKey);
        s.route("uc", "scale", "R", byKey);
        s.route("micro", "visit", "R", byKey);
        s.route("seal", "visit", "R", byKey);
        s.uc("visitByApi", r -> base(r) + "uc/visit?key=" + r.s("key", ""));

        s.uc("html/agreement/serviceagreement.html", r -> Res.page(page("Service agreement",
                "This is the service agreement of the test server.")));
        s.uc("html/agreement/privacyagreement.html", r -> Res.page(page("Privacy policy",
                "This is the privacy policy of the test server.")));
        s.route("web", "pc/handbook.html", "R", r -> Res.page(page("Company handbook", "Office hours are 9:00 to 18:00.")));
        s.route("web", "pc/guide.html", "R", r -> Res.page(page("Expense guide", "Claims are paid on the 15th.")));

        // ---- code push for hybrid modules: the deployment key is the module's ionicKey ----

        s.route("web", "codepush/v0.1/public/codepush/update_check", "RAW", r -> {
            JsonObject m = st.find("modules", "ionicKey", r.s("deployment_key", ""));
            if (m == null || H.empty(r.s("deployment_key"))) {
                return J.o("update_info", J.o("is_available", false));
            }
            String hash = sha256(bundle(m));
            return J.o("update_info", J.o("is_available", !hash.equals(r.s("package_hash")), "package_hash", hash,
                    "label", "v" + J.i(m, "bundleVersion", 1), "app_version", r.s("app_version", ""), "is_mandatory", false,
                    "download_url", base(r) + "web/codepush/download?deployment_key=" + J.s(m, "ionicKey")));
        });
        s.route("web", "codepush/download", "R", r -> {
            JsonObject m = st.find("modules", "ionicKey", r.s("deployment_key", ""));
            return m == null || H.empty(r.s("deployment_key")) ? H.notFound("package") : Res.file(bundle(m), "application/zip");
        });
        s.route("web", "pc/workflowChartAppUI", "R", r -> {
            JsonObject f = st.find("forms", "id", r.s("applicationFormId"));
            return Res.page(page("Workflow", f == null ? "Unknown form" : J.s(f, "workflowName") + ": "
                    + ApprovalHandler.statusName(J.i(f, "status", 0))));
        });
        s.route("web", "pc/news/toPublicUI", "R", r -> {
            JsonObject n = st.find("news", "id", r.s("newsId"));
            return n == null ? Res.page(page("News", "Not found")) : Res.page(page(J.s(n, "title"), J.s(n, "content")));
        });
    }

    /** The modules visible to the request's company; shortcuts only when asked. */
    static List<JsonObject> modules(Store st, Req r, boolean shortcuts) {
        String cid = r.companyId();
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : st.where("modules", o -> "*".equals(J.s(o, "companyId")) || J.s(o, "companyId", "").equals(cid))) {
            boolean sc = m.has("shortcut") && m.get("shortcut").getAsBoolean();
            if (shortcuts ? !sc : "shortcut".equals(J.s(m, "group"))) {
                continue;
            }
            JsonObject o = J.copy(m);
            o.addProperty("companyId", cid);
            o.addProperty("teamId", cid);
            String url = J.s(m, "url", "");
            if (url.startsWith("@")) {
                url = base(r) + url.substring(1);
                o.addProperty("url", url);
            }
            String push = H.empty(J.s(m, "ionicKey")) ? "" : base(r) + "web/codepush/";
            o.addProperty("appJumpInf", J.o("appEntrance", J.s(m, "appEntrance"), "url", url,
                    "ionicHttp", push, "ionicKey", J.s(m, "ionicKey", "")).toString());
            o.addProperty("status", "1");
            o.addProperty("deleteFlag", 0);
            out.add(o);
        }
        return out;
    }

    /** A hybrid module's web bundle: a zip holding its index.html. */
    static byte[] bundle(JsonObject m) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            java.util.zip.ZipEntry e = new java.util.zip.ZipEntry("index.html");
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write(utf8(page(J.s(m, "name"), "Version " + J.i(m, "bundleVersion", 1) + " of " + J.s(m, "name") + ".")));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static String sha256(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("SHA-256").digest(b)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String base(Req r) {
        String host = r.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    /** An attachment by its id or its attachPath (the key the app sends for preview and download). */
    static JsonObject attach(Store st, String key) {
        JsonObject a = st.find("attachments", "id", key);
        return a != null ? a : st.find("attachments", "attachPath", key);
    }

    static JsonObject saveAttach(Store st, Req r, Req.Upload u, String businessId, String companyId, int type) {
        String id = st.newId();
        st.putFile(id, u.bytes);
        String name = u.fileName == null || u.fileName.isEmpty() ? u.field : u.fileName;
        int dot = name.lastIndexOf('.');
        String url = base(r) + "file/download?id=" + id;
        JsonObject a = J.o("id", id, "attachName", name, "attachPath", id, "url", url, "thumbNailUrl", url,
                "size", u.bytes.length, "suffix", dot > 0 ? name.substring(dot + 1) : "", "businessId", businessId,
                "companyId", companyId, "type", type, "attachType", u.contentType, "preview", 1, "canDelete", true,
                "creatorId", r.userId(), "creatorName", r.userId() == null ? "" : H.userName(st, r.userId()),
                "createDate", System.currentTimeMillis(), "createDateString", H.now());
        st.add("attachments", a);
        return a;
    }

    static String contentType(Store st, String id) {
        JsonObject a = st.find("attachments", "id", id);
        String t = a == null ? null : J.s(a, "attachType");
        return t == null ? "application/octet-stream" : t;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><div>" + body + "</div></body></html>";
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
