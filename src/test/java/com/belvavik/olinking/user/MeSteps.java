package com.belvavik.olinking.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.Store;
import com.google.gson.JsonArray;

import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the Me and seal SDK tests: the Me tab after a real login, opening what the app starts, typing codes. */
public final class MeSteps {
    public static final long WAIT = 15000;
    private static final int[] KEYS = {R.id.zero_tv, R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv,
            R.id.five_tv, R.id.six_tv, R.id.seven_tv, R.id.eight_tv, R.id.nine_tv};

    private MeSteps() {
    }

    /** Logs in through the login screen and taps the Me tab; returns the main activity. */
    public static Activity meTab(String account) throws Exception {
        Activity main = Login.asUser(account, "Test1234");
        AppHost.tap(main.findViewById(R.id.rb_me));
        return main;
    }

    /** Taps the view and shows the activity the app started from the given one. */
    public static Activity open(Activity from, int viewId) throws Exception {
        return open(from, from.findViewById(viewId));
    }

    public static Activity open(Activity from, View v) throws Exception {
        AppHost.tap(v);
        Intent next = nextScreen(from);
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        return AppHost.start(next);
    }

    /** Waits for the next app screen started, passing over system requests (a permission prompt has no component). */
    public static Intent nextScreen(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        until(() -> {
            Intent i = started[0] == null ? AppHost.nextStarted(from) : null;
            if (i != null && i.getComponent() != null) {
                started[0] = i;
            }
            return started[0] != null;
        }, WAIT);
        return started[0];
    }

    /**
     * Copies the replacement server's collections; the returned action puts them back, so that state
     * the job changes (a name, a password, a seal device) does not leak into later test classes.
     */
    public static Runnable saveServer(String... cols) throws Exception {
        Store st = AppHost.server().store;
        Map<String, JsonArray> copies = new HashMap<>();
        for (String c : cols) {
            copies.put(c, st.col(c).deepCopy());
        }
        return () -> {
            synchronized (st) {
                for (Map.Entry<String, JsonArray> e : copies.entrySet()) {
                    JsonArray live = st.col(e.getKey());
                    while (live.size() > 0) {
                        live.remove(0);
                    }
                    live.addAll(e.getValue());
                }
            }
        };
    }

    /** Lets the app run until the condition holds or the time is up; returns the condition. */
    public static boolean until(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        return AppHost.runUntil(condition, millis);
    }

    /** Taps the confirm (second) button of the popup the app shows last. */
    public static void confirmPopup() {
        confirmPopup(R.id.negativeButton);
    }

    /** Taps this button of the popup the app shows last. */
    public static void confirmPopup(int button) {
        PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null) {
            throw new AssertionError("no popup");
        }
        AppHost.tap(p.getContentView().findViewById(button));
    }

    /** Types digits on the seal SDK's number keyboard inside the given view. */
    public static void keys(View keyboardParent, String digits) {
        for (char c : digits.toCharArray()) {
            AppHost.tap(keyboardParent.findViewById(KEYS[c - '0']));
        }
    }

    public static boolean waitFor(Activity a, String text) throws InterruptedException {
        return until(() -> find(a.getWindow().getDecorView(), text) != null, WAIT);
    }

    public static boolean waitToast(String text) throws InterruptedException {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
    }

    /** The first shown TextView whose text contains the given text, or null. */
    public static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row showing the text (its nearest clickable parent). */
    public static void tap(Activity a, String text) throws InterruptedException {
        if (!waitFor(a, text)) {
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        }
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        AppHost.tap(v);
    }

    public static boolean finishing(Activity a) {
        return a.isFinishing();
    }
}
