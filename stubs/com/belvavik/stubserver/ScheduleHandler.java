// Test host's replacement for the app's backend: schedules, team calendar, work calendar and comments.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Schedules: schedule create/modify/quit/remove, month and day lists, detail with participants, team
 * month marks and day list, the work calendar (holidays and working weekends), and the comments shared by
 * schedules and news (moduleId tells them apart).
 */
final class ScheduleHandler {
    private ScheduleHandler() {
    }

    static boolean involved(Store st, JsonObject sc, String userId) {
        if (userId == null) {
            return false;
        }
        if (userId.equals(J.s(sc, "creatorUserId"))) {
            return true;
        }
        for (String emp : empIdsOf(sc)) {
            if (userId.equals(J.s(st.employee(emp), "userId"))) {
                return true;
            }
        }
        return false;
    }

    static List<String> userIds(JsonObject sc) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : sc.getAsJsonArray("participants")) {
            out.add(e.getAsString());
        }
        return out;
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.api("getScheduleId", r -> st.newId());

        s.api("newAndSaveSchedule", r -> {
            JsonElement vo = r.nested("ScheduleVo");
            if (!vo.isJsonObject()) {
                return H.bad("ScheduleVo missing");
            }
            JsonObject v = vo.getAsJsonObject();
            JsonObject me = H.myEmp(st, r);
            if (me == null || H.empty(J.s(v, "theme")) || H.empty(J.s(v, "startTimeStr"))) {
                return H.bad("theme and start time are required");
            }
            String id = J.s(v, "id");
            if (!H.empty(id) && st.find("schedules", "id", id) != null) {
                return Res.err("E10001", "The schedule already exists");
            }
            JsonObject sc = J.o("id", H.empty(id) ? st.newId() : id, "companyId", J.s(me, "companyId"),
                    "creatorUserId", J.s(me, "userId"), "creatorEmpId", J.s(me, "id"), "participants", J.a(J.s(me, "id")));
            apply(st, sc, v);
            st.add("schedules", sc);
            for (String emp : empIdsOf(sc)) {
                JsonObject e = st.employee(emp);
                if (e != null && !J.s(e, "userId").equals(r.userId())) {
                    XmppServer.workNotice(s, J.s(e, "userId"), "New schedule: " + J.s(sc, "theme"),
                            XmppServer.notice("70003", "Schedule", 7, J.s(sc, "theme"), J.s(sc, "companyId"), J.s(e, "userId"),
                                    J.s(sc, "id"), 0));
                }
            }
            return J.s(sc, "id");
        });

        s.api("modifySchedule", r -> {
            JsonElement vo = r.nested("ScheduleVo");
            if (!vo.isJsonObject()) {
                return H.bad("ScheduleVo missing");
            }
            JsonObject v = vo.getAsJsonObject();
            JsonObject sc = st.find("schedules", "id", J.s(v, "id"));
            if (sc == null) {
                return H.notFound("schedule");
            }
            if (!r.userId().equals(J.s(sc, "creatorUserId"))) {
                return Res.err("E10002", "Only the creator may change the schedule");
            }
            apply(st, sc, v);
            List<String> del = H.ids(J.s(v, "deleteEmpId"));
            JsonArray keep = new JsonArray();
            for (String e : empIdsOf(sc)) {
                if (!del.contains(e)) {
                    keep.add(e);
                }
            }
            sc.add("participants", keep);
            return null;
        });

        s.api("quitSchedule", r -> {
            JsonObject sc = st.find("schedules", "id", r.s("scheduleId"));
            JsonObject me = H.myEmp(st, r);
            if (sc == null || me == null) {
                return H.notFound("schedule");
            }
            if (r.userId().equals(J.s(sc, "creatorUserId"))) {
                return Res.err("E10004", "The creator cannot leave the schedule");
            }
            JsonArray keep = new JsonArray();
            empIdsOf(sc).stream().filter(e -> !e.equals(J.s(me, "id"))).forEach(keep::add);
            sc.add("participants", keep);
            // the app's code for "you have left the schedule" (ScheduleDetailActivity closes on it)
            return Res.err("009003", "You have left the schedule");
        });

        s.api("removeSchedule", r -> {
            JsonObject sc = st.find("schedules", "id", r.s("scheduleId"));
            if (sc == null) {
                return H.notFound("schedule");
            }
            if (!r.userId().equals(J.s(sc, "creatorUserId"))) {
                return Res.err("E10002", "Only the creator may delete the schedule");
            }
            st.remove("schedules", "id", J.s(sc, "id"));
            st.remove("comments", "businessId", J.s(sc, "id"));
            return null;
        });

        s.api("getMonthScheduleList", r -> {
            String emp = H.empty(r.s("otherId")) ? J.s(H.myEmp(st, r), "id") : r.s("otherId");
            String month = r.s("searchTime", H.today()).substring(0, 7);
            return simpleList(st, emp, d -> d.startsWith(month));
        });

        s.api("getDayScheduleList", r -> {
            String emp = J.s(H.myEmp(st, r), "id");
            String day = r.s("searchTime", H.today()).substring(0, 10);
            return simpleList(st, emp, d -> d.startsWith(day));
        });

        s.api("getScheduleDetail", r -> {
            JsonObject sc = st.find("schedules", "id", r.s("id"));
            if (sc == null) {
                return H.notFound("schedule");
            }
            JsonArray peoples = new JsonArray();
            for (String emp : empIdsOf(sc)) {
                JsonObject e = st.employee(emp);
                if (e != null) {
                    peoples.add(J.o("id", emp, "empId", emp, "scheduleUser", emp, "userId", J.s(e, "userId"),
                            "sName", J.s(e, "name"), "fullName", J.s(e, "name"), "personIcon", ContactsHandler.icon(st, e),
                            "companyId", J.s(e, "companyId"), "createUser", J.s(sc, "creatorEmpId")));
                }
            }
            JsonObject o = J.pick(sc, "id", "theme", "content", "address", "wholeDay", "repeatType", "importance",
                    "urgency", "wranType", "fileKey", "companyId", "app", "web", "sms", "email");
            o.addProperty("startTime", millis(J.s(sc, "startTimeStr")));
            o.addProperty("endTime", millis(J.s(sc, "endTimeStr")));
            o.addProperty("startTimeString", J.s(sc, "startTimeStr"));
            o.addProperty("pureDateStr", J.s(sc, "startTimeStr").substring(0, 10));
            o.addProperty("createUser", J.s(sc, "creatorEmpId"));
            o.addProperty("creator", r.userId().equals(J.s(sc, "creatorUserId")));
            o.addProperty("isShow", J.i(sc, "isShow", 1));
            if (J.i(sc, "wranType", 0) == 4) {
                o.addProperty("wranTimeString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(millis(J.s(sc, "startTimeStr")) - J.i(sc, "minNumber", 0) * 60000L));
            }
            o.add("peoples", peoples);
            return o;
        });

        s.apiBean("getCalendarList", r -> {
            String ym = r.s("yearMonth", H.today().substring(0, 7)).substring(0, 7);
            JsonArray days = new JsonArray();
            // the work calendar's own days, those the app marks: holidays (2) and working weekends (1)
            st.where("calendar", c -> J.s(c, "dateString", "").startsWith(ym)).forEach(c -> days.add(J.pick(c, "dateString", "type")));
            return J.o("calendarDetailList", days, "customCalendarList", new JsonArray());
        });

        s.api("getTeamMonthSchedule", r -> {
            String month = r.s("time", H.today()).substring(0, 7);
            TreeSet<String> dates = new TreeSet<>();
            for (JsonObject sc : st.where("schedules", "companyId", r.companyId())) {
                String d = J.s(sc, "startTimeStr", "");
                if (d.startsWith(month)) {
                    dates.add(d.substring(0, 10));
                }
            }
            JsonArray a = new JsonArray();
            dates.forEach(d -> a.add(J.o("date", d)));
            return a;
        });

        s.api("getTeamSchedule", r -> {
            String day = r.s("time", H.today()).substring(0, 10);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject sc : st.where("schedules", o -> r.companyId().equals(J.s(o, "companyId")) && J.s(o, "startTimeStr", "").startsWith(day))) {
                for (String emp : empIdsOf(sc)) {
                    JsonObject e = st.employee(emp);
                    if (e != null) {
                        items.add(J.o("id", J.s(sc, "id"), "theme", J.s(sc, "theme"), "startTime", J.s(sc, "startTimeStr"), "endTime", J.s(sc, "endTimeStr"),
                                "name", J.s(e, "name"), "personIcon", ContactsHandler.icon(st, e), "userId", J.s(e, "userId"),
                                "isShow", J.i(sc, "isShow", 1), "crossDate", !J.s(sc, "startTimeStr").substring(0, 10).equals(J.s(sc, "endTimeStr", "").length() >= 10 ? J.s(sc, "endTimeStr").substring(0, 10) : "")));
                    }
                }
            }
            return J.o("list", H.arr(H.slice(items, r.i("offset", 0), r.i("limit", 20))));
        });

        // ---- comments (schedules, news, ...) ----

        s.api("getCommentList", r -> {
            List<JsonObject> all = st.where("comments", o -> J.s(o, "businessId", "").equals(r.s("businessId")));
            // newest first: the app takes page 1 of size 1 as the comment it has just sent
            all.sort((a, b) -> Long.compare(Long.parseLong(J.s(b, "time", "0")), Long.parseLong(J.s(a, "time", "0"))));
            int page = r.i("page", 1);
            int size = r.i("pageSize", 20);
            JsonArray rows = new JsonArray();
            for (JsonObject c : H.page(all, page, size)) {
                rows.add(comment(st, c, r.userId()));
            }
            return J.o("rows", rows, "next", page * size < all.size() ? 1 : 0);
        });

        s.api("AddScheduleComment", r -> {
            if (H.empty(r.s("content")) || H.empty(r.s("businessId"))) {
                return H.bad("content and businessId are required");
            }
            JsonObject u = st.user(r.userId());
            JsonObject c = st.add("comments", J.o("businessId", r.s("businessId"), "moduleId", r.s("moduleId", ""),
                    "content", r.s("content"), "replyUser", r.userId(), "replyUserName", J.s(u, "name"),
                    "personIcon", J.s(u, "icon", ""), "time", System.currentTimeMillis(), "strTime", H.now(),
                    "source", r.i("source", 1), "beReplyId", r.s("beReplyId", ""), "companyId", r.companyId()));
            NewsHandler.countComments(st, r.s("businessId"));
            // the app reads the new comment's id as the answer's data
            return J.s(c, "id");
        });

        s.api("deleteComment", r -> {
            JsonObject c = st.find("comments", "id", r.s("commentId"));
            if (c == null) {
                return H.notFound("comment");
            }
            if (!r.userId().equals(J.s(c, "replyUser"))) {
                return Res.err("E10003", "You may only delete your own comments");
            }
            st.remove("comments", "id", J.s(c, "id"));
            NewsHandler.countComments(st, J.s(c, "businessId"));
            return null;
        });
    }

    interface DayFilter {
        boolean test(String date);
    }

    static List<String> empIdsOf(JsonObject sc) {
        return userIds(sc);
    }

    static JsonArray simpleList(Store st, String empId, DayFilter f) {
        JsonArray a = new JsonArray();
        for (JsonObject sc : st.where("schedules", o -> true)) {
            if (!empIdsOf(sc).contains(empId) || !f.test(J.s(sc, "startTimeStr", ""))) {
                continue;
            }
            String start = J.s(sc, "startTimeStr");
            a.add(J.o("id", J.s(sc, "id"), "theme", J.s(sc, "theme"), "startTime", start, "endTime", J.s(sc, "endTimeStr"),
                    "wholeDay", J.i(sc, "wholeDay", 0), "repeatType", J.i(sc, "repeatType", 0), "importance", J.i(sc, "importance", 0),
                    "urgency", J.i(sc, "urgency", 0), "isShow", J.i(sc, "isShow", 1), "monthDay", start.substring(8, 10),
                    "weekDay", String.valueOf(LocalDate.parse(start.substring(0, 10)).getDayOfWeek().getValue()),
                    "yearDay", start.substring(5, 7) + "\u6708" + start.substring(8, 10) + "\u65e5", "companyId", J.s(sc, "companyId"), "empId", empId,
                    "uniqueId", J.s(sc, "id") + "_" + empId, "join", true));
        }
        return a;
    }

    static void apply(Store st, JsonObject sc, JsonObject v) {
        for (String k : new String[]{"theme", "content", "address", "fileKey"}) {
            if (J.s(v, k) != null) {
                sc.addProperty(k, J.s(v, k));
            }
        }
        for (String k : new String[]{"wholeDay", "repeatType", "importance", "urgency", "wranType", "minNumber", "app", "web", "sms", "email", "isShow"}) {
            if (J.s(v, k) != null) {
                sc.addProperty(k, J.i(v, k, 0));
            }
        }
        if (!H.empty(J.s(v, "startTimeStr"))) {
            sc.addProperty("startTimeStr", norm(J.s(v, "startTimeStr")));
        }
        if (!H.empty(J.s(v, "endTimeStr"))) {
            sc.addProperty("endTimeStr", norm(J.s(v, "endTimeStr")));
        }
        // a whole-day schedule runs 00:00 to 23:59 of its all-day date (the app also sends the hidden start and end rows)
        if (J.i(sc, "wholeDay", 0) == 1 && !H.empty(J.s(v, "wranDayTime"))) {
            sc.addProperty("startTimeStr", J.s(v, "wranDayTime").substring(0, 10) + " 00:00:00");
            sc.addProperty("endTimeStr", J.s(v, "wranDayTime").substring(0, 10) + " 23:59:00");
        }
        List<String> parts = new ArrayList<>(empIdsOf(sc));
        for (String e : H.ids(J.s(v, "scheduleUser"))) {
            if (!parts.contains(e) && st.employee(e) != null) {
                parts.add(e);
            }
        }
        sc.add("participants", J.arr(parts));
    }

    static String norm(String t) {
        return t.length() == 16 ? t + ":00" : t;
    }

    static long millis(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(norm(t)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject comment(Store st, JsonObject c, String me) {
        JsonObject o = J.pick(c, "id", "content", "replyUser", "replyUserName", "personIcon", "strTime", "time",
                "source", "beReplyId", "businessId", "companyId");
        o.addProperty("mine", J.s(c, "replyUser", "").equals(me));
        o.addProperty("moduleId", J.i(c, "moduleId", 0));
        o.addProperty("status", 1);
        return o;
    }
}
