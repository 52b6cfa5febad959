// Test host's replacement for the app's backend: attendance (shifts, clocking, month records, appeals).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

/**
 * P05: today's shift with its clocks, app clock (Wi-Fi MAC of the shift or a location fix), outer
 * clock, appeal, month record, statistics, ranking, classified records. Loads and clocks answer
 * in the netty envelope around the bean itself.
 */
final class AttendanceHandler {
    private AttendanceHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.apiBean("/attend/load-today-clock", r -> {
            JsonObject emp = emp(st, r);
            if (emp == null) {
                return H.notFound("employee");
            }
            JsonObject shift = shift(st, J.s(emp, "companyId"));
            JsonObject out = J.o("time", H.now(), "todayData", null);
            if (shift == null || !workday(LocalDate.now(), st)) {
                return out;
            }
            JsonObject today = J.o("id", J.s(shift, "id"), "shiftName", J.s(shift, "shiftName"));
            JsonArray classes = shift.getAsJsonArray("classes");
            for (int i = 0; i < classes.size() && i < 3; i++) {
                today.add("class" + (i + 1), classInfo(st, J.s(emp, "id"), H.today(), i + 1, classes.get(i).getAsJsonObject()));
            }
            out.add("todayData", today);
            return out;
        });

        s.apiBean("/attend/do-app-clock", r -> {
            JsonObject emp = emp(st, r);
            JsonObject shift = emp == null ? null : shift(st, J.s(emp, "companyId"));
            if (shift == null) {
                return sign(st, "E05002", "No shift is set for you", 0, 0);
            }
            String wifi = r.s("wifi", "");
            boolean wifiOk = !H.empty(wifi) && shift.getAsJsonArray("wifi").toString().toLowerCase().contains("\"" + wifi.toLowerCase() + "\"");
            boolean locOk = !H.empty(r.s("locationX")) && !H.empty(r.s("locationY")) && !"0.0".equals(r.s("locationX"));
            if (!wifiOk && !locOk) {
                return sign(st, "E05001", "You are not within the attendance range", 0, 0);
            }
            JsonArray classes = shift.getAsJsonArray("classes");
            int idx = Math.max(1, Math.min(classes.size(), r.i("classIndex", 1)));
            JsonObject cls = classes.get(idx - 1).getAsJsonObject();
            String eid = J.s(emp, "id");
            List<JsonObject> done = clocks(st, eid, H.today(), idx);
            boolean hasStart = done.stream().anyMatch(c -> J.i(c, "type", 1) == 1);
            boolean hasEnd = done.stream().anyMatch(c -> J.i(c, "type", 1) == 2);
            if (hasStart && hasEnd) {
                return sign(st, "E05003", "You have already clocked out", wifiOk ? 1 : 0, locOk ? 1 : 0);
            }
            int type = hasStart ? 2 : 1;
            String now = H.time();
            int abnormal = type == 1 ? (now.compareTo(J.s(cls, "workStart")) > 0 ? 1 : 0)
                    : (now.compareTo(J.s(cls, "workEnd")) < 0 ? 2 : 0);
            st.add("clocks", J.o("companyId", J.s(emp, "companyId"), "empId", eid, "dataId", J.s(shift, "id"),
                    "date", H.today(), "classIndex", idx, "type", type, "time", now, "address", r.s("address", ""),
                    "wifi", wifiOk ? wifi : "", "machine", r.s("device", "android"), "outer", 0, "abnormal", abnormal, "appeal", 0));
            return sign(st, Res.OK, type == 1 ? "Clocked in" : "Clocked out", wifiOk ? 1 : 0, locOk ? 1 : 0);
        });

        s.api("/attend/do-outer-clock", r -> {
            JsonObject emp = emp(st, r);
            if (emp == null) {
                return H.notFound("employee");
            }
            if (H.empty(r.s("address"))) {
                return H.bad("address missing");
            }
            return st.add("clocks", J.o("companyId", J.s(emp, "companyId"), "empId", J.s(emp, "id"), "dataId", "",
                    "date", H.today(), "classIndex", 0, "type", 3, "time", H.time(), "address", r.s("address"),
                    "wifi", "", "machine", r.s("device", "android"), "outer", 1, "abnormal", 0, "appeal", 0,
                    "remark", r.s("remark", ""), "attaches", r.s("attaches", "")));
        });

        s.api("/attend/do-appeal", r -> {
            JsonObject c = st.find("clocks", "id", r.s("clockId"));
            if (c == null) {
                return H.notFound("clock record");
            }
            if (H.empty(r.s("reason"))) {
                return H.bad("reason missing");
            }
            c.addProperty("appeal", 1);
            c.addProperty("appealReason", r.s("reason"));
            c.addProperty("appealAttaches", r.s("attaches", ""));
            return null;
        });

        s.apiBean("/attend/load-my-month-record", r -> {
            JsonObject emp = emp(st, r);
            int year = r.i("year", LocalDate.now().getYear());
            int month = r.i("month", LocalDate.now().getMonthValue());
            JsonArray days = new JsonArray();
            LocalDate d = LocalDate.of(year, month, 1);
            while (d.getMonthValue() == month) {
                String date = d.toString();
                JsonArray recs = new JsonArray();
                int abnormal = 0;
                for (JsonObject c : clocks(st, emp == null ? "" : J.s(emp, "id"), date, -1)) {
                    recs.add(clockView(c));
                    abnormal = Math.max(abnormal, J.i(c, "abnormal", 0) > 0 ? 1 : 0);
                }
                days.add(J.o("solarYear", year, "solarMonth", month, "solarDate", d.getDayOfMonth(),
                        "dateType", workday(d, st) ? 1 : 2, "abnormal", abnormal, "data", recs));
                d = d.plusDays(1);
            }
            return J.o("code", Res.OK, "msg", "success", "data", days);
        });

        s.apiBean("/attend/load-my-statistics", r -> {
            JsonObject emp = emp(st, r);
            String prefix = String.format("%04d-%02d", r.i("year", 2026), r.i("month", 1));
            int late = 0, early = 0, outer = 0, noIn = 0, noOut = 0;
            String eid = emp == null ? "" : J.s(emp, "id");
            LocalDate d = LocalDate.parse(prefix + "-01");
            while (d.toString().startsWith(prefix) && !d.isAfter(LocalDate.now())) {
                if (workday(d, st)) {
                    List<JsonObject> cs = clocks(st, eid, d.toString(), -1);
                    noIn += cs.stream().anyMatch(c -> J.i(c, "type", 0) == 1) ? 0 : 1;
                    noOut += cs.stream().anyMatch(c -> J.i(c, "type", 0) == 2) || d.equals(LocalDate.now()) ? 0 : 1;
                }
                d = d.plusDays(1);
            }
            for (JsonObject c : st.where("clocks", o -> eid.equals(J.s(o, "empId")) && J.s(o, "date", "").startsWith(prefix))) {
                late += J.i(c, "abnormal", 0) == 1 ? 1 : 0;
                early += J.i(c, "abnormal", 0) == 2 ? 1 : 0;
                outer += J.i(c, "outer", 0);
            }
            return J.o("code", Res.OK, "msg", "success", "data", J.o("late", late, "early", early,
                    "noSignIn", noIn, "noSignOut", noOut, "outer", outer, "off", 0));
        });

        s.apiBean("/attend/load-ranking", r -> {
            String cid = r.companyId();
            String date = r.s("date", H.today());
            JsonArray list = new JsonArray();
            st.where("clocks", o -> cid.equals(J.s(o, "companyId")) && date.equals(J.s(o, "date")) && J.i(o, "type", 0) == 1)
                    .stream().sorted((a, b) -> J.s(a, "time").compareTo(J.s(b, "time")))
                    .forEach(c -> list.add(J.o("empId", J.s(c, "empId"), "empName", H.empName(st, J.s(c, "empId")), "time", J.s(c, "time"))));
            return J.o("code", Res.OK, "msg", "success", "currentPage", 1, "totalPage", "1", "data", J.o("list", list));
        });

        s.apiBean("/attend/load-my-classify-record", r -> {
            JsonObject emp = emp(st, r);
            String eid = emp == null ? "" : J.s(emp, "id");
            String prefix = String.format("%04d-%02d", r.i("year", 2026), r.i("month", 1));
            int type = r.i("type", 0);
            JsonArray list = new JsonArray();
            for (JsonObject c : st.where("clocks", o -> eid.equals(J.s(o, "empId")) && J.s(o, "date", "").startsWith(prefix))) {
                boolean match = type == 0 || (type == 1 && J.i(c, "abnormal", 0) == 1) || (type == 2 && J.i(c, "abnormal", 0) == 2)
                        || (type == 5 && J.i(c, "outer", 0) == 1);
                if (match) {
                    JsonObject v = clockView(c);
                    v.addProperty("date", J.s(c, "date"));
                    list.add(v);
                }
            }
            return J.o("code", Res.OK, "msg", "success", "currentPage", 1, "totalPage", "1", "data", J.o("list", list));
        });
    }

    static JsonObject emp(Store st, Req r) {
        JsonObject e = st.employee(r.s("empId"));
        return e != null ? e : H.myEmp(st, r);
    }

    static JsonObject shift(Store st, String companyId) {
        return st.find("shifts", "companyId", companyId);
    }

    static boolean workday(LocalDate d, Store st) {
        if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return false;
        }
        JsonObject c = st.find("calendar", "dateString", d.toString());
        return c == null || J.i(c, "type", 1) == 1;
    }

    static List<JsonObject> clocks(Store st, String empId, String date, int classIndex) {
        return st.where("clocks", o -> empId.equals(J.s(o, "empId")) && date.equals(J.s(o, "date"))
                && (classIndex < 0 || J.i(o, "classIndex", 0) == classIndex));
    }

    static JsonObject classInfo(Store st, String empId, String date, int idx, JsonObject cls) {
        JsonObject start = null;
        JsonObject end = null;
        for (JsonObject c : clocks(st, empId, date, idx)) {
            JsonObject crux = J.o("time", date + " " + J.s(c, "time"), "address", J.s(c, "address"), "wifi", J.s(c, "wifi"),
                    "machine", J.s(c, "machine"), "abnormal", J.i(c, "abnormal", 0),
                    "abnormalName", J.i(c, "abnormal", 0) == 1 ? "Late" : J.i(c, "abnormal", 0) == 2 ? "Early leave" : "");
            if (J.i(c, "type", 1) == 1) {
                start = crux;
            } else {
                end = crux;
            }
        }
        int enable = start == null ? 1 : end == null ? 2 : 0;
        return J.o("workStart", J.s(cls, "workStart"), "workEnd", J.s(cls, "workEnd"), "clockEnable", enable,
                "workStartCrux", start, "workEndCrux", end);
    }

    static JsonObject clockView(JsonObject c) {
        JsonObject v = J.pick(c, "id", "dataId", "time", "address", "machine", "wifi", "classIndex", "appeal", "type", "outer", "abnormal");
        v.addProperty("appealEnable", J.i(c, "abnormal", 0) > 0 && J.i(c, "appeal", 0) == 0 ? 1 : 0);
        v.addProperty("shitName", "");
        return v;
    }

    static Res sign(Store st, String code, String msg, int wifi, int loc) {
        JsonElement bean = J.o("code", code, "msg", msg, "locationEnable", loc, "wifiEnable", wifi);
        return Res.ok(bean);
    }
}
