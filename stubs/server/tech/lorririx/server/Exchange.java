/*
 * Replacement for the app's backend servers, which can't be had: one request and its answer in
 * the replacement server (tech.lorririx.server.StubServer), with the shared helpers for query and
 * form parsing, JSON and multipart bodies, and bearer-token checks.
 */
package tech.lorririx.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A request as handlers see it. */
public final class Exchange {
    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name;
        public final String filename; // null for a plain field
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final HttpExchange http;
    public final State state;
    public final String method;
    public final String path;
    public final String rawQuery;
    public final byte[] body;
    private final Map<String, String> query;
    private Map<String, String> vars = Collections.emptyMap();
    private JsonObject params;
    private boolean answered;
    private int status;

    Exchange(HttpExchange http, State state) throws IOException {
        this.http = http;
        this.state = state;
        this.method = http.getRequestMethod().toUpperCase();
        this.path = http.getRequestURI().getPath();
        this.rawQuery = http.getRequestURI().getRawQuery();
        this.body = http.getRequestBody().readAllBytes();
        this.query = parseUrlEncoded(rawQuery);
    }

    void setVars(Map<String, String> vars) {
        this.vars = vars;
    }

    boolean answered() {
        return answered;
    }

    /** The status sent, 0 before the answer. */
    public int status() {
        return status;
    }

    // ---- request ----

    /** A {name} segment of the route's pattern. */
    public String var(String name) {
        return vars.get(name);
    }

    public String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /** A query parameter; null when absent or empty (Retrofit omits null @Query values). */
    public String query(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** A query parameter that must be there: 400 otherwise. */
    public String requireQuery(String name) {
        String v = query(name);
        if (v == null) throw ApiError.badRequest(name, name + " is required.");
        return v;
    }

    /** An int query parameter, or the default when absent; 400 when not a number. */
    public int queryInt(String name, int dflt) {
        String v = query(name);
        if (v == null) return dflt;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name, name + " must be a number.");
        }
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /**
     * The body's fields: a JSON object (Retrofit @Body with Gson) or form fields (@FormUrlEncoded),
     * as one JsonObject. An empty body gives an empty object; 400 for anything else.
     */
    public JsonObject params() {
        if (params != null) return params;
        String ct = contentType();
        String text = bodyText().trim();
        if (text.isEmpty()) {
            params = new JsonObject();
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            params = new JsonObject();
            for (Map.Entry<String, String> e : parseUrlEncoded(text).entrySet()) {
                params.add(e.getKey(), new JsonPrimitive(e.getValue()));
            }
        } else {
            JsonElement e;
            try {
                e = Json.parse(text);
            } catch (RuntimeException ex) {
                throw ApiError.badRequest("body", "The request body is not valid JSON.");
            }
            if (e == null || !e.isJsonObject()) throw ApiError.badRequest("body", "A JSON object is expected.");
            params = e.getAsJsonObject();
        }
        return params;
    }

    /** A body field as a string, or null when absent, null or blank. */
    public String param(String name) {
        String v = Json.str(params(), name);
        return v == null || v.trim().isEmpty() ? null : v;
    }

    /** A body field that must be there: 400 otherwise. */
    public String requireParam(String name) {
        String v = param(name);
        if (v == null) throw ApiError.badRequest(name, name + " is required.");
        return v;
    }

    /** request_id of the query or the body, if the app sent one. */
    public String requestId() {
        String q = query.get("request_id");
        if (q != null || contentType().startsWith("multipart/")) return q;
        try {
            return Json.str(params(), "request_id");
        } catch (ApiError e) {
            return null;
        }
    }

    public String contentType() {
        String ct = header("Content-Type");
        return ct == null ? "" : ct.toLowerCase();
    }

    /** The parts of a multipart/form-data body; 400 when the body is not multipart. */
    public List<Part> multipart() {
        String ct = header("Content-Type");
        String boundary = null;
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            for (String p : ct.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) boundary = unquote(p.substring(9));
            }
        }
        if (boundary == null) throw ApiError.badRequest("body", "A multipart/form-data body is expected.");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing
            start = skipLineEnd(start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), dataStart);
            if (next < 0) break;
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = dispositionValue(line, "name");
                    filename = dispositionValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            parts.add(new Part(name, filename, type, Arrays.copyOfRange(body, dataStart, next)));
            pos = next + 2;
        }
        return parts;
    }

    // ---- bearer tokens ----

    /** The bearer token of the request, or null. */
    public String bearer() {
        String h = header("Authorization");
        if (h == null) return null;
        h = h.trim();
        if (h.length() < 7 || !h.substring(0, 7).equalsIgnoreCase("bearer ")) return null;
        String t = h.substring(7).trim();
        return t.isEmpty() ? null : t;
    }

    /** The valid access token of the request (user or app token): 401 when missing, unknown or expired. */
    public Tokens.Token auth() {
        String t = bearer();
        if (t == null) throw ApiError.unauthorized("An access token is required.");
        Tokens.Token tok = state.tokens.access(t);
        if (tok == null) throw ApiError.unauthorized("The access token is invalid or has expired.");
        return tok;
    }

    /** A valid access token of a signed-in user: 401 as in auth(), 403 for an app token. */
    public Tokens.Token authUser() {
        Tokens.Token tok = auth();
        if (tok.userId == null) throw ApiError.forbidden("This call needs a signed-in user.");
        return tok;
    }

    /** As authUser(), and the token's user must be the given user id: 403 otherwise. */
    public Tokens.Token authUser(String userId) {
        Tokens.Token tok = authUser();
        if (!tok.userId.equals(userId)) throw ApiError.forbidden("The access token belongs to another user.");
        return tok;
    }

    // ---- response ----

    public void json(int status, JsonElement body) throws IOException {
        bytes(status, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public void ok(JsonElement body) throws IOException {
        json(200, body);
    }

    public void setHeader(String name, String value) {
        http.getResponseHeaders().set(name, value);
    }

    public void bytes(int status, String contentType, byte[] data) throws IOException {
        if (answered) throw new IllegalStateException("already answered");
        answered = true;
        this.status = status;
        http.getResponseHeaders().set("Content-Type", contentType);
        boolean noBody = method.equals("HEAD") || status == 204;
        http.sendResponseHeaders(status, noBody ? -1 : data.length);
        if (!noBody) {
            try (OutputStream os = http.getResponseBody()) {
                os.write(data);
            }
        }
        http.close();
    }

    // ---- parsing helpers ----

    /** name=value&... (URL-encoded); the first value of a repeated name wins. */
    public static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String unquote(String s) {
        s = s.trim();
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String dispositionValue(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) return unquote(p.substring(eq + 1));
        }
        return null;
    }

    private int skipLineEnd(int i) {
        if (i < body.length && body[i] == '\r') i++;
        if (i < body.length && body[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

}
