package com.belvavik.olinking.application.mobileapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.Screen;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.Store;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

/** What an approval user does: open the Approval module, pick rows, answer dialogs; and what the server holds. */
final class ApprovalSteps {
    private ApprovalSteps() {
    }

    /** Opens the approval home as the "Mobile approval" launcher shortcut does (ShortcutActivity pins ACTION_VIEW on it). */
    static Activity approvalShortcut() throws Exception {
        return AppHost.start(new Intent(Intent.ACTION_VIEW).setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
                "com.belvavik.olinking.application.mobileapproval.impl.MobileApprovalActivity"));
    }

    /**
     * Logs in through the login screen (the app then asks for its main screen), and opens the
     * "Mobile approval" launcher shortcut that ShortcutActivity pins (ACTION_VIEW on MobileApprovalActivity).
     */
    static Activity loginAndApproval(String account) throws Exception {
        AppHost.pointAppAtServer();
        Activity login = AppHost.start(Login.waitStarted(AppHost.launch()));
        Login.acceptTerms();
        ((com.belvavik.olinking.customerview.InputBlankView) login.findViewById(R.id.ibv_account_login)).getEt_input().setText(account);
        ((com.belvavik.olinking.customerview.InputBlankView) login.findViewById(R.id.ibv_psw_login)).getEt_input().setText("Test1234");
        Login.agreeToTerms(login);
        AppHost.tap(login.findViewById(R.id.btn_login));
        assertTrue(Login.waitStarted(login).getComponent().getClassName().endsWith(".MainActivity"));
        return approvalShortcut();
    }

    /** The screen the app opened from this one (its class's simple name checked). */
    static Activity next(Activity from, String simpleName) throws Exception {
        Intent next = Login.waitStarted(from);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("." + simpleName));
        return AppHost.start(next);
    }

    /** The list row showing this text (a child of the RecyclerView). */
    static View row(Activity a, String text) {
        View v = Screen.text(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + a.getClass().getSimpleName(), v);
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView) {
                return v;
            }
            v = (View) p;
        }
        return v;
    }

    /** Lets the app run until the text shows on this screen's own window (not on a window left from an earlier screen). */
    static boolean shows(Activity a, String text) throws InterruptedException {
        return AppHost.runUntil(() -> Screen.text(a.getWindow().getDecorView(), text) != null, 10000);
    }

    /** Taps the text on this screen as a finger does: the list row or the nearest clickable view that holds it. */
    static void tap(Activity a, String text) {
        View v = Screen.text(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + a.getClass().getSimpleName(), v);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                AppHost.tapItem(list, list.getPositionForView(p));
                break;
            }
            if (p.hasOnClickListeners()) {
                AppHost.tap(p);
                break;
            }
        }
    }

    /** Opens the approval home's title menu and taps one of its entries. */
    static void menu(Activity home, String entry) throws InterruptedException {
        AppHost.tap(home.findViewById(R.id.ib_right));
        AppHost.run(300);
        tap(home, entry);
    }

    /** The dialog on top, shown. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue("dialog not showing", d.isShowing());
        return d;
    }

    /** Lets the app run until a dialog holding this view shows (not the given one). */
    static Dialog dialogWith(Dialog old, int viewId) throws InterruptedException {
        assertTrue("no dialog with " + viewId, AppHost.runUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != old && d.isShowing() && d.findViewById(viewId) != null;
        }, 10000));
        return ShadowDialog.getLatestDialog();
    }

    private static android.webkit.ValueCallback<String> answered;

    /** The form page's answer to the next script the app runs in it (Robolectric runs no JavaScript). */
    static void pageAnswers(WebView page, String value) throws InterruptedException {
        assertTrue("the app ran no script", AppHost.runUntil(() -> shadowOf(page).getLastEvaluatedJavascriptCallback() != null
                && shadowOf(page).getLastEvaluatedJavascriptCallback() != answered, 10000));
        answered = shadowOf(page).getLastEvaluatedJavascriptCallback();
        answered.onReceiveValue(value);
        AppHost.idle();
    }

    /** Opens the form in this list row (its detail screen). */
    static Activity opened(Activity list, String rowText) throws Exception {
        assertTrue(shows(list, rowText));
        AppHost.tap(row(list, rowText));
        return next(list, "ApprovalDetailActivity");
    }

    /**
     * Taps one of the form's buttons, gives an opinion, and, as the user has no e-seal, confirms with the
     * approval password the form page asks for.
     */
    static void decide(Activity detail, String button, String opinion) throws Exception {
        assertTrue(shows(detail, button));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(detail, button);
        Dialog dialog = dialogWith(before, R.id.et_input_opinion);
        ((EditText) dialog.findViewById(R.id.et_input_opinion)).setText(opinion);
        AppHost.tap(dialog.findViewById(R.id.btn_opinion_confirm));
        WebView page = detail.findViewById(R.id.web_view);
        pageAnswers(page, "\"1\""); // the form asks for the approval password
        AlertDialog password = (AlertDialog) dialogWith(dialog, android.R.id.button1);
        findEdit(password.getWindow().getDecorView()).setText("123456");
        AppHost.tap(password.getButton(DialogInterface.BUTTON_POSITIVE));
        pageAnswers(page, "null"); // a form without fields to validate
    }

    static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** A copy of a seeded waiting form under another title (so a test can act on it alone); its id. */
    static String waiting(String seededId, String title) throws Exception {
        JsonObject f = form(seededId).deepCopy();
        f.remove("id");
        f.addProperty("applName", title);
        f.addProperty("title", title);
        f.addProperty("status", 1);
        f.add("readBy", new com.google.gson.JsonArray());
        f.addProperty("applTime", System.currentTimeMillis());
        String id = store().add("forms", f).get("id").getAsString();
        f.addProperty("applNo", f.get("applNo").getAsString().split("-")[0] + "-" + id);
        return id;
    }

    static Store store() throws Exception {
        return AppHost.server().store;
    }

    static JsonObject form(String id) throws Exception {
        return store().find("forms", "id", id);
    }

    /** Waits until the server's form has this status. */
    static void waitStatus(String id, int status) throws Exception {
        AppHost.runUntil(() -> {
            try {
                return form(id).get("status").getAsInt() == status;
            } catch (Exception e) {
                return false;
            }
        }, 10000);
        assertEquals("status of form " + id, status, form(id).get("status").getAsInt());
    }
}
