/*
 * Runs the mobile approval screens end to end under Robolectric, against a local test server whose
 * records sit in the shared store() that the tests read and edit. A test usually seeds or changes
 * records first, then logs in through the ApprovalSteps helpers. It then moves through the to-do,
 * done and my-forms tabs, detail pages, dialogs and the form web page's JavaScript bridge. Finally
 * it checks both the views and the store (form status, focus and read lists, opinions,
 * attachments, linked forms, drafts). Form status values these tests expect: 1 waiting, 2 agreed,
 * -1 disagreed, 0 draft or returned, 4 withdrawn.
 */
package com.belvavik.olinking.application.mobileapproval;

import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.loginAndApproval;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.menu;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.shows;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.tap;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.dialog;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.form;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.dialogWith;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.decide;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.opened;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.waiting;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.next;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.pageAnswers;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.row;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.store;
import static com.belvavik.olinking.application.mobileapproval.ApprovalSteps.waitStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.AppsJobsTest;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.application.Screen;
import com.belvavik.olinking.application.mobileapproval.impl.StartFlowApprovalActivity;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.utils.JSInvoke;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mobile approval from login. Seed: Li Na's leave request 72201 waits for Zhang Wei (Demo Co);
 * Zhang Wei's purchase requests 72202-72204 wait for Chen Jie (Partner Trading), who has no e-seal,
 * so the server sends him to the approval password (123456).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApprovalJobsTest {

    /** The app keeps its loading dialog in a static field: close it while this test's looper still runs. */
    @After
    public void closeLoading() {
        // AppHost.idle then runs whatever work the cancel leaves on the main looper, before the
        // next test starts with a fresh application.
        com.belvavik.olinking.customerview.LoadingDialogs.cancelDialog();
        AppHost.idle();
    }

    /** 68: the to-do list shows the waiting form with the unread count; following it is stored; an empty tab says so. */
    @Test
    public void toDoListWithUnreadCountAndFollow() throws Exception {
        // The store is edited before login, so the very first to-do list load already treats this
        // form as unread for user 10001.
        form("72201").add("readBy", new com.google.gson.JsonArray()); // Zhang Wei has not opened it yet
        // The title is long enough to reach the status label. The returned id is not needed here,
        // since only the row's layout is checked.
        waiting("72201", "Trip request - Li Na to the harbour fair in Ningbo in January");
        Activity home = loginAndApproval("zhangwei");
        assertTrue(shows(home, "Leave request - Li Na"));
        assertTrue(shows(home, "Trip request - Li Na to the harbour fair"));
        View trip = row(home, "Trip request - Li Na to the harbour fair"); // a long title ends before the status
        // Both edges come from the same row, so the title view's right edge must stop at or before
        // the status label's left edge.
        assertTrue(trip.findViewById(R.id.tv_title).getRight() <= trip.findViewById(R.id.tv_approval_status).getLeft());
        // The expected badge value comes from the store, not a fixed number. It counts forms for
        // approver employee 50001 with status 1 whose readBy text lacks the quoted id "10001". The
        // quotes keep an id such as 100012 from matching.
        long unread = store().where("forms", f -> "50001".equals(f.get("approverEmpId").getAsString())
                && f.get("status").getAsInt() == 1 && !f.get("readBy").toString().contains("\"10001\"")).size();
        TextView badge = home.findViewById(R.id.tv_unread_undo);
        // The badge fills in after a server round trip. runUntil keeps advancing the app until the
        // text equals the count or the limit passes.
        assertTrue(AppHost.runUntil(() -> String.valueOf(unread).equals(badge.getText().toString()), 10000));

        AppHost.tap(row(home, "Leave request - Li Na").findViewById(R.id.add_focus));
        // Following is only checked on the server side: focused polls the store until 10001
        // appears in the form's focusBy list.
        assertTrue(AppHost.runUntil(() -> focused("72201", "10001"), 10000));

        AppHost.tap(home.findViewById(R.id.rb_have_been_approved)); // he has handled none yet
        assertTrue(shows(home, "You have not handled any approvals"));
        // The empty-state text is found by its wording. AppHost.around then reaches the icon next
        // to it, and the icon's parent is taken as the empty view both are centred in.
        View text = Screen.text(home.getWindow().getDecorView(), "You have not handled any approvals");
        View icon = AppHost.around(text, R.id.iv_empty_icon).findViewById(R.id.iv_empty_icon);
        View empty = (View) icon.getParent();
        assertTrue(icon.isShown() && icon.getBottom() <= text.getTop()); // under the icon
        // Both checks allow 2 pixels for rounding. The second uses the midpoint from the icon's
        // top to the text's bottom, so the icon and text together are centred vertically.
        assertEquals(empty.getWidth() / 2, (icon.getLeft() + icon.getRight()) / 2, 2); // centred
        assertEquals(empty.getHeight() / 2, (icon.getTop() + text.getBottom()) / 2, 2);
    }

    /** 78: a form I follow shows under Me, my follows (Li Na follows her own leave request). */
    @Test
    public void followedFormsUnderMe() throws Exception {
        // User 10002 is the id the store gives this login; linkAnEarlierForm finds that login's
        // drafts by creatorUserId 10002. The change must come before login so the follow list
        // already holds it.
        form("72201").getAsJsonArray("focusBy").add("10002");
        Activity main = Login.asUser("lina", "Test1234");
        AppHost.tap(main.findViewById(R.id.rb_me));
        // The Me tab loads its page asynchronously. The pause lets the follow entry exist before
        // it is tapped.
        AppHost.run(600);
        AppHost.tap(main.findViewById(R.id.my_concentrate));
        Activity follows = next(main, "MyConcentrationActivity");
        assertTrue(shows(follows, "Leave request - Li Na"));
    }

    /** 78: with no followed form, my follows say so instead of an empty page. */
    @Test
    public void noFollowedFormsSaysSo() throws Exception {
        // This login follows no form in the seed, so the follow page should show its empty
        // message.
        Activity main = Login.asUser("wangfang", "Test1234");
        AppHost.tap(main.findViewById(R.id.rb_me));
        AppHost.run(600);
        AppHost.tap(main.findViewById(R.id.my_concentrate));
        Activity follows = next(main, "MyConcentrationActivity");
        assertTrue(shows(follows, "You are not following anything yet"));
    }

    /**
     * Reads focusBy as JSON text and looks for the quoted id, so "1000" does not match "10001".
     * Any exception returns false, such as a missing form or field while the store is mid-change.
     * runUntil can then keep polling instead of failing.
     */
    static boolean focused(String formId, String userId) {
        try {
            return form(formId).get("focusBy").toString().contains("\"" + userId + "\"");
        } catch (Exception e) {
            return false;
        }
    }

    /** 69: long-press, pick two forms, pass them; a wrong password is refused, the right one approves both. */
    @Test
    public void batchApproveWithApprovalPassword() throws Exception {
        Activity home = loginAndApproval("chenjie");
        assertTrue(shows(home, "Purchase request - Laptops"));
        // The long press switches the list into selection mode, and idle lets the switch finish.
        // The two taps then select two forms and leave the third one (72204) unpicked.
        row(home, "Purchase request - Laptops").performLongClick();
        AppHost.idle();
        AppHost.tap(row(home, "Purchase request - Laptops"));
        AppHost.tap(row(home, "Purchase request - Printer"));
        // The latest dialog is captured before the tap, so dialogWith can tell the dialog the tap
        // opens apart from one shown earlier.
        Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppHost.tap(home.findViewById(R.id.btn_batch_pass));
        Dialog opinion = dialogWith(before, R.id.et_input_opinion);
        ((EditText) opinion.findViewById(R.id.et_input_opinion)).setText("Buy them");
        // The pause lets the typed opinion settle before confirm reads it.
        AppHost.run(600);
        AppHost.tap(opinion.findViewById(R.id.btn_opinion_confirm));

        Dialog password = dialogWith(opinion, R.id.password_view);
        // A wrong password gets the E06020 message as a toast. The first picked form must still be
        // waiting afterwards.
        typePassword(password, "111111");
        assertTrue(AppHost.runUntil(() -> home.getString(R.string.E06020).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(1, form("72202").get("status").getAsInt());

        // After the refusal the test looks for a password dialog newer than the first and types
        // the right password into it.
        password = dialogWith(password, R.id.password_view);
        typePassword(password, "123456");
        waitStatus("72202", 2);
        waitStatus("72203", 2);
        // 72204 was never selected, so the batch must leave it waiting.
        assertEquals(1, form("72204").get("status").getAsInt());
    }

    /** 73: open a waiting form, agree with an opinion; the form page asks for the approval password. */
    @Test
    public void openFormAndAgreeWithPassword() throws Exception {
        Activity home = loginAndApproval("chenjie");
        Activity detail = opened(home, "Purchase request - Desk");
        assertTrue(shows(detail, "Agree"));
        assertTrue(shows(detail, "Zhang Wei"));
        decide(detail, "Agree", "Fine");
        waitStatus("72204", 2);
        // The detail page closes itself once the decision is accepted.
        assertTrue(AppHost.runUntil(detail::isFinishing, 10000));
        // Exactly one opinion record for 72204 carries the typed text, so the opinion is stored
        // once, not per retry.
        assertTrue(store().where("opinions", o -> "72204".equals(o.get("formId").getAsString())
                && "Fine".equals(o.get("opinion").getAsString())).size() == 1);
    }

    /**
     * 73: Chen Jie disagrees with one form (it moves to his done list, rejected), returns another (a draft
     * again for its applicant) and asks the applicant of a third to an interview (it still waits, marked).
     */
    @Test
    public void disagreeReturnAndInterview() throws Exception {
        // Three waiting copies, each with its own id, let each decision act on a separate form
        // without touching the others.
        String chairs = waiting("72204", "Purchase request - Chairs");
        String lamps = waiting("72204", "Purchase request - Lamps");
        String phones = waiting("72204", "Purchase request - Phones");
        Activity home = loginAndApproval("chenjie");
        decide(opened(home, "Purchase request - Chairs"), "Disagree", "Too dear");
        waitStatus(chairs, -1);
        decide(opened(home, "Purchase request - Lamps"), "Return", "Add quotes");
        // A returned form goes back to status 0, the draft status, for its applicant.
        waitStatus(lamps, 0);

        Activity detail = opened(home, "Purchase request - Phones");
        // The interview icon appears only after the detail has loaded, so the test waits for it
        // before tapping.
        assertTrue(AppHost.runUntil(() -> detail.findViewById(R.id.iv_interview).getVisibility() == View.VISIBLE, 10000));
        AppHost.tap(detail.findViewById(R.id.iv_interview));
        assertTrue(Screen.waitFor(detail, detail.getString(R.string.tip_notify_applicant_interview)));
        // The tip's root view holds the dialog buttons. The test taps negativeButton and then
        // expects the mark, with interviewMark 1 while status stays 1.
        AppHost.tap(Screen.text(detail, detail.getString(R.string.tip_notify_applicant_interview)).getRootView().findViewById(R.id.negativeButton));
        assertTrue(AppHost.runUntil(() -> detail.findViewById(R.id.iv_interview_mark).getVisibility() == View.VISIBLE, 10000));
        assertEquals(1, form(phones).get("interviewMark").getAsInt());
        assertEquals(1, form(phones).get("status").getAsInt());

        AppHost.tap(home.findViewById(R.id.rb_have_been_approved)); // the done list, as the server now answers it
        // The form that only got an interview request still waits, so it must be absent from the
        // done list. The disagreed and returned forms must be there.
        assertTrue(AppHost.runUntil(() -> Screen.text(home.getWindow().getDecorView(), "Purchase request - Phones") == null, 10000));
        assertTrue(shows(home, "Purchase request - Chairs"));
        // The row's status text joins the outcome and the step the form ended at with a hyphen.
        assertTrue(Screen.text(row(home, "Purchase request - Chairs"), "Rejected-Approval") != null); // status, then the step it ended at
        assertTrue(shows(home, "Purchase request - Lamps"));
    }

    /** 73: Li Na withdraws her own waiting form (with the approval password, as she has no e-seal). */
    @Test
    public void withdrawMyWaitingForm() throws Exception {
        String trip = waiting("72201", "Trip request - Li Na");
        Activity mine = loginAndApproval("lina");
        AppHost.tap(mine.findViewById(R.id.rb_my_start_approval));
        // Withdrawing takes an empty opinion. waitStatus then expects status 4.
        decide(opened(mine, "Trip request - Li Na"), "Revoke", "");
        waitStatus(trip, 4);
    }

    /** 71, 72: from the approval home's menu pick a workflow, fill in the title and submit; an empty title is refused. */
    @Test
    public void startLeaveRequestAndSubmit() throws Exception {
        Activity home = loginAndApproval("lina");
        menu(home, "Initiate approval");
        Activity select = next(home, "SelectFormActivity");
        assertTrue(shows(select, "Expense claim"));
        assertTrue(shows(select, "Leave request"));
        tap(select, "Leave request");
        Activity initiate = next(select, "InitiateApprovalActivity");
        EditText title = initiate.findViewById(R.id.et_title);
        // The title is prefilled from the workflow name once the form loads. The bottom buttons
        // show only after that, so both are waited for before the first tap.
        assertTrue(AppHost.runUntil(() -> title.getText().toString().startsWith("Leave request"), 10000));
        assertTrue(AppHost.runUntil(() -> initiate.findViewById(R.id.layout_bottom_option).getVisibility() == View.VISIBLE, 10000));

        // With an empty title, submit stops at the please-input-title toast and opens no dialog.
        title.setText("");
        AppHost.tap(initiate.findViewById(R.id.btn_third));
        assertEquals(initiate.getString(R.string.string_please_input_title), ShadowToast.getTextOfLatestToast());

        title.setText("Leave on Dec 21");
        // On the second try, submit asks for confirmation in an AlertDialog. Its positive button
        // is found through the dialog that holds android.R.id.button1.
        Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppHost.tap(initiate.findViewById(R.id.btn_third));
        AppHost.tap(((AlertDialog) dialogWith(before, android.R.id.button1)).getButton(DialogInterface.BUTTON_POSITIVE));
        // pageAnswers gives the web view's script evaluation a result. The string "undefined"
        // tells the app the page has no check function, so it submits without asking the page for
        // its fields.
        pageAnswers(initiate.findViewById(R.id.web_view), "\"undefined\""); // the form page has no check script
        assertTrue(AppHost.runUntil(initiate::isFinishing, 10000));
        // Exactly one form carries the new title. It must be waiting (status 1) for approver
        // employee 50001.
        java.util.List<com.google.gson.JsonObject> mine = store().where("forms", f -> "Leave on Dec 21".equals(f.get("applName").getAsString()));
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).get("status").getAsInt());
        assertEquals("50001", mine.get(0).get("approverEmpId").getAsString());
    }

    /**
     * 72: an expense claim filed for the company rather than the applicant's department, with an invoice from
     * the invoice selector the form page opens, saved as a draft; it opens again from my forms as saved.
     */
    @Test
    public void saveDraftWithDepartmentAndInvoice() throws Exception {
        // deepCopy keeps the seeded invoice 76001 as it is. Removing id lets store().add assign a
        // new one, which is read back from the returned record.
        com.google.gson.JsonObject invoice = store().find("invoices", "id", "76001").deepCopy();
        invoice.remove("id");
        invoice.addProperty("invoiceNo", "72500001");
        invoice.addProperty("salerName", "Harbour Hotel");
        String invoiceId = store().add("invoices", invoice).get("id").getAsString();
        Activity home = loginAndApproval("zhangwei");
        menu(home, "Initiate approval");
        Activity select = next(home, "SelectFormActivity");
        assertTrue(shows(select, "Expense claim"));
        tap(select, "Expense claim");
        Activity initiate = next(select, "InitiateApprovalActivity");
        EditText title = initiate.findViewById(R.id.et_title);
        assertTrue(AppHost.runUntil(() -> title.getText().length() > 0, 10000));
        View dept = initiate.findViewById(R.id.select_org);
        // The department selector first shows the applicant's own department. It is filled
        // asynchronously, hence the wait.
        assertTrue(AppHost.runUntil(() -> Screen.text(dept, "R&D") != null, 10000)); // his own department first

        Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppHost.tap(dept);
        // The organisation chooser is recognised by its negative button. The test expects item 1
        // to be the company entry and picks it.
        AlertDialog orgs = (AlertDialog) dialogWith(before, android.R.id.button2);
        assertEquals("Demo Co", orgs.getListView().getAdapter().getItem(1));
        AppHost.tapItem(orgs.getListView(), 1);
        assertTrue(Screen.text(dept, "Demo Co") != null);

        WebView page = initiate.findViewById(R.id.web_view);
        // The page's JavaScript interface is registered as "AndroidWebView". Calling
        // transferInvoke here does what the page's script would, asking for the invoice selector
        // with no invoice ids preselected.
        JSInvoke bridge = (JSInvoke) shadowOf(page).getJavascriptInterface("AndroidWebView");
        bridge.transferInvoke("SelectInvoiceAction", "{\"formId\":\"F1\",\"componentId\":\"C1\",\"invoiceIds\":\"\"}");
        // Robolectric does not hand results between activities itself. The test starts the
        // requested screen, then passes its result intent back with receiveResult.
        android.content.Intent asked = Login.waitStarted(initiate);
        Activity invoices = AppHost.start(asked);
        assertTrue(shows(invoices, "Harbour Hotel"));
        AppHost.tap(row(invoices, "Harbour Hotel").findViewById(R.id.cb_rl));
        AppHost.tap(invoices.findViewById(R.id.btn_sure));
        shadowOf(initiate).receiveResult(asked, Activity.RESULT_OK, shadowOf(invoices).getResultIntent());
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The app returns the choice to the page by evaluating selectInvoiceData with the chosen
        // invoice's data. Its invoice number must appear in that script.
        assertTrue(js, js.startsWith("javascript:selectInvoiceData(") && js.contains("72500001"));

        title.setText("Hotel in Ningbo");
        AppHost.tap(initiate.findViewById(R.id.btn_first)); // save as draft
        // Here "function" tells the app that the page can check itself. The page's answer then
        // comes as a VerificationAction over the bridge, whose propArray holds the new invoice id.
        pageAnswers(page, "\"function\""); // the form page checks itself and hands its fields over the bridge
        bridge.transferInvoke("VerificationAction", "{\"isSuccess\":true,\"postData\":{\"propArray\":[{\"invoiceIds\":\"" + invoiceId + "\"}]}}");
        assertTrue(AppHost.runUntil(initiate::isFinishing, 10000));
        // The draft is status 0, and its orgId is the company picked above rather than the
        // department. Its propJson carries the invoice id from the page's answer.
        com.google.gson.JsonObject draft = store().where("forms", f -> "Hotel in Ningbo".equals(f.get("applName").getAsString())).get(0);
        assertEquals(0, draft.get("status").getAsInt());
        assertEquals("30001", draft.get("orgId").getAsString());
        assertTrue(draft.get("propJson").getAsString().contains(invoiceId));

        AppHost.tap(home.findViewById(R.id.rb_my_start_approval));
        assertTrue(shows(home, "Hotel in Ningbo"));
        AppHost.tap(row(home, "Hotel in Ningbo"));
        Activity again = next(home, "InitiateApprovalActivity");
        // Reopening the draft from my forms must restore the title and the chosen company, both
        // filled in asynchronously.
        assertTrue(AppHost.runUntil(() -> "Hotel in Ningbo".equals(((EditText) again.findViewById(R.id.et_title)).getText().toString()), 10000));
        assertTrue(AppHost.runUntil(() -> Screen.text(again.findViewById(R.id.select_org), "Demo Co") != null, 10000));
    }

    /** 72: Cancel on a new form leaves nothing on the server (the draft opened for it goes). */
    @Test
    public void cancelNewFormStoresNothing() throws Exception {
        Activity home = loginAndApproval("chenjie");
        menu(home, "Initiate approval");
        Activity select = next(home, "SelectFormActivity");
        assertTrue(shows(select, "Purchase request"));
        tap(select, "Purchase request");
        Activity initiate = next(select, "InitiateApprovalActivity");
        assertTrue(AppHost.runUntil(() -> ((EditText) initiate.findViewById(R.id.et_title)).getText().length() > 0, 10000));
        // As soon as a new form opens, the store holds one form created by 10004. This assumes the
        // seed holds no other form created by that user.
        assertEquals(1, store().where("forms", f -> "10004".equals(f.get("creatorUserId").getAsString())).size());
        AppHost.tap(initiate.findViewById(R.id.btn_second));
        assertTrue(AppHost.runUntil(initiate::isFinishing, 10000));
        // After Cancel the count drops back to 0, so the form made on opening is removed, not just
        // left behind.
        assertEquals(0, store().where("forms", f -> "10004".equals(f.get("creatorUserId").getAsString())).size());
    }

    /** 74: while filling in a form, link one of my earlier forms to it; the linked form opens read-only. */
    @Test
    public void linkAnEarlierForm() throws Exception {
        Activity home = loginAndApproval("lina");
        menu(home, "Initiate approval");
        Activity select = next(home, "SelectFormActivity");
        assertTrue(shows(select, "Expense claim"));
        tap(select, "Expense claim");
        Activity initiate = next(select, "InitiateApprovalActivity");
        assertTrue(AppHost.runUntil(() -> ((EditText) initiate.findViewById(R.id.et_title)).getText().length() > 0, 10000));

        AppHost.tap(initiate.findViewById(R.id.iv_add_linked_form));
        android.content.Intent asked = Login.waitStarted(initiate);
        Activity pick = AppHost.start(asked);
        assertTrue(shows(pick, "Leave request - Li Na"));
        // The linked-form picker needs a tick on the row's checkbox before its right title button
        // confirms.
        AppHost.tap(row(pick, "Leave request - Li Na").findViewById(R.id.cb_check));
        AppHost.tap(pick.findViewById(R.id.tv_right));
        assertTrue(pick.isFinishing());
        // The picker's result code and intent are passed back by hand, as Robolectric does not
        // route them.
        shadowOf(initiate).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(shows(initiate, "Leave request - Li Na"));
        // The current draft is the waiting-less Expense claim form (status 0) created by 10002.
        // get(0) takes the first such form, so this relies on the store holding only one.
        String formId = store().where("forms", f -> f.get("status").getAsInt() == 0 && "10002".equals(f.get("creatorUserId").getAsString())
                && "Expense claim".equals(f.get("workflowName").getAsString())).get(0).get("id").getAsString();
        // Exactly one linkedForms record ties the draft to 72201.
        assertEquals(1, store().where("linkedForms", l -> formId.equals(l.get("applicationFormId").getAsString())
                && "72201".equals(l.get("linkApplFormId").getAsString())).size());

        tap(initiate, "Leave request - Li Na"); // the linked form opens read-only
        Activity linked = next(initiate, "ViewApprovalDetailActivity");
        assertTrue(shows(linked, "Approving"));
        // The linked form opens in the detail screen with its bottom options hidden, which is what
        // makes it read-only.
        assertEquals(View.GONE, linked.findViewById(R.id.layout_bottom_option).getVisibility());
    }

    /** 75: from my own form's detail, the flow chart page of that form. */
    @Test
    public void viewFlowChart() throws Exception {
        Activity home = loginAndApproval("lina");
        AppHost.tap(home.findViewById(R.id.rb_my_start_approval));
        Activity detail;
        synchronized (store()) { // the server answers nothing while the test holds its store: the form has not loaded
            detail = opened(home, "Leave request - Li Na");
            AppHost.tap(detail.findViewById(R.id.tv_look_progress));
            AppHost.run(300);
            // While the store is held, the detail has no form version yet, so tapping progress
            // starts nothing.
            assertNull(AppHost.nextStarted(detail)); // no chart without the form's version
        }
        // Once the lock is released the form loads; its Revoke button proves that before progress
        // is tapped again.
        assertTrue(shows(detail, "Revoke"));
        AppHost.tap(detail.findViewById(R.id.tv_look_progress));
        Activity chart = next(detail, "FlowSheetActivity");
        WebView web = findWeb(chart.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // The chart URL carries the form id and its version id 72101. Both come from the loaded
        // form.
        assertTrue(url, url.contains("workflowChartAppUI?applicationFormId=72201&versionId=72101"));
        assertTrue(url, url.contains("appLangName=en_US")); // the app reads in English
        // The chart page is fetched from the local server over plain HTTP and must show the
        // workflow name with its current state.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("Leave request: Approving"));
        }
    }

    /**
     * Depth-first search through the view tree. It returns the first WebView in child order, or
     * null if none exists.
     */
    static WebView findWeb(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWeb(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * 76: my form's attachments open by their type: PDF and Office documents in the document page, slides as
     * pictures, a drawing, a video and a recording in their own screens, each at what the server serves for
     * it; a link tapped in the form page opens in the link screen, which refuses a page whose certificate is not valid.
     */
    @Test
    public void previewEachAttachmentType() throws Exception {
        // Preview and link URLs point at the test server on the loopback address and its own port.
        String base = "http://127.0.0.1:" + AppHost.server().port() + "/";
        // Each row holds a file name, the preview screen it must open, and a marker expected in
        // what the server serves at that preview's URL. The document, slides and drawing are
        // served converted, so their markers differ from the stored bytes.
        String[][] files = {{"quote.pdf", "DocumentPreviewActivity", "bytes of quote.pdf"}, {"plan.docx", "DocumentPreviewActivity", "<h1>plan.docx"},
                {"slides.pptx", "PPTPreviewActivity", "PNG"}, {"site.dwg", "CADPreviewActivity", "%PDF"},
                {"walkthrough.mp4", "MP4PreviewActivity", "bytes of walkthrough.mp4"}, {"memo.mp3", "MusicPlayerActivity", "bytes of memo.mp3"}};
        for (int i = 0; i < files.length; i++) {
            // Ids run 72401 to 72406 in array order, so 72402 is the .docx that the link below
            // previews.
            String id = String.valueOf(72401 + i);
            store().putFile(id, ("bytes of " + files[i][0]).getBytes());
            // The suffix is the part after the first dot. businessId 72201 attaches each file to
            // the form opened below.
            store().add("attachments", com.google.gson.JsonParser.parseString("{\"id\": \"" + id + "\", \"attachName\": \"" + files[i][0]
                    + "\", \"attachPath\": \"" + id + "\", \"size\": 20, \"suffix\": \"" + files[i][0].split("\\.")[1]
                    + "\", \"businessId\": \"72201\", \"companyId\": \"20001\", \"creatorName\": \"Li Na\"}").getAsJsonObject());
        }
        Activity home = loginAndApproval("lina");
        AppHost.tap(home.findViewById(R.id.rb_my_start_approval));
        Activity detail = opened(home, "Leave request - Li Na");
        for (String[] f : files) {
            assertTrue(shows(detail, f[0]));
            tap(detail, f[0]);
            Activity preview = next(detail, f[1]);
            PreviewData data = (PreviewData) preview.getIntent().getSerializableExtra("data");
            // Slides preview as pictures, so the first picture, /pic-0.jpg under the preview path,
            // is fetched instead of the path itself.
            String url = data.getFilePath() + (f[0].endsWith(".pptx") ? "/pic-0.jpg" : "");
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                // ISO-8859-1 maps every byte to one character, so binary content cannot fail to
                // decode and markers such as PNG or %PDF still match.
                String got = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
                assertTrue(f[0] + ": " + got, got.contains(f[2]));
            }
        }

        WebView page = detail.findViewById(R.id.web_view);
        String link = base + "web/preview?id=72402";
        // The page's WebViewClient is called directly with a minimal main-frame GET request, as
        // the WebView would do for a tapped link.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() {
                return android.net.Uri.parse(link);
            }
            public boolean isForMainFrame() {
                return true;
            }
            public boolean isRedirect() {
                return false;
            }
            public boolean hasGesture() {
                return true;
            }
            public String getMethod() {
                return "GET";
            }
            public java.util.Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        });
        Activity linked = next(detail, "LookHyperlinkActivity");
        assertEquals(link, shadowOf(findWeb(linked.getWindow().getDecorView())).getLastLoadedUrl());
        // AppsJobsTest.certificateErrorAnswer reports what the link screen's client does on a
        // certificate error. "cancel" means the page is refused.
        assertEquals("cancel", AppsJobsTest.certificateErrorAnswer(findWeb(linked.getWindow().getDecorView()), "test"));
    }

    /** 76: a drawing opened once opens again after the app's cache is cleared (its downloaded copy is gone). */
    @Test
    public void drawingOpensAgainAfterCacheCleared() throws Exception {
        store().putFile("72411", "bytes of site.dwg".getBytes());
        store().add("attachments", com.google.gson.JsonParser.parseString("{\"id\": \"72411\", \"attachName\": \"site.dwg\", \"attachPath\": \"72411\","
                + " \"size\": 20, \"suffix\": \"dwg\", \"businessId\": \"72201\", \"companyId\": \"20001\", \"creatorName\": \"Li Na\"}").getAsJsonObject());
        Activity home = loginAndApproval("lina");
        AppHost.tap(home.findViewById(R.id.rb_my_start_approval));
        Activity detail = opened(home, "Leave request - Li Na");
        // The second round opens the drawing after the cache folder was emptied, so it must be
        // fetched again. The progress bar going away shows the load finished.
        for (int i = 0; i < 2; i++) {
            assertTrue(shows(detail, "site.dwg"));
            tap(detail, "site.dwg");
            Activity cad = next(detail, "CADPreviewActivity");
            assertTrue(AppHost.runUntil(() -> cad.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10000));
            cad.finish();
            // Me > Settings > General > Clear cache empties the app's data folder, downloads included
            com.belvavik.app.common.utils.FileUtils.delAllFile(com.belvavik.app.common.utils.FileUtils.getDataDirPath(cad, ""), false);
        }
    }

    /** 77: pick a local file for a new form's attachments; it is uploaded to the form. */
    @Test
    public void pickLocalFileAndAttach() throws Exception {
        // One receipt and eight slips make nine files in the storage folder, the most a new form
        // takes.
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "receipt.txt");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), "taxi 42.00".getBytes());
        for (int i = 1; i <= 8; i++) {
            java.nio.file.Files.write(new java.io.File(file.getParentFile(), "slip" + i + ".txt").toPath(), "bus 2.00".getBytes());
        }
        // Robolectric reports no free space unless stats are registered for the folder. The file
        // screen needs them to list the storage.
        org.robolectric.shadows.ShadowStatFs.registerStats(file.getParentFile(), 1000, 500, 500); // the phone's free space
        AppHost.allowAllFiles();

        Activity home = loginAndApproval("wangfang");
        menu(home, "Initiate approval");
        Activity select = next(home, "SelectFormActivity");
        assertTrue(shows(select, "Leave request"));
        tap(select, "Leave request");
        Activity initiate = next(select, "InitiateApprovalActivity");
        assertTrue(AppHost.runUntil(() -> ((EditText) initiate.findViewById(R.id.et_title)).getText().length() > 0, 10000));

        AppHost.tap(initiate.findViewById(R.id.tv_add_attachment));
        android.content.Intent asked = Login.waitStarted(initiate);
        Activity files = AppHost.start(asked);
        assertTrue(shows(files, files.getString(R.string.string_storage_disk)));
        tap(files, files.getString(R.string.string_storage_disk));
        assertTrue(shows(files, "receipt.txt"));
        // Trace: the receipt is picked first. The first round picks all eight slips, making nine.
        // The second round taps the same eight again and unpicks them, so only the receipt is
        // left.
        tap(files, "receipt.txt");
        // 33: with nine files picked, the most a new form takes, a tap on a picked one still unpicks it
        for (int round = 0; round < 2; round++) {
            for (int i = 1; i <= 8; i++) {
                tapFile(files, "slip" + i + ".txt");
            }
        }
        AppHost.tap(files.findViewById(R.id.tv_upload));
        // The result list holds one file, which confirms the second round's taps unpicked the
        // slips even at the nine-file maximum.
        assertEquals(1, ((java.util.List<?>) shadowOf(files).getResultIntent().getSerializableExtra("fileList")).size());
        shadowOf(initiate).receiveResult(asked, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        // The upload is asynchronous. Exceptions count as not yet while the attachment record is
        // being written.
        assertTrue(AppHost.runUntil(() -> {
            try {
                return store().where("attachments", a -> "receipt.txt".equals(a.get("attachName").getAsString())).size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        String formId = store().where("attachments", a -> "receipt.txt".equals(a.get("attachName").getAsString())).get(0).get("businessId").getAsString();
        // The attachment's businessId leads to a form created by 10003, this login's id, so the
        // file went to the new form.
        assertEquals("10003", form(formId).get("creatorUserId").getAsString());

        // 51: where the company allows one file, the flow form refuses Add attachment once it holds one
        store().where("rights", g -> "uploadWorkflowAttachCount".equals(g.get("key").getAsString())).forEach(g -> g.addProperty("value", "1"));
        // A second flow form opens with the type, id and name extras of the first. It therefore
        // uses the same workflow, now under the one-file limit set in the store.
        android.content.Intent form = initiate.getIntent();
        StartFlowApprovalActivity.start(initiate, form.getIntExtra("type", 0), form.getStringExtra("id"), form.getStringExtra("name"));
        Activity flow = AppHost.start(AppHost.nextStarted(initiate));
        AppHost.run(900); // the new form and its (empty) attachment list load
        AppHost.tap(flow.findViewById(R.id.tv_add_attachment));
        assertTrue(Screen.waitFor(flow, flow.getString(R.string.common_file)));
        Screen.tap(flow, flow.getString(R.string.common_file));
        android.content.Intent toFiles = Login.waitStarted(flow);
        // The earlier file screen's result, one file, is reused as the answer to this form's file
        // request.
        shadowOf(flow).receiveResult(toFiles, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        AppHost.run(900);
        AppHost.tap(flow.findViewById(R.id.tv_add_attachment));
        // With one file held and a limit of 1, Add attachment shows the upload-limit message
        // instead of the chooser.
        assertTrue(Screen.waitFor(flow, flow.getString(R.string.upload_limit, "1")));
    }

    /** 70: search the to-do list by a form number; only the matching form shows. */
    @Test
    public void searchApprovals() throws Exception {
        Activity home = loginAndApproval("zhangwei");
        assertTrue(shows(home, "Leave request - Li Na"));
        menu(home, "Search");
        Activity search = next(home, "SearchActivity");
        EditText box = search.findViewById(R.id.et_search);
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box); // Robolectric's activity reports a focused view only when told
        box.setText("LV-0001");
        // The search runs from the keyboard's search action, not from a button, so onEditorAction
        // sends IME_ACTION_SEARCH.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(search, "Leave request - Li Na"));
        box.setText("XX-0000");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A number that matches no form must clear the earlier result. The test waits for the row
        // to disappear.
        assertTrue(AppHost.runUntil(() -> Screen.text(search.getWindow().getDecorView(), "Leave request - Li Na") == null, 10000));
    }

    /** 73, e-seal rule: Zhang Wei's seal is registered on another phone, so agreeing here stops at the seal registration prompt. */
    @Test
    public void agreeOnPhoneWithoutRegisteredSealStopsAtRegistration() throws Exception {
        Activity home = loginAndApproval("zhangwei");
        Activity detail = opened(home, "Leave request - Li Na");
        assertTrue(shows(detail, "Agree"));
        Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(detail, "Agree");
        Dialog opinion = dialogWith(before, R.id.et_input_opinion);
        AppHost.tap(opinion.findViewById(R.id.btn_opinion_confirm));
        // The registration prompt is a popup window, not a Dialog, so it is found by its text.
        assertTrue(Screen.waitFor(detail, "This device is not registered for sealing. Register now?")); // a popup window
        AppHost.run(500);
        // After the prompt the decision was never sent, so the form still waits.
        assertEquals(1, form("72201").get("status").getAsInt());
    }

    /**
     * Types the digits one by one into the seal password view. Confirm is tapped only if the
     * dialog is still showing, since it can already be gone once the digits are in. The final idle
     * lets the check's response arrive.
     */
    static void typePassword(Dialog d, String digits) {
        SealPswView view = d.findViewById(R.id.password_view);
        for (char c : digits.toCharArray()) {
            view.add(String.valueOf(c));
        }
        AppHost.idle();
        if (d.isShowing()) {
            AppHost.tap(d.findViewById(R.id.btn_password_confirm));
        }
        AppHost.idle();
    }

    /** Scrolls the file list to the file with this name, as the user does, and taps it. */
    static void tapFile(Activity files, String name) {
        // Rows exist only for positions the RecyclerView has bound. Scrolling to the file's
        // position first lets tap find it by name. If the name appears twice, the last position
        // wins.
        androidx.recyclerview.widget.RecyclerView list = files.findViewById(R.id.rv_file_manager);
        java.util.List<java.io.File> shown = ((com.belvavik.olinking.application.mobileapproval.adapter.FileListAdapter) list.getAdapter()).getCurrentList();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getName().equals(name)) {
                list.scrollToPosition(i);
            }
        }
        AppHost.idle();
        tap(files, name);
    }
}
