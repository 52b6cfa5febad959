package com.belvavik.olinking.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;

/** Shared steps of the contacts tests: the contacts tab after a real login, finding and tapping text. */
final class ContactsTestHelp {
    static final long WAIT = 15000;

    private ContactsTestHelp() {
    }

    /** Logs in through the login screen and opens the contacts tab, waiting for the companies. */
    static Activity contactsTab(String account) throws Exception {
        return contactsTab(account, "Demo Co");
    }

    static Activity contactsTab(String account, String company) throws Exception {
        freshProcess();
        Activity main = Login.asUser(account, "Test1234");
        if (main.findViewById(R.id.rb_contacts) == null) {
            throw new AssertionError("the login ended on " + main.getClass().getSimpleName());
        }
        AppHost.tap(main.findViewById(R.id.rb_contacts));
        if (!AppHost.runUntil(() -> find(main, company) != null, WAIT)) {
            throw new AssertionError("contacts tab shows no company");
        }
        return main;
    }

    /** Opens the contacts tab's "+" menu and taps its item with this text. */
    static void plusMenu(Activity main, int item) throws InterruptedException {
        AppHost.tap(main.findViewById(R.id.contacts_main_title).findViewById(R.id.ib_right));
        tap(main, main.getString(item));
    }

    /** A view of the contacts tab (the messages tab holds views with the same ids). */
    static View inTab(Activity main, int id) {
        return ((View) main.findViewById(R.id.contacts_main_title).getParent()).findViewById(id);
    }

    /** The user taps into the search box: it takes the focus, which the activity then reports. */
    static void focus(Activity activity, android.widget.EditText box) {
        box.setFocusableInTouchMode(true);
        box.requestFocus();
        org.robolectric.Shadows.shadowOf(activity).setCurrentFocus(box);
    }

    /** Each test plays a new start of the app: the app's picker singleton starts empty, as in a new process. */
    static void freshProcess() {
        com.belvavik.olinking.utils.PersonPicker.getInstance().clearData();
    }

    /** Another user on the same phone: the app's own logout (MainActivity.exitLogin), then a login as that user. */
    static Activity switchUser(Activity main, String account, String company) throws Exception {
        ((com.belvavik.olinking.main.MainActivity) main).exitLogin(null, null, null);
        AppHost.idle();
        // screens the first user's session started are not the new login's: the login waits for its own
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // dropped
        }
        return contactsTab(account, company);
    }

    /** The first shown TextView whose text equals the given text, in the popups first, or null. */
    static TextView find(Activity activity, String text) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            java.util.List<?> roots = new java.util.ArrayList<>((java.util.List<?>) f.get(global));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = (View) roots.get(i);
                if (root != activity.getWindow().getDecorView() && ownedBy(root.getContext(), activity)) {
                    TextView t = AppHost.find(root, text);
                    if (t != null) {
                        return t;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return AppHost.find(activity.getWindow().getDecorView(), text);
    }

    private static boolean ownedBy(android.content.Context c, Activity activity) {
        while (c instanceof android.content.ContextWrapper && c != activity) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c == activity;
    }

    static boolean waitFor(Activity activity, String text) throws InterruptedException {
        return AppHost.runUntil(() -> findScrolling(activity, text) != null, WAIT);
    }

    /** Waits until no list of the screen shows the text any more (a cached list is refreshed from the server). */
    static boolean waitGone(Activity activity, String text) throws InterruptedException {
        return AppHost.runUntil(() -> findScrolling(activity, text) == null, WAIT);
    }

    /** Like find, but also scrolls each list of the screen through its rows, as a user looks down a list. */
    static TextView findScrolling(Activity activity, String text) {
        TextView t = find(activity, text);
        java.util.List<androidx.recyclerview.widget.RecyclerView> lists = new java.util.ArrayList<>();
        collectLists(activity.getWindow().getDecorView(), lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; t == null && i < count; i++) {
                list.scrollToPosition(i);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                t = find(activity, text);
            }
        }
        return t;
    }

    private static void collectLists(View v, java.util.List<androidx.recyclerview.widget.RecyclerView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            out.add((androidx.recyclerview.widget.RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the view showing the text, or the nearest clickable view around it. */
    static void tap(Activity activity, String text) throws InterruptedException {
        if (!waitFor(activity, text)) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        View v = findScrolling(activity, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                AppHost.tapItem(list, list.getPositionForView(v));
                return;
            }
            v = (View) v.getParent();
        }
        AppHost.tap(v);
    }

    /** The intent of the app screen started last (earlier ones and intents to other apps are dropped). */
    static Intent started(Activity from) {
        Intent last = null;
        for (Intent i = AppHost.nextStarted(from); i != null; i = AppHost.nextStarted(from)) {
            if (i.getComponent() != null) {
                last = i;
            }
        }
        if (last == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return last;
    }

    /** Shows the activity the app started last. */
    static Activity next(Activity from) throws Exception {
        return AppHost.start(started(from));
    }
}
