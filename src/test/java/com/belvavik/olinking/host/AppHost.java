package com.belvavik.olinking.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.im.aidl.MessageAccessService;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.ApiSettingActivity;
import com.belvavik.olinking.utils.SecuritySPUtils;
import com.belvavik.stubserver.StubServer;
import com.belvavik.stubserver.Store;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.Timer;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: the backend replacement on 127.0.0.1, the setting a user types
 * into ApiSettingActivity to point the app at it, the launcher start, waiting as a phone would,
 * and pictures of the screens. The app's own code does the rest.
 */
public final class AppHost {
    private static StubServer server;
    private static int xmppPort;

    private AppHost() {
    }

    /** The backend replacement (HTTP and chat), started once per test JVM. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer(Store.load(null));
            server.start(0);
            xmppPort = server.startXmpp(0);
        }
        return server;
    }

    /**
     * Types the replacement's hosts into ApiSettingActivity and saves them, as a user would, and reads the
     * app in English: what the app's language setting stores for English (1 = English) and a new start reads.
     */
    public static void pointAppAtServer() throws Exception {
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "language", 1);
        SecuritySPUtils.getInstance().putString("language", Locale.ENGLISH.getLanguage());
        SecuritySPUtils.getInstance().applyValue();
        GlobalInfo.getInstance().setLanguage(Locale.ENGLISH.getLanguage());
        offerImService();
        JsonObject hosts = JsonParser.parseString(server().hostJson(xmppPort)).getAsJsonObject();
        ActivityController<ApiSettingActivity> controller = Robolectric.buildActivity(ApiSettingActivity.class).setup();
        Activity screen = controller.get();
        idle();
        type(screen, R.id.et_ucenter, hosts, "uCenterHost");
        type(screen, R.id.et_web, hosts, "webHost");
        type(screen, R.id.et_api, hosts, "apiHost");
        type(screen, R.id.et_file, hosts, "fileHost");
        type(screen, R.id.et_seal, hosts, "sealHost");
        type(screen, R.id.et_micro, hosts, "microserviceHost");
        type(screen, R.id.et_platform, hosts, "operatePlatformHost");
        type(screen, R.id.message_server, hosts, "openFireHost");
        type(screen, R.id.message_port, hosts, "openFirePort");
        tap(screen.findViewById(R.id.btn_save));
        idle();
        controller.pause().stop().destroy();
    }

    private static MessageAccessService imService;

    /** The app's IM service, bound in-process as the phone's system would bind it. */
    public static void offerImService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MessageAccessService.class);
        MessageAccessService service = Robolectric.buildService(MessageAccessService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MessageAccessService.class),
                service.onBind(intent));
        imService = service;
    }

    /**
     * What a process end does to the IM service: its reconnect timer dies with it (else a reconnect that a
     * closed connection scheduled logs the old session in again during the next test, as the same user).
     */
    public static void endImService() {
        if (imService != null) {
            ((Timer) ReflectionHelpers.getField(imService, "reconnectTimer")).cancel();
        }
    }

    private static void type(Activity screen, int id, JsonObject hosts, String key) {
        ((EditText) screen.findViewById(id)).setText(hosts.get(key).getAsString());
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Builds and shows the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        clicksOn();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * ButterKnife turns clicks back on through a looper message; Robolectric drops the messages of a
     * finished test but keeps the JVM's static state, so a new screen starts with clicks on, as in a new process.
     */
    private static void clicksOn() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The nearest enclosing view of v (v itself included) that holds a view with this id: its row or its page. */
    public static View around(View v, int id) {
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The user allows the app all-files access (the phone's settings). */
    public static void allowAllFiles() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Taps a view as a user would: the test fails when the view is not shown on screen (it or a parent
     * hidden, or not attached) or has no width or height after the next frame; else the view is clicked.
     */
    public static void tap(View view) {
        shownWithSize(view);
        view.performClick();
        idle();
    }

    /** Taps the row at this position of a list, as a user would (the row must be shown with a size). */
    public static void tapItem(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " of " + list + " is not on screen");
        }
        shownWithSize(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    private static void shownWithSize(View view) {
        if (view == null) {
            throw new AssertionError("no such view to tap");
        }
        idle();
        if (view.isShown() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame lays it out
        }
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown()) {
            throw new AssertionError("the user can't tap " + name + ": it is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("the user can't tap " + name + ": it is " + view.getWidth() + "x" + view.getHeight());
        }
    }

    /** Runs the main looper until it is idle. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app run for a while of real and looper time (network calls run on real threads); both
     * pass at least millis (the app's tap guards count the one or the other).
     */
    public static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long looperEnd = SystemClock.uptimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, looperEnd - SystemClock.uptimeMillis())));
    }

    /** Lets the app run until the condition holds or the time is up; returns the condition. */
    public static boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Taps the Applications tab, then the module with this name; returns the screen it opens. */
    public static Activity openModule(Activity main, String name) throws Exception {
        tap(main.findViewById(R.id.rb_application));
        RecyclerView grid = main.findViewById(R.id.module_recyclerview);
        AppHost.run(900); // the app takes a module tap only 800 ms after its last tap
        if (!AppHost.runUntil(() -> find(grid, name) != null, 20000)) {
            throw new AssertionError("no module " + name + " on the Applications tab");
        }
        View cell = find(grid, name);
        while (cell.getParent() != grid) {
            cell = (View) cell.getParent();
        }
        tap(cell);
        return AppHost.start(lastScreen(main));
    }

    /** The last screen the app started (the tap's; the login may have left others before it). */
    private static Intent lastScreen(Activity main) {
        Intent last = null;
        for (Intent i = AppHost.nextStarted(main); i != null; i = AppHost.nextStarted(main)) {
            if (i.getComponent() != null) {
                last = i;
            }
        }
        return last;
    }

    /** The first shown view under root whose text is exactly this, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static File shot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
