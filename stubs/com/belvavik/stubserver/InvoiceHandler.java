// Test host's replacement for the app's backend: invoices on the platform base (bill/api/...).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * P08: invoice types, the user's invoice list and detail, manual/QR/download/other additions,
 * updates and deletion, attachments and originals, photo recognition (the upload is kept; the invoice
 * fields are read from the QR codes on the image), batch checks, expense selectors with their rules.
 */
final class InvoiceHandler {
    private static final String P = "bill/api/";

    private InvoiceHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // the non-VAT templates as the app's InvoiceTypeBean reads them (typeNo picks the form); VAT has its own tab
        s.pf(P + "invoice/queryInvoiceType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.where("invoiceTypes", o -> J.i(o, "type", 2) == 2)) {
                out.add(J.o("id", J.s(t, "invoiceType"), "typeNo", J.s(t, "invoiceType"), "typeName", J.s(t, "invoiceTypeName"),
                        "belong", J.i(t, "type", 2), "checkState", J.i(t, "type", 2) == 1 ? 1 : 0,
                        "supportUploadWeb", 1, "supportUploadApp", 1, "ocrUrl", ""));
            }
            return out;
        });

        s.pf(P + "invoice/get-by-id", r -> {
            JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
            return inv == null ? H.notFound("invoice") : view(st, inv);
        });

        s.pf(P + "invoice/get-list-by-user", r -> listPage(st, r, wallet(st, r)));
        s.pf(P + "expense/get-invoice-list-by-rule", r -> ruled(r, listPage(st, r, wallet(st, r))));
        s.pf(P + "expense/getInvoiceByThird", r -> ruled(r, listPage(st, r, wallet(st, r))));
        s.pf(P + "expense/checkInvoiceByThird", r -> H.arr(mine(st, r)));

        StubServer.Handler parties = r -> {
            TreeSet<String> names = new TreeSet<>();
            (r.path.contains("invoice/") ? wallet(st, r) : mine(st, r)).forEach(i -> names.add(J.s(i, "salerName", "")));
            st.where("issuingParties", o -> true).forEach(p -> names.add(J.s(p, "name")));
            names.remove("");
            return J.arr(names);
        };
        s.pf(P + "invoice/get-issuingParty", parties);
        s.pf(P + "expense/get-issuingParty", parties);

        s.pf(P + "expense/get-payer-list", r -> {
            JsonObject c = st.company(r.companyId());
            return J.a(J.o("payerName", J.s(c, "fullName", ""), "name", J.s(c, "fullName", ""), "payerTaxNo", ""));
        });

        s.pf(P + "inputDeduction/getByName", r -> J.a(J.o("id", "1", "typeName", "Deductible", "name", "Deductible", "code", "1"),
                J.o("id", "2", "typeName", "Not deductible", "name", "Not deductible", "code", "2")));

        // ---- additions ----

        StubServer.Handler add = r -> {
            List<JsonObject> made = new ArrayList<>();
            JsonElement info = r.nested("invoiceInfo");
            if (info.isJsonArray()) {
                for (JsonElement e : info.getAsJsonArray()) {
                    made.add(e.getAsJsonObject());
                }
            } else if (info.isJsonObject()) {
                made.add(info.getAsJsonObject());
            } else {
                made.add(new JsonObject());
            }
            JsonArray out = new JsonArray();
            for (JsonObject in : made) {
                for (Map.Entry<String, String> f : r.form.entrySet()) {
                    if (!in.has(f.getKey()) && !"invoiceInfo".equals(f.getKey())) {
                        in.addProperty(f.getKey(), f.getValue());
                    }
                }
                Object res = save(st, r, in);
                if (res instanceof Res) {
                    return res;
                }
                out.add((JsonObject) res);
            }
            return out.size() == 1 ? out.get(0) : out;
        };
        s.pf(P + "invoice/add", add);
        s.pf(P + "invoice/addOther", add);
        s.pf(P + "invoice/addMultipleOther", add);
        // scan add: invoiceInfo is the text of the invoice's QR code
        s.pf(P + "invoice/appAddNew", r -> {
            JsonObject f = qrFields(r.s("invoiceInfo"));
            if (f == null) {
                return Res.err("E08003", "Not an invoice QR code");
            }
            Object res = save(st, r, f);
            return res instanceof Res ? res : Res.ok(J.o("id", J.s((JsonObject) res, "id"),
                    "invoiceType", J.s((JsonObject) res, "invoiceType"))).extra("status", 1);
        });
        s.pf(P + "invoice/appAdd", add);
        s.pf(P + "invoice/scanDownloadAdd", r -> {
            if (H.empty(r.s("invoiceAddress"))) {
                return H.bad("invoiceAddress missing");
            }
            return save(st, r, J.o("invoiceType", "10", "invoiceTypeName", "Electronic ordinary invoice",
                    "invoiceAddress", r.s("invoiceAddress"), "invoiceTime", H.today(), "total", "0.00"));
        });

        s.pf(P + "invoice/updateInvoice", r -> {
            JsonObject inv = st.find("invoices", "id", r.s("invoiceId", r.s("id")));
            if (inv == null) {
                return H.notFound("invoice");
            }
            if (J.i(inv, "locked", 0) == 1) {
                return Res.err("E08002", "The invoice is locked");
            }
            JsonElement info = r.nested("invoiceInfo");
            if (info.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : info.getAsJsonObject().entrySet()) {
                    if (!"id".equals(e.getKey())) {
                        inv.add(e.getKey(), e.getValue());
                    }
                }
            }
            // the edited fields come as plain form fields (detail edit, batch confirm)
            for (Map.Entry<String, String> f : r.form.entrySet()) {
                if (!H.list("id", "invoiceId", "invoiceInfo", "companyId", "userId", "employeeId", "no", "locked").contains(f.getKey())) {
                    inv.addProperty(f.getKey(), f.getValue());
                }
            }
            return view(st, inv);
        });

        // invoiceId: one id or a comma list (the wallet's batch delete)
        s.pf(P + "invoice/remove-by-id", r -> {
            List<String> ids = H.ids(r.s("invoiceId"));
            for (String id : ids) {
                JsonObject inv = st.find("invoices", "id", id);
                if (inv == null) {
                    return H.notFound("invoice");
                }
                if (J.i(inv, "locked", 0) == 1) {
                    return Res.err("E08002", "The invoice is locked");
                }
            }
            ids.forEach(id -> st.remove("invoices", "id", id));
            return null;
        });

        // ---- attachments and originals ----

        s.pf(P + "invoice/add-attachments", r -> attach(st, r, "attachmentsId", r.nested("attachments")));
        s.pf(P + "invoice/add-originalAttachments", r -> {
            if (!r.files.isEmpty()) {
                Req.Upload u = r.files.values().iterator().next();
                JsonObject a = ApplicationsHandler.saveAttach(st, r, u, r.s("invoiceId", ""), r.companyId(), 0);
                Object res = attach(st, r, "originalAttachmentsId", J.a(a));
                // the app takes the stored image back (its id tags the row)
                return res instanceof Res ? res : a;
            }
            return attach(st, r, "originalAttachmentsId", r.nested("originalAttachments"));
        });
        s.pf(P + "invoice/confirm-original-attachments", r -> attach(st, r, "originalAttachmentsId", r.nested("originalAttachments")));
        s.pf(P + "invoice/delete-originalAttachments", r -> {
            JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
            if (inv == null) {
                return H.notFound("invoice");
            }
            inv.addProperty("originalAttachmentsId", H.removeIds(J.s(inv, "originalAttachmentsId", ""), H.ids(r.s("docIds", r.s("id")))));
            return null;
        });

        // ---- recognition (each invoice QR code on an upload comes back as a draft) ----

        StubServer.Handler recognise = r -> {
            if (r.files.isEmpty() && H.empty(r.s("image"))) {
                return H.bad("no image");
            }
            JsonArray drafts = new JsonArray();
            for (Req.Upload u : r.files.values()) {
                JsonObject a = ApplicationsHandler.saveAttach(st, r, u, "invoice", r.companyId(), 0);
                for (String text : qrTexts(u.bytes)) {
                    JsonObject f = qrFields(text);
                    if (f != null) {
                        JsonObject d = draft(st, r, a, f);
                        d.addProperty("flag", true);
                        drafts.add(d);
                    }
                }
            }
            if (drafts.size() == 0) {
                return Res.err("E08004", "No invoice could be read from the image");
            }
            return "invoice/multipleAddOtherAttachment".equals(r.path.substring(P.length())) ? drafts : drafts.get(0);
        };
        s.pf(P + "invoice/scanningImage", recognise);
        s.pf(P + "invoice/addIncrementAttachment", recognise);
        s.pf(P + "invoice/addOtherAttachment", recognise);
        s.pf(P + "invoice/multipleAddOtherAttachment", recognise);

        // batch recognition: the upload keeps the images; each progress call reads the next one
        s.pf(P + "invoice/submit-to-verify", r -> {
            if (r.files.isEmpty()) {
                return H.bad("no image");
            }
            JsonArray images = new JsonArray();
            for (Req.Upload u : r.files.values()) {
                images.add(J.s(ApplicationsHandler.saveAttach(st, r, u, "invoice", r.companyId(), 0), "id"));
            }
            JsonObject check = st.add("invoiceChecks", J.o("userId", r.userId(), "companyId", r.companyId(),
                    "invoiceType", r.s("invoiceType", "014"), "images", images, "done", 0, "drafts", new JsonArray(), "msgs", new JsonArray()));
            return J.o("checkId", J.s(check, "id"), "total", String.valueOf(images.size()));
        });
        s.pf(P + "invoice/get-check-progress", r -> {
            JsonObject c = st.find("invoiceChecks", "id", r.s("checkId"));
            if (c == null) {
                return H.notFound("check");
            }
            JsonArray images = arr(c, "images");
            int done = J.i(c, "done", 0);
            if (done < images.size()) {
                JsonObject a = st.find("attachments", "id", images.get(done).getAsString());
                int before = arr(c, "drafts").size();
                int msgsBefore = arr(c, "msgs").size();
                for (String text : qrTexts(st.file(J.s(a, "id")))) {
                    JsonObject f = qrFields(text);
                    if (f != null) {
                        if (!f.has("invoiceType")) {
                            f.addProperty("invoiceType", J.s(c, "invoiceType"));
                        }
                        // a recognised invoice joins the wallet at once; the user's confirm updates it
                        JsonObject d = draft(st, r, a, f);
                        d.addProperty("userId", J.s(c, "userId"));
                        d.addProperty("companyId", J.s(c, "companyId"));
                        JsonObject record = d.deepCopy();
                        record.remove("status");
                        Object saved = save(st, r, record);
                        if (saved instanceof Res) {
                            arr(c, "msgs").add(J.s(a, "attachName") + ": " + ((Res) saved).msg);
                            continue;
                        }
                        d.addProperty("id", J.s((JsonObject) saved, "id"));
                        d.addProperty("no", arr(c, "drafts").size() + 1);
                        arr(c, "drafts").add(d);
                    }
                }
                if (arr(c, "drafts").size() == before && arr(c, "msgs").size() == msgsBefore) {
                    arr(c, "msgs").add(J.s(a, "attachName") + ": no invoice could be read");
                }
                c.addProperty("done", ++done);
            }
            int n = arr(c, "drafts").size();
            return J.o("checkId", J.s(c, "id"), "total", images.size(), "count", done, "invoiceNum", n,
                    "checkStatus", done == images.size() ? 1 : 0, "success", n, "checkFail", 0, "checkNoPass", 0,
                    "failure", arr(c, "msgs").size(), "failureDesc", joined(arr(c, "msgs")),
                    "msgs", arr(c, "msgs"), "invoices", arr(c, "drafts"));
        });
        // cancel: recognition stops and the invoices it added leave the wallet
        s.pf(P + "invoice/cancel-check", r -> {
            JsonObject c = st.find("invoiceChecks", "id", r.s("checkId"));
            if (c == null) {
                return H.notFound("check");
            }
            arr(c, "drafts").forEach(d -> st.remove("invoices", "id", J.s(d.getAsJsonObject(), "id")));
            st.remove("invoiceChecks", "id", J.s(c, "id"));
            return null;
        });
        // confirm: the recognised invoices (already in the wallet) stay; the check ends
        s.pf(P + "invoice/batch-confirm-other", r -> {
            JsonObject c = st.find("invoiceChecks", "id", r.s("checkId"));
            if (c == null) {
                return H.notFound("check");
            }
            JsonArray out = new JsonArray();
            arr(c, "drafts").forEach(d -> {
                JsonObject inv = st.find("invoices", "id", J.s(d.getAsJsonObject(), "id"));
                if (inv != null) {
                    out.add(view(st, inv));
                }
            });
            st.remove("invoiceChecks", "id", J.s(c, "id"));
            return J.o("checkId", r.s("checkId", ""), "total", out.size(), "success", out.size(), "invoices", out);
        });
    }

    static String joined(JsonArray a) {
        List<String> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsString()));
        return String.join("; ", l);
    }

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> mine(Store st, Req r) {
        String uid = r.s("userId", r.userId());
        String cid = r.companyId();
        return st.where("invoices", o -> uid != null && uid.equals(J.s(o, "userId")) && (cid == null || cid.equals(J.s(o, "companyId")))
                && (H.empty(r.s("invoiceType")) || r.s("invoiceType").equals(J.s(o, "invoiceType")))
                && (H.empty(r.s("issuingParty")) || r.s("issuingParty").equals(J.s(o, "salerName")))
                && (H.empty(r.s("status")) || r.s("status").equals(J.s(o, "status")))
                && J.contains(o, r.s("keywords"), "invoiceNo", "invoiceCode", "salerName", "payerName", "content", "invoiceTypeName"));
    }

    /**
     * The wallet list's filters: invoiceType 0 all / 1 VAT / 2 other, timeType 0 all / 1 this week /
     * 2 this month / 3 last month, status 0 all / 1 unused / 2 used, issuingParty a comma list of
     * sellers, keywords.
     */
    static List<JsonObject> wallet(Store st, Req r) {
        String uid = r.s("userId", r.userId());
        String cid = r.companyId();
        String kind = r.s("invoiceType", "0");
        int time = r.i("timeType", 0);
        int status = r.i("status", 0);
        List<String> sellers = H.ids(r.s("issuingParty", ""));
        LocalDate today = LocalDate.now();
        LocalDate from = time == 1 ? today.with(DayOfWeek.MONDAY) : time == 2 ? today.withDayOfMonth(1)
                : time == 3 ? today.withDayOfMonth(1).minusMonths(1) : LocalDate.MIN;
        LocalDate to = time == 3 ? today.withDayOfMonth(1).minusDays(1) : LocalDate.MAX;
        List<JsonObject> out = st.where("invoices", o -> uid != null && uid.equals(J.s(o, "userId"))
                && (cid.isEmpty() || cid.equals(J.s(o, "companyId")))
                && ("0".equals(kind) || kind.isEmpty() || kind.equals(String.valueOf(category(st, o))))
                && (status == 0 || (status == 1) == (J.i(o, "status", 0) == 0))
                && (sellers.isEmpty() || sellers.contains(J.s(o, "salerName", "")))
                && inRange(J.s(o, "invoiceTime", ""), from, to)
                && J.contains(o, r.s("keywords"), "invoiceNo", "invoiceCode", "salerName", "payerName", "content", "invoiceTypeName"));
        out.sort((a, b) -> J.s(b, "invoiceTime", "").compareTo(J.s(a, "invoiceTime", "")));
        return out;
    }

    /**
     * The expense rules on a selector page: an invoice used by another form (not in occupyInvoice, the
     * form's own comma list) or locked gets a serious alarm and cannot be chosen.
     */
    static JsonObject ruled(Req r, JsonObject page) {
        List<String> held = H.ids(r.s("occupyInvoice", ""));
        for (JsonElement e : arr(page, "invoiceList")) {
            JsonObject o = e.getAsJsonObject();
            JsonArray serious = new JsonArray();
            if (J.i(o, "status", 0) != 0 && !held.contains(J.s(o, "id"))) {
                serious.add("1.The invoice is used by another expense form");
            }
            if (J.i(o, "locked", 0) == 1) {
                serious.add((serious.size() + 1) + ".The invoice is locked");
            }
            o.add("alarmList", J.o("serious", J.o("message", serious, "canSelect", serious.size() == 0 ? 0 : 1),
                    "warning", J.o("message", new JsonArray(), "canSelect", 0), "info", J.o("message", new JsonArray(), "canSelect", 0)));
        }
        return page;
    }

    /** 1 for a VAT invoice type, 2 for the others (the type's own "type"). */
    static int category(Store st, JsonObject inv) {
        JsonObject t = st.find("invoiceTypes", "invoiceType", J.s(inv, "invoiceType"));
        return t == null ? 2 : J.i(t, "type", 2);
    }

    static boolean inRange(String day, LocalDate from, LocalDate to) {
        try {
            LocalDate d = LocalDate.parse(day.length() > 10 ? day.substring(0, 10) : day);
            return !d.isBefore(from) && !d.isAfter(to);
        } catch (RuntimeException e) {
            return from == LocalDate.MIN;
        }
    }

    static JsonObject listPage(Store st, Req r, List<JsonObject> all) {
        int size = r.i("pageSize", 20);
        int page = r.i("pageIndex", 1);
        JsonArray list = new JsonArray();
        H.page(all, page, size).forEach(i -> list.add(view(st, i)));
        return J.o("currentPage", page, "totalPage", (all.size() + size - 1) / size, "limit", size, "total", all.size(),
                "data", list, "invoiceList", list, "dataList", list);
    }

    static JsonObject view(Store st, JsonObject inv) {
        JsonObject v = inv.deepCopy();
        // the pages of the invoice's sales list: -1 when it has none
        if (!v.has("totalPage")) {
            v.addProperty("totalPage", "-1");
            v.addProperty("countPage", "0");
        }
        // the invoice types whose paper originals are compared with the record: none here
        if (!v.has("invoiceContentType")) {
            v.addProperty("invoiceContentType", "");
        }
        return v;
    }

    static Object save(Store st, Req r, JsonObject in) {
        String code = J.s(in, "invoiceCode", "");
        String no = J.s(in, "invoiceNo", "");
        if (!no.isEmpty() && !st.where("invoices", o -> no.equals(J.s(o, "invoiceNo")) && code.equals(J.s(o, "invoiceCode", ""))).isEmpty()) {
            return Res.err("E08001", "The invoice has already been added");
        }
        in.remove("id");
        String type = J.s(in, "invoiceType", "014");
        JsonObject t = st.find("invoiceTypes", "invoiceType", type);
        in.addProperty("invoiceType", type);
        if (H.empty(J.s(in, "invoiceTypeName"))) {
            in.addProperty("invoiceTypeName", t == null ? "Other receipt" : J.s(t, "invoiceTypeName"));
        }
        in.addProperty("companyId", J.s(in, "companyId", r.companyId()));
        in.addProperty("userId", J.s(in, "userId", r.userId()));
        in.addProperty("checkStatus", J.i(in, "checkStatus", 1));
        in.addProperty("locked", 0);
        in.addProperty("discard", 0);
        in.addProperty("isAgent", 0);
        in.addProperty("status", J.i(in, "status", 0));
        // the paper-original images are kept as the comma list of their attachment ids, as the app reads them
        in.addProperty("originalAttachmentsId", ids(J.s(in, "originalAttachmentsId", ""), J.nested(in, "originalAttachments")));
        in.addProperty("originalAttachments", "0");
        return st.add("invoices", in);
    }

    /** Adds attachment ids (a list, objects with an id, or a comma list) to the invoice's id list under key. */
    static Object attach(Store st, Req r, String key, JsonElement items) {
        JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
        if (inv == null) {
            return H.notFound("invoice");
        }
        inv.addProperty(key, ids(J.s(inv, key, ""), items));
        return view(st, inv);
    }

    static String ids(String csv, JsonElement items) {
        if (items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                csv = H.addId(csv, e.isJsonObject() ? J.s(e.getAsJsonObject(), "id") : e.getAsString());
            }
        } else if (items.isJsonObject()) {
            csv = H.addId(csv, J.s(items.getAsJsonObject(), "id"));
        } else if (items.isJsonPrimitive()) {
            for (String id : H.ids(items.getAsString())) {
                csv = H.addId(csv, id);
            }
        }
        return csv;
    }

    /** A recognised invoice: the fields read from the image's QR code, with the stored image. */
    static JsonObject draft(Store st, Req r, JsonObject attach, JsonObject fields) {
        String type = J.s(fields, "invoiceType", r.s("invoiceType", "014"));
        JsonObject t = st.find("invoiceTypes", "invoiceType", type);
        JsonObject d = J.o("invoiceType", type, "invoiceTypeName", t == null ? "Other receipt" : J.s(t, "invoiceTypeName"),
                "invoiceCode", "", "invoiceNo", "", "invoiceTime", H.today(), "total", "0.00", "content", "",
                "fileName", r.s("fileName", attach == null ? "" : J.s(attach, "attachName")),
                "fileId", attach == null ? "" : J.s(attach, "id"), "fileUrl", attach == null ? "" : J.s(attach, "url"),
                "originalAttachmentsId", attach == null ? "" : J.s(attach, "id"), "status", 1);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        return d;
    }

    /**
     * The fields an invoice QR code carries: the tax office's layout
     * "01,&lt;type&gt;,&lt;code&gt;,&lt;number&gt;,&lt;amount&gt;,&lt;yyyyMMdd&gt;,&lt;check code&gt;,&lt;crc&gt;", or a JSON object of
     * invoice fields (receipts). Null when the text is neither.
     */
    static JsonObject qrFields(String text) {
        if (H.empty(text)) {
            return null;
        }
        String t = text.trim();
        if (t.startsWith("{")) {
            JsonElement e = J.parse(t);
            return e.isJsonObject() && e.getAsJsonObject().has("invoiceType") ? e.getAsJsonObject() : null;
        }
        String[] p = t.split(",", -1);
        if (p.length < 7 || !"01".equals(p[0]) || !p[5].matches("\\d{8}") || p[3].isEmpty()) {
            return null;
        }
        String check = p[6];
        return J.o("invoiceType", p[1], "invoiceCode", p[2], "invoiceNo", p[3], "total", p[4], "amount", p[4],
                "invoiceTime", p[5].substring(0, 4) + "-" + p[5].substring(4, 6) + "-" + p[5].substring(6, 8),
                "checkCode", check.length() > 6 ? check.substring(check.length() - 6) : check);
    }

    /** The texts of the QR codes on an image (PNG/JPEG bytes); empty when none can be read. */
    static List<String> qrTexts(byte[] bytes) {
        List<String> out = new ArrayList<>();
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) {
                return out;
            }
            int w = img.getWidth();
            int h = img.getHeight();
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w))));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            for (Result res : new QRCodeMultiReader().decodeMultiple(bitmap, hints)) {
                out.add(res.getText());
            }
        } catch (Exception e) {
            // no readable code: nothing recognised
        }
        return out;
    }
}
