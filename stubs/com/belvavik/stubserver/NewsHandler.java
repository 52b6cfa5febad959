// Test host's replacement for the app's backend: company news and the enterprise portal (plaza).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * News and portal: news list/detail/read count, collect with labels, my comments; the enterprise plaza on the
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
            // offset: how many items the client already shows (0 on a refresh or a search); ten a page from there
            int page = r.i("currPage", 0);
            int from = Math.min(Math.max(r.i("offset", 0), 0), all.size());
            JsonArray list = new JsonArray();
            for (JsonObject n : all.subList(from, Math.min(from + 10, all.size()))) {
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

        // labelName: the collection's tags, comma-separated ("a,b,"); they replace its former tags
        s.api("mobileapp/addCollectLabel", r -> {
            JsonObject c = st.find("newsCollects", "id", r.s("collectId"));
            List<String> names = H.ids(r.s("labelName"));
            if (c == null || names.isEmpty()) {
                return H.bad("collectId and labelName are required");
            }
            JsonArray tags = new JsonArray();
            for (String name : names) {
                tags.add(name);
                if (st.where("labels", o -> r.userId().equals(J.s(o, "userId")) && name.equals(J.s(o, "name"))).isEmpty()) {
                    st.add("labels", J.o("userId", r.userId(), "name", name));
                }
            }
            c.add("labels", tags);
            return null;
        });

        s.api("mobileapp/queryCollectNews", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("newsCollects", "userId", r.userId())) {
                JsonObject n = st.find("news", "id", J.s(c, "newsId"));
                if (n == null || !(J.contains(n, r.s("keyword"), "title") || labels(c).toString().contains(r.s("keyword", "")))) {
                    continue;
                }
                rows.add(J.o("collectId", J.s(c, "id"), "newsId", J.s(n, "id"), "title", J.s(n, "title"), "publishTime", millis(J.s(n, "publishTime")),
                        "publisher", J.s(n, "publisher"), "collectCount", J.s(n, "collectCount"), "commentCount", J.s(n, "commentCount"),
                        "readCount", J.s(n, "readCount"), "coverImage", J.s(n, "coverImage"), "collectDateString", J.s(c, "time"),
                        "labelList", labels(c)));
            }
            return J.o("list", H.arr(H.slice(rows, r.i("offset", 0), r.i("limit", 10))));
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
            boolean admin = e != null && J.i(e, "admin", 0) == 1;
            return J.o("ifsuperAdmin", admin, "ifMainPageAdmin", admin);
        });

        // ---- plaza (platform base, form posts with userId/empId/teamId headers) ----

        // type 3: all; 1: enterprises I follow; 2: my company's partners
        s.pf("teamCenter/app/dynamic/get-list-by-type", r -> {
            int type = r.i("type", 3);
            List<String> teams = new ArrayList<>();
            if (type == 1) {
                st.where("attentions", "userId", r.userId()).forEach(a -> teams.add(J.s(a, "teamId")));
            } else if (type == 2) {
                st.where("partners", "companyId", r.companyId()).forEach(p -> teams.add(J.s(p, "partnerId")));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.where("plazaDynamics", o -> type == 3 || teams.contains(J.s(o, "teamId")))) {
                rows.add(dynamic(st, d));
            }
            return pageOf(rows, r);
        });
        s.pf("teamCenter/app/industry/get-list", r -> H.arr(st.where("industries", o -> true)));
        s.pf("teamCenter/app/region/get-list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : st.where("plazaRegions", o -> H.empty(J.s(o, "pid")))) {
                JsonArray cities = new JsonArray();
                st.where("plazaRegions", "pid", J.s(p, "id")).forEach(c -> cities.add(J.o("name", J.s(c, "name"))));
                out.add(J.o("name", J.s(p, "name"), "items", cities));
            }
            return out;
        });
        // keywords, industry (a name), province and city (names)
        s.pf("teamCenter/app/company/search-list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("companies", o -> J.contains(o, r.s("keywords"), "name", "fullName")
                    && (H.empty(r.s("industry")) || r.s("industry").equals(J.s(o, "industryName")))
                    && (H.empty(r.s("city")) || r.s("city").equals(J.s(o, "city"))))) {
                rows.add(found(st, c, J.s(c, "id"), J.s(c, "fullName")));
            }
            return outer(rows, r);
        });
        s.pf("teamCenter/app/service/search-list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sv : st.where("plazaServices", o -> J.contains(o, r.s("keywords"), "name", "summary"))) {
                rows.add(found(st, st.company(J.s(sv, "teamId")), J.s(sv, "id"), J.s(sv, "name")));
            }
            return outer(rows, r);
        });
        s.pf("teamCenter/app/partner/search-list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            // type: the partner tab, 0 supplier, 1 customer, 2 other
            for (JsonObject p : st.where("partners", o -> J.s(o, "companyId", "").equals(r.companyId())
                    && J.i(o, "type", 1) == r.i("type", 0) && J.contains(o, r.s("keywords"), "partnerName"))) {
                JsonObject c = st.company(J.s(p, "partnerId"));
                if (c != null) {
                    rows.add(found(st, c, J.s(c, "id"), J.s(c, "fullName")));
                }
            }
            return outer(rows, r);
        });
        s.pf("teamCenter/app/company/get-introduce-by-id", r -> {
            JsonObject c = st.company(r.s("teamId"));
            return c == null ? H.notFound("company") : profile(st, c, r);
        });
        s.pf("teamCenter/app/bank/account/get-list-by-team-id", r -> H.arr(st.where("bankAccounts", "teamId", r.s("teamId"))));
        s.pf("teamCenter/app/invoice/title/get-list-team-id", r -> H.arr(st.where("invoiceTitles", "teamId", r.s("teamId"))));
        s.pf("teamCenter/app/dynamic/get-list-by-team-id", r -> {
            List<JsonObject> rows = new ArrayList<>();
            st.where("plazaDynamics", "teamId", r.s("teamId")).forEach(d -> rows.add(dynamic(st, d)));
            return pageOf(rows, r);
        });
        s.pf("teamCenter/app/service/get-list-by-team-id", r -> pageOf(st.where("plazaServices", "teamId", r.s("teamId")), r));
        s.pf("teamCenter/app/service/get-list-by-id", r -> {
            JsonObject sv = st.find("plazaServices", "id", r.s("serviceId"));
            if (sv == null) {
                return H.notFound("service");
            }
            JsonObject c = st.company(J.s(sv, "teamId"));
            JsonObject admin = c == null ? null : st.user(J.s(c, "adminUserId"));
            return J.o("name", J.s(sv, "name"), "simpleName", J.s(sv, "name"), "summary", J.s(sv, "summary"),
                    "updateDate", H.now(), "userId", J.s(admin, "userId"), "userName", J.s(admin, "name"),
                    "userIcon", J.s(admin, "icon"), "showTel", J.s(c, "contactsTel"), "hashImages", new JsonObject(),
                    "company", J.o("id", J.s(c, "id"), "name", J.s(c, "fullName"), "icon", J.s(c, "logo")));
        });
        s.pf("teamCenter/app/partner/add", r -> {
            String me = r.companyId();
            String pid = r.s("partnerId");
            if (st.company(pid) == null || pid.equals(me)) {
                return H.notFound("company");
            }
            st.add("partnerRequests", J.o("companyId", me, "partnerId", pid, "type", r.i("type", 1),
                    "message", r.s("depict", ""), "members", r.s("members", ""), "orgs", r.s("orgs", ""),
                    "userId", r.userId(), "status", 0));
            return done();
        });
        s.pf("teamCenter/app/attention/get-list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.where("attentions", "userId", r.userId())) {
                JsonObject c = st.company(J.s(a, "teamId"));
                if (c != null) {
                    JsonObject f = found(st, c, J.s(c, "id"), J.s(c, "fullName"));
                    f.remove("company");
                    rows.add(f);
                }
            }
            return pageOf(rows, r);
        });
        s.pf("teamCenter/app/attention/add", r -> {
            String team = r.s("attentionId");
            if (st.company(team) == null) {
                return H.notFound("company");
            }
            st.remove("attentions", o -> r.userId().equals(J.s(o, "userId")) && team.equals(J.s(o, "teamId")));
            st.add("attentions", J.o("userId", r.userId(), "teamId", team));
            return done();
        });
        s.pf("teamCenter/app/attention/remove-by-id", r -> st.remove("attentions", o -> r.userId().equals(J.s(o, "userId"))
                && (r.s("attentionId", "").equals(J.s(o, "id")) || r.s("attentionId", "").equals(J.s(o, "teamId")))) > 0
                ? done() : H.notFound("attention"));
        s.pf("teamCenter/app/dynamic/plus-view-times", r -> {
            JsonObject d = st.find("plazaDynamics", "id", r.s("dynamicId"));
            if (d == null) {
                return H.notFound("dynamic");
            }
            d.addProperty("viewTimes", J.i(d, "viewTimes", 0) + 1);
            return J.i(d, "viewTimes", 0);
        });
    }

    /** A plaza action's success: the app reads dataMap.status 1 as done. */
    static Res done() {
        return Res.ok(null).extra("status", 1);
    }

    /** A plaza update as the lists read it (company as {idX, name}; times as epoch milliseconds). */
    static JsonObject dynamic(Store st, JsonObject d) {
        return J.o("id", J.s(d, "id"), "title", J.s(d, "title"), "summary", J.s(d, "summary"), "image", J.s(d, "image"),
                "createTime", String.valueOf(millis(J.s(d, "createTime"))), "time", String.valueOf(millis(J.s(d, "createTime"))),
                "viewTotal", J.s(d, "viewTimes"),
                "company", J.o("idX", J.s(d, "teamId"), "name", J.s(st.company(J.s(d, "teamId")), "fullName")));
    }

    /** A row of the find lists: an enterprise (or a service with id/name its own) and its company. */
    static JsonObject found(Store st, JsonObject c, String id, String name) {
        int services = st.where("plazaServices", "teamId", J.s(c, "id")).size();
        int contacts = st.where("employees", "companyId", J.s(c, "id")).size();
        return J.o("id", id, "name", name, "icon", J.s(c, "logo"), "authentication", 1, "contactCount", contacts,
                "servicesCount", services, "company", J.o("id", J.s(c, "id"), "name", J.s(c, "fullName"), "icon",
                        J.s(c, "logo"), "authentication", 1, "servicesCount", services, "contactCount", contacts));
    }

    /** {data, currentPage, totalPage} as InvoiceListOuterDataBean reads it. */
    static JsonObject outer(List<JsonObject> rows, Req r) {
        int size = r.i("pageSize", 20);
        int page = r.i("currentPage", 1);
        return J.o("data", H.arr(H.page(rows, page, size)), "currentPage", page, "totalPage", (rows.size() + size - 1) / size);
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
                "coverImage", J.s(n, "coverImage"), "publisher", J.s(n, "publisher"), "publishTime", millis(J.s(n, "publishTime")),
                "publishTimeString", J.s(n, "publishTime"), "collectId", c == null ? null : J.s(c, "id"),
                "attachments", H.arr(st.where("attachments", "businessId", J.s(n, "id"))), "isScopeType", 0, "commentType", 1);
    }

    /** "yyyy-MM-dd HH:mm" as epoch milliseconds (the app's beans hold publishTime as a long) */
    static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** An enterprise's home page (ProfileDetailBean): attention and partner are the asker's. */
    static JsonObject profile(Store st, JsonObject c, Req r) {
        String id = J.s(c, "id");
        boolean follows = !st.where("attentions", o -> r.userId().equals(J.s(o, "userId")) && id.equals(J.s(o, "teamId"))).isEmpty();
        boolean partner = !st.where("partners", o -> r.companyId().equals(J.s(o, "companyId")) && id.equals(J.s(o, "partnerId"))).isEmpty();
        JsonObject admin = st.user(J.s(c, "adminUserId"));
        JsonArray contact = new JsonArray();
        contact.add(J.o("showName", J.s(admin, "name"), "showTel", J.s(c, "contactsTel"), "showEmail", J.s(c, "contactsEmail"),
                "showOrg", J.s(c, "name")));
        JsonArray address = new JsonArray();
        address.add(J.o("name", J.s(c, "name"), "address", J.s(c, "address"), "locationX", "", "locationY", ""));
        return J.o("id", id, "name", J.s(c, "fullName"), "icon", J.s(c, "logo"), "authentication", 1, "labels", J.s(c, "industryName"),
                "introduce", J.o("content", J.s(c, "fullName") + ", " + J.s(c, "city"), "hashImages", new JsonObject()),
                "address", address, "contact", contact, "attention", follows ? 1 : 0, "partner", partner ? 1 : 0,
                "industry", J.o("name", J.s(c, "industryName")), "region", J.o("province", "", "city", J.s(c, "city"), "region", ""),
                "contactEmail", J.s(c, "contactsEmail"), "contactTel", J.s(c, "contactsTel"), "windows", new JsonArray());
    }

    static Res pageOf(List<JsonObject> rows, Req r) {
        int page = r.i("currentPage", 1);
        Res res = Res.ok(H.arr(H.page(rows, page, r.i("pageSize", 20))));
        return res.extra("total", rows.size()).extra("currentPage", page);
    }
}
