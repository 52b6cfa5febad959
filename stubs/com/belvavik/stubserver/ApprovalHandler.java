// Test host's replacement for the app's backend: mobile approval (workflows, forms, decisions, links).
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile approval: a one-step workflow. A form starts as a draft (status 0), submitting sends it to an
 * approver (status 1: the company's first admin other than the creator), who agrees (2),
 * disagrees (-1), sends it back (0) or asks the applicant to an interview (still 1, marked); the
 * creator may withdraw it (4) or cancel a draft (removed). Lists by flag (0 to do, 1 done, 2 mine,
 * 3 copied to me), opinions, focus and mark, links, batch approval, attachment previews by type.
 * Each step sends a work notice over XMPP to the person who has to act.
 */
final class ApprovalHandler {
    private ApprovalHandler() {
    }

    static String statusName(int status) {
        switch (status) {
            case 0:
                return "Draft";
            case 1:
                return "Approving";
            case 2:
                return "Approved";
            case 3:
                return "Archived";
            case 4:
                return "Revoked";
            default:
                return "Rejected";
        }
    }

    static void register(StubServer s) {
        Store st = s.store;

        StubServer.Handler list = r -> {
            JsonObject me = H.myEmp(st, r);
            int flag = r.i("flag", r.i("type", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : forms(st, r, me, flag)) {
                if (J.contains(f, r.s("keyword"), "applName", "applNo", "workflowName", "creatorName")
                        && (H.empty(r.s("status")) || r.s("status").equals(J.s(f, "status")))) {
                    JsonObject row = listItem(st, f, r.userId(), r);
                    row.addProperty("uniqueId", J.s(f, "id") + flag); // the app's local key of a list row: form id + list type
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("applTime").getAsLong(), a.get("applTime").getAsLong()));
            int unread = (int) forms(st, r, me, 0).stream().filter(f -> !readBy(f, r.userId())).count();
            int ccUnread = (int) forms(st, r, me, 3).stream().filter(f -> !readBy(f, r.userId())).count();
            return J.o("rows", H.arr(H.slice(rows, r.i("offset", 0), r.i("limit", 20))), "total", rows.size(),
                    "unreadCount", unread, "myCCUnreadCount", ccUnread, "queryTime", String.valueOf(System.currentTimeMillis()));
        };
        s.api("searchApplicationFormList.action", list);
        s.api("getApplicationFormList.action", list);
        s.api("searchApplicationFormListByWorkflow.action", list);
        s.api("getUnDoApplyFormList", r -> flagList(list, r, 0));
        s.api("getHasDoApplyFormList", r -> flagList(list, r, 1));
        s.api("getMyApplyFormList", r -> flagList(list, r, 2));
        s.api("getMyCCApplyFormList", r -> flagList(list, r, 3));

        s.api("countUnreadApplicationFormList.action", r -> {
            JsonObject me = H.myEmp(st, r);
            return J.o("undoCount", forms(st, r, me, 0).stream().filter(f -> !readBy(f, r.userId())).count(),
                    "myccCount", forms(st, r, me, 3).stream().filter(f -> !readBy(f, r.userId())).count());
        });

        s.api("getCanLaunchWorkflowList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.where("workflowTypes", "companyId", r.companyId())) {
                if (!H.empty(r.s("workflowTypeId")) && !r.s("workflowTypeId").equals(J.s(t, "id"))) {
                    continue;
                }
                JsonArray wfs = new JsonArray();
                st.where("workflows", "typeId", J.s(t, "id")).forEach(w -> wfs.add(J.pick(w, "versionId", "name", "simpleName", "icon")));
                out.add(J.o("workflowType", J.pick(t, "id", "varName"), "list", wfs));
            }
            return out;
        });

        // opening a workflow creates the user's draft form for it
        s.api("getApplicationForm", r -> {
            JsonObject wf = st.find("workflows", "versionId", r.s("versionId"));
            JsonObject me = H.myEmp(st, r);
            if (wf == null || me == null) {
                return H.notFound("workflow");
            }
            JsonObject f = st.add("forms", J.o("companyId", J.s(me, "companyId"), "versionId", J.s(wf, "versionId"),
                    "applNo", J.s(wf, "simpleName", "F").toUpperCase() + "-" + st.newId(), "applName", J.s(wf, "name") + " - " + J.s(me, "name"),
                    "title", J.s(wf, "name") + " - " + J.s(me, "name"), "workflowName", J.s(wf, "name"), "creatorEmpId", J.s(me, "id"),
                    "creatorUserId", J.s(me, "userId"), "creatorName", J.s(me, "name"), "approverEmpId", "", "ccEmpIds", "",
                    "status", 0, "applTime", System.currentTimeMillis(), "propJson", "{}",
                    "focusBy", new JsonArray(), "markBy", new JsonArray(), "readBy", J.a(J.s(me, "userId"))));
            return detail(st, f, r);
        });

        StubServer.Handler byId = r -> {
            JsonObject f = form(st, r);
            if (f == null) {
                return H.notFound("application form");
            }
            markRead(f, r.userId());
            return detail(st, f, r);
        };
        s.api("getApplicationFormById", byId);
        // the form page's data: the form with its attachments and links (ApprovalDetailBean)
        s.api("get-application-form-data", r -> {
            JsonObject f = st.find("forms", "id", r.s("formId", r.s("applicationFormId")));
            if (f == null) {
                return H.notFound("application form");
            }
            markRead(f, r.userId());
            return J.o("appForm", detail(st, f, r), "attachList", H.arr(st.where("attachments", "businessId", J.s(f, "id"))),
                    "linkList", new JsonArray(), "formHtmlIds", J.s(f, "versionId"), "formToken", "", "voucherId", "");
        });

        // the departments a form may be filed for: the applicant's own, then each one above it
        s.api("getEmpBelongOrg", r -> {
            JsonObject me = H.myEmp(st, r);
            JsonArray a = new JsonArray();
            for (JsonObject o = me == null ? null : st.find("orgs", "id", J.s(me, "orgId")); o != null; o = st.find("orgs", "id", J.s(o, "pid"))) {
                a.add(J.o("id", J.s(o, "id"), "orgId", J.s(o, "id"), "name", J.s(o, "name"), "orgName", J.s(o, "name"), "orgStr", J.s(o, "name")));
            }
            return a;
        });

        // the company's entitled functions (120101 link forms, 120102 batch approval) and limits; "0" = not granted
        s.api("/rightControlParam.action", r -> {
            JsonObject me = H.myEmp(st, r);
            String cid = me == null ? r.companyId() : J.s(me, "companyId");
            return st.where("rights", g -> J.s(g, "companyId").equals(cid) && J.s(g, "key").equals(r.s("key")))
                    .stream().map(g -> J.s(g, "value")).findFirst().orElse("0");
        });

        s.api("addApplicationFocus", r -> toggle(st, r, "focusBy", r.i("isFocus", 1) == 1));
        s.api("addApplicationMark", r -> toggle(st, r, "markBy", r.i("isMark", 1) == 1));

        s.api("saveDraft", r -> {
            JsonObject f = form(st, r);
            if (f == null) {
                return H.notFound("application form");
            }
            if (!J.s(f, "creatorUserId").equals(r.userId()) || J.i(f, "status", 0) != 0) {
                return Res.err("E06005", "The form can no longer be edited");
            }
            fill(f, r);
            return J.s(f, "id");
        });

        s.api("submitNextStep", r -> {
            JsonObject f = form(st, r);
            if (f == null) {
                return H.notFound("application form");
            }
            if (!J.s(f, "creatorUserId").equals(r.userId()) || J.i(f, "status", 0) != 0) {
                return Res.err("E06005", "The form has already been submitted");
            }
            fill(f, r);
            JsonObject approver = approver(st, f);
            f.addProperty("approverEmpId", J.s(approver, "id"));
            f.addProperty("status", 1);
            f.add("readBy", J.a(r.userId()));
            f.addProperty("applTime", System.currentTimeMillis());
            opinion(st, f, r, "Submit", r.s("opinion", ""), 1);
            notice(s, f, J.s(approver, "userId"), "New application to approve");
            return J.s(f, "id");
        });

        s.api("cancelApply", r -> {
            JsonObject f = form(st, r);
            if (f == null) {
                return H.notFound("application form");
            }
            if (!J.s(f, "creatorUserId").equals(r.userId()) || J.i(f, "status", 0) != 1 && J.i(f, "status", 0) != 0) {
                return Res.err("E06013", "The form cannot be withdrawn");
            }
            if (J.i(f, "status", 0) == 0) { // a draft cancelled by its creator leaves nothing behind
                st.remove("forms", "id", J.s(f, "id"));
                st.remove("attachments", "businessId", J.s(f, "id"));
                st.remove("linkedForms", "applicationFormId", J.s(f, "id"));
                return null;
            }
            f.addProperty("status", 4);
            opinion(st, f, r, "Withdraw", "", 4);
            return null;
        });

        s.api("needInterview", r -> decide(s, r, "Interview", 1, "Interview requested"));
        s.api("agreeApply", r -> decide(s, r, "Approve", 2, "Your application was approved"));
        s.api("deagreeApply", r -> decide(s, r, "Reject", -1, "Your application was rejected"));
        s.api("backApply", r -> decide(s, r, "Return", 0, "Your application was returned"));

        s.api("getApplicatiomTrackComment", r -> {
            List<JsonObject> ops = st.where("opinions", "formId", r.s("applicationFormId"));
            JsonArray a = new JsonArray();
            for (JsonObject o : H.slice(ops, r.i("begin", 0), r.i("end", ops.size()) - r.i("begin", 0))) {
                JsonObject v = J.pick(o, "taskName", "opinion", "status", "applUserName", "applIcon", "outcomeTimeString", "device");
                v.addProperty("id", Integer.parseInt(J.s(o, "id")));
                v.addProperty("appStatus", J.i(o, "status", 0));
                v.addProperty("entrust", 0);
                v.addProperty("entrustEmpName", "");
                v.addProperty("operateButton", "");
                a.add(v);
            }
            return a;
        });

        s.api("getCanLinkedForm", r -> {
            // flag 1: forms I started or decided on; flag 2: forms copied to me (drafts never)
            JsonArray a = new JsonArray();
            JsonObject me = H.myEmp(st, r);
            List<JsonObject> pool = new ArrayList<>(forms(st, r, me, r.i("flag", 1) == 2 ? 3 : 2));
            if (r.i("flag", 1) != 2) {
                forms(st, r, me, 1).stream().filter(f -> !pool.contains(f)).forEach(pool::add);
            }
            for (JsonObject f : pool) {
                if (!J.s(f, "id").equals(r.s("applicationFormId")) && J.i(f, "status", 0) != 0
                        && J.contains(f, r.s("keyword"), "applName", "applNo")) {
                    a.add(listItem(st, f, r.userId(), r));
                }
            }
            return J.o("list", H.arr(H.slice(ContactsHandler.toList(a), r.i("offset", 0), r.i("limit", 20))));
        });

        s.api("addLinkedForm", r -> {
            JsonElement in = r.nested("linkedApplicationForm");
            if (in.isJsonObject() && in.getAsJsonObject().has("list")) {
                in = in.getAsJsonObject().get("list"); // the app sends LinkedApplicationFormVo: {"list": [...]}
            }
            List<JsonObject> items = new ArrayList<>();
            if (in.isJsonArray()) {
                in.getAsJsonArray().forEach(e -> items.add(e.getAsJsonObject()));
            } else if (in.isJsonObject()) {
                items.add(in.getAsJsonObject());
            }
            if (items.isEmpty()) {
                return H.bad("linkedApplicationForm missing");
            }
            for (JsonObject l : items) {
                JsonObject target = st.find("forms", "id", J.s(l, "linkApplFormId"));
                if (target == null) {
                    return H.notFound("linked form");
                }
                st.add("linkedForms", J.o("applicationFormId", J.s(l, "applicationFormId"), "linkApplFormId", J.s(target, "id"),
                        "uploadUserId", r.userId(), "uploadTime", System.currentTimeMillis(), "companyId", r.companyId()));
            }
            return null;
        });

        s.api("deleteLinkedForm", r -> st.remove("linkedForms", "id", r.s("id")) > 0 ? Res.ok(null) : H.notFound("link"));

        s.api("getAlreadyLinkedForm", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject l : st.where("linkedForms", "applicationFormId", r.s("applicationFormId"))) {
                JsonObject t = st.find("forms", "id", J.s(l, "linkApplFormId"));
                if (t == null) {
                    continue;
                }
                JsonObject wf = st.find("workflows", "versionId", J.s(t, "versionId"));
                a.add(J.o("id", J.s(l, "id"), "linkApplFormNo", J.s(t, "applNo"), "linkApplFormName", J.s(t, "applName"),
                        "uploadUserId", J.s(l, "uploadUserId"), "uploadTime", l.get("uploadTime"),
                        "applicationFormId", J.s(l, "applicationFormId"), "companyId", J.s(l, "companyId"),
                        "applicationForm", listItem(st, t, r.userId(), r), "workflow", wf == null ? null : J.pick(wf, "versionId", "name", "simpleName", "icon")));
            }
            return a;
        });

        s.api("appValidateApprovalPassword", r -> J.s(st.user(r.userId()), "approvalPassword", "").equals(H.password(r.s("approvalPassword")))
                ? Res.ok(null) : Res.err("E06020", "Wrong approval password"));

        s.api("getUserFocusApplicationForm.action", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : st.where("forms", o -> o.getAsJsonArray("focusBy").toString().contains("\"" + r.userId() + "\""))) {
                a.add(J.o("applicationForm", listItem(st, f, r.userId(), r)));
            }
            return a;
        });

        s.api("/mobileapp/batchApproveForm.action", r -> {
            JsonArray failed = new JsonArray();
            int approveType = r.i("approveType", r.i("type", 1));
            JsonObject me = H.myEmp(st, r);
            for (String id : H.ids(r.s("formIdList"))) {
                JsonObject f = st.find("forms", "id", id);
                if (f == null || me == null || J.i(f, "status", 0) != 1 || !J.s(me, "id").equals(J.s(f, "approverEmpId"))) {
                    failed.add(id);
                    continue;
                }
                int status = approveType == 2 ? -1 : 2;
                f.addProperty("status", status);
                addDone(f, J.s(me, "id"));
                opinion(st, f, r, status == 2 ? "Approve" : "Reject", r.s("option", ""), status);
                notice(s, f, J.s(f, "creatorUserId"), status == 2 ? "Your application was approved" : "Your application was rejected");
            }
            return J.o("writeFormIdList", new JsonArray(), "moreForkList", new JsonArray(), "ohterList", failed);
        });

        // what previews point at: an Office document as a page, a slide as a picture, a drawing as a PDF
        s.route("web", "preview", "R", r -> {
            JsonObject a = ApplicationsHandler.attach(st, r.s("id"));
            byte[] b = a == null ? null : st.file(J.s(a, "id"));
            return a == null ? H.notFound("attachment") : Res.page(ApplicationsHandler.page(J.s(a, "attachName"),
                    b == null ? "" : "<pre>" + new String(b, java.nio.charset.StandardCharsets.UTF_8).replace("<", "&lt;") + "</pre>"));
        });
        s.route("file", "slides", "R", r -> ApplicationsHandler.attach(st, r.s("id")) == null ? H.notFound("attachment")
                : Res.file(ApplicationsHandler.PNG, "image/png"));
        s.route("file", "drawing", "R", r -> {
            JsonObject a = ApplicationsHandler.attach(st, r.s("id"));
            return a == null ? H.notFound("attachment") : Res.file(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                    + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
                    + "trailer<</Root 1 0 R>>\n%%EOF").getBytes(java.nio.charset.StandardCharsets.US_ASCII), "application/pdf");
        });

        // the form's structure for the page: its fields (status 1 = found)
        s.pf("form/parser/form/get-childs-data", r -> {
            JsonObject f = st.find("forms", "id", r.s("formId"));
            return f == null ? H.notFound("form") : Res.ok(J.o("formId", J.s(f, "id"), "subFormIds", r.s("subFormIds", ""),
                    "propJson", J.s(f, "propJson"))).extra("status", 1);
        });
        s.pf("form/parser/form/get-linked-data", r -> new JsonArray());
        s.route("web", "pc/viewApplicationFormAppUI", "R", r -> {
            JsonObject f = st.find("forms", "id", r.s("applicationFormId"));
            return Res.page(ApplicationsHandler.page(f == null ? "Application" : J.s(f, "applName"),
                    f == null ? "Not found" : statusName(J.i(f, "status", 0)) + "<pre>" + J.s(f, "propJson") + "</pre>"));
        });
    }

    /**
     * How the app previews an attachment (PreviewData): "html" a page (PDF as it is, Office converted), "" pictures
     * (slides at filePath + "/pic-N.jpg", fileNum of them), "mp4" video, "mp3" audio, "cad" a drawing converted to PDF.
     */
    static JsonObject preview(JsonObject a, String base) {
        String id = J.s(a, "id");
        String suffix = J.s(a, "suffix", "").toLowerCase();
        String url = J.s(a, "url", base + "file/download?id=" + id);
        String type = suffix.matches("mp4|mov|3gp") ? "mp4" : suffix.matches("mp3|wav|amr|m4a|aac") ? "mp3"
                : suffix.matches("dwg|dxf") ? "cad" : suffix.matches("pptx?|jpe?g|png|gif|bmp") ? "" : "html";
        String path = suffix.matches("pptx?") ? base + "file/slides?id=" + id + "&page=" : "cad".equals(type) ? base + "file/drawing?id=" + id
                : "html".equals(type) && !"pdf".equals(suffix) ? base + "web/preview?id=" + id : url;
        return J.o("type", type, "suffix", suffix, "filePath", path, "fileNum", suffix.matches("pptx?") ? 1 : 0);
    }

    static Object flagList(StubServer.Handler list, Req r, int flag) throws Exception {
        r.data.addProperty("flag", flag);
        return list.handle(r);
    }

    static JsonObject form(Store st, Req r) {
        return st.find("forms", "id", r.s("applicationFormId", r.s("formId")));
    }

    /** Forms of the request's company seen from one list: 0 to do, 1 done, 2 mine, 3 copied to me. */
    static List<JsonObject> forms(Store st, Req r, JsonObject me, int flag) {
        String eid = me == null ? "" : J.s(me, "id");
        String cid = me == null ? r.companyId() : J.s(me, "companyId");
        return st.where("forms", f -> cid.equals(J.s(f, "companyId")) && (flag == 0 ? J.i(f, "status", 0) == 1 && eid.equals(J.s(f, "approverEmpId"))
                : flag == 1 ? f.has("doneBy") && f.getAsJsonArray("doneBy").toString().contains("\"" + eid + "\"")
                : flag == 2 ? eid.equals(J.s(f, "creatorEmpId"))
                : J.i(f, "status", 0) != 0 && H.ids(J.s(f, "ccEmpIds")).contains(eid)));
    }

    static boolean readBy(JsonObject f, String userId) {
        return f.getAsJsonArray("readBy").toString().contains("\"" + userId + "\"");
    }

    static void markRead(JsonObject f, String userId) {
        if (!readBy(f, userId)) {
            f.getAsJsonArray("readBy").add(userId);
        }
    }

    static void addDone(JsonObject f, String empId) {
        if (!f.has("doneBy")) {
            f.add("doneBy", new JsonArray());
        }
        f.getAsJsonArray("doneBy").add(empId);
    }

    static boolean flagged(JsonObject f, String key, String userId) {
        return f.getAsJsonArray(key).toString().contains("\"" + userId + "\"");
    }

    static Object toggle(Store st, Req r, String key, boolean on) {
        JsonObject f = form(st, r);
        if (f == null) {
            return H.notFound("application form");
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : f.getAsJsonArray(key)) {
            if (!e.getAsString().equals(r.userId())) {
                a.add(e);
            }
        }
        if (on) {
            a.add(r.userId());
        }
        f.add(key, a);
        return null;
    }

    static void fill(JsonObject f, Req r) {
        if (r.s("propJson") != null) {
            f.addProperty("propJson", r.s("propJson"));
        }
        if (!H.empty(r.s("title"))) {
            f.addProperty("title", r.s("title"));
            f.addProperty("applName", r.s("title"));
        }
        if (!H.empty(r.s("orgId"))) {
            f.addProperty("orgId", r.s("orgId"));
        }
    }

    static JsonObject approver(Store st, JsonObject f) {
        String cid = J.s(f, "companyId");
        for (JsonObject e : st.where("employees", "companyId", cid)) {
            if (J.i(e, "admin", 0) == 1 && !J.s(e, "id").equals(J.s(f, "creatorEmpId"))) {
                return e;
            }
        }
        return st.employee(J.s(f, "creatorEmpId"));
    }

    static void opinion(Store st, JsonObject f, Req r, String task, String text, int status) {
        JsonObject me = H.myEmp(st, r);
        st.add("opinions", J.o("formId", J.s(f, "id"), "taskName", task, "opinion", text, "status", status,
                "empId", J.s(me, "id"), "applUserName", J.s(me, "name", ""), "applIcon", "",
                "outcomeTimeString", H.now(), "device", r.s("device", "android")));
    }

    static Object decide(StubServer s, Req r, String task, int status, String noticeTitle) {
        Store st = s.store;
        JsonObject f = form(st, r);
        if (f == null) {
            return H.notFound("application form");
        }
        JsonObject me = H.myEmp(st, r);
        if (me == null || J.i(f, "status", 0) != 1 || !J.s(me, "id").equals(J.s(f, "approverEmpId"))) {
            return Res.err("E06031", "This form is not waiting for your decision");
        }
        if (r.s("propJson") != null) {
            f.addProperty("propJson", r.s("propJson"));
        }
        f.addProperty("status", status);
        if (status != 1) {
            addDone(f, J.s(me, "id"));
        } else {
            f.addProperty("interviewMark", 1); // the applicant is asked to an interview; the form still waits
        }
        opinion(st, f, r, task, r.s("opinion", ""), status);
        notice(s, f, J.s(f, "creatorUserId"), noticeTitle);
        return null;
    }

    static JsonObject listItem(Store st, JsonObject f, String userId, Req r) {
        int status = J.i(f, "status", 0);
        JsonObject wf = st.find("workflows", "versionId", J.s(f, "versionId"));
        JsonObject o = J.pick(f, "id", "applName", "applNo", "applTime", "status", "workflowName", "creatorName",
                "creatorUserId", "versionId", "companyId");
        o.addProperty("statusString", statusName(status));
        o.addProperty("workflowSimpleName", J.s(wf, "simpleName", ""));
        o.addProperty("workflowIcon", J.s(wf, "icon", ""));
        o.addProperty("icon", J.s(wf, "icon", ""));
        o.addProperty("creatorIcon", J.s(st.user(J.s(f, "creatorUserId")), "icon", ""));
        o.addProperty("isRead", readBy(f, userId) ? 1 : 0);
        o.addProperty("isFocus", flagged(f, "focusBy", userId) ? 1 : 0);
        o.addProperty("isMark", flagged(f, "markBy", userId) ? 1 : 0);
        o.addProperty("isTimeout", 0);
        o.addProperty("interviewMark", J.i(f, "interviewMark", 0));
        // the workflow step the form stands or ended at: its one approval step once submitted, none for a draft
        o.addProperty("activityTaskName", status == 0 ? "" : "Approval");
        o.addProperty("formURL", ApplicationsHandler.base(r) + "web/pc/viewApplicationFormAppUI?applicationFormId=" + J.s(f, "id"));
        // the approver may agree, disagree or return; the creator may withdraw while it waits
        String viewerEmp = st.where("employees", e -> J.s(e, "userId").equals(userId) && J.s(e, "companyId").equals(J.s(f, "companyId")))
                .stream().map(e -> J.s(e, "id")).findFirst().orElse("");
        boolean approver = status == 1 && viewerEmp.equals(J.s(f, "approverEmpId"));
        boolean creator = J.s(f, "creatorUserId").equals(userId);
        o.addProperty("buttons", approver ? "Agree,Disagree,Return" : creator && status == 1 ? "Revoke" : creator && status == 0 ? "Submit" : "");
        o.addProperty("buttonFunc", approver ? "1,Disagree,0" : "");
        o.addProperty("userId", J.s(f, "creatorUserId"));
        return o;
    }

    static JsonObject detail(Store st, JsonObject f, Req r) {
        JsonObject o = listItem(st, f, r.userId(), r);
        JsonObject creator = st.employee(J.s(f, "creatorEmpId"));
        o.addProperty("formId", J.s(f, "id"));
        o.addProperty("workflowId", J.s(f, "versionId"));
        o.addProperty("creatorId", J.s(f, "creatorEmpId"));
        o.addProperty("applicantId", J.s(f, "creatorEmpId"));
        String org = J.s(f, "orgId", J.s(creator, "orgId", "")); // the department chosen on the form, else the applicant's
        o.addProperty("belongId", org);
        o.addProperty("belongName", H.orgName(st, org));
        o.addProperty("propJson", J.s(f, "propJson"));
        o.addProperty("title", J.s(f, "title"));
        o.addProperty("formRise", J.s(f, "title"));
        o.addProperty("isFirstWorkflowTask", J.i(f, "status", 0) == 0 ? 1 : 0);
        o.addProperty("appIsAttach", st.where("attachments", "businessId", J.s(f, "id")).isEmpty() ? 0 : 1);
        o.addProperty("appIsLinked", st.where("linkedForms", "applicationFormId", J.s(f, "id")).isEmpty() ? 0 : 1);
        o.addProperty("createDate", f.get("applTime").getAsLong());
        o.addProperty("createDateString", H.now());
        o.addProperty("approverEmpId", J.s(f, "approverEmpId"));
        o.addProperty("approverName", H.empName(st, J.s(f, "approverEmpId")));
        return o;
    }

    /** Sends an approval work notice to a user over XMPP (when the XMPP side runs). */
    static void notice(StubServer s, JsonObject f, String toUserId, String title) {
        if (H.empty(toUserId)) {
            return;
        }
        JsonObject notice = XmppServer.notice("70002", "Approval", 5, title, J.s(f, "companyId"), toUserId, J.s(f, "id"),
                J.i(f, "status", 0));
        notice.addProperty("applName", J.s(f, "applName"));
        notice.addProperty("workflowName", J.s(f, "workflowName"));
        notice.addProperty("employeeId", J.s(f, "creatorEmpId"));
        notice.addProperty("employeeName", J.s(f, "creatorName"));
        notice.addProperty("statusString", statusName(J.i(f, "status", 0)));
        XmppServer.workNotice(s, toUserId, title, notice);
    }
}
