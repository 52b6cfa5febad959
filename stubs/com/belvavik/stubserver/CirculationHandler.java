// Test host's replacement for the app's backend: circulation (pass-read documents).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Circulation: list by kind (1 sent, 2 received, 5 drafts, 7 often-see), detail (opening marks it read),
 * recipients, add/remove recipients, send, save draft, resend, delete, mark read, often-see,
 * unread counts.
 */
final class CirculationHandler {
    private CirculationHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.api("/mobileapp/getPassReadList.action", r -> {
            String me = me(st, r);
            int type = r.i("type", 2);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("circulations", o -> J.contains(o, r.s("keyword"), "theme"))) {
                boolean mine = me.equals(J.s(c, "createUser"));
                JsonObject rec = recipient(c, me);
                boolean draft = J.i(c, "draft", 0) == 1;
                boolean show = type == 1 ? mine && !draft && J.i(c, "senderDeleted", 0) == 0
                        : type == 5 ? mine && draft
                        : type == 7 ? (rec != null && J.i(rec, "collected", 0) == 1 && J.i(rec, "deleted", 0) == 0)
                        || (mine && J.i(c, "senderCollected", 0) == 1)
                        : rec != null && !draft && J.i(rec, "deleted", 0) == 0;
                if (show) {
                    rows.add(listItem(st, c, rec));
                }
            }
            rows.sort((a, b) -> J.s(b, "createDate", "").compareTo(J.s(a, "createDate", "")));
            int page = r.i("currPage", 1);
            return J.o("currentPage", page, "list", H.arr(H.page(rows, page, r.i("pageSize", 20))));
        });

        s.api("/mobileapp/getPassReadInfo.action", r -> {
            JsonObject c = st.find("circulations", "id", r.s("id"));
            if (c == null) {
                return H.notFound("circulation");
            }
            String me = me(st, r);
            JsonObject rec = recipient(c, me);
            if (rec == null && !me.equals(J.s(c, "createUser"))) {
                return Res.err("E06001", "You are not a recipient of this circulation");
            }
            if (rec != null && J.i(rec, "ifOpen", 0) == 0) {
                rec.addProperty("ifOpen", 1);
                rec.addProperty("updateDate", H.now());
            }
            boolean collected = rec != null ? J.i(rec, "collected", 0) == 1 : J.i(c, "senderCollected", 0) == 1;
            return J.o("id", J.s(c, "id"), "theme", J.s(c, "theme"), "content", J.s(c, "content"),
                    "createDate", millis(J.s(c, "createDate")), "createUser", J.s(c, "createUser"), "createUserStr", J.s(c, "createUserStr"),
                    "addressee", addressee(st, c), "allowAddDoc", J.i(c, "allowAddDoc", 0),
                    "allowAddObject", J.i(c, "allowAddObject", 0), "ifCollect", collected ? 1 : 0);
        });

        s.apiBean("/mobileapp/getUnPassTotal.action", r -> {
            String me = me(st, r);
            int unread = 0;
            int unreadCollect = 0;
            for (JsonObject c : st.where("circulations", o -> J.i(o, "draft", 0) == 0)) {
                JsonObject rec = recipient(c, me);
                if (rec != null && J.i(rec, "deleted", 0) == 0 && J.i(rec, "ifOpen", 0) == 0) {
                    unread++;
                    unreadCollect += J.i(rec, "collected", 0);
                }
            }
            return J.o("unReadTotal", String.valueOf(unread), "unReadSend", "0", "unReadCollect", String.valueOf(unreadCollect));
        });

        s.api("/mobileapp/passReadUser.action", r -> {
            JsonObject c = st.find("circulations", "id", r.s("id"));
            if (c == null) {
                return H.notFound("circulation");
            }
            List<JsonObject> list = new ArrayList<>();
            // a recipient who deleted it from his own list stays a recipient
            for (JsonElement e : c.getAsJsonArray("recipients")) {
                JsonObject rec = e.getAsJsonObject();
                JsonObject emp = st.employee(J.s(rec, "empId"));
                String icon = emp == null ? "" : ContactsHandler.icon(st, emp);
                list.add(J.o("passReadUser", J.s(rec, "empId"), "name", J.s(emp, "name", ""), "avatar", icon,
                        "passReadUserStr", J.s(emp, "name", ""), "passReadUserIcon", icon,
                        "ifOpen", J.i(rec, "ifOpen", 0), "updateDate", millis(J.s(rec, "updateDate", ""))));
            }
            int page = r.i("currPage", 1);
            return J.o("currentPage", page, "list", H.arr(H.page(list, page, r.i("pageSize", 20))));
        });

        s.api("/mobileapp/addPassReadUser.action", r -> {
            JsonObject c = st.find("circulations", "id", r.s("id"));
            if (c == null) {
                return H.notFound("circulation");
            }
            String me = me(st, r);
            if (!me.equals(J.s(c, "createUser")) && J.i(c, "allowAddObject", 0) != 1) {
                return Res.err("E06002", "Adding recipients is not allowed");
            }
            addRecipients(st, c, empIds(r));
            return null;
        });

        s.api("/mobileapp/deletePassReadUser.action", r -> {
            JsonObject c = st.find("circulations", "id", r.s("passReadId"));
            if (c == null) {
                return H.notFound("circulation");
            }
            if (!me(st, r).equals(J.s(c, "createUser"))) {
                return Res.err("E06003", "Only the sender may remove recipients");
            }
            List<String> ids = H.ids(r.s("ids"));
            JsonArray keep = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("recipients")) {
                if (!ids.contains(J.s(e.getAsJsonObject(), "empId"))) {
                    keep.add(e);
                }
            }
            c.add("recipients", keep);
            return null;
        });

        s.api("/mobileapp/GetPassreadId.action", r -> st.newId());

        s.api("/mobileapp/addPassRead.action", r -> save(s, r, false));
        s.api("/mobileapp/updatePassReadDraft.action", r -> save(s, r, true));
        s.api("/mobileapp/ResendEmail.action", r -> save(s, r, false));

        s.api("/mobileapp/deletePassRead.action", r -> {
            String me = me(st, r);
            int n = 0;
            for (String id : H.ids(r.s("ids"))) {
                JsonObject c = st.find("circulations", "id", id);
                if (c == null) {
                    continue;
                }
                JsonObject rec = recipient(c, me);
                if (me.equals(J.s(c, "createUser"))) {
                    if (J.i(c, "draft", 0) == 1) {
                        st.remove("circulations", "id", id);
                    } else {
                        c.addProperty("senderDeleted", 1);
                    }
                    n++;
                } else if (rec != null) {
                    rec.addProperty("deleted", 1);
                    n++;
                }
            }
            return n > 0 ? Res.ok(null) : H.notFound("circulation");
        });

        s.api("/mobileapp/updatePassReadByReceive.action", r -> {
            String me = me(st, r);
            for (String id : H.ids(r.s("ids"))) {
                JsonObject c = st.find("circulations", "id", id);
                JsonObject rec = c == null ? null : recipient(c, me);
                if (rec != null) {
                    rec.addProperty("ifOpen", 1);
                    rec.addProperty("updateDate", H.now());
                }
            }
            return null;
        });

        // toggles "often see"; plain {code,msg,data}
        s.apiPlain("/mobileapp/remarkCollection.action", r -> {
            JsonObject c = st.find("circulations", "id", r.s("id"));
            if (c == null) {
                return H.notFound("circulation");
            }
            String me = me(st, r);
            JsonObject rec = recipient(c, me);
            String key = rec != null ? "collected" : "senderCollected";
            JsonObject target = rec != null ? rec : c;
            int now = J.i(target, key, 0) == 1 ? 0 : 1;
            target.addProperty(key, now);
            return now;
        });
    }

    /** A stored "yyyy-MM-dd HH:mm" time as the epoch milliseconds the app's beans hold (0 when unset). */
    static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The picked employees: the app joins their ids with '_' (a comma list is taken too). */
    static List<String> empIds(Req r) {
        return H.ids(r.s("empIds", "").replace('_', ','));
    }

    /** The acting employee id. */
    static String me(Store st, Req r) {
        JsonObject e = H.myEmp(st, r);
        return e == null ? "" : J.s(e, "id");
    }

    static JsonObject recipient(JsonObject c, String empId) {
        for (JsonElement e : c.getAsJsonArray("recipients")) {
            if (empId.equals(J.s(e.getAsJsonObject(), "empId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static void addRecipients(Store st, JsonObject c, List<String> empIds) {
        for (String id : empIds) {
            if (st.employee(id) != null && recipient(c, id) == null && !id.equals(J.s(c, "createUser"))) {
                c.getAsJsonArray("recipients").add(J.o("empId", id, "ifOpen", 0, "updateDate", "", "collected", 0, "deleted", 0));
            }
        }
    }

    static String addressee(Store st, JsonObject c) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("recipients")) {
            names.add(H.empName(st, J.s(e.getAsJsonObject(), "empId")));
        }
        return String.join(",", names);
    }

    static JsonObject listItem(Store st, JsonObject c, JsonObject rec) {
        JsonObject sender = st.employee(J.s(c, "createUser"));
        boolean attach = !st.where("attachments", "businessId", J.s(c, "id")).isEmpty();
        return J.o("id", J.s(c, "id"), "theme", J.s(c, "theme"), "createDate", millis(J.s(c, "createDate")),
                "createUserStr", J.s(c, "createUserStr"), "personIcon", sender == null ? "" : ContactsHandler.icon(st, sender),
                "addressee", addressee(st, c), "allowAddDoc", J.i(c, "allowAddDoc", 0), "isAttach", attach ? 1 : 0,
                "hasDynamic", 0, "ifNewAttachment", 0, "ifNewComment", 0, "ifOpen", rec == null ? 1 : J.i(rec, "ifOpen", 0));
    }

    /** Creates or updates a circulation; a draft keeps draft=1, otherwise it is sent. */
    static Object save(StubServer s, Req r, boolean draft) {
        Store st = s.store;
        JsonObject emp = H.myEmp(st, r);
        if (emp == null) {
            return H.notFound("employee");
        }
        if (H.empty(r.s("theme"))) {
            return H.bad("theme missing");
        }
        List<String> emps = empIds(r);
        if (!draft && emps.isEmpty()) {
            return H.bad("no recipients");
        }
        String id = r.s("id");
        JsonObject c = H.empty(id) ? null : st.find("circulations", "id", id);
        if (c == null) {
            c = J.o("id", H.empty(id) ? st.newId() : id, "companyId", J.s(emp, "companyId"), "createUser", J.s(emp, "id"),
                    "createUserId", J.s(emp, "userId"), "createUserStr", J.s(emp, "name"), "recipients", new JsonArray());
            st.add("circulations", c);
        } else if (!J.s(emp, "id").equals(J.s(c, "createUser"))) {
            return Res.err("E06004", "Only the sender may change this circulation");
        }
        c.addProperty("theme", r.s("theme"));
        c.addProperty("content", r.s("content", ""));
        c.addProperty("allowAddDoc", r.i("allowAddDoc", 0));
        c.addProperty("allowAddObject", r.i("allowAddObject", 0));
        c.addProperty("deadlineStr", r.s("deadlineStr", ""));
        c.addProperty("createDate", H.now());
        c.addProperty("draft", draft ? 1 : 0);
        if (!emps.isEmpty()) {
            c.add("recipients", new JsonArray());
            addRecipients(st, c, emps);
        }
        if (!draft) {
            for (JsonElement e : c.getAsJsonArray("recipients")) {
                String uid = J.s(st.employee(J.s(e.getAsJsonObject(), "empId")), "userId");
                XmppServer.workNotice(s, uid, "New circulation: " + J.s(c, "theme"), XmppServer.notice("70004", "Circulation", 17,
                        J.s(c, "theme"), J.s(c, "companyId"), uid, J.s(c, "id"), 0));
            }
        }
        return J.s(c, "id");
    }
}
