// Test host's replacement for the app's backend: invoices on the platform base (bill/api/...).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * Invoices: invoice types, the user's invoice list and detail, manual/QR/download/other additions,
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
        // ruleList: "[{invoiceIds, ruleDetail}]" (a JSON body); the invoices it names, in its order
        s.pf(P + "expense/checkInvoiceByThird", r -> {
            JsonArray out = new JsonArray();
            JsonElement rules = J.parse(r.s("ruleList", "[]"));
            for (JsonElement e : rules.isJsonArray() ? rules.getAsJsonArray() : new JsonArray()) {
                for (String id : e.isJsonObject() ? H.ids(J.s(e.getAsJsonObject(), "invoiceIds", "")) : new ArrayList<String>()) {
                    JsonObject inv = st.find("invoices", "id", id);
                    if (inv != null) {
                        out.add(view(st, inv));
                    }
                }
            }
            return out.size() == 0 ? H.notFound("invoice") : out;
        });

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

        // the input-deduction types that apply to the invoice type the app sends
        s.pf(P + "inputDeduction/getByName", r -> {
            if (H.empty(r.s("invoiceType"))) {
                return H.bad("invoiceType missing");
            }
            JsonArray out = new JsonArray();
            deductionTypes(st, r.s("invoiceType")).forEach(t -> {
                JsonObject o = t.deepCopy();
                o.remove("invoiceTypes");
                out.add(o);
            });
            return out;
        });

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
                Object confirmed = confirmEntry(st, r, r.s("invoiceId", r.s("id", "")));
                return confirmed != null ? confirmed : H.notFound("invoice");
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
                if (res instanceof Res) {
                    return res;
                }
                // the original's QR code against the record: 1 consistent, 0 not, "" not compared (no code)
                JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
                inv.addProperty("certificateStatus", compared(inv, u.bytes));
                // the app takes the stored image back (its id tags the row)
                return a;
            }
            return attach(st, r, "originalAttachmentsId", r.nested("originalAttachments"));
        });
        // the user's own check of the original: 2 (manual confirmation)
        s.pf(P + "invoice/confirm-original-attachments", r -> {
            Object res = attach(st, r, "originalAttachmentsId", r.nested("originalAttachments"));
            if (!(res instanceof Res)) {
                st.find("invoices", "id", r.s("invoiceId")).addProperty("certificateStatus", "2");
            }
            return res;
        });
        s.pf(P + "invoice/delete-originalAttachments", r -> {
            JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
            if (inv == null) {
                return H.notFound("invoice");
            }
            inv.addProperty("originalAttachmentsId", H.removeIds(J.s(inv, "originalAttachmentsId", ""), H.ids(r.s("docIds", r.s("id")))));
            if (J.s(inv, "originalAttachmentsId", "").isEmpty()) {
                inv.remove("certificateStatus");
            }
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

        // batch recognition: the upload reads each image's QR code into an entry of the check (status 0);
        // each progress call then verifies the next entry: complete fields join the wallet (1, or 2 for a
        // VAT type), missing amount or date wait for the user's confirm on its page (9), no code fails (3)
        s.pf(P + "invoice/submit-to-verify", r -> {
            if (r.files.isEmpty()) {
                return H.bad("no image");
            }
            List<String> parts = new ArrayList<>(r.files.keySet());
            parts.sort((x, y) -> x.length() != y.length() ? x.length() - y.length() : x.compareTo(y));
            JsonArray entries = new JsonArray();
            for (String part : parts) {
                Req.Upload u = r.files.get(part);
                JsonObject a = ApplicationsHandler.saveAttach(st, r, u, "invoice", r.companyId(), 0);
                JsonObject f = null;
                for (String text : qrTexts(u.bytes)) {
                    f = f == null ? qrFields(text) : f;
                }
                JsonObject e = draft(st, r, a, f == null ? J.o("invoiceType", r.s("invoiceType", "014")) : f);
                e.addProperty("no", entries.size() + 1);
                e.addProperty("status", 0);
                e.addProperty("read", f != null);
                entries.add(e);
            }
            JsonObject check = st.add("invoiceChecks", J.o("userId", r.userId(), "companyId", r.companyId(),
                    "entries", entries, "done", 0, "msgs", new JsonArray()));
            return J.o("checkId", J.s(check, "id"), "total", String.valueOf(entries.size()));
        });
        s.pf(P + "invoice/get-check-progress", r -> {
            JsonObject c = st.find("invoiceChecks", "id", r.s("checkId"));
            if (c == null) {
                return H.notFound("check");
            }
            // the reply tells the state so far; the next entry is verified after it (the first reply lists all at 0)
            JsonArray entries = arr(c, "entries");
            int done = J.i(c, "done", 0);
            JsonArray out = new JsonArray();
            int stored = 0;
            for (JsonElement e : entries) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("read");
                out.add(o);
                stored += J.i(o, "status", 0) == 1 || J.i(o, "status", 0) == 2 ? 1 : 0;
            }
            JsonObject reply = J.o("checkId", J.s(c, "id"), "total", entries.size(), "count", done, "invoiceNum", entries.size(),
                    "checkStatus", done == entries.size() ? 1 : 0, "success", stored, "checkFail", 0, "checkNoPass", 0,
                    "failure", arr(c, "msgs").size(), "failureDesc", joined(arr(c, "msgs")),
                    "msgs", arr(c, "msgs").deepCopy(), "invoices", out);
            if (done < entries.size()) {
                verify(st, r, c, entries.get(done).getAsJsonObject());
                c.addProperty("done", done + 1);
            }
            return reply;
        });
        // cancel: the entries not yet verified never are, nor are those awaiting confirm; nothing more is added
        s.pf(P + "invoice/cancel-check", r -> st.remove("invoiceChecks", "id", r.s("checkId")) == 0 ? H.notFound("check") : null);
        // confirm all: the verified invoices (already in the wallet) stay; the check ends
        s.pf(P + "invoice/batch-confirm-other", r -> {
            JsonObject c = st.find("invoiceChecks", "id", r.s("checkId"));
            if (c == null) {
                return H.notFound("check");
            }
            JsonArray out = new JsonArray();
            arr(c, "entries").forEach(d -> {
                JsonObject inv = st.find("invoices", "id", J.s(d.getAsJsonObject(), "id"));
                if (inv != null) {
                    out.add(view(st, inv));
                }
            });
            st.remove("invoiceChecks", "id", J.s(c, "id"));
            return J.o("checkId", r.s("checkId", ""), "total", out.size(), "success", out.size(), "invoices", out);
        });
    }

    /** One entry of a batch check verified (see submit-to-verify). */
    static void verify(Store st, Req r, JsonObject c, JsonObject e) {
        if (!e.get("read").getAsBoolean()) {
            e.addProperty("status", 3);
            e.addProperty("msg", J.s(e, "fileName") + ": no invoice could be read");
            arr(c, "msgs").add(J.s(e, "msg"));
            return;
        }
        e.addProperty("userId", J.s(c, "userId"));
        e.addProperty("companyId", J.s(c, "companyId"));
        if (H.empty(J.s(e, "total")) || amount(J.s(e, "total")).signum() <= 0 || H.empty(J.s(e, "invoiceTime"))) {
            e.addProperty("id", st.newId());
            e.addProperty("status", 9);
            if (amount(J.s(e, "total")).signum() <= 0) {
                e.addProperty("total", "");
            }
            // the page shows it as it shows a stored invoice
            view(st, e).entrySet().forEach(x -> e.add(x.getKey(), x.getValue()));
            return;
        }
        JsonObject record = e.deepCopy();
        for (String k : H.list("status", "no", "read", "flag")) {
            record.remove(k);
        }
        Object saved = save(st, r, record);
        if (saved instanceof Res) {
            e.addProperty("status", 3);
            e.addProperty("msg", ((Res) saved).msg);
            arr(c, "msgs").add(J.s(e, "fileName") + ": " + ((Res) saved).msg);
            return;
        }
        e.addProperty("id", J.s((JsonObject) saved, "id"));
        e.addProperty("status", J.s(e, "invoiceType").length() == 2 ? 2 : 1);
    }

    /**
     * The user's confirm of a batch entry awaiting it (status 9): the edited fields over the read ones
     * join the wallet under the entry's id; null when no check holds such an entry.
     */
    static Object confirmEntry(Store st, Req r, String id) {
        for (JsonObject c : st.where("invoiceChecks", o -> true)) {
            for (JsonElement el : arr(c, "entries")) {
                JsonObject e = el.getAsJsonObject();
                if (id.equals(J.s(e, "id")) && J.i(e, "status", 0) == 9) {
                    JsonObject record = e.deepCopy();
                    for (String k : H.list("status", "no", "read", "flag")) {
                        record.remove(k);
                    }
                    r.form.forEach((k, v) -> {
                        if (!H.list("id", "invoiceId", "no", "detailId").contains(k)) {
                            record.addProperty(k, v);
                        }
                    });
                    Object saved = save(st, r, record);
                    if (saved instanceof Res) {
                        return saved;
                    }
                    // it keeps the entry's id: the page reloads the invoice by it
                    ((JsonObject) saved).addProperty("id", id);
                    e.addProperty("status", J.s(e, "invoiceType").length() == 2 ? 2 : 1);
                    return view(st, (JsonObject) saved);
                }
            }
        }
        return null;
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

    static List<JsonObject> deductionTypes(Store st, String invoiceType) {
        return st.where("deductionTypes", t -> arr(t, "invoiceTypes").contains(new JsonPrimitive(invoiceType)));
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
        // the invoice types whose paper originals are compared with the record: those of the VAT tab
        if (!v.has("invoiceContentType")) {
            List<String> vat = new ArrayList<>();
            st.where("invoiceTypes", t -> J.i(t, "type", 2) == 1).forEach(t -> vat.add(J.s(t, "invoiceType")));
            v.addProperty("invoiceContentType", String.join(",", vat));
        }
        // the deduction rows show for a type that has deduction types
        if (!v.has("inputDeduction")) {
            v.addProperty("inputDeduction", deductionTypes(st, J.s(inv, "invoiceType", "")).isEmpty() ? 0 : 1);
        }
        // the status row: 0 not used by an expense form (view_unreimbursed), else in use by one (view_in_reimbursement)
        v.addProperty("statusStr", J.i(inv, "status", 0) == 0 ? "Not reimbursed" : "Being reimbursed");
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
        in.addProperty("checkStatus", taxOfficeCheck(in) ? 2 : 1);
        in.addProperty("locked", 0);
        in.addProperty("discard", 0);
        in.addProperty("isAgent", 0);
        in.addProperty("status", J.i(in, "status", 0));
        // the paper-original images are kept as the comma list of their attachment ids, as the app reads them
        in.addProperty("originalAttachmentsId", ids(J.s(in, "originalAttachmentsId", ""), J.nested(in, "originalAttachments")));
        in.addProperty("originalAttachments", "0");
        return st.add("invoices", in);
    }

    /**
     * The tax office's check, as a stand-in working from the invoice's own data: a VAT invoice (a two-character
     * type) passes with a number of 8 or 20 digits, a code of 10 or 12 digits or none, a date, and its check
     * code's last 6 or a positive amount; a receipt with a date and a positive amount. Passed: 2, else 1 (unchecked).
     */
    static boolean taxOfficeCheck(JsonObject in) {
        String type = J.s(in, "invoiceType", "");
        String day = J.s(in, "invoiceTime", "");
        try {
            LocalDate.parse(day.length() > 10 ? day.substring(0, 10) : day);
        } catch (RuntimeException e) {
            return false;
        }
        if (type.length() != 2) {
            return amount(J.s(in, "total", "")).signum() > 0;
        }
        return J.s(in, "invoiceNo", "").matches("\\d{8}|\\d{20}") && J.s(in, "invoiceCode", "").matches("(\\d{10}|\\d{12})?")
                && (J.s(in, "checkCode", "").length() >= 6 || amount(J.s(in, "total", "")).signum() > 0);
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

    /** "1" when the first invoice QR code on the image carries the record's fields, "0" when it differs, "" without one. */
    static String compared(JsonObject inv, byte[] image) {
        for (String text : qrTexts(image)) {
            JsonObject f = qrFields(text);
            if (f == null) {
                continue;
            }
            for (String k : H.list("invoiceType", "invoiceCode", "invoiceNo", "invoiceTime", "total")) {
                String want = J.s(inv, k, "");
                String got = J.s(f, k, want);
                boolean same = "total".equals(k) ? amount(want).compareTo(amount(got)) == 0 : want.equals(got);
                if (!same) {
                    return "0";
                }
            }
            return "1";
        }
        return "";
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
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
