// Test host's replacement for the app's backend: contacts, organisation, friends, partners and selectors.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Contacts: company info, org tree, employees, positions, user cards, search, person/org pickers, friends, partners. */
final class ContactsHandler {
    private ContactsHandler() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.api("getMyCompanyInfo", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : st.where("employees", "userId", r.userId())) {
                JsonObject c = st.company(J.s(e, "companyId"));
                if (c != null) {
                    JsonObject o = J.pick(c, "id", "name", "simpleName", "code", "address", "city", "logo",
                            "industryName", "contactsTel", "contactsEmail", "site");
                    o.addProperty("empId", J.s(e, "id"));
                    o.addProperty("admin", J.i(e, "admin", 0));
                    o.addProperty("authStatusStr", "");
                    o.addProperty("postCode", "");
                    list.add(o);
                }
            }
            return J.o("list", list, "deleteIds", "", "queryTime", String.valueOf(System.currentTimeMillis()));
        });

        s.api("getOrganizationByPid", r -> {
            String cid = r.companyId();
            String pid = r.s("pid");
            List<JsonObject> orgs = H.empty(pid) || pid.equals(cid)
                    ? st.where("orgs", o -> cid.equals(J.s(o, "companyId")) && H.empty(J.s(o, "pid")))
                    : st.where("orgs", "pid", pid);
            JsonArray a = new JsonArray();
            orgs.forEach(o -> a.add(simpleOrg(o)));
            return a;
        });

        s.api("/mobileapp/getEmployeeList.action", r -> {
            String cid = r.companyId();
            JsonObject c = st.company(cid);
            if (c == null) {
                return H.notFound("company");
            }
            JsonArray list = new JsonArray();
            for (JsonObject e : st.where("employees", "companyId", cid)) {
                list.add(simpleUser(st, e));
            }
            List<String> removed = new ArrayList<>();
            st.where("removedEmployees", "companyId", cid).forEach(o -> removed.add(J.s(o, "empId")));
            return J.o("companyId", cid, "companyName", J.s(c, "simpleName"), "list", list,
                    "deleteIds", String.join(",", removed), "queryTime", String.valueOf(System.currentTimeMillis()));
        });

        s.api("/mobileapp/getEmpByDeptId.action", r -> {
            String cid = r.companyId();
            String pid = r.s("pid");
            JsonObject org = H.empty(pid) || pid.equals(cid) ? rootOrg(st, cid) : st.org(pid);
            if (org == null) {
                return H.notFound("department");
            }
            String oid = J.s(org, "id");
            JsonArray eList = new JsonArray();
            for (JsonObject e : st.where("employees", o -> oid.equals(J.s(o, "orgId")))) {
                eList.add(J.o("id", J.s(e, "id"), "name", J.s(e, "name"), "icon", icon(st, e),
                        "userId", J.s(e, "userId"), "positionName", J.s(e, "positionName"),
                        // type 1 marks the department's head in the app's staff list
                        "companyId", J.s(e, "companyId"), "type", J.i(e, "executive", 0)));
            }
            JsonArray oList = new JsonArray();
            st.where("orgs", "pid", oid).forEach(o -> oList.add(simpleOrg(o)));
            return J.o("id", oid, "eList", eList, "oList", oList, "deleteEmpIds", "", "deleteOrgIds", "",
                    "queryTime", String.valueOf(System.currentTimeMillis()));
        });

        s.api("getPositionList", r -> {
            JsonArray a = new JsonArray();
            st.where("positions", "companyId", r.companyId()).forEach(p -> a.add(J.pick(p, "id", "name")));
            return a;
        });

        s.api("addEmployee", r -> {
            JsonElement emp = r.nested("employee");
            if (!emp.isJsonObject()) {
                return H.bad("employee missing");
            }
            JsonObject e = emp.getAsJsonObject();
            String cid = J.s(e, "companyId", r.companyId());
            String phone = J.s(e, "phone");
            if (H.empty(J.s(e, "name")) || H.empty(phone)) {
                return H.bad("name and phone are required");
            }
            JsonObject u = LoginHandler.findAccount(st, phone);
            if (u == null) {
                // an invited person gets an account that still has to set its password
                u = st.add("users", J.o("userId", st.newId(), "account", phone, "phone", phone,
                        "areaCode", J.s(e, "areaCode", "+86"), "password", "", "name", J.s(e, "name"), "icon", "",
                        "email", J.s(e, "email", ""), "sex", J.i(e, "sex", 0), "initialPassword", 1));
            }
            String uid = J.s(u, "userId");
            if (st.employeeOf(uid, cid) != null) {
                return Res.err("E03001", "The person is already an employee");
            }
            JsonElement ops = r.nested("orgAndPosList");
            String orgId = J.s(rootOrg(st, cid), "id");
            String posId = "";
            String posName = "";
            if (ops.isJsonArray() && ops.getAsJsonArray().size() > 0) {
                JsonObject op = ops.getAsJsonArray().get(0).getAsJsonObject();
                // the department chooser's top row is the company itself: its root department
                orgId = J.s(op, "orgId", "").equals(cid) ? orgId : J.s(op, "orgId", orgId);
                posId = J.s(op, "posId", "");
                posName = J.s(op, "posName", "");
            }
            st.add("employees", J.o("userId", uid, "companyId", cid, "name", J.s(e, "name"), "orgId", orgId,
                    "positionId", posId, "positionName", posName, "phone", phone, "tel", J.s(e, "tel", ""),
                    "email", J.s(e, "email", ""), "sex", J.i(e, "sex", 0), "jobNo", J.s(e, "jobNo", ""),
                    "executive", J.i(e, "executive", 0), "type", 1, "admin", 0));
            // AddEmployeeActivity closes its form on code 002001 (added), not on 000000
            return Res.err("002001", "The employee has been added");
        });

        s.api("newDepartment", r -> {
            String cid = r.companyId();
            String name = r.s("name");
            if (H.empty(name)) {
                return H.bad("name missing");
            }
            String pid = r.s("pid");
            if (H.empty(pid) || pid.equals(cid)) {
                pid = J.s(rootOrg(st, cid), "id");
            }
            return simpleOrg(st.add("orgs", J.o("companyId", cid, "pid", pid, "name", name,
                    "depict", r.s("depict", ""), "code", r.s("code", nextCode(st, pid)), "level", r.i("level", 2))));
        });

        s.api("getOrgCode", r -> {
            String pid = r.s("pid");
            if (H.empty(pid) || pid.equals(r.companyId())) {
                pid = J.s(rootOrg(st, r.companyId()), "id");
            }
            return nextCode(st, pid);
        });

        s.apiBean("editEmpInfo", r -> {
            // EditEmployeeInfoActivity sends the whole EmpOrgPosVo as JSON text under "EmpOrgPosVo"
            JsonElement sent = r.nested("EmpOrgPosVo");
            JsonObject v = sent != null && sent.isJsonObject() ? sent.getAsJsonObject() : r.data;
            JsonObject e = st.employee(J.s(v, "id"));
            if (e == null) {
                return H.notFound("employee");
            }
            for (String k : new String[]{"name", "email", "jobNo", "phone", "tel", "wx"}) {
                if (J.s(v, k) != null) {
                    e.addProperty(k, J.s(v, k));
                }
            }
            if (J.s(v, "executive") != null) {
                e.addProperty("executive", J.i(v, "executive", 0));
            }
            JsonElement ops = v.has("newEmpOrgPosIds") ? v.get("newEmpOrgPosIds") : J.parse(J.s(v, "newEOPIds"));
            if (ops.isJsonArray() && ops.getAsJsonArray().size() > 0) {
                JsonObject op = ops.getAsJsonArray().get(0).getAsJsonObject();
                e.addProperty("orgId", J.s(op, "orgId", J.s(e, "orgId")));
                e.addProperty("positionId", J.s(op, "posId", ""));
                e.addProperty("positionName", J.s(op, "posName", ""));
            }
            return userEmpInfo(st, e);
        });

        s.apiBean("unregisterEmployee", r -> {
            String id = r.s("employeeId");
            JsonObject gone = st.employee(id);
            if (gone == null) {
                return H.notFound("employee");
            }
            st.remove("employees", "id", id);
            // later staff lists name it in deleteIds, so the phones drop it from their cache
            st.add("removedEmployees", J.o("empId", id, "companyId", J.s(gone, "companyId")));
            return Res.ok(id);
        });

        s.api("getEmpolyeeData", r -> {
            JsonObject e = st.employee(r.s("empId"));
            if (e == null) {
                e = st.employeeOf(r.s("userId"), r.s("companyId"));
            }
            return e == null ? H.notFound("employee") : userEmpInfo(st, e);
        });

        s.api("getAllEmpolyeeData", r -> {
            JsonArray a = new JsonArray();
            st.where("employees", "userId", r.s("userId")).forEach(e -> a.add(userEmpInfo(st, e)));
            if (a.size() == 0 && st.user(r.s("userId")) != null) {
                a.add(userOnly(st, r.s("userId")));
            }
            return a;
        });

        s.api("/mobileapp/getUser.action", r -> st.user(r.s("userId")) == null
                ? H.notFound("user") : userOnly(st, r.s("userId")));

        s.api("/addressBook/getCompanyAddressBook", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject e : st.where("employees", "companyId", r.companyId())) {
                a.add(J.o("name", J.s(e, "name"), "tel", J.s(e, "phone")));
            }
            return a;
        });

        s.api("searchContacts", r -> {
            String kw = r.s("keyword", "");
            String me = r.userId();
            JsonArray friends = new JsonArray();
            for (JsonObject f : st.where("friends", "userId", me)) {
                JsonObject u = st.user(J.s(f, "friendId"));
                if (u != null && J.contains(u, kw, "name", "phone")) {
                    friends.add(J.o("id", J.s(u, "userId"), "name", J.s(u, "name"), "icon", J.s(u, "icon"), "position", "", "type", 1));
                }
            }
            JsonArray company = new JsonArray();
            JsonArray partner = new JsonArray();
            List<String> partnerCompanies = new ArrayList<>();
            st.where("partners", "companyId", r.companyId()).forEach(p -> partnerCompanies.add(J.s(p, "partnerId")));
            for (JsonObject e : st.where("employees", o -> J.contains(o, kw, "name", "phone"))) {
                JsonObject c = J.o("id", J.s(e, "userId"), "name", J.s(e, "name"), "icon", icon(st, e),
                        "position", J.s(e, "positionName"), "type", 2);
                if (J.s(e, "companyId").equals(r.companyId())) {
                    company.add(c);
                } else if (partnerCompanies.contains(J.s(e, "companyId"))) {
                    c.addProperty("type", 3);
                    partner.add(c);
                }
            }
            JsonArray groups = new JsonArray();
            for (JsonObject g : st.where("groups", o -> H.ids(J.s(o, "memberIds")).contains(me) && J.contains(o, kw, "name"))) {
                groups.add(J.o("id", J.s(g, "id"), "name", J.s(g, "name"), "icon", J.s(g, "icon"), "position", "", "type", 4));
            }
            return J.o("friendList", friends, "companyContacts", company, "partnerContacts", partner, "groupList", groups);
        });

        // ---- person / department pickers ----

        StubServer.Handler depEmp = r -> {
            String cid = r.companyId();
            String dept = r.s("deptId");
            JsonObject org = H.empty(dept) ? rootOrg(st, cid) : st.org(dept);
            if (org == null) {
                return H.notFound("department");
            }
            String oid = J.s(org, "id");
            JsonArray deps = new JsonArray();
            for (JsonObject o : st.where("orgs", "pid", oid)) {
                deps.add(J.o("id", J.s(o, "id"), "companyId", cid, "name", J.s(o, "name"),
                        "empNum", String.valueOf(countEmps(st, J.s(o, "id"))), "check", false));
            }
            JsonArray emps = new JsonArray();
            if ("/personpick/internal/get-dep-emp-list".equals(r.trx)) {
                for (JsonObject e : st.where("employees", "orgId", oid)) {
                    emps.add(J.o("id", J.s(e, "id"), "name", J.s(e, "name"), "userId", J.s(e, "userId"),
                            "icon", icon(st, e), "check", false));
                }
            }
            return J.o("depList", deps, "empList", emps, "deptName", J.s(org, "name"));
        };
        s.api("/personpick/internal/get-dep-emp-list", depEmp);
        s.api("/departmentpick/get-dept-list", depEmp);

        s.api("/personpick/do-search-emp", r -> {
            JsonArray inner = new JsonArray();
            for (JsonObject e : st.where("employees", o -> r.companyId().equals(J.s(o, "companyId"))
                    && J.contains(o, r.s("keyword"), "name", "phone"))) {
                inner.add(J.o("id", J.s(e, "id"), "name", J.s(e, "name"), "userId", J.s(e, "userId"), "icon", icon(st, e),
                        "orgName", H.orgName(st, J.s(e, "orgId"))));
            }
            // outer: the people our partners show us (their public contacts for us, or all their staff)
            JsonArray outer = new JsonArray();
            for (JsonObject p : st.where("partners", o -> r.companyId().equals(J.s(o, "companyId")) && J.i(o, "status", 1) == 1)) {
                for (JsonObject e : partnerStaff(st, r.companyId(), J.s(p, "partnerId"))) {
                    if (J.contains(e, r.s("keyword"), "name", "phone")) {
                        outer.add(J.o("id", J.s(e, "id"), "name", J.s(e, "name"), "userId", J.s(e, "userId"), "icon", icon(st, e),
                                "orgName", J.s(p, "partnerName")));
                    }
                }
            }
            int page = r.i("currentPage", 1);
            return J.o("inner", H.page(toList(inner), page, 20), "outer", H.page(toList(outer), page, 20));
        });

        s.api("/departmentpick/do-search-dept", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : st.where("orgs", o -> r.companyId().equals(J.s(o, "companyId")) && J.contains(o, r.s("keyword"), "name"))) {
                a.add(J.o("id", J.s(o, "id"), "name", J.s(o, "name")));
            }
            return J.o("deptList", a);
        });

        s.api("/personpick/internal/cast-dep-to-emplist", r -> {
            List<String> emps = new ArrayList<>(H.ids(r.s("empIds")));
            for (String dept : H.ids(r.s("deptIds"))) {
                for (String d : subOrgs(st, dept)) {
                    st.where("employees", "orgId", d).forEach(e -> emps.add(J.s(e, "id")));
                }
            }
            JsonArray picks = new JsonArray();
            List<String> done = new ArrayList<>();
            for (String id : emps) {
                JsonObject e = st.employee(id);
                if (e != null && !done.contains(id)) {
                    done.add(id);
                    picks.add(J.o("id", id, "name", J.s(e, "name"), "userId", J.s(e, "userId"),
                            "icon", icon(st, e), "companyId", J.s(e, "companyId")));
                }
            }
            // EmpIdListBean: empList of {id, name, userId, icon, companyId}
            return J.o("empList", picks);
        });

        // ---- friends ----

        s.api("getAllCompanyUserList", r -> {
            String kw = r.s("keyword", "");
            JsonArray a = new JsonArray();
            if (H.empty(kw)) {
                return a;
            }
            for (JsonObject u : st.where("users", o -> J.contains(o, kw, "phone", "account", "name"))) {
                String uid = J.s(u, "userId");
                a.add(J.o("id", uid, "name", J.s(u, "name"), "phone", J.s(u, "phone"), "email", J.s(u, "email"),
                        "isFriend", isFriend(st, r.userId(), uid) ? 1 : 0, "userInfo", userInfo(u)));
            }
            return a;
        });

        s.api("addFriendApply", r -> {
            String fid = r.s("friendId");
            // from the phone book only the number comes: its user, or an invitation to a number not registered
            JsonObject byPhone = H.empty(fid) ? LoginHandler.findAccount(st, r.s("mobile")) : null;
            if (byPhone != null) {
                fid = J.s(byPhone, "userId");
            } else if (H.empty(fid) && !H.empty(r.s("mobile"))) {
                st.add("invitations", J.o("mobile", r.s("mobile"), "userId", r.userId(), "message", r.s("message", "")));
                return null;
            }
            if (st.user(fid) == null) {
                return H.notFound("user");
            }
            if (isFriend(st, r.userId(), fid)) {
                return Res.err("E03002", "Already friends");
            }
            String to = fid;
            st.remove("friendRequests", o -> to.equals(J.s(o, "userId")) && r.userId().equals(J.s(o, "friendId")));
            st.add("friendRequests", J.o("userId", to, "friendId", r.userId(), "message", r.s("message", ""),
                    "friendStatus", 0, "friendOptype", 2));
            return null;
        });

        s.api("agreeAndRefuseFriend", r -> {
            String me = r.userId();
            String fid = r.s("friendId");
            List<JsonObject> reqs = st.where("friendRequests", o -> me.equals(J.s(o, "userId")) && fid.equals(J.s(o, "friendId")));
            if (reqs.isEmpty()) {
                return H.notFound("friend request");
            }
            boolean agree = r.i("flag", 0) == 1;
            reqs.forEach(q -> q.addProperty("friendStatus", agree ? 1 : 2));
            if (agree && !isFriend(st, me, fid)) {
                st.add("friends", J.o("userId", me, "friendId", fid));
                st.add("friends", J.o("userId", fid, "friendId", me));
            }
            return null;
        });

        s.api("deleteFriend", r -> {
            String me = r.userId();
            String fid = r.s("friendId");
            int n = st.remove("friends", o -> (me.equals(J.s(o, "userId")) && fid.equals(J.s(o, "friendId")))
                    || (fid.equals(J.s(o, "userId")) && me.equals(J.s(o, "friendId"))));
            return n > 0 ? Res.ok(null) : H.notFound("friend");
        });

        s.api("isMyFriend", r -> isFriend(st, r.userId(), r.s("friendId")) ? 1 : 0);

        // 1 = may chat: friends, or people who share a company
        s.api("checkPrivateChat", r -> {
            String other = r.s("friUserId");
            if (isFriend(st, r.userId(), other)) {
                return 1;
            }
            for (JsonObject e : st.where("employees", "userId", r.userId())) {
                if (st.employeeOf(other, J.s(e, "companyId")) != null) {
                    return 1;
                }
            }
            return 0;
        });

        s.api("getMyFriendsList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : st.where("friends", "userId", r.userId())) {
                JsonObject u = st.user(J.s(f, "friendId"));
                if (u != null) {
                    list.add(J.o("friendId", J.s(u, "userId"), "name", J.s(u, "name"), "icon", J.s(u, "icon")));
                }
            }
            return J.o("list", list, "deleteIds", "", "queryTime", String.valueOf(System.currentTimeMillis()), "userId", r.userId());
        });

        s.api("getMyNewFriendsList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject q : st.where("friendRequests", "userId", r.userId())) {
                JsonObject u = st.user(J.s(q, "friendId"));
                rows.add(J.o("friendId", J.s(q, "friendId"), "userId", r.userId(), "name", u == null ? "" : J.s(u, "name"),
                        "friendIcon", u == null ? "" : J.s(u, "icon"), "friendStatus", J.i(q, "friendStatus", 0),
                        "friendOptype", J.i(q, "friendOptype", 2), "message", J.s(q, "message")));
            }
            return J.o("rows", rows, "deleteIds", "", "queryTime", String.valueOf(System.currentTimeMillis()), "userId", r.userId());
        });

        // ---- partners ----

        s.api("getCompanyPartnerList", r -> {
            JsonArray rows = new JsonArray();
            // 0 supplier, 1 customer, 2 other; 3 (the search) = every type
            int type = r.i("type", 3);
            for (JsonObject p : st.where("partners", o -> r.companyId().equals(J.s(o, "companyId")) && J.i(o, "status", 1) == 1
                    && (type == 3 || J.i(o, "type", 1) == type) && J.contains(o, r.s("keyword"), "partnerName"))) {
                rows.add(J.pick(p, "id", "partnerId", "partnerName", "partnerCode", "companyId", "type"));
            }
            return J.o("rows", rows, "deleteIds", "", "queryTime", String.valueOf(System.currentTimeMillis()), "companyId", r.companyId());
        });

        s.api("getCompanyPartnerContacts", r -> {
            JsonArray rows = new JsonArray();
            String pid = r.s("partnerId");
            for (JsonObject e : partnerStaff(st, r.companyId(), pid)) {
                rows.add(J.o("id", J.s(e, "id"), "empId", J.s(e, "id"), "userId", J.s(e, "userId"), "name", J.s(e, "name")));
            }
            return J.o("rows", rows, "deleteIds", "", "queryTime", String.valueOf(System.currentTimeMillis()), "companyId", pid);
        });

        s.api("getPublicEmployeeList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : st.where("publicEmployees", o -> r.companyId().equals(J.s(o, "companyId"))
                    && r.s("partnerId", "").equals(J.s(o, "partnerId")))) {
                rows.add(J.o("name", H.userName(st, J.s(p, "userId")), "userId", J.s(p, "userId")));
            }
            return J.o("rows", rows);
        });

        s.api("addPublicEmployee", r -> {
            String cid = r.companyId();
            // "id" is the partner row (PartnerManager.FCID) or the partner company; "ids" are employee ids
            JsonObject row = st.find("partners", "id", r.s("id"));
            String partner = row != null ? J.s(row, "partnerId") : r.s("id", "");
            st.remove("publicEmployees", o -> cid.equals(J.s(o, "companyId")) && partner.equals(J.s(o, "partnerId")));
            for (String id : H.ids(r.s("ids"))) {
                JsonObject e = st.employee(id);
                st.add("publicEmployees", J.o("companyId", cid, "partnerId", partner, "userId", e != null ? J.s(e, "userId") : id));
            }
            return null;
        });

        s.api("getNewPartnerList", r -> {
            JsonArray rows = new JsonArray();
            int unread = 0;
            for (JsonObject q : st.where("partnerRequests", "partnerId", r.companyId())) {
                rows.add(J.o("id", J.s(q, "id"), "companyId", r.companyId(), "partnerId", J.s(q, "companyId"),
                        "partnerName", J.s(st.company(J.s(q, "companyId")), "simpleName", ""), "remark", J.s(q, "message"),
                        "status", J.i(q, "status", 0)));
                unread += J.i(q, "status", 0) == 0 ? 1 : 0;
            }
            return J.o("rows", rows, "total", rows.size(), "unreadCount", unread, "queryTime", String.valueOf(System.currentTimeMillis()));
        });

        s.api("addPartner", r -> {
            String pid = r.s("partnerId");
            JsonObject other = st.company(pid);
            if (other == null) {
                return H.notFound("company");
            }
            if (pid.equals(r.companyId()) || !st.where("partners", o -> r.companyId().equals(J.s(o, "companyId")) && pid.equals(J.s(o, "partnerId"))).isEmpty()) {
                return Res.err("E03003", "Already partners");
            }
            st.add("partnerRequests", J.o("companyId", r.companyId(), "partnerId", pid, "type", r.i("partnerType", 1),
                    "message", r.s("message", ""), "status", 0));
            return null;
        });

        s.api("agreeOrRefusePartner", r -> {
            String me = r.companyId();
            String from = r.s("partnerId");
            List<JsonObject> reqs = st.where("partnerRequests", o -> me.equals(J.s(o, "partnerId")) && from.equals(J.s(o, "companyId")));
            if (reqs.isEmpty()) {
                return H.notFound("partner request");
            }
            // NewPartnerActivity sends 0 to agree and 1 to refuse
            boolean agree = r.i("flag", 1) == 0;
            for (JsonObject q : reqs) {
                q.addProperty("status", agree ? 1 : 2);
                if (agree) {
                    int type = J.i(q, "type", 1);
                    JsonObject a = st.company(from);
                    JsonObject b = st.company(me);
                    st.add("partners", J.o("companyId", from, "partnerId", me, "partnerName", J.s(b, "simpleName"), "partnerCode", J.s(b, "code"), "type", type, "status", 1));
                    st.add("partners", J.o("companyId", me, "partnerId", from, "partnerName", J.s(a, "simpleName"), "partnerCode", J.s(a, "code"), "type", type == 2 ? 2 : 1 - type, "status", 1));
                }
            }
            return null;
        });

        s.api("searchCompanyByKey", r -> {
            List<JsonObject> found = st.where("companies", o -> J.contains(o, r.s("keywords"), "name", "fullName", "code"));
            int begin = r.i("begin", 0);
            int end = r.i("end", found.size());
            JsonArray a = new JsonArray();
            for (JsonObject c : H.slice(found, begin, Math.max(0, end - begin))) {
                a.add(J.pick(c, "id", "name", "simpleName", "logo", "code", "address", "city", "industryName"));
            }
            return a;
        });
    }

    /** The employees partner company pid shows company cid: its public contacts for cid, or everyone when it named none. */
    static List<JsonObject> partnerStaff(Store st, String cid, String pid) {
        List<JsonObject> pubs = st.where("publicEmployees", o -> pid.equals(J.s(o, "companyId")) && cid.equals(J.s(o, "partnerId")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.where("employees", "companyId", pid)) {
            if (pubs.isEmpty() || pubs.stream().anyMatch(p -> J.s(p, "userId").equals(J.s(e, "userId")))) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject simpleOrg(JsonObject o) {
        return J.pick(o, "id", "name", "companyId", "pid");
    }

    static JsonObject rootOrg(Store st, String cid) {
        List<JsonObject> l = st.where("orgs", o -> cid != null && cid.equals(J.s(o, "companyId")) && H.empty(J.s(o, "pid")));
        return l.isEmpty() ? null : l.get(0);
    }

    static List<String> subOrgs(Store st, String orgId) {
        List<String> out = new ArrayList<>();
        out.add(orgId);
        for (int i = 0; i < out.size(); i++) {
            String id = out.get(i);
            st.where("orgs", "pid", id).forEach(o -> out.add(J.s(o, "id")));
        }
        return out;
    }

    static int countEmps(Store st, String orgId) {
        int n = 0;
        for (String id : subOrgs(st, orgId)) {
            n += st.where("employees", "orgId", id).size();
        }
        return n;
    }

    static String nextCode(Store st, String pid) {
        JsonObject p = st.org(pid);
        int n = st.where("orgs", "pid", pid).size() + 1;
        // dotted codes: the app takes the number of segments as the least level of a child
        return J.s(p, "code", "") + String.format(".%02d", n);
    }

    static String icon(Store st, JsonObject emp) {
        return J.s(st.user(J.s(emp, "userId")), "icon", "");
    }

    static JsonObject simpleUser(Store st, JsonObject e) {
        return J.o("id", J.s(e, "id"), "userId", J.s(e, "userId"), "name", J.s(e, "name"), "avatar", icon(st, e),
                "positionName", J.s(e, "positionName"), "companyId", J.s(e, "companyId"),
                // type 1 marks a department head in the staff list, as in getEmpByDeptId
                "type", J.i(e, "executive", 0));
    }

    static boolean isFriend(Store st, String a, String b) {
        return !st.where("friends", o -> a != null && a.equals(J.s(o, "userId")) && b != null && b.equals(J.s(o, "friendId"))).isEmpty();
    }

    static JsonObject userInfo(JsonObject u) {
        return J.o("userId", J.s(u, "userId"), "realName", J.s(u, "name"), "icon", J.s(u, "icon"),
                "sex", J.i(u, "sex", 0), "account", J.s(u, "account"), "phoneNumber", J.s(u, "phone"), "wx", J.s(u, "wx", ""));
    }

    /** UserEmpInfo of one employee. */
    static JsonObject userEmpInfo(Store st, JsonObject e) {
        JsonObject u = st.user(J.s(e, "userId"));
        JsonObject c = st.company(J.s(e, "companyId"));
        JsonArray ops = J.a(J.o("orgId", J.s(e, "orgId"), "orgName", H.orgName(st, J.s(e, "orgId")),
                "posId", J.s(e, "positionId"), "posName", J.s(e, "positionName"), "companyId", J.s(e, "companyId")));
        return J.o("id", J.s(e, "id"), "userId", J.s(e, "userId"), "name", J.s(e, "name"),
                "userName", J.s(u, "name"), "icon", J.s(u, "icon", ""), "avatar", J.s(u, "icon", ""),
                "sex", J.i(e, "sex", 0), "phone", J.s(e, "phone"), "tel", J.s(e, "tel", ""), "email", J.s(e, "email", ""),
                "jobNo", J.s(e, "jobNo", ""), "executive", J.i(e, "executive", 0), "wx", J.s(e, "wx", ""),
                "companyId", J.s(e, "companyId"), "companyName", J.s(c, "simpleName", ""), "orgAndPosList", ops,
                "user", J.o("id", J.s(u, "userId"), "name", J.s(u, "name"), "phone", J.s(u, "phone"),
                        "email", J.s(u, "email"), "userInfo", u == null ? null : userInfo(u)));
    }

    static JsonObject userOnly(Store st, String userId) {
        JsonObject u = st.user(userId);
        return J.o("id", "", "userId", userId, "name", J.s(u, "name"), "userName", J.s(u, "name"),
                "icon", J.s(u, "icon", ""), "avatar", J.s(u, "icon", ""), "sex", J.i(u, "sex", 0),
                "phone", J.s(u, "phone"), "tel", "", "email", J.s(u, "email", ""), "jobNo", "", "executive", 0,
                "companyId", "", "companyName", "", "orgAndPosList", new JsonArray(),
                "user", J.o("id", userId, "name", J.s(u, "name"), "phone", J.s(u, "phone"), "email", J.s(u, "email"), "userInfo", userInfo(u)));
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }
}
