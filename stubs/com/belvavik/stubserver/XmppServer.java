// Test host's replacement for the app's backend: a minimal XMPP chat server on 127.0.0.1 (stands in for Openfire).
package com.belvavik.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Enough XMPP for Smack 4.2's XMPPTCPConnection as MessageAccessService sets it up (no TLS,
 * SASL PLAIN, resource bind, optional session): users log in as "userId_OLinking" with the JSON
 * password whose "password" is the token the HTTP side issued. One-to-one messages (and receipts)
 * are routed to the addressee's sessions, group messages to "groupId@conference.host" are fanned
 * out to the group's members from the store, and messages for a user who is not online wait in
 * an offline queue, handed over on the XEP-0013 fetch (or on the next available presence).
 * Roster, disco#info and ping get empty answers; other IQs get service-unavailable. The HTTP side
 * sends work notices through {@link #workNotice}.
 */
public class XmppServer {
    private static final String SUFFIX = "_OLinking";

    private static final boolean LOG = Boolean.getBoolean("stubserver.log");

    private final Store store;
    private ServerSocket server;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** userId -> messages waiting for them */
    private final Map<String, List<Node>> offline = new LinkedHashMap<>();
    /** userId -> bodies of the chat messages routed to them (delivered or queued), oldest first */
    private final Map<String, List<String>> routed = new LinkedHashMap<>();
    private volatile String domain = "127.0.0.1";

    XmppServer(Store store) {
        this.store = store;
    }

    int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> new Session(s).run(), "stubserver-xmpp-client");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stubserver-xmpp");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) {
            s.close();
        }
    }

    /** Sends a work notice (JcsMessage type 0, content = the notice JSON) to a user. */
    public static void workNotice(StubServer s, String toUserId, String title, JsonObject notice) {
        if (toUserId == null || toUserId.isEmpty()) {
            return;
        }
        // fromType 0: the app files work notices under one conversation per company (fromId = company id)
        String companyId = J.s(notice, "companyId", "");
        JsonObject company = s.store.company(companyId);
        JsonObject msg = J.o("id", UUID.randomUUID().toString(), "fromId", companyId,
                "fromName", company == null ? "Work notice" : J.s(company, "name"),
                "fromIcon", "", "fromType", 0, "toId", toUserId, "toName", "", "toIcon", "", "content", notice.toString(),
                "contentType", 1, "type", 0, "stamp", System.currentTimeMillis(), "createDate", System.currentTimeMillis(), "title", title, "status", 0);
        s.notifyUser(toUserId, msg.toString());
    }

    /** WorkNoticeData of one business object; the Android screen is named by its class. */
    public static JsonObject notice(String appId, String appName, int type, String title, String companyId, String toUserId,
                             String businessId, int status, String classUrl) {
        return J.o("id", UUID.randomUUID().toString(), "appId", appId, "appName", appName, "type", type, "typeTitle", title,
                "content", title, "companyId", companyId, "receiverId", toUserId, "toId", toUserId, "applStatus", status,
                "params", J.o("id", businessId, "businessId", businessId).toString(), "stamp", System.currentTimeMillis(),
                "isRead", 0, "createDateStr", H.now(), "urlParams", J.o("android", J.o("classUrl", classUrl,
                        "businessId", businessId, "applStatus", status)));
    }

    /** Delivers a chat message from the server to a user (or queues it). */
    boolean sendFromServer(String userId, String body) {
        Node m = new Node("message");
        m.attrs.put("id", UUID.randomUUID().toString());
        m.attrs.put("type", "chat");
        m.attrs.put("from", "admin@" + domain);
        m.attrs.put("to", userId + SUFFIX + "@" + domain);
        Node b = new Node("body");
        b.text.append(body);
        m.children.add(b);
        deliver(userId, m, true);
        return true;
    }

    /** The bodies of the chat and group messages routed to a user so far. */
    public List<String> routedTo(String userId) {
        synchronized (routed) {
            return new ArrayList<>(routed.getOrDefault(userId, new ArrayList<>()));
        }
    }

    private void deliver(String userId, Node stanza, boolean keepOffline) {
        Node body = stanza.child("body");
        if (body != null) {
            synchronized (routed) {
                routed.computeIfAbsent(userId, k -> new ArrayList<>()).add(body.text.toString());
            }
        }
        boolean sent = false;
        for (Session s : sessions) {
            if (userId.equals(s.userId) && s.bound) {
                sent |= s.send(stanza.toXml());
            }
        }
        if (!sent && keepOffline) {
            synchronized (offline) {
                offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(stanza);
            }
        }
    }

    private List<Node> takeOffline(String userId) {
        synchronized (offline) {
            List<Node> l = offline.remove(userId);
            return l == null ? new ArrayList<>() : l;
        }
    }

    private static String local(String jid) {
        if (jid == null) {
            return "";
        }
        int at = jid.indexOf('@');
        return at < 0 ? "" : jid.substring(0, at);
    }

    private static String user(String local) {
        return local.toLowerCase().endsWith(SUFFIX.toLowerCase()) ? local.substring(0, local.length() - SUFFIX.length()) : local;
    }

    /** One client connection. */
    private final class Session {
        private final Socket socket;
        private Writer out;
        volatile String userId;
        volatile boolean bound;
        String fullJid;

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                socket.setSoTimeout(0);
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                XmlIn in = new XmlIn(new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)));
                Node header = in.readStreamHeader();
                if (header == null) {
                    return;
                }
                domain = header.attrs.getOrDefault("to", domain);
                send(streamHeader() + "<stream:features><mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>"
                        + "<mechanism>PLAIN</mechanism></mechanisms></stream:features>");
                while (userId == null) {
                    Node auth = in.readElement();
                    if (auth == null) {
                        return;
                    }
                    if (!"auth".equals(auth.name) || !authenticate(auth)) {
                        send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
                    }
                }
                send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
                if (in.readStreamHeader() == null) {
                    return;
                }
                send(streamHeader() + "<stream:features><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>"
                        + "<session xmlns='urn:ietf:params:xml:ns:xmpp-session'><optional/></session></stream:features>");
                sessions.add(this);
                Node n;
                while ((n = in.readElement()) != null) {
                    handle(n);
                }
            } catch (IOException | RuntimeException e) {
                // the client went away
            } finally {
                close();
            }
        }

        private String streamHeader() {
            return "<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                    + " id='" + UUID.randomUUID().toString().substring(0, 8) + "' from='" + esc(domain) + "' version='1.0' xml:lang='en'>";
        }

        /** SASL PLAIN: "authzid\0userId_OLinking\0password"; the password JSON carries the HTTP token. */
        private boolean authenticate(Node auth) {
            if (!"PLAIN".equals(auth.attrs.get("mechanism"))) {
                return false;
            }
            String[] parts;
            try {
                parts = new String(Base64.getDecoder().decode(auth.text.toString().trim()), StandardCharsets.UTF_8).split("\u0000", -1);
            } catch (IllegalArgumentException e) {
                return false;
            }
            if (parts.length != 3) {
                return false;
            }
            String uid = user(parts[1]);
            String token = parts[2];
            JsonElement pw = J.parse(token);
            if (pw.isJsonObject() && J.s(pw.getAsJsonObject(), "password") != null) {
                token = J.s(pw.getAsJsonObject(), "password");
            }
            if (!uid.equals(store.userOfToken(token))) {
                return false;
            }
            userId = uid;
            return true;
        }

        private void handle(Node n) {
            if (LOG) {
                System.err.println("stubserver xmpp " + userId + " <- " + n.toXml());
            }
            switch (n.name) {
                case "iq":
                    iq(n);
                    break;
                case "message":
                    message(n);
                    break;
                case "presence":
                    String type = n.attrs.get("type");
                    if (type == null || "available".equals(type)) {
                        for (Node m : takeOffline(userId)) {
                            send(m.toXml());
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        private void iq(Node n) {
            String type = n.attrs.getOrDefault("type", "");
            if (!"get".equals(type) && !"set".equals(type)) {
                return;
            }
            String id = esc(n.attrs.getOrDefault("id", ""));
            Node q = n.children.isEmpty() ? new Node("") : n.children.get(0);
            String ns = q.attrs.getOrDefault("xmlns", "");
            String head = "<iq type='result' id='" + id + "'" + (fullJid == null ? "" : " to='" + esc(fullJid) + "'");
            switch (ns) {
                case "urn:ietf:params:xml:ns:xmpp-bind":
                    Node res = q.child("resource");
                    String resource = res == null || res.text.length() == 0 ? "android" : res.text.toString();
                    fullJid = userId + SUFFIX + "@" + domain + "/" + resource;
                    bound = true;
                    send("<iq type='result' id='" + id + "'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>"
                            + esc(fullJid) + "</jid></bind></iq>");
                    break;
                case "urn:ietf:params:xml:ns:xmpp-session":
                case "urn:xmpp:ping":
                    send(head + "/>");
                    break;
                case "jabber:iq:roster":
                    send(head + "><query xmlns='jabber:iq:roster'/></iq>");
                    break;
                case "http://jabber.org/protocol/disco#info":
                    send(head + " from='" + esc(n.attrs.getOrDefault("to", domain)) + "'><query xmlns='http://jabber.org/protocol/disco#info'>"
                            + "<identity category='server' type='im' name='stubserver'/>"
                            + "<feature var='http://jabber.org/protocol/disco#info'/><feature var='urn:xmpp:ping'/></query></iq>");
                    break;
                case "http://jabber.org/protocol/disco#items":
                    send(head + "><query xmlns='http://jabber.org/protocol/disco#items'/></iq>");
                    break;
                case "http://jabber.org/protocol/offline":
                    if (q.child("fetch") != null) {
                        for (Node m : takeOffline(userId)) {
                            Node off = new Node("offline");
                            off.attrs.put("xmlns", "http://jabber.org/protocol/offline");
                            Node item = new Node("item");
                            item.attrs.put("node", m.attrs.getOrDefault("id", UUID.randomUUID().toString()));
                            off.children.add(item);
                            m.children.add(off);
                            send(m.toXml());
                        }
                    }
                    send(head + "/>");
                    break;
                default:
                    send("<iq type='error' id='" + id + "'><error type='cancel'><service-unavailable"
                            + " xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
                    break;
            }
        }

        private void message(Node n) {
            String to = n.attrs.getOrDefault("to", "");
            n.attrs.put("from", fullJid);
            if (n.attrs.get("id") == null) {
                n.attrs.put("id", UUID.randomUUID().toString());
            }
            int at = to.indexOf('@');
            String host = at < 0 ? "" : to.substring(at + 1).split("/")[0];
            if (host.startsWith("conference.")) {
                String groupId = user(local(to));
                JsonObject g = store.find("groups", "id", groupId);
                if (g == null || !H.ids(J.s(g, "memberIds")).contains(userId)) {
                    return;
                }
                for (String member : H.ids(J.s(g, "memberIds"))) {
                    if (!member.equals(userId)) {
                        Node copy = n.copy();
                        copy.attrs.put("from", groupId + "@conference." + domain + "/" + userId + SUFFIX);
                        copy.attrs.put("to", member + SUFFIX + "@" + domain);
                        copy.attrs.put("type", "groupchat");
                        deliver(member, copy, true);
                    }
                }
                return;
            }
            String target = user(local(to));
            if (target.isEmpty() || store.user(target) == null) {
                return;
            }
            n.attrs.put("to", target + SUFFIX + "@" + domain);
            String type = n.attrs.getOrDefault("type", "normal");
            deliver(target, n, "chat".equals(type) || "groupchat".equals(type));
        }

        synchronized boolean send(String xml) {
            try {
                out.write(xml);
                out.flush();
                return true;
            } catch (IOException | RuntimeException e) {
                close();
                return false;
            }
        }

        void close() {
            sessions.remove(this);
            bound = false;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- a small XML element reader/writer for stanzas ----

    static class Node {
        final String name;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<Node> children = new ArrayList<>();
        final StringBuilder text = new StringBuilder();

        Node(String name) {
            this.name = name;
        }

        Node child(String n) {
            for (Node c : children) {
                if (c.name.equals(n)) {
                    return c;
                }
            }
            return null;
        }

        Node copy() {
            Node c = new Node(name);
            c.attrs.putAll(attrs);
            c.text.append(text);
            for (Node ch : children) {
                c.children.add(ch.copy());
            }
            return c;
        }

        String toXml() {
            StringBuilder sb = new StringBuilder("<").append(name);
            for (Map.Entry<String, String> a : attrs.entrySet()) {
                sb.append(' ').append(a.getKey()).append("='").append(esc(a.getValue())).append('\'');
            }
            if (children.isEmpty() && text.length() == 0) {
                return sb.append("/>").toString();
            }
            sb.append('>').append(esc(text.toString()));
            for (Node c : children) {
                sb.append(c.toXml());
            }
            return sb.append("</").append(name).append('>').toString();
        }
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    static final class XmlIn {
        private final Reader in;
        private int peeked = -2;

        XmlIn(Reader in) {
            this.in = in;
        }

        private int peek() throws IOException {
            if (peeked == -2) {
                peeked = in.read();
            }
            return peeked;
        }

        private int next() throws IOException {
            int c = peek();
            peeked = -2;
            if (c < 0) {
                throw new IOException("end of stream");
            }
            return c;
        }

        /** Skips prolog and whitespace, reads the (never closed) stream:stream start tag. */
        Node readStreamHeader() throws IOException {
            while (true) {
                skipText();
                next();
                if (peek() == '?' || peek() == '!') {
                    skipUntil('>');
                    continue;
                }
                Node n = startTag();
                if (n.name.endsWith("stream")) {
                    return n;
                }
                throw new IOException("expected stream header, got " + n.name);
            }
        }

        /** Reads the next top-level stanza; null when the stream ends. */
        Node readElement() throws IOException {
            while (true) {
                skipText();
                next();
                if (peek() == '/') {
                    skipUntil('>');
                    return null;
                }
                if (peek() == '?' || peek() == '!') {
                    skipUntil('>');
                    continue;
                }
                Tag n = startTag();
                if (!n.selfClosed) {
                    body(n);
                }
                return n;
            }
        }

        private void skipText() throws IOException {
            while (peek() >= 0 && peek() != '<') {
                next();
            }
            if (peek() < 0) {
                throw new IOException("end of stream");
            }
        }

        private void skipUntil(char end) throws IOException {
            while (next() != end) {
                // skip
            }
        }

        private void body(Tag n) throws IOException {
            StringBuilder text = new StringBuilder();
            while (true) {
                int c = next();
                if (c != '<') {
                    text.append((char) c);
                    continue;
                }
                if (peek() == '/') {
                    skipUntil('>');
                    n.text.append(unescape(text.toString()));
                    return;
                }
                if (peek() == '!' || peek() == '?') {
                    skipUntil('>');
                    continue;
                }
                Tag child = startTag();
                if (!child.selfClosed) {
                    body(child);
                }
                n.children.add(child);
            }
        }

        /** Reads a start tag after its '<'. */
        private Tag startTag() throws IOException {
            StringBuilder name = new StringBuilder();
            while (peek() > ' ' && peek() != '>' && peek() != '/') {
                name.append((char) next());
            }
            Tag t = new Tag(name.toString());
            while (true) {
                int c = next();
                if (c == '>') {
                    return t;
                }
                if (c == '/') {
                    skipUntil('>');
                    t.selfClosed = true;
                    return t;
                }
                if (c <= ' ') {
                    continue;
                }
                StringBuilder an = new StringBuilder().append((char) c);
                while (peek() != '=' && peek() > ' ') {
                    an.append((char) next());
                }
                while (next() != '=') {
                    // up to '='
                }
                int q;
                do {
                    q = next();
                } while (q != '\'' && q != '"');
                StringBuilder v = new StringBuilder();
                int ch;
                while ((ch = next()) != q) {
                    v.append((char) ch);
                }
                t.attrs.put(an.toString(), unescape(v.toString()));
            }
        }

        private static String unescape(String s) {
            if (s.indexOf('&') < 0) {
                return s;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                int semi = c == '&' ? s.indexOf(';', i) : -1;
                if (semi < 0) {
                    sb.append(c);
                    continue;
                }
                String ent = s.substring(i + 1, semi);
                switch (ent) {
                    case "lt": sb.append('<'); break;
                    case "gt": sb.append('>'); break;
                    case "amp": sb.append('&'); break;
                    case "quot": sb.append('"'); break;
                    case "apos": sb.append('\''); break;
                    default:
                        if (ent.startsWith("#x")) {
                            sb.appendCodePoint(Integer.parseInt(ent.substring(2), 16));
                        } else if (ent.startsWith("#")) {
                            sb.appendCodePoint(Integer.parseInt(ent.substring(1)));
                        } else {
                            sb.append('&').append(ent).append(';');
                        }
                }
                i = semi;
            }
            return sb.toString();
        }
    }

    static final class Tag extends Node {
        boolean selfClosed;

        Tag(String name) {
            super(name);
        }
    }
}
