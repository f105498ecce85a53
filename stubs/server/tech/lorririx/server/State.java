/*
 * Replacement for the app's backend servers, which can't be had: the in-memory state of the
 * replacement server (tech.lorririx.server.StubServer), seeded at start from one plain data file
 * (stubs/server/seed.json, or the file named by the system property stub.seed).
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Companies, users, groups, agreements, files and tokens. Each module's handler class may keep its
 * own state too; the whole seed stays readable through {@link #seed}.
 */
public final class State {
    /** A stored file, served raw at "/" + path. */
    public static final class StoredFile {
        public final String path;
        public final String contentType;
        public final byte[] data;
        public final String originalFilename;
        public final String param;
        public final String ownerUserId;
        public final boolean uploaded;

        StoredFile(String path, String contentType, byte[] data, String originalFilename, String param, String owner,
                   boolean uploaded) {
            this.path = path;
            this.contentType = contentType;
            this.data = data;
            this.originalFilename = originalFilename;
            this.param = param;
            this.ownerUserId = owner;
            this.uploaded = uploaded;
        }
    }

    public static final String[] GROUP_KINDS = {"branches", "departments", "positions", "levels"};

    /** The seed file as read. */
    public final JsonObject seed;
    public final Tokens tokens;
    private final Map<String, String> clients = new LinkedHashMap<>();
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>(); // by user_id
    private final Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
    private final List<JsonObject> agreements = new ArrayList<>();
    private final Map<String, Long> confirmations = new LinkedHashMap<>(); // agreementId|userId -> epoch s
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<Router.Module> modules = new ArrayList<>();

    /** The seed file: the system property stub.seed, else stubs/server/seed.json. */
    public static Path defaultSeed() {
        return Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    public static State load(Path seedFile) throws IOException {
        JsonElement e = Json.parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        if (e == null || !e.isJsonObject()) throw new IOException(seedFile + ": a JSON object is expected");
        return new State(e.getAsJsonObject());
    }

    public State(JsonObject seed) {
        this.seed = seed;
        JsonObject t = Json.obj(seed, "tokens");
        long access = t != null && t.has("access_seconds") ? t.get("access_seconds").getAsLong() : 3600;
        long refresh = t != null && t.has("refresh_seconds") ? t.get("refresh_seconds").getAsLong() : 30L * 24 * 3600;
        tokens = new Tokens(access, refresh);
        for (JsonElement c : Json.arr(seed, "clients")) {
            clients.put(Json.str(c.getAsJsonObject(), "client_id"), Json.str(c.getAsJsonObject(), "client_secret"));
        }
        for (JsonElement c : Json.arr(seed, "companies")) {
            companies.put(Json.str(c.getAsJsonObject(), "company_id"), c.getAsJsonObject());
        }
        for (JsonElement u : Json.arr(seed, "users")) {
            JsonObject user = u.getAsJsonObject();
            JsonObject data = Json.obj(user, "user_data");
            if (data == null || Json.str(data, "user_id") == null || Json.str(data, "username") == null) {
                throw new IllegalArgumentException("seed: each user needs user_data with user_id and username");
            }
            users.put(Json.str(data, "user_id"), user);
        }
        JsonObject g = Json.obj(seed, "groups");
        for (String kind : GROUP_KINDS) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.arr(g, kind)) list.add(e.getAsJsonObject());
            groups.put(kind, list);
        }
        for (JsonElement a : Json.arr(seed, "agreements")) agreements.add(a.getAsJsonObject());
        for (JsonElement c : Json.arr(seed, "agreement_confirmations")) {
            JsonObject o = c.getAsJsonObject();
            confirmations.put(Json.str(o, "agreement_id") + "|" + Json.str(o, "user_id"), System.currentTimeMillis() / 1000);
        }
        for (JsonElement f : Json.arr(seed, "files")) {
            JsonObject o = f.getAsJsonObject();
            String path = Json.str(o, "path");
            byte[] data = o.has("base64") ? Base64.getDecoder().decode(Json.str(o, "base64"))
                    : Json.str(o, "text").getBytes(StandardCharsets.UTF_8);
            String type = Json.str(o, "content_type");
            files.put(path, new StoredFile(path, type != null ? type : "application/octet-stream", data,
                    path.substring(path.lastIndexOf('/') + 1), null, null, false));
        }
    }

    // ---- modules ----

    /** Called by the server for each module it registers, so modules (and tests) can reach each other. */
    synchronized void addModule(Router.Module module) {
        modules.add(module);
    }

    /** The registered module of that class (e.g. the wallet, which the store charges), or null. */
    public synchronized <T extends Router.Module> T module(Class<T> type) {
        for (Router.Module m : modules) if (type.isInstance(m)) return type.cast(m);
        return null;
    }

    // ---- clients ----

    public boolean clientOk(String clientId, String clientSecret) {
        return clientId != null && clientSecret != null && clientSecret.equals(clients.get(clientId));
    }

    // ---- companies and groups ----

    public JsonObject company(String companyId) {
        return companyId == null ? null : companies.get(companyId);
    }

    /** The groups of one kind (branches, departments, positions, levels) of a company. */
    public List<JsonObject> groups(String kind, String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : groups.getOrDefault(kind, List.of())) {
            if (companyId.equals(Json.str(g, "company_id"))) out.add(g);
        }
        return out;
    }

    /** The group of a kind whose id key (e.g. branch_id) has that value, in that company. */
    public JsonObject group(String kind, String idKey, String id, String companyId) {
        if (id == null) return null;
        for (JsonObject g : groups(kind, companyId)) if (id.equals(Json.str(g, idKey))) return g;
        return null;
    }

    // ---- users ----

    /** The user record (password, user_data, groups, contacts, products) by e-mail username, any case. */
    public synchronized JsonObject userByUsername(String username) {
        if (username == null) return null;
        String u = username.trim().toLowerCase(Locale.ROOT);
        for (JsonObject user : users.values()) {
            if (u.equals(Json.str(user.getAsJsonObject("user_data"), "username").toLowerCase(Locale.ROOT))) return user;
        }
        return null;
    }

    public synchronized JsonObject user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    /** The user records of a company, in seed order. */
    public synchronized List<JsonObject> usersOf(String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) if (companyId.equals(companyOf(u))) out.add(u);
        return out;
    }

    /** Adds a user record (the shape of the seed's "users"); 409 when its user_id or username is taken. */
    public synchronized void addUser(JsonObject user) {
        JsonObject data = user.getAsJsonObject("user_data");
        if (users.containsKey(Json.str(data, "user_id")) || userByUsername(Json.str(data, "username")) != null) {
            throw ApiError.of(409, "conflict", "username", "An account with this e-mail address already exists.");
        }
        users.put(Json.str(data, "user_id"), user);
    }

    /** A copy of the user's user_data (core.user.User / core.user2.UserData keys). */
    public synchronized JsonObject userData(String userId) {
        JsonObject u = user(userId);
        return u == null ? null : u.getAsJsonObject("user_data").deepCopy();
    }

    public synchronized boolean passwordMatches(JsonObject user, String password) {
        return password != null && password.equals(Json.str(user, "password"));
    }

    public synchronized void setPassword(String userId, String password) {
        users.get(userId).addProperty("password", password);
    }

    /** Sets user_data.status_code (and status_name) of a user. */
    public synchronized void setStatus(String userId, String statusCode, String statusName) {
        JsonObject d = users.get(userId).getAsJsonObject("user_data");
        d.addProperty("status_code", statusCode);
        d.addProperty("status_name", statusName);
    }

    public static String companyOf(JsonObject user) {
        return Json.str(user.getAsJsonObject("user_data"), "company_id");
    }

    // ---- agreements ----

    /** The agreements of a code for a company, latest version first. */
    public List<JsonObject> agreements(String companyId, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : agreements) {
            if (companyId.equals(Json.str(a, "company_id")) && code.equals(Json.str(a, "code"))) out.add(a);
        }
        out.sort(Comparator.comparingDouble((JsonObject a) -> a.get("version").getAsDouble()).reversed());
        return out;
    }

    public JsonObject agreement(String agreementId) {
        for (JsonObject a : agreements) if (a.get("id").getAsString().equals(agreementId)) return a;
        return null;
    }

    /** Records that a user confirmed an agreement; returns the time (epoch s) of the confirmation. */
    public synchronized long confirm(String agreementId, String userId) {
        return confirmations.computeIfAbsent(agreementId + "|" + userId, k -> System.currentTimeMillis() / 1000);
    }

    public synchronized boolean hasConfirmed(String agreementId, String userId) {
        return confirmations.containsKey(agreementId + "|" + userId);
    }

    /** Whether the user confirmed the latest agreement of that code for the user's company. */
    public synchronized boolean hasAgreed(String userId, String code) {
        JsonObject u = user(userId);
        if (u == null) return false;
        List<JsonObject> list = agreements(companyOf(u), code);
        return !list.isEmpty() && hasConfirmed(Json.str(list.get(0), "id"), userId);
    }

    // ---- files ----

    /** Stores an uploaded file under a new unique name (no slashes) and returns it. */
    public synchronized StoredFile storeUpload(String originalName, String contentType, byte[] data, String param,
                                               String ownerUserId) {
        String original = originalName == null || originalName.isEmpty() ? "upload.bin" : originalName;
        String base = original.substring(Math.max(original.lastIndexOf('/'), original.lastIndexOf('\\')) + 1)
                .replaceAll("[^A-Za-z0-9._-]", "_");
        String name;
        do {
            name = String.format("%08x_%s", random.nextInt(), base);
        } while (files.containsKey(name));
        StoredFile f = new StoredFile(name, contentType != null ? contentType : guessType(base), data, original, param,
                ownerUserId, true);
        files.put(name, f);
        return f;
    }

    /** The file stored at a path (without the leading slash), or null. */
    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    /** The files uploaded so far (not the seed's), oldest first. */
    public synchronized List<StoredFile> uploads() {
        List<StoredFile> out = new ArrayList<>();
        for (StoredFile f : files.values()) if (f.uploaded) out.add(f);
        return out;
    }

    static String guessType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }

    static JsonArray copyOf(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }
}
