package com.belvavik.olinking.messages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.im.aidl.MessageAccessService;
import com.belvavik.olinking.host.AppHost;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** P02 tests: the IM service bound in-process as a phone binds it, and chat messages from the server side. */
final class ImHost {
    private ImHost() {
    }

    /**
     * Robolectric does not create bound services by itself: the host creates MessageAccessService
     * and hands its binder to whoever binds it (MessageAccessManager.init, from MainActivity).
     */
    static void imServiceInProcess() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MessageAccessService.class);
        MessageAccessService service = Robolectric.buildService(MessageAccessService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MessageAccessService.class),
                service.onBind(intent));
    }

    /** Waits until the app's IM login to the replacement's XMPP server went through. */
    static boolean imLoggedIn() throws InterruptedException {
        return AppHost.runUntil(() -> GlobalInfo.getInstance().isOpenfireLogin(), 20000);
    }

    /** A one-to-one text, as another user's app sends it, delivered to userId over XMPP. */
    static void textFrom(String fromId, String fromName, String toId, String text) throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("type", 1);
        m.addProperty("contentType", 1);
        m.addProperty("content", text);
        m.addProperty("fromId", fromId);
        m.addProperty("fromName", fromName);
        m.addProperty("fromIcon", "");
        m.addProperty("fromType", 1);
        m.addProperty("toId", toId);
        m.addProperty("stamp", System.currentTimeMillis());
        AppHost.server().notifyUser(toId, m.toString());
    }
}
