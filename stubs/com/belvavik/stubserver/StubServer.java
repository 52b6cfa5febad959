// Test host's replacement for the app's backend: the stand-in HTTP server (and its XMPP side) on 127.0.0.1.
package com.belvavik.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * One HTTP server for all seven bases that UrlConstants builds from ApiUtils. Each base lives under
 * its own prefix: http://127.0.0.1:PORT/uc/, /api/, /web/, /pf/, /micro/, /file/, /seal/ (the
 * ApiSetting host JSON points uCenterHost, apiHost, webHost, operatePlatformHost,
 * microserviceHost, fileHost and sealHost there). API calls are dispatched on their trxCode
 * (service?trxCode=...), the others on their path. Each route names the envelope its caller
 * parses (see core.HttpHelper):
 * <ul>
 * <li>N: {"resultCode","resultMessage","data":"<JSON text of {code,msg,data}>"} (netty)</li>
 * <li>NB: {"resultCode","resultMessage","data":"<JSON text of the bean itself>"}</li>
 * <li>R: {"code","msg","data"}</li>
 * <li>P2: {"code","message","dataMap":{"data","status","success",...}} (platform)</li>
 * <li>RAW: the data as the whole body</li>
 * </ul>
 * Bodies are plain JSON (HttpHelper's gzip/Base64 helpers are not used on the wire).
 */
public class StubServer {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String mode;
        final Handler handler;
        final boolean open;

        Route(String mode, Handler handler, boolean open) {
            this.mode = mode;
            this.handler = handler;
            this.open = open;
        }
    }

    static final String[] BASES = {"uc", "api", "web", "pf", "micro", "file", "seal"};

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> openApi = new HashSet<>();
    private HttpServer http;
    private XmppServer xmpp;
    private final boolean log = Boolean.getBoolean("stubserver.log");

    public StubServer(Store store) {
        this.store = store;
        LoginHandler.register(this);
        ContactsHandler.register(this);
        MessagesHandler.register(this);
        ApplicationsHandler.register(this);
        AttendanceHandler.register(this);
        CirculationHandler.register(this);
        ApprovalHandler.register(this);
        InvoiceHandler.register(this);
        NewsHandler.register(this);
        ScheduleHandler.register(this);
        MeHandler.register(this);
        SealHandler.register(this);
    }

    // ---- route registration ----

    /** API trxCode answered in the netty envelope around {code,msg,data}; needs a valid token. */
    void api(String trx, Handler h) {
        routes.put("api:" + norm(trx), new Route("N", h, false));
    }

    /** API trxCode answered in the netty envelope around the bean itself. */
    void apiBean(String trx, Handler h) {
        routes.put("api:" + norm(trx), new Route("NB", h, false));
    }

    /** API trxCode answered as plain {code,msg,data}. */
    void apiPlain(String trx, Handler h) {
        routes.put("api:" + norm(trx), new Route("R", h, false));
    }

    /** API trxCode that needs no token (login). */
    void apiOpen(String trx, Handler h) {
        routes.put("api:" + norm(trx), new Route("N", h, true));
    }

    void route(String base, String path, String mode, Handler h) {
        routes.put(base + ":" + norm(path), new Route(mode, h, true));
    }

    void uc(String path, Handler h) {
        route("uc", path, "R", h);
    }

    void pf(String path, Handler h) {
        route("pf", path, "P2", h);
    }

    private static String norm(String p) {
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    // ---- start / stop ----

    /** Starts HTTP on 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        // One worker: the store is touched by one request at a time.
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    /** Starts the XMPP stand-in on 127.0.0.1:port (0 = a free port) and returns the port. */
    public int startXmpp(int port) throws IOException {
        xmpp = new XmppServer(store);
        return xmpp.start(port);
    }

    public XmppServer xmpp() {
        return xmpp;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host JSON (HostBean keys) that ApiSettingActivity would save for this server. */
    public String hostJson(int xmppPort) {
        String b = "http://127.0.0.1:" + port() + "/";
        return J.o("uCenterHost", b + "uc/", "webHost", b + "web/", "apiHost", b + "api/",
                "fileHost", b + "file/", "sealHost", b + "seal/", "microserviceHost", b + "micro/",
                "operatePlatformHost", b + "pf/", "openFireHost", "127.0.0.1",
                "openFirePort", String.valueOf(xmppPort)).toString();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (xmpp != null) {
            xmpp.stop();
        }
    }

    /** Sends a message to a user over the XMPP side (work notices); false when XMPP is not running. */
    public boolean notifyUser(String userId, String jcsMessageJson) {
        return xmpp != null && xmpp.sendFromServer(userId, jcsMessageJson);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int xmppPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        Path seed = args.length > 2 ? Path.of(args[2]) : null;
        StubServer s = new StubServer(Store.load(seed));
        int p = s.start(port);
        int xp = xmppPort < 0 ? -1 : s.startXmpp(xmppPort);
        System.out.println("stubserver http port " + p);
        System.out.println("stubserver xmpp port " + xp);
        System.out.println("stubserver hosts " + s.hostJson(xp));
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void exchange(HttpExchange ex) throws IOException {
        Req r = new Req();
        Res res;
        String mode = "R";
        int status = 200;
        try {
            parse(ex, r);
            Route route = find(r);
            if (route == null) {
                status = 404;
                res = Res.err("E09404", "unknown " + (r.trx != null ? "trxCode " + r.trx : "path " + r.path));
                mode = "api".equals(r.base) ? "N" : "R";
            } else {
                mode = route.mode;
                res = run(route, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.err("E09500", "server error: " + e);
        }
        byte[] body;
        String type;
        if (res.bytes != null) {
            body = res.bytes;
            type = res.contentType;
        } else {
            body = wrap(mode, res).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        if (log) {
            System.err.println("stubserver " + r.method + " " + r.base + ":" + (r.trx != null ? r.trx : r.path)
                    + " " + r.data + r.form + " -> " + (res.bytes != null ? type : new String(body, StandardCharsets.UTF_8)));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Route find(Req r) {
        if (r.trx != null) {
            return routes.get("api:" + norm(r.trx));
        }
        Route route = routes.get(r.base + ":" + r.path);
        if (route == null && r.base == null) {
            for (String b : BASES) {
                route = routes.get(b + ":" + r.path);
                if (route != null) {
                    r.base = b;
                    break;
                }
            }
        }
        return route;
    }

    private Res run(Route route, Req r) throws Exception {
        if ("api".equals(r.base) && !route.open) {
            String user = store.userOfToken(J.s(r.env, "token"));
            if (user == null) {
                return Res.err("E17060", "Your login has expired, please log in again");
            }
            r.sessionUser = user;
        }
        Object out = route.handler.handle(r);
        return out instanceof Res ? (Res) out : Res.ok(out);
    }

    static String wrap(String mode, Res res) {
        JsonElement data = J.el(res.data);
        switch (mode) {
            case "N": {
                JsonObject inner = J.o("code", res.code, "msg", res.msg, "data", data);
                return J.o("resultCode", Res.OK, "resultMessage", "success", "data", inner.toString()).toString();
            }
            case "NB": {
                Object d = data.isJsonNull() ? null
                        : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                return J.o("resultCode", res.code, "resultMessage", res.msg, "data", d).toString();
            }
            case "P2": {
                JsonObject map = J.o("data", data, "status", res.ok() ? 1 : 0, "success", res.ok());
                if (res.extra != null) {
                    for (Map.Entry<String, JsonElement> e : res.extra.entrySet()) {
                        map.add(e.getKey(), e.getValue());
                    }
                }
                return J.o("code", res.code, "message", res.msg, "dataMap", map).toString();
            }
            case "RAW":
                return data.toString();
            default:
                return J.o("code", res.code, "msg", res.msg, "data", data).toString();
        }
    }

    // ---- request parsing ----

    private void parse(HttpExchange ex, Req r) throws IOException {
        r.method = ex.getRequestMethod();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        String path = norm(ex.getRequestURI().getRawPath());
        int slash = path.indexOf('/');
        String first = slash < 0 ? path : path.substring(0, slash);
        for (String b : BASES) {
            if (b.equals(first)) {
                r.base = b;
                path = slash < 0 ? "" : path.substring(slash + 1);
                break;
            }
        }
        r.path = decode(path);
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.form);
        if ("service".equals(r.path) && (r.base == null || "api".equals(r.base))) {
            r.base = "api";
            r.trx = r.form.get("trxCode");
        }
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = r.header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type, r);
        } else if (type.contains("x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), r.form);
        } else {
            JsonElement json = J.parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject() && "api".equals(r.base)) {
                r.env = json.getAsJsonObject();
                JsonElement d = r.env.get("data");
                r.data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
            } else {
                r.json = json;
                if (json.isJsonObject()) {
                    r.data = json.getAsJsonObject();
                }
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseUrlEncoded(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body into text fields and files. */
    private static void parseMultipart(byte[] body, String type, Req r) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so offsets map straight back to the bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = all.substring(start, headEnd);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            byte[] content = new byte[next - headEnd - 4];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            if (name != null) {
                if (fileName != null) {
                    Req.Upload u = new Req.Upload();
                    u.field = name;
                    u.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    u.bytes = content;
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            u.contentType = line.substring(13).trim();
                        }
                    }
                    r.files.put(r.files.containsKey(name) ? name + "#" + r.files.size() : name, u); // several parts may share a name
                } else {
                    r.form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        String k = key + "=\"";
        int i = head.indexOf("; " + k);
        if (i < 0) {
            i = head.indexOf(";" + k);
            if (i < 0) {
                return null;
            }
            i += 1;
        } else {
            i += 2;
        }
        int s = i + k.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }
}
