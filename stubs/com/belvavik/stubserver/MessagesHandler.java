// Test host's replacement for the app's backend: chat groups and the checks behind work notices.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Messages: message groups (REST side of the chat), notice access checks, customer service. */
final class MessagesHandler {
    private MessagesHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.api("getMyMessageGroupsList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject g : st.where("groups", o -> H.ids(J.s(o, "memberIds")).contains(r.userId()))) {
                rows.add(group(st, g));
            }
            return J.o("rows", rows, "deleteIds", "", "queryTime", String.valueOf(System.currentTimeMillis()), "userId", r.userId());
        });

        s.api("newMessageGroup", r -> {
            JsonElement mg = r.nested("messageGroup");
            JsonObject in = mg.isJsonObject() ? mg.getAsJsonObject() : new JsonObject();
            List<String> members = H.ids(J.s(in, "memberIds"));
            if (!members.contains(r.userId())) {
                members.add(0, r.userId());
            }
            if (members.size() < 2) {
                return H.bad("a group needs at least two members");
            }
            String name = J.s(in, "name");
            if (H.empty(name)) {
                StringBuilder sb = new StringBuilder();
                for (String m : members.subList(0, Math.min(3, members.size()))) {
                    sb.append(sb.length() == 0 ? "" : ", ").append(H.userName(st, m));
                }
                name = sb.toString();
            }
            // the app asks with type 0 for a group its user makes; the group settings manage members only of type 2
            int type = J.i(in, "type", 1) == 0 ? 2 : J.i(in, "type", 1);
            JsonObject g = st.add("groups", J.o("name", name, "icon", J.s(in, "icon", ""), "type", type,
                    "companyId", J.s(in, "companyId", r.companyId()), "userId", r.userId(), "managerIds", r.userId(),
                    "memberIds", H.csv(members), "depict", J.s(in, "depict", ""), "flock", 0, "addMemberOption", 0));
            return group(st, g);
        });

        s.api("addMessageGroupMember", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId"));
            if (g == null) {
                return H.notFound("group");
            }
            String ids = J.s(g, "memberIds");
            for (String m : H.ids(r.s("memberIds"))) {
                ids = H.addId(ids, m);
            }
            g.addProperty("memberIds", ids);
            return null;
        });

        s.api("deleteMessageGroupMember", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId"));
            if (g == null) {
                return H.notFound("group");
            }
            if (!H.ids(J.s(g, "managerIds")).contains(r.userId())) {
                return Res.err("E02001", "Only the group manager may remove members");
            }
            g.addProperty("memberIds", H.removeIds(J.s(g, "memberIds"), H.ids(r.s("memberIds"))));
            return null;
        });

        s.api("renameMessageGroup", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId"));
            if (g == null) {
                return H.notFound("group");
            }
            if (H.empty(r.s("groupName"))) {
                return H.bad("groupName missing");
            }
            g.addProperty("name", r.s("groupName"));
            return null;
        });

        s.api("joinGroup", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId"));
            if (g == null) {
                return H.notFound("group");
            }
            g.addProperty("memberIds", H.addId(J.s(g, "memberIds"), r.s("userId", r.userId())));
            return null;
        });

        s.api("quitMessageGroup", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId"));
            if (g == null) {
                return H.notFound("group");
            }
            List<String> me = H.list(r.userId());
            g.addProperty("memberIds", H.removeIds(J.s(g, "memberIds"), me));
            g.addProperty("managerIds", H.removeIds(J.s(g, "managerIds"), me));
            List<String> left = H.ids(J.s(g, "memberIds"));
            if (left.isEmpty()) {
                st.remove("groups", "id", J.s(g, "id"));
            } else if (H.ids(J.s(g, "managerIds")).isEmpty()) {
                g.addProperty("managerIds", left.get(0));
            }
            return null;
        });

        s.api("getGroupInfoById", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId"));
            return g == null ? H.notFound("group")
                    : J.o("groupName", J.s(g, "name"), "groupMemberCount", String.valueOf(H.ids(J.s(g, "memberIds")).size()));
        });

        s.api("getMessageGroupAllMemberList", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId"));
            if (g == null) {
                return H.notFound("group");
            }
            JsonArray a = new JsonArray();
            List<String> managers = H.ids(J.s(g, "managerIds"));
            for (String uid : H.ids(J.s(g, "memberIds"))) {
                JsonObject u = st.user(uid);
                if (u != null) {
                    a.add(J.o("id", J.s(g, "id") + "_" + uid, "groupId", J.s(g, "id"), "userId", uid,
                            "name", J.s(u, "name"), "type", managers.contains(uid) ? 1 : 0,
                            "userInfo", ContactsHandler.userInfo(u)));
                }
            }
            return a;
        });

        s.api("getGroupById", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId", r.s("id")));
            return g == null ? H.notFound("group") : group(st, g);
        });

        s.api("checkGroupMember", r -> {
            JsonObject g = st.find("groups", "id", r.s("groupId"));
            if (g == null) {
                return H.notFound("group");
            }
            return H.ids(J.s(g, "memberIds")).contains(r.userId()) ? Res.ok(true)
                    : Res.err("E02002", "You are no longer a member of this group");
        });

        // ---- access checks before a work notice opens ----

        // data 0: may visit; 1: no right (the app then hides the company's notices and closes the page)
        s.api("validateVisitRight.action", r -> Res.ok(st.employeeOf(r.userId(), r.companyId()) != null ? 0 : 1));

        // a deleted schedule: E09008, the first code the work-notice page (WorkNoticeListFragment) has a message for
        s.api("mobileapp/validateSchedulDetail.action", r -> {
            JsonObject sc = st.find("schedules", "id", r.s("scheduleId"));
            if (sc == null) {
                return Res.err("E09008", "The schedule has been deleted");
            }
            return ScheduleHandler.involved(st, sc, r.userId()) ? Res.ok(null) : Res.err("E02005", "You are no longer in this schedule");
        });

        s.api("mobileapp/validateNewsPersonDetail.action", r -> st.find("news", "id", r.s("newsId")) != null
                ? Res.ok(null) : Res.err("E02006", "The news has been deleted"));

        s.api("checkApplicationForm", r -> st.find("forms", "id", r.s("applicationFormId")) != null
                ? Res.ok(null) : Res.err("E02007", "The application form has been deleted"));

        s.api("getCustomerServiceName.action", r -> {
            JsonObject u = st.user(r.userId());
            return J.o("name", J.s(u, "name"), "phone", J.s(u, "phone"));
        });
    }

    static JsonObject group(Store st, JsonObject g) {
        JsonObject o = J.pick(g, "id", "name", "icon", "type", "companyId", "userId", "managerIds", "memberIds",
                "depict", "flock", "addMemberOption");
        o.addProperty("memberSum", H.ids(J.s(g, "memberIds")).size());
        o.addProperty("companyIcon", J.s(st.company(J.s(g, "companyId")), "logo", ""));
        o.addProperty("code", J.s(g, "id"));
        o.addProperty("deleteFlag", 0);
        return o;
    }
}
