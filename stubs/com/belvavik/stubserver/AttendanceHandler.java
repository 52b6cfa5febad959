// Test host's replacement for the app's backend: attendance (shifts, clocking, month records, appeals).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Attendance: today's shift with its clocks, app clock (Wi-Fi MAC of the shift or a fix within its place), outer
 * clock, appeal, month record, statistics, monthly hours ranking, classified records. Loads and clocks answer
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
                return sign(st, "E05002", "No shift is set for you", null);
            }
            String wifi = r.s("wifi", "");
            boolean wifiOk = !H.empty(wifi) && shift.getAsJsonArray("wifi").toString().toLowerCase().contains("\"" + wifi.toLowerCase() + "\"");
            boolean locOk = inRange(shift, r.s("locationX"), r.s("locationY"));
            if (!wifiOk && !locOk) {
                return sign(st, "E05001", "You are not within the attendance range", shift);
            }
            JsonArray classes = shift.getAsJsonArray("classes");
            String eid = J.s(emp, "id");
            int idx = r.i("classIndex", 0);
            if (idx < 1 || idx > classes.size()) {
                // the single sign button sends no class: the first class not yet clocked out
                idx = 1;
                while (idx < classes.size() && clocks(st, eid, H.today(), idx).stream().anyMatch(c -> J.i(c, "type", 1) == 2)) {
                    idx++;
                }
            }
            JsonObject cls = classes.get(idx - 1).getAsJsonObject();
            List<JsonObject> done = clocks(st, eid, H.today(), idx);
            boolean hasStart = done.stream().anyMatch(c -> J.i(c, "type", 1) == 1);
            boolean hasEnd = done.stream().anyMatch(c -> J.i(c, "type", 1) == 2);
            if (hasStart && hasEnd) {
                return sign(st, "E05003", "You have already clocked out", null);
            }
            int type = hasStart ? 2 : 1;
            String now = H.time();
            int abnormal = type == 1 ? (now.compareTo(J.s(cls, "workStart")) > 0 ? 1 : 0)
                    : (now.compareTo(J.s(cls, "workEnd")) < 0 ? 2 : 0);
            st.add("clocks", J.o("companyId", J.s(emp, "companyId"), "empId", eid, "dataId", J.s(shift, "id"),
                    "date", H.today(), "classIndex", idx, "type", type, "time", now, "address", r.s("address", ""),
                    "wifi", wifiOk ? wifi : "", "machine", r.s("device", "android"), "outer", 0, "abnormal", abnormal, "appeal", 0));
            return sign(st, Res.OK, type == 1 ? "Clocked in" : "Clocked out", shift);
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
            String id = r.s("clockId");
            JsonObject c = st.find("clocks", "id", id);
            if (c == null && (H.empty(id) || !id.startsWith("miss-"))) {
                return H.notFound("clock record");
            }
            if (H.empty(r.s("reason"))) {
                return H.bad("reason missing");
            }
            if (st.find("appeals", "clockId", id) != null) {
                return Res.err("E05004", "This record has already been appealed");
            }
            if (c != null) {
                c.addProperty("appeal", 1);
            }
            st.add("appeals", J.o("clockId", id, "reason", r.s("reason"), "attaches", r.s("attaches", ""), "status", 1));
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
                    JsonObject v = clockView(c);
                    JsonObject shift = shift(st, J.s(c, "companyId"));
                    v.addProperty("shitName", shift == null ? "" : J.s(shift, "shiftName"));
                    recs.add(v);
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
            int y = r.i("year", 2026);
            int m = r.i("month", 1);
            return J.o("code", Res.OK, "msg", "success", "data", J.o("late", records(st, emp, y, m, 1).size(),
                    "early", records(st, emp, y, m, 2).size(), "noSignIn", records(st, emp, y, m, 3).size(),
                    "noSignOut", records(st, emp, y, m, 4).size(), "outer", records(st, emp, y, m, 6).size(),
                    "off", records(st, emp, y, m, 7).size()));
        });

        // Hours worked in the month by each employee of the company, most first, one page at a time.
        s.apiBean("/attend/load-ranking", r -> {
            String prefix = String.format("%04d-%02d", r.i("year", 2026), r.i("month", 1));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : st.where("employees", "companyId", r.companyId())) {
                double minutes = 0;
                for (JsonObject in : st.where("clocks", o -> J.s(e, "id").equals(J.s(o, "empId"))
                        && J.s(o, "date", "").startsWith(prefix) && J.i(o, "type", 0) == 1)) {
                    for (JsonObject out : clocks(st, J.s(e, "id"), J.s(in, "date"), J.i(in, "classIndex", 0))) {
                        if (J.i(out, "type", 0) == 2) {
                            minutes += Math.max(0, minutes(J.s(out, "time")) - minutes(J.s(in, "time")));
                        }
                    }
                }
                rows.add(J.o("empId", J.s(e, "id"), "empName", J.s(e, "name"), "totalTime", Math.round(minutes / 6.0) / 10.0));
            }
            rows.sort((a, b) -> Double.compare(b.get("totalTime").getAsDouble(), a.get("totalTime").getAsDouble()));
            return pageOf(rows, r.i("pageIndex", 1));
        });

        s.apiBean("/attend/load-my-classify-record", r -> {
            List<JsonObject> rows = records(st, emp(st, r), r.i("year", 2026), r.i("month", 1), r.i("type", 0));
            return pageOf(rows, r.i("pageIndex", 1));
        });
    }

    static final int PAGE = 20;

    /** One page of rows in the app's list bean; data is null past the last page. */
    static JsonObject pageOf(List<JsonObject> rows, int page) {
        List<JsonObject> part = H.page(rows, page, PAGE);
        int total = Math.max(1, (rows.size() + PAGE - 1) / PAGE);
        return J.o("code", Res.OK, "msg", "success", "currentPage", page, "totalPage", total,
                "data", part.isEmpty() ? null : H.arr(part));
    }

    /**
     * The month's records of one kind as the app lists them: 1 late, 2 early leave, 3 not clocked
     * in, 4 not clocked out (workdays before today), 6 out-of-office clocks, 7 leave.
     */
    static List<JsonObject> records(Store st, JsonObject emp, int year, int month, int type) {
        List<JsonObject> rows = new ArrayList<>();
        if (emp == null) {
            return rows;
        }
        String eid = J.s(emp, "id");
        String prefix = String.format("%04d-%02d", year, month);
        JsonObject shift = shift(st, J.s(emp, "companyId"));
        String shiftName = shift == null ? "" : J.s(shift, "shiftName");
        if (type == 1 || type == 2 || type == 6) {
            for (JsonObject c : st.where("clocks", o -> eid.equals(J.s(o, "empId")) && J.s(o, "date", "").startsWith(prefix))) {
                if (type == 6 ? J.i(c, "outer", 0) == 1 : J.i(c, "abnormal", 0) == type) {
                    rows.add(row(st, shift, shiftName, c, type));
                }
            }
        } else if ((type == 3 || type == 4) && shift != null) {
            JsonArray classes = shift.getAsJsonArray("classes");
            for (LocalDate d = LocalDate.of(year, month, 1); d.getMonthValue() == month && d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
                if (!workday(d, st)) {
                    continue;
                }
                for (int i = 1; i <= classes.size(); i++) {
                    int idx = i;
                    if (clocks(st, eid, d.toString(), idx).stream().noneMatch(c -> J.i(c, "type", 0) == type - 2)) {
                        JsonObject cls = classes.get(idx - 1).getAsJsonObject();
                        String id = "miss-" + eid + "-" + d + "-" + idx + "-" + type;
                        rows.add(J.o("clockId", id, "date", d.toString(), "week", week(d), "shiftName", shiftName,
                                "time", J.s(cls, type == 3 ? "workStart" : "workEnd"),
                                "abnormalName", type == 3 ? "Not clocked in" : "Not clocked out", "abnormalTime", "",
                                "appealEnable", st.find("appeals", "clockId", id) == null ? 1 : 0, "appealStatus", appealStatus(st, id)));
                    }
                }
            }
        } else if (type == 7) {
            for (JsonObject l : st.where("leaves", o -> eid.equals(J.s(o, "empId")) && J.s(o, "startTime", "").startsWith(prefix))) {
                LocalDate d = LocalDate.parse(J.s(l, "startTime").substring(0, 10));
                rows.add(J.o("date", d.toString(), "week", week(d), "startTime", J.s(l, "startTime"), "endTime", J.s(l, "endTime")));
            }
        }
        rows.sort((a, b) -> (J.s(a, "date") + J.s(a, "time")).compareTo(J.s(b, "date") + J.s(b, "time")));
        return rows;
    }

    static JsonObject row(Store st, JsonObject shift, String shiftName, JsonObject c, int type) {
        LocalDate d = LocalDate.parse(J.s(c, "date"));
        if (type == 6) {
            return J.o("date", d.toString(), "week", week(d), "time", J.s(c, "time"), "address", J.s(c, "address"));
        }
        int late = 0;
        if (shift != null) {
            JsonArray classes = shift.getAsJsonArray("classes");
            int idx = Math.max(1, Math.min(classes.size(), J.i(c, "classIndex", 1)));
            JsonObject cls = classes.get(idx - 1).getAsJsonObject();
            late = type == 1 ? minutes(J.s(c, "time")) - minutes(J.s(cls, "workStart"))
                    : minutes(J.s(cls, "workEnd")) - minutes(J.s(c, "time"));
        }
        String id = J.s(c, "id");
        return J.o("clockId", id, "date", d.toString(), "week", week(d), "shiftName", shiftName, "time", J.s(c, "time"),
                "abnormalName", type == 1 ? "Late" : "Early leave", "abnormalTime", Math.max(0, late) + " min",
                "appealEnable", J.i(c, "appeal", 0) == 0 ? 1 : 0, "appealStatus", appealStatus(st, id));
    }

    static int appealStatus(Store st, String clockId) {
        JsonObject a = st.find("appeals", "clockId", clockId);
        return a == null ? 0 : J.i(a, "status", 1);
    }

    static String week(LocalDate d) {
        return d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
    }

    static int minutes(String hhmm) {
        String t = hhmm == null ? "" : hhmm.trim();
        t = t.length() > 5 ? t.substring(t.length() - 5) : t;
        try {
            return Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3, 5));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Within the shift's place: the app sends longitude as locationX and latitude as locationY. */
    static boolean inRange(JsonObject shift, String x, String y) {
        JsonObject place = shift.has("location") && shift.get("location").isJsonObject() ? shift.getAsJsonObject("location") : null;
        if (place == null || H.empty(x) || H.empty(y)) {
            return false;
        }
        try {
            double lon1 = Math.toRadians(Double.parseDouble(x));
            double lat1 = Math.toRadians(Double.parseDouble(y));
            double lon2 = Math.toRadians(Double.parseDouble(J.s(place, "locationX")));
            double lat2 = Math.toRadians(Double.parseDouble(J.s(place, "locationY")));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= J.i(place, "range", 300);
        } catch (NumberFormatException e) {
            return false;
        }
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

    /** The clock answer; locationEnable and wifiEnable tell which ways of clocking the shift allows. */
    static Res sign(Store st, String code, String msg, JsonObject shift) {
        int loc = shift != null && shift.has("location") ? 1 : 0;
        int wifi = shift != null && shift.getAsJsonArray("wifi").size() > 0 ? 1 : 0;
        JsonElement bean = J.o("code", code, "msg", msg, "locationEnable", loc, "wifiEnable", wifi);
        return Res.ok(bean);
    }
}
