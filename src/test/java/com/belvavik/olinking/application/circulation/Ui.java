package com.belvavik.olinking.application.circulation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;

import org.robolectric.shadows.ShadowToast;

/**
 * What a user does on the screens of circulation and invoices: find and tap what shows a text,
 * follow the screen the app opens.
 */
public final class Ui {
    private Ui() {
    }

    /** Shows the screen that the app started from this one. */
    public static Activity next(Activity from) throws Exception {
        return AppHost.start(started(from));
    }

    /**
     * The next screen the app started, passing over the main screen's notification-permission
     * request (an intent with no screen class), which may come at any time.
     */
    public static Intent started(Activity from) throws Exception {
        Intent next = Login.waitStarted(from);
        while (next.getComponent() == null) {
            next = Login.waitStarted(from);
        }
        return next;
    }

    /** The first shown view whose text is the given text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows the text, scrolling its lists down to it as a user would. */
    public static boolean shows(Activity activity, String text) throws InterruptedException {
        return AppHost.runUntil(() -> find(activity, text) != null || scrollTo(activity.getWindow().getDecorView(), activity, text), 15000);
    }

    private static boolean scrollTo(View root, Activity activity, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                list.scrollToPosition(i);
                AppHost.idle();
                if (find(activity, text) != null) {
                    return true;
                }
            }
            return false;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (scrollTo(((ViewGroup) root).getChildAt(i), activity, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a view, or the nearest of its parents that reacts to taps. */
    public static void tap(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        AppHost.tap(v == null ? view : v);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the text on a popup, dialog or list shown over the activity (or on the activity). */
    public static void tapShown(Activity activity, String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        View shown = null;
        for (int i = names.length - 1; i >= 0 && shown == null; i--) {
            shown = find(windows.getRootView(names[i]), text);
        }
        if (shown == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        View row = shown;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            AppHost.tapItem(list, list.getPositionForView(row));
        } else {
            tap(shown);
        }
        AppHost.idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
