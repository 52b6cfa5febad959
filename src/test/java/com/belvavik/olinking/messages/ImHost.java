package com.belvavik.olinking.messages;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.PhoneProvider;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import java.lang.reflect.Field;
import java.util.UUID;

/** Messages tests: the IM service bound in-process as a phone binds it, and chat messages from the server side. */
public final class ImHost {
    private ImHost() {
    }

    /**
     * Robolectric does not create bound services by itself: the host creates MessageAccessService
     * and hands its binder to whoever binds it (MessageAccessManager.init, from MainActivity).
     */
    static void imServiceInProcess() throws Exception {
        // a fresh process: Robolectric keeps static state between tests, and an earlier test's
        // MainActivity may have left the manager bound to the null binder Robolectric hands out
        Field instance = MessageAccessManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppHost.offerImService();
        // the user allowed the app's notifications (the main screen asks for them at its start)
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // the phone has its notification sound (Robolectric's media player opens no media unless told)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * What a process end would do between tests (Robolectric keeps static state): the app's own
     * IM logout, its static heartbeat and IM reconnect timer stopped, its database closed (the next test's app
     * opens its own).
     */
    static void processEnds() {
        MainActivity.stopTimer();
        MessageAccessManager.getInstance().logout("out_test");
        AppHost.endImService();
        GlobalInfo.getInstance().setOpenfireLogin(false);
        GreenDaoHelper.closeDatabase();
    }

    /** Waits until the app's IM login to the replacement's XMPP server went through. */
    static boolean imLoggedIn() throws InterruptedException {
        return AppHost.runUntil(() -> GlobalInfo.getInstance().isOpenfireLogin(), 40000);
    }

    /** The shown text view under root whose text contains the given text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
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

    /** The text shown on the activity's own windows (its popups and dialogs first), not on other screens. */
    public static TextView text(Activity a, String text) {
        TextView t = popupText(a, text);
        return t != null ? t : text(a.getWindow().getDecorView(), text);
    }

    /** The text shown on the activity's popups and dialogs, or null. */
    public static TextView popupText(Activity a, String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            Context c = root.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            TextView t = c == a && root != a.getWindow().getDecorView() ? text(root, text) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Lets the app run until the activity's own windows show the text (up to 10 s). */
    public static boolean shows(Activity a, String text) throws InterruptedException {
        return AppHost.runUntil(() -> text(a, text) != null, 20000);
    }

    /** Taps the text as a user would: the nearest view around it that takes a click. */
    public static void tap(Activity a, String text) {
        View v = text(a, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        }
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

    /** Photos of these names taken with the phone's camera: small PNGs in DCIM/Camera that the media store holds. */
    public static File[] cameraPhotos(String... names) throws IOException {
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        album.mkdirs();
        File[] photos = new File[names.length];
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            photos[i] = new File(album, names[i]);
            paths[i] = photos[i].getPath();
            try (OutputStream out = new FileOutputStream(photos[i])) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        mediaStoreHolds(paths);
        return photos;
    }

    /** The phone's media store holds these pictures (newest first), as taken now. */
    public static void mediaStoreHolds(String... paths) {
        long now = System.currentTimeMillis();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhoneProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor images = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED});
                for (String path : paths) {
                    images.addRow(new Object[]{path, new File(path).getName(), now, now / 1000, now / 1000});
                }
                return images;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }
        });
    }

    /** A finger tap (down, up) on the middle of a view, for lists that read touches rather than clicks. */
    public static void touch(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    /** A one-to-one text, as another user's app sends it, delivered to userId over XMPP. */
    static void textFrom(String fromId, String fromName, String toId, String text) throws Exception {
        messageFrom(fromId, fromName, toId, 1, text);
    }

    /** A one-to-one message of a content type (1 text, 2 picture key, 5 file "name*id" ...), as another user's app sends it. */
    static void messageFrom(String fromId, String fromName, String toId, int contentType, String content) throws Exception {
        messageAt(fromId, fromName, toId, contentType, content, System.currentTimeMillis());
    }

    /** A one-to-one message that another user's app sent at that time (its stamp), delivered now. */
    static void messageAt(String fromId, String fromName, String toId, int contentType, String content, long stamp) throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("type", 1);
        m.addProperty("contentType", contentType);
        m.addProperty("content", content);
        if (contentType == 2) {
            m.addProperty("thumbUrl", content); // the app sends a picture's key as its thumbnail too
        }
        m.addProperty("fromId", fromId);
        m.addProperty("fromName", fromName);
        m.addProperty("fromIcon", "");
        m.addProperty("fromType", 1);
        m.addProperty("toId", toId);
        m.addProperty("stamp", stamp);
        AppHost.server().notifyUser(toId, m.toString());
    }
}
