package com.belvavik.olinking.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.host.AppHost;

import java.time.Duration;
import java.util.function.Supplier;

/** What a user sees and taps on a screen, found by its text (applications, news and portal tests). */
public final class Screen {
    private Screen() {
    }

    /** The shown text view whose text contains the given text, or null. */
    public static TextView text(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The applications tab of the main screen (its pager keeps the other tabs laid out beside it). */
    public static View appsTab(Activity main) {
        return (View) main.findViewById(com.belvavik.olinking.R.id.title_fragment_application).getParent();
    }

    /** The text on the activity's popups, dialogs and toasts first, then on its own window. */
    public static TextView text(Activity a, String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            // other screens' windows stay registered in the host: only popups, dialogs and toasts are looked at
            if (root != a.getWindow().getDecorView() && root.getContext() != null && !isScreen(root)) {
                TextView t = text(root, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return text(a.getWindow().getDecorView(), text);
    }

    private static boolean isScreen(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    /** Lets the app run until the text shows (up to 10 s); true when it does. */
    public static boolean waitFor(Activity a, String text) throws InterruptedException {
        return AppHost.runUntil(() -> text(a, text) != null, 10000);
    }

    /** Lets the app run until the text shows inside the given part of a screen (up to 10 s). */
    public static boolean waitFor(View root, String text) throws InterruptedException {
        return AppHost.runUntil(() -> text(root, text) != null, 10000);
    }

    /** Types the words into the screen's search box and presses the keyboard's search key. */
    public static void search(Activity screen, String words) {
        EditText box = screen.findViewById(com.belvavik.olinking.R.id.et_search);
        box.requestFocus();
        // the host's activity reports its focused view only when told
        shadowOf(screen).setCurrentFocus(box);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the list row (or the view itself) that shows the text. */
    public static void tap(Activity a, String text) {
        tapView(shown(() -> text(a, text)), text);
    }

    /** Taps the list row (or the view itself) inside the given part of a screen that shows the text. */
    public static void tap(View root, String text) {
        tapView(shown(() -> text(root, text)), text);
    }

    /** The text view once laid out (a list makes its rows when laid out): lets up to 2 s of frames run. */
    private static TextView shown(Supplier<TextView> find) {
        TextView v = find.get();
        for (int i = 0; v == null && i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            v = find.get();
        }
        return v;
    }

    private static void tapView(View v, String text) {
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        View row = v;
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView || p instanceof AdapterView) {
                break;
            }
            row = (View) p;
        }
        // the tap lands on the innermost view under it that takes taps: the text, a view around it, or its list row
        View target = v;
        while (target != row && !target.isClickable()) {
            target = (View) target.getParent();
        }
        if (target == row && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            AppHost.tapItem(list, list.getPositionForView(row));
        } else {
            AppHost.tap(target.isClickable() || row.getParent() instanceof RecyclerView ? target : v);
        }
    }
}
