// Test host's replacement for the app's backend: the XMPP side, an embedded Apache Vysper server on 127.0.0.1 (stands in for Openfire).
package com.belvavik.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.storage.OpenStorageProviderRegistry;
import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountCreationException;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.authorization.UserAuthorization;
import org.apache.vysper.xmpp.modules.extension.xep0160_offline_storage.MemoryOfflineStorageProvider;
import org.apache.vysper.xmpp.modules.roster.persistence.MemoryRosterManager;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.protocol.StanzaProcessor;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.server.components.Component;
import org.apache.vysper.xmpp.state.resourcebinding.ResourceRegistry;
import org.apache.vysper.xmpp.stanza.MessageStanza;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Apache Vysper as Smack 4.2's XMPPTCPConnection in MessageAccessService meets it (security disabled,
 * SASL PLAIN): users log in as "userId_OLinking" with the JSON password whose "password" is the token
 * the HTTP side issued. Vysper binds, routes one-to-one messages and keeps those of offline users
 * (XEP-0160, handed over with the next available presence). The app sends group messages to
 * "groupId_OLinking@conference.host" without joining a room (a MUC service would refuse them), so
 * "conference" is a small component that fans them out to the group's members in the store. The HTTP
 * side sends work notices through {@link #workNotice}.
 */
public class XmppServer {
    private static final String SUFFIX = "_OLinking";
    private static final String DOMAIN = "127.0.0.1";

    private final Store store;
    private final XMPPServer vysper = new XMPPServer(DOMAIN);
    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
    private final MemoryOfflineStorageProvider offline = new MemoryOfflineStorageProvider();
    /** userId -> bodies of the chat messages routed to them (delivered or queued), oldest first */
    private final Map<String, List<String>> routed = new LinkedHashMap<>();

    XmppServer(Store store) {
        this.store = store;
    }

    int start(int port) throws IOException {
        OpenStorageProviderRegistry storage = new OpenStorageProviderRegistry();
        storage.add(new Accounts());
        storage.add(new MemoryRosterManager());
        storage.add(offline);
        vysper.setStorageProviderRegistry(storage);
        // Vysper wants a TLS key store; the app's Smack has security disabled and never starts TLS: an empty one
        try {
            KeyStore keys = KeyStore.getInstance("JKS");
            keys.load(null, null);
            ByteArrayOutputStream jks = new ByteArrayOutputStream();
            keys.store(jks, "stubserver".toCharArray());
            vysper.setTLSCertificateInfo(new ByteArrayInputStream(jks.toByteArray()), "stubserver");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        vysper.addEndpoint(new Loopback(port));
        try {
            vysper.start();
        } catch (Exception e) {
            throw new IOException(e);
        }
        ServerRuntimeContext ctx = vysper.getServerRuntimeContext();
        ctx.getServerFeatures().setStartTLSRequired(false);
        ctx.registerComponent(new Conference());
        return acceptor.getLocalAddress().getPort();
    }

    void stop() {
        vysper.stop();
    }

    /**
     * Sends a work notice (JcsMessage type = the notice's type: 5 approval, 7 schedule, 17 circulation; content = the
     * notice JSON with its company's name, which the notification shows) to a user. Its content type is 0, not the
     * chat text's 1: the app's chat search lists content type 1 as chat text.
     */
    public static void workNotice(StubServer s, String toUserId, String title, JsonObject notice) {
        if (toUserId == null || toUserId.isEmpty()) {
            return;
        }
        // fromType 0: the app files work notices under one conversation per company (fromId = company id)
        String companyId = J.s(notice, "companyId", "");
        JsonObject company = s.store.company(companyId);
        notice.addProperty("companyName", company == null ? "" : J.s(company, "name"));
        JsonObject msg = J.o("id", UUID.randomUUID().toString(), "fromId", companyId,
                "fromName", company == null ? "Work notice" : J.s(company, "name"),
                "fromIcon", "", "fromType", 0, "toId", toUserId, "toName", "", "toIcon", "", "content", notice.toString(),
                "contentType", 0, "type", J.i(notice, "type", 0), "stamp", System.currentTimeMillis(), "createDate", System.currentTimeMillis(), "title", title, "status", 0);
        s.notifyUser(toUserId, msg.toString());
    }

    /** WorkNoticeData of one business object: the app opens it by its type (5, 7, 17) and data (the business id). */
    public static JsonObject notice(String appId, String appName, int type, String title, String companyId, String toUserId,
                             String businessId, int status) {
        return J.o("id", UUID.randomUUID().toString(), "appId", appId, "appName", appName, "type", type, "typeTitle", title,
                "applName", title, "workflowName", title, "data", businessId, "content", title, "companyId", companyId,
                "receiverId", toUserId, "toId", toUserId, "applStatus", status,
                "params", J.o("id", businessId, "businessId", businessId).toString(), "stamp", System.currentTimeMillis(),
                "isRead", 0, "createDateStr", H.now());
    }

    /** Delivers a chat message from the server to a user (or queues it). */
    boolean sendFromServer(String userId, String body) {
        relay(new EntityImpl(null, DOMAIN, null), userId, "chat", body, null);
        return true;
    }

    /** The bodies of the chat and group messages routed to a user so far. */
    public List<String> routedTo(String userId) {
        synchronized (routed) {
            return new ArrayList<>(routed.getOrDefault(userId, new ArrayList<>()));
        }
    }

    private void record(String userId, String body) {
        synchronized (routed) {
            routed.computeIfAbsent(userId, k -> new ArrayList<>()).add(body);
        }
    }

    private void relay(Entity from, String userId, String type, String body, String id) {
        record(userId, body);
        Entity to = new EntityImpl(userId + SUFFIX, DOMAIN, null);
        ResourceRegistry sessions = vysper.getServerRuntimeContext().getResourceRegistry();
        // written to every session the user has bound, in order (Vysper's relay hands stanzas to a thread pool),
        // also to a login that has not sent its presence yet (the app listens from its login on); with none
        // it waits offline, as chat (Vysper's offline store keeps no groupchat)
        List<String> resources = sessions.getBoundResources(to, false);
        for (String resource : resources.isEmpty() ? Collections.singletonList((String) null) : resources) {
            Stanza m = new MessageStanza(new StanzaBuilder("message", "jabber:client").addAttribute("from", from.getFullQualifiedName())
                    .addAttribute("to", (resource == null ? to : new EntityImpl(to, resource)).getFullQualifiedName())
                    .addAttribute("type", resource == null ? "chat" : type)
                    .addAttribute("id", id == null ? UUID.randomUUID().toString() : id)
                    .startInnerElement("body", "jabber:client").addText(body).endInnerElement().build());
            SessionContext session = resource == null ? null : sessions.getSessionContext(resource);
            if (session != null) {
                session.getResponseWriter().write(m);
            } else {
                offline.receive(m);
            }
        }
    }

    /** The user id of a JID's local part ("10001_OLinking" or jxmpp's lower-cased "10001_olinking"). */
    private static String user(String local) {
        return local != null && local.toLowerCase().endsWith(SUFFIX.toLowerCase())
                ? local.substring(0, local.length() - SUFFIX.length()) : local;
    }

    private static String body(XMLElement message) {
        List<XMLElement> b = message.getInnerElementsNamed("body");
        return b.isEmpty() || b.get(0).getInnerText() == null ? null : b.get(0).getInnerText().getText();
    }

    /** Accounts are the store's users; the password is the app's JSON whose "password" is a token of that user. */
    private final class Accounts implements UserAuthorization, AccountManagement {
        @Override
        public boolean verifyCredentials(Entity jid, String password, Object credentials) {
            return verifyCredentials(jid.getBareJID().getFullQualifiedName(), password, credentials);
        }

        @Override
        public boolean verifyCredentials(String username, String password, Object credentials) {
            String uid = user(username.split("@")[0]);
            JsonElement pw = J.parse(password);
            String token = pw.isJsonObject() && J.s(pw.getAsJsonObject(), "password") != null
                    ? J.s(pw.getAsJsonObject(), "password") : password;
            return uid.equals(store.userOfToken(token));
        }

        @Override
        public boolean verifyAccountExists(Entity jid) {
            return store.user(user(jid.getNode())) != null;
        }

        @Override
        public void addUser(Entity jid, String password) throws AccountCreationException {
            throw new AccountCreationException("accounts come from the store");
        }

        @Override
        public void changePassword(Entity jid, String password) throws AccountCreationException {
            throw new AccountCreationException("accounts come from the store");
        }
    }

    /** Vysper's TCPEndpoint binds every interface and keeps its port to itself: the same on 127.0.0.1. */
    private final class Loopback implements Endpoint {
        private final int port;
        private final XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter() {
            @Override
            public void sessionCreated(IoSession session) throws Exception {
                super.sessionCreated(session);
                // Vysper 0.7 offers SASL only after STARTTLS; the app's Smack has security disabled and
                // starts no TLS, so its plain stream starts where STARTTLS would have left it
                ((SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER)).setState(SessionState.ENCRYPTED);
            }
        };

        Loopback(int port) {
            this.port = port;
        }

        @Override
        public void setServerRuntimeContext(ServerRuntimeContext ctx) {
            handler.setServerRuntimeContext(ctx);
        }

        @Override
        public void start() throws IOException {
            acceptor.getFilterChain().addLast("streamEnd", new IoFilterAdapter() {
                @Override
                public void messageReceived(NextFilter next, IoSession session, Object m) throws Exception {
                    IoBuffer in = ((IoBuffer) m).duplicate();
                    byte[] bytes = new byte[in.remaining()];
                    in.get(bytes);
                    next.messageReceived(session, m);
                    // Vysper 0.7 leaves the client's closing tag unanswered; Smack waits for the server's
                    if (new String(bytes, StandardCharsets.UTF_8).contains("</stream:stream>")) {
                        session.write(IoBuffer.wrap("</stream:stream>".getBytes(StandardCharsets.UTF_8)));
                        session.close(false);
                    }
                }
            });
            acceptor.getFilterChain().addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            acceptor.getFilterChain().addLast("routed", new IoFilterAdapter() {
                @Override
                public void messageReceived(NextFilter next, IoSession session, Object m) throws Exception {
                    SessionContext user = (SessionContext) session.getAttribute(XmppIoHandlerAdapter.ATTRIBUTE_VYSPER_SESSION);
                    if (m instanceof Stanza && "presence".equals(((Stanza) m).getName()) && ((Stanza) m).getTo() == null
                            && ((Stanza) m).getAttribute("type") == null && user.getInitiatingEntity() != null) {
                        // the first available presence: the messages kept offline, in their order (Vysper would
                        // hand them to its relay's thread pool)
                        for (Stanza kept : offline.getStanzasForBareJID(user.getInitiatingEntity().getBareJID().getFullQualifiedName())) {
                            user.getResponseWriter().write(kept);
                        }
                    }
                    if (m instanceof Stanza && "message".equals(((Stanza) m).getName())) {
                        Entity to = ((Stanza) m).getTo();
                        if (to == null || to.getNode() == null && DOMAIN.equals(to.getDomain())) {
                            // the app's receipts to the server (work notices) or to no one (logout): Vysper 0.7
                            // throws on a message for the server itself and ends the session, so they stop here
                            return;
                        }
                        // one-to-one chat messages from the app, noted for routedTo (group ones: Conference)
                        if (DOMAIN.equals(to.getDomain()) && body((Stanza) m) != null) {
                            record(user(to.getNode()), body((Stanza) m));
                        }
                    }
                    next.messageReceived(session, m);
                }
            });
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        }

        @Override
        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
        }
    }

    /** conference.host: a group message from a member goes to every other member of the group in the store. */
    private final class Conference implements Component, StanzaProcessor {
        @Override
        public String getSubdomain() {
            return "conference";
        }

        @Override
        public StanzaProcessor getStanzaProcessor() {
            return this;
        }

        @Override
        public void processStanza(ServerRuntimeContext ctx, SessionContext session, Stanza stanza, SessionStateHolder state) {
            String body = body(stanza);
            if (!"message".equals(stanza.getName()) || body == null || stanza.getTo() == null || stanza.getFrom() == null) {
                return;
            }
            String sender = user(stanza.getFrom().getNode());
            String groupId = user(stanza.getTo().getNode());
            JsonObject g = store.find("groups", "id", groupId);
            if (g == null || !H.ids(J.s(g, "memberIds")).contains(sender)) {
                return;
            }
            Entity from = new EntityImpl(groupId + SUFFIX, "conference." + DOMAIN, sender + SUFFIX);
            for (String member : H.ids(J.s(g, "memberIds"))) {
                if (!member.equals(sender)) {
                    relay(from, member, "groupchat", body, stanza.getAttributeValue("id"));
                }
            }
        }

        @Override
        public void processTLSEstablished(SessionContext session, SessionStateHolder state) {
        }
    }
}
