// Test host's replacement for the app's backend: "Me" settings, feedback work orders and search history.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Me: personal data, icon, approval password, feedback (work orders, upload id/key), search history. */
final class MeHandler {
    private MeHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.api("updateEmpData", r -> {
            JsonObject e = st.employee(r.s("employeeId"));
            if (e == null) {
                e = H.myEmp(st, r);
            }
            if (e == null || !r.userId().equals(J.s(e, "userId"))) {
                return H.notFound("employee");
            }
            JsonObject u = st.user(r.userId());
            if (!H.empty(r.s("realName"))) {
                e.addProperty("name", r.s("realName"));
                u.addProperty("name", r.s("realName"));
            }
            if (r.s("sex") != null) {
                e.addProperty("sex", r.i("sex", 0));
                u.addProperty("sex", r.i("sex", 0));
            }
            for (String k : new String[]{"tel", "email", "wx"}) {
                if (r.s(k) != null) {
                    e.addProperty(k, r.s(k));
                }
            }
            return ContactsHandler.userEmpInfo(st, e);
        });

        s.api("savePersonIcon", r -> {
            if (H.empty(r.s("icon"))) {
                return H.bad("icon missing");
            }
            st.user(r.userId()).addProperty("icon", r.s("icon"));
            return r.s("icon");
        });

        s.api("appUpdateApprovalPassword", r -> {
            JsonObject u = st.user(r.userId());
            String old = H.password(r.s("oldPassword"));
            String current = J.s(u, "approvalPassword", "");
            // type 0: a change with the old password (ResetDigitalPswActivity); 1: a reset after the SMS
            // check (ResetApprovalPswActivity), which sends no old password
            if (!current.isEmpty() && r.i("type", 0) == 0 && !current.equals(old)) {
                return Res.err("E06020", "The old approval password is wrong");
            }
            String nw = H.password(r.s("newPassword"));
            if (H.empty(nw)) {
                return H.bad("newPassword missing");
            }
            u.addProperty("approvalPassword", nw);
            return null;
        });

        // ---- feedback ----

        s.pf("work_order/edp/common/getUploadIdAndKey", r -> J.o("appId", "olinking-feedback", "appKey", "stub-" + r.userId()));

        s.pf("work_order/find_list_by_user", r -> {
            List<JsonObject> all = st.where("feedback", o -> J.s(o, "userId", "").equals(r.s("userId", r.userId())));
            int page = r.i("pageIndex", 1);
            Res res = Res.ok(H.arr(H.page(all, page, r.i("pageSize", 20))));
            return res.extra("total", all.size()).extra("currPage", page);
        });

        s.pf("work_order/add", r -> {
            if (H.empty(r.s("content"))) {
                return H.bad("content missing");
            }
            // the app reads the answer as a work-order list (WorkOrderListBean): the new order in a list
            return J.a(st.add("feedback", J.o("userId", r.s("userId", r.userId()), "source", r.s("source", ""),
                    "classify", r.s("classify", ""), "content", r.s("content"), "attachments", r.s("attachments", ""),
                    "name", r.s("name", ""), "tel", r.s("tel", ""), "addr", r.s("addr", ""), "companyName", r.s("companyName", ""),
                    "companyId", r.s("companyId", ""), "addition", r.s("addition", ""),
                    // epoch seconds, as FeedbackListAdapter reads them; 1 = waiting for a reply
                    "submitDate", String.valueOf(System.currentTimeMillis() / 1000),
                    "handleDate", "", "result", "", "operateStatus", 1)));
        });

        // ---- search history (five latest keywords per function and user) ----

        s.pf("currency/api/search_history/find_list_for_five", r -> {
            List<JsonObject> all = history(st, r);
            JsonArray a = new JsonArray();
            for (int i = all.size() - 1; i >= 0 && a.size() < 5; i--) {
                a.add(J.o("keyword", J.s(all.get(i), "keyword")));
            }
            return a;
        });
        s.pf("currency/api/search_history/add_keyword", r -> {
            String kw = r.s("keyword");
            if (H.empty(kw)) {
                return H.bad("keyword missing");
            }
            st.remove("searchHistory", o -> history(st, r).contains(o) && kw.equals(J.s(o, "keyword")));
            // SearchKeyWordDaoImpl reads the answer's data as a string: the stored record's id
            return J.s(st.add("searchHistory", J.o("functionNameFlag", r.s("functionNameFlag", ""),
                    "userUniqueFlag", r.s("userUniqueFlag", r.userId()), "keyword", kw)), "id");
        });
        s.pf("currency/api/search_history/delete_all_keyword", r -> {
            List<JsonObject> mine = history(st, r);
            st.remove("searchHistory", mine::contains);
            return null;
        });
    }

    static List<JsonObject> history(Store st, Req r) {
        String fn = r.s("functionNameFlag", "");
        String user = r.s("userUniqueFlag", r.userId());
        return st.where("searchHistory", o -> fn.equals(J.s(o, "functionNameFlag")) && user != null && user.equals(J.s(o, "userUniqueFlag")));
    }
}
