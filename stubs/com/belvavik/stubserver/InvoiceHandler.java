// Test host's replacement for the app's backend: invoices on the platform base (bill/api/...).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * P08: invoice types, the user's invoice list and detail, manual/QR/download/other additions,
 * updates and deletion, attachments and originals, photo "recognition" (the upload is kept and a
 * draft invoice of the asked type comes back: no OCR here), batch checks, expense selectors.
 */
final class InvoiceHandler {
    private static final String P = "bill/api/";

    private InvoiceHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.pf(P + "invoice/queryInvoiceType", r -> H.arr(st.where("invoiceTypes", o -> true)));

        s.pf(P + "invoice/get-by-id", r -> {
            JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
            return inv == null ? H.notFound("invoice") : view(st, inv);
        });

        s.pf(P + "invoice/get-list-by-user", r -> listPage(st, r, mine(st, r)));
        s.pf(P + "expense/get-invoice-list-by-rule", r -> listPage(st, r, mine(st, r)));
        s.pf(P + "expense/getInvoiceByThird", r -> listPage(st, r, mine(st, r)));
        s.pf(P + "expense/checkInvoiceByThird", r -> H.arr(mine(st, r)));

        StubServer.Handler parties = r -> {
            TreeSet<String> names = new TreeSet<>();
            mine(st, r).forEach(i -> names.add(J.s(i, "salerName", "")));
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

        s.pf(P + "inputDeduction/getByName", r -> J.a(J.o("id", "1", "name", "Deductible", "code", "1"),
                J.o("id", "2", "name", "Not deductible", "code", "2")));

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
        s.pf(P + "invoice/appAddNew", add);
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
            for (String k : new String[]{"invoiceType", "invoiceAddress", "image"}) {
                if (r.s(k) != null) {
                    inv.addProperty(k, r.s(k));
                }
            }
            return view(st, inv);
        });

        s.pf(P + "invoice/remove-by-id", r -> {
            JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
            if (inv == null) {
                return H.notFound("invoice");
            }
            if (J.i(inv, "locked", 0) == 1) {
                return Res.err("E08002", "The invoice is locked");
            }
            st.remove("invoices", "id", J.s(inv, "id"));
            return null;
        });

        // ---- attachments and originals ----

        s.pf(P + "invoice/add-attachments", r -> attach(st, r, "attachments", r.nested("attachments")));
        s.pf(P + "invoice/add-originalAttachments", r -> {
            if (!r.files.isEmpty()) {
                Req.Upload u = r.files.values().iterator().next();
                JsonObject a = ApplicationsHandler.saveAttach(st, r, u, r.s("invoiceId", ""), r.companyId(), 0);
                return attach(st, r, "originalAttachments", J.a(a));
            }
            return attach(st, r, "originalAttachments", r.nested("originalAttachments"));
        });
        s.pf(P + "invoice/confirm-original-attachments", r -> attach(st, r, "originalAttachments", r.nested("originalAttachments")));
        s.pf(P + "invoice/delete-originalAttachments", r -> {
            JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
            if (inv == null) {
                return H.notFound("invoice");
            }
            List<String> ids = H.ids(r.s("docIds", r.s("id")));
            JsonArray keep = new JsonArray();
            for (JsonElement e : arr(inv, "originalAttachments")) {
                String id = e.isJsonObject() ? J.s(e.getAsJsonObject(), "id") : e.getAsString();
                if (!ids.contains(id)) {
                    keep.add(e);
                }
            }
            inv.add("originalAttachments", keep);
            return null;
        });

        // ---- recognition (uploads come back as drafts of the asked type) ----

        StubServer.Handler recognise = r -> {
            if (r.files.isEmpty() && H.empty(r.s("image"))) {
                return H.bad("no image");
            }
            JsonArray drafts = new JsonArray();
            for (Req.Upload u : r.files.values()) {
                JsonObject a = ApplicationsHandler.saveAttach(st, r, u, "invoice", r.companyId(), 0);
                drafts.add(draft(st, r, a));
            }
            if (drafts.size() == 0) {
                drafts.add(draft(st, r, null));
            }
            return "invoice/multipleAddOtherAttachment".equals(r.path.substring(P.length())) ? drafts : drafts.get(0);
        };
        s.pf(P + "invoice/scanningImage", recognise);
        s.pf(P + "invoice/addIncrementAttachment", recognise);
        s.pf(P + "invoice/addOtherAttachment", recognise);
        s.pf(P + "invoice/multipleAddOtherAttachment", recognise);

        s.pf(P + "invoice/submit-to-verify", r -> {
            JsonArray drafts = new JsonArray();
            for (Req.Upload u : r.files.values()) {
                drafts.add(draft(st, r, ApplicationsHandler.saveAttach(st, r, u, "invoice", r.companyId(), 0)));
            }
            JsonObject check = st.add("invoiceChecks", J.o("userId", r.userId(), "companyId", r.companyId(), "drafts", drafts, "status", 2));
            return J.o("checkId", J.s(check, "id"), "count", drafts.size());
        });
        s.pf(P + "invoice/get-check-progress", r -> {
            JsonObject c = st.find("invoiceChecks", "id", r.s("checkId"));
            return c == null ? H.notFound("check") : J.o("checkId", J.s(c, "id"), "progress", 100, "status", J.i(c, "status", 2),
                    "successCount", arr(c, "drafts").size(), "failCount", 0, "list", arr(c, "drafts"));
        });
        s.pf(P + "invoice/cancel-check", r -> st.remove("invoiceChecks", "id", r.s("checkId")) > 0 ? Res.ok(null) : H.notFound("check"));
        s.pf(P + "invoice/batch-confirm-other", r -> {
            JsonObject c = st.find("invoiceChecks", "id", r.s("checkId"));
            JsonElement datas = r.nested("invoiceDatas");
            JsonArray src = datas.isJsonArray() ? datas.getAsJsonArray() : c == null ? new JsonArray() : arr(c, "drafts");
            JsonArray out = new JsonArray();
            for (JsonElement e : src) {
                Object res = save(st, r, e.getAsJsonObject().deepCopy());
                if (res instanceof JsonObject) {
                    out.add((JsonObject) res);
                }
            }
            st.remove("invoiceChecks", "id", r.s("checkId"));
            return out;
        });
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

    static JsonObject listPage(Store st, Req r, List<JsonObject> all) {
        int size = r.i("pageSize", 20);
        int page = r.i("pageIndex", 1);
        JsonArray list = new JsonArray();
        H.page(all, page, size).forEach(i -> list.add(view(st, i)));
        return J.o("currentPage", page, "totalPage", (all.size() + size - 1) / size, "limit", size, "total", all.size(),
                "invoiceList", list, "dataList", list);
    }

    static JsonObject view(Store st, JsonObject inv) {
        JsonObject v = inv.deepCopy();
        if (!v.has("alarmList")) {
            v.add("alarmList", new JsonArray());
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
        String type = J.s(in, "invoiceType", "99");
        JsonObject t = st.find("invoiceTypes", "invoiceType", type);
        in.addProperty("invoiceType", type);
        in.addProperty("invoiceTypeName", J.s(in, "invoiceTypeName", t == null ? "Other receipt" : J.s(t, "invoiceTypeName")));
        in.addProperty("companyId", J.s(in, "companyId", r.companyId()));
        in.addProperty("userId", J.s(in, "userId", r.userId()));
        in.addProperty("checkStatus", J.i(in, "checkStatus", 1));
        in.addProperty("locked", 0);
        in.addProperty("discard", 0);
        in.addProperty("isAgent", 0);
        in.addProperty("status", J.i(in, "status", 0));
        if (!in.has("originalAttachments") || !in.get("originalAttachments").isJsonArray()) {
            JsonElement oa = J.nested(in, "originalAttachments");
            in.add("originalAttachments", oa.isJsonArray() ? oa : new JsonArray());
        }
        return st.add("invoices", in);
    }

    static Object attach(Store st, Req r, String key, JsonElement items) {
        JsonObject inv = st.find("invoices", "id", r.s("invoiceId"));
        if (inv == null) {
            return H.notFound("invoice");
        }
        JsonArray a = arr(inv, key);
        if (items.isJsonArray()) {
            items.getAsJsonArray().forEach(a::add);
        } else if (!items.isJsonNull()) {
            a.add(items);
        }
        inv.add(key, a);
        return view(st, inv);
    }

    static JsonObject draft(Store st, Req r, JsonObject attach) {
        String type = r.s("invoiceType", "99");
        JsonObject t = st.find("invoiceTypes", "invoiceType", type);
        return J.o("invoiceType", type, "invoiceTypeName", t == null ? "Other receipt" : J.s(t, "invoiceTypeName"),
                "invoiceCode", "", "invoiceNo", "", "invoiceTime", H.today(), "total", "0.00", "content", "",
                "fileName", r.s("fileName", attach == null ? "" : J.s(attach, "attachName")),
                "originalAttachments", attach == null ? new JsonArray() : J.a(attach));
    }
}
