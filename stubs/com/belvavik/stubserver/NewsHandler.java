// Test host's replacement for the app's backend: company news and the enterprise portal (plaza).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * P09: news list/detail/read count, collect with labels, my comments; the enterprise plaza on the
 * platform base (dynamics, industries, regions, company and service search, profile, bank
 * accounts, invoice titles, partners, attentions).
 */
final class NewsHandler {
    private NewsHandler() {
    }

    static void countComments(Store st, String newsId) {
        JsonObject n = st.find("news", "id", newsId);
        if (n != null) {
            n.addProperty("commentCount", st.where("comments", "businessId", newsId).size());
        }
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.api("mobileapp/queryNewsList", r -> {
            List<JsonObject> all = st.where("news", o -> r.companyId().equals(J.s(o, "companyId")) && J.contains(o, r.s("keyword"), "title", "summary"));
            if (r.i("type", 0) == 3) {
                all.sort((a, b) -> J.i(b, "readCount", 0) - J.i(a, "readCount", 0));
            } else {
                all.sort((a, b) -> J.s(b, "publishTime").compareTo(J.s(a, "publishTime")));
            }
            int page = r.i("currPage", 1);
            JsonArray list = new JsonArray();
            for (JsonObject n : H.page(all, page, r.i("offset", 20))) {
                JsonObject o = J.pick(n, "id", "title", "coverImage", "publisher", "readCount", "commentCount", "collectCount", "type");
                o.addProperty("publishTimeString", J.s(n, "publishTime"));
                o.addProperty("realPublicTime", J.s(n, "publishTime"));
                list.add(o);
            }
            return J.o("currentPage", page, "list", list);
        });

        s.api("mobileapp/queryNewsDetail", r -> detail(st, r, st.find("news", "id", r.s("newsId"))));
        s.api("mobileapp/getNewsScope", r -> detail(st, r, st.find("news", "id", r.s("newsId"))));
        s.api("mobileapp/queryMultiplyNewsDetail", r -> {
            JsonObject n = st.find("news", "id", r.s("newsId"));
            if (n == null) {
                JsonObject d = st.find("plazaDynamics", "id", r.s("newsId"));
                if (d != null) {
                    n = J.o("id", J.s(d, "id"), "title", J.s(d, "title"), "summary", J.s(d, "summary"), "content", J.s(d, "summary"),
                            "coverImage", J.s(d, "image"), "publisher", J.s(d, "company"), "publishTime", J.s(d, "createTime"));
                }
            }
            return detail(st, r, n);
        });

        s.api("mobileapp/newsReadCount", r -> {
            JsonObject n = st.find("news", "id", r.s("newsId"));
            if (n == null) {
                return H.notFound("news");
            }
            n.addProperty("readCount", J.i(n, "readCount", 0) + 1);
            return J.i(n, "readCount", 0);
        });

        s.api("mobileapp/newsCommentCount", r -> {
            countComments(st, r.s("newsId"));
            JsonObject n = st.find("news", "id", r.s("newsId"));
            return n == null ? H.notFound("news") : Res.ok(J.i(n, "commentCount", 0));
        });

        s.api("mobileapp/collectNews", r -> {
            JsonObject n = st.find("news", "id", r.s("newsId"));
            if (n == null) {
                return H.notFound("news");
            }
            JsonObject c = collectOf(st, r.userId(), J.s(n, "id"));
            if (c == null) {
                c = st.add("newsCollects", J.o("userId", r.userId(), "newsId", J.s(n, "id"), "labels", new JsonArray(), "time", H.now()));
                n.addProperty("collectCount", J.i(n, "collectCount", 0) + 1);
            }
            return J.o("collectId", J.s(c, "id"), "labelList", labels(c));
        });

        s.api("mobileapp/cancelCollectNews", r -> {
            JsonObject c = st.find("newsCollects", "id", r.s("collectId"));
            if (c == null || !r.userId().equals(J.s(c, "userId"))) {
                return H.notFound("collection");
            }
            st.remove("newsCollects", "id", J.s(c, "id"));
            JsonObject n = st.find("news", "id", J.s(c, "newsId"));
            if (n != null) {
                n.addProperty("collectCount", Math.max(0, J.i(n, "collectCount", 0) - 1));
            }
            return null;
        });

        s.api("mobileapp/queryEmpLabel", r -> {
            JsonArray a = new JsonArray();
            st.where("labels", "userId", r.userId()).forEach(l -> a.add(J.o("name", J.s(l, "name"))));
            return a;
        });

        s.api("mobileapp/addCollectLabel", r -> {
            JsonObject c = st.find("newsCollects", "id", r.s("collectId"));
            String name = r.s("labelName");
            if (c == null || H.empty(name)) {
                return H.bad("collectId and labelName are required");
            }
            if (!c.getAsJsonArray("labels").toString().contains("\"" + name + "\"")) {
                c.getAsJsonArray("labels").add(name);
            }
            if (st.where("labels", o -> r.userId().equals(J.s(o, "userId")) && name.equals(J.s(o, "name"))).isEmpty()) {
                st.add("labels", J.o("userId", r.userId(), "name", name));
            }
            return null;
        });

        s.api("mobileapp/queryCollectNews", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("newsCollects", "userId", r.userId())) {
                JsonObject n = st.find("news", "id", J.s(c, "newsId"));
                if (n == null || !(J.contains(n, r.s("keyword"), "title") || labels(c).toString().contains(r.s("keyword", "")))) {
                    continue;
                }
                rows.add(J.o("collectId", J.s(c, "id"), "newsId", J.s(n, "id"), "title", J.s(n, "title"), "publishTime", J.s(n, "publishTime"),
                        "publisher", J.s(n, "publisher"), "collectCount", J.s(n, "collectCount"), "commentCount", J.s(n, "commentCount"),
                        "readCount", J.s(n, "readCount"), "coverImage", J.s(n, "coverImage"), "collectDateString", J.s(c, "time"),
                        "labelList", labels(c)));
            }
            return J.o("list", H.arr(H.page(rows, r.i("currPage", 1), r.i("limit", r.i("offset", 20)))));
        });

        s.api("mobileapp/myCommentList", r -> {
            List<JsonObject> mine = st.where("comments", o -> r.userId().equals(J.s(o, "replyUser"))
                    && (H.empty(r.s("newsId")) || r.s("newsId").equals(J.s(o, "moduleId")) || r.s("newsId").equals(J.s(o, "businessId"))));
            int offset = r.i("offset", 0);
            int limit = r.i("limit", 20);
            JsonArray rows = new JsonArray();
            H.slice(mine, offset, limit).forEach(c -> rows.add(ScheduleHandler.comment(st, c, r.userId())));
            return J.o("rows", rows, "next", offset + limit < mine.size() ? 1 : 0);
        });

        s.api("/app/EmpAdminInfo", r -> {
            JsonObject e = H.myEmp(st, r);
            int admin = e == null ? 0 : J.i(e, "admin", 0);
            return J.o("ifsuperAdmin", admin, "ifMainPageAdmin", admin);
        });

        // ---- plaza (platform base, form posts with userId/empId/teamId headers) ----

        s.pf("teamCenter/app/dynamic/get-list-by-type", r -> pageOf(st.where("plazaDynamics", o -> true), r));
        s.pf("teamCenter/app/industry/get-list", r -> H.arr(st.where("industries", o -> true)));
        s.pf("teamCenter/app/region/get-list", r -> H.arr(st.where("plazaRegions", o -> H.empty(r.s("pid")) || r.s("pid").equals(J.s(o, "pid")))));
        s.pf("teamCenter/app/company/search-list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("companies", o -> J.contains(o, r.s("keywords"), "name", "fullName")
                    && (H.empty(r.s("industry")) || r.s("industry").equals(J.s(o, "industryId"))))) {
                rows.add(profile(c));
            }
            return pageOf(rows, r);
        });
        s.pf("teamCenter/app/service/search-list", r -> pageOf(st.where("plazaServices", o -> J.contains(o, r.s("keywords"), "name", "summary")), r));
        s.pf("teamCenter/app/company/get-introduce-by-id", r -> {
            JsonObject c = st.company(r.s("teamId"));
            return c == null ? H.notFound("company") : profile(c);
        });
        s.pf("teamCenter/app/bank/account/get-list-by-team-id", r -> H.arr(st.where("bankAccounts", "teamId", r.s("teamId"))));
        s.pf("teamCenter/app/invoice/title/get-list-team-id", r -> H.arr(st.where("invoiceTitles", "teamId", r.s("teamId"))));
        s.pf("teamCenter/app/dynamic/get-list-by-team-id", r -> pageOf(st.where("plazaDynamics", "teamId", r.s("teamId")), r));
        s.pf("teamCenter/app/service/get-list-by-team-id", r -> pageOf(st.where("plazaServices", "teamId", r.s("teamId")), r));
        s.pf("teamCenter/app/service/get-list-by-id", r -> {
            JsonObject sv = st.find("plazaServices", "id", r.s("serviceId"));
            return sv == null ? H.notFound("service") : sv;
        });
        s.pf("teamCenter/app/partner/add", r -> {
            String me = r.companyId();
            String pid = r.s("partnerId");
            if (st.company(pid) == null || pid.equals(me)) {
                return H.notFound("company");
            }
            st.add("partnerRequests", J.o("companyId", me, "partnerId", pid, "type", r.i("type", 1),
                    "message", r.s("depict", ""), "status", 0));
            return null;
        });
        s.pf("teamCenter/app/partner/search-list", r -> H.arr(st.where("partners", o -> J.s(o, "companyId", "").equals(r.companyId())
                && J.contains(o, r.s("keywords"), "partnerName"))));
        s.pf("teamCenter/app/attention/get-list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.where("attentions", "userId", r.userId())) {
                JsonObject c = st.company(J.s(a, "teamId"));
                JsonObject o = c == null ? new JsonObject() : profile(c);
                o.addProperty("id", J.s(a, "id"));
                o.addProperty("attentionId", J.s(a, "teamId"));
                rows.add(o);
            }
            return pageOf(rows, r);
        });
        s.pf("teamCenter/app/attention/add", r -> {
            String team = r.s("attentionId");
            if (st.company(team) == null) {
                return H.notFound("company");
            }
            st.remove("attentions", o -> r.userId().equals(J.s(o, "userId")) && team.equals(J.s(o, "teamId")));
            return st.add("attentions", J.o("userId", r.userId(), "teamId", team));
        });
        s.pf("teamCenter/app/attention/remove-by-id", r -> st.remove("attentions", o -> r.userId().equals(J.s(o, "userId"))
                && (r.s("attentionId", "").equals(J.s(o, "id")) || r.s("attentionId", "").equals(J.s(o, "teamId")))) > 0
                ? Res.ok(null) : H.notFound("attention"));
        s.pf("teamCenter/app/dynamic/plus-view-times", r -> {
            JsonObject d = st.find("plazaDynamics", "id", r.s("dynamicId"));
            if (d == null) {
                return H.notFound("dynamic");
            }
            d.addProperty("viewTimes", J.i(d, "viewTimes", 0) + 1);
            return J.i(d, "viewTimes", 0);
        });
    }

    static JsonObject collectOf(Store st, String userId, String newsId) {
        List<JsonObject> l = st.where("newsCollects", o -> userId.equals(J.s(o, "userId")) && newsId.equals(J.s(o, "newsId")));
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonArray labels(JsonObject collect) {
        JsonArray a = new JsonArray();
        for (JsonElement e : collect.getAsJsonArray("labels")) {
            a.add(J.o("name", e.getAsString()));
        }
        return a;
    }

    static Object detail(Store st, Req r, JsonObject n) {
        if (n == null) {
            return H.notFound("news");
        }
        JsonObject c = collectOf(st, r.userId(), J.s(n, "id"));
        return J.o("title", J.s(n, "title"), "content", J.s(n, "content"), "summary", J.s(n, "summary"),
                "coverImage", J.s(n, "coverImage"), "publisher", J.s(n, "publisher"), "publishTime", J.s(n, "publishTime"),
                "publishTimeString", J.s(n, "publishTime"), "collectId", c == null ? null : J.s(c, "id"),
                "attachments", H.arr(st.where("attachments", "businessId", J.s(n, "id"))), "isScopeType", 0, "commentType", 1);
    }

    static JsonObject profile(JsonObject c) {
        return J.o("id", J.s(c, "id"), "teamId", J.s(c, "id"), "name", J.s(c, "fullName"), "simpleName", J.s(c, "simpleName"),
                "logo", J.s(c, "logo"), "industryName", J.s(c, "industryName"), "city", J.s(c, "city"),
                "address", J.s(c, "address"), "tel", J.s(c, "contactsTel"), "email", J.s(c, "contactsEmail"),
                "site", J.s(c, "site"), "introduce", J.s(c, "fullName") + ", " + J.s(c, "city"));
    }

    static Res pageOf(List<JsonObject> rows, Req r) {
        int page = r.i("currentPage", 1);
        Res res = Res.ok(H.arr(H.page(rows, page, r.i("pageSize", 20))));
        return res.extra("total", rows.size()).extra("currentPage", page);
    }
}
