// Test host's replacement for the app's backend: the in-memory state of the stand-in server.
package com.belvavik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * All state lives in named collections of JSON objects (users, companies, orgs, employees, ...),
 * seeded from seed.json beside this class. Every method is synchronized: the HTTP side and the
 * XMPP side share one store.
 */
public class Store {
    private final JsonObject db;
    private long seq = 900000;
    /** token -> userId */
    private final Map<String, String> tokens = new HashMap<>();
    /** file id/key -> bytes */
    private final Map<String, byte[]> files = new HashMap<>();
    /** phone -> last SMS code sent */
    final Map<String, String> smsCodes = new HashMap<>();

    public Store(JsonObject seed) {
        this.db = seed.deepCopy();
    }

    /** Loads seed.json from the class path (next to this class), or from the given file when not null. */
    public static Store load(Path seedFile) throws Exception {
        Reader reader;
        if (seedFile != null) {
            reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8);
        } else {
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in == null) {
                Path p = Path.of("stubs/com/belvavik/stubserver/seed.json");
                in = Files.newInputStream(p);
            }
            reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        try (Reader r = reader) {
            return new Store(J.parse(readAll(r)).getAsJsonObject());
        }
    }

    private static String readAll(Reader r) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        int n;
        while ((n = r.read(buf)) > 0) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }

    public synchronized String newId() {
        return String.valueOf(++seq);
    }

    public synchronized JsonArray col(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String col, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : col(col)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(J.s(o, key))) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String col, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : col(col)) {
            JsonObject o = e.getAsJsonObject();
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized List<JsonObject> where(String col, String key, String value) {
        return where(col, o -> value != null && value.equals(J.s(o, key)));
    }

    /** Adds o to the collection, giving it an "id" when it has none; returns o. */
    public synchronized JsonObject add(String col, JsonObject o) {
        if (J.s(o, "id") == null || J.s(o, "id").isEmpty()) {
            o.addProperty("id", newId());
        }
        col(col).add(o);
        return o;
    }

    public synchronized int remove(String col, Predicate<JsonObject> p) {
        JsonArray a = col(col);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                n++;
            }
        }
        return n;
    }

    public synchronized int remove(String col, String key, String value) {
        return remove(col, o -> value != null && value.equals(J.s(o, key)));
    }

    // ---- sessions ----

    public synchronized String issueToken(String userId) {
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public synchronized String userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    // ---- files ----

    public synchronized void putFile(String id, byte[] bytes) {
        files.put(id, bytes);
    }

    public synchronized byte[] file(String id) {
        return id == null ? null : files.get(id);
    }

    // ---- common look-ups ----

    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    public JsonObject employee(String empId) {
        return find("employees", "id", empId);
    }

    public synchronized JsonObject employeeOf(String userId, String companyId) {
        for (JsonObject e : where("employees", "userId", userId)) {
            if (companyId == null || companyId.equals(J.s(e, "companyId"))) {
                return e;
            }
        }
        return null;
    }

    public JsonObject company(String id) {
        return find("companies", "id", id);
    }

    public JsonObject org(String id) {
        return find("orgs", "id", id);
    }
}
