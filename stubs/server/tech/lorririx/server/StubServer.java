/*
 * Replacement for the app's backend servers, which can't be had: one small HTTP server on the
 * loopback interface that serves, by path alone, the endpoints of every base URL the app uses
 * (the app reaches it through the system property backend.url, which replaces scheme, host and
 * port and keeps the path: /core/V1/..., and raw files at /<file>). State is in memory, seeded
 * from stubs/server/seed.json (or the file named by the system property stub.seed).
 * Each app module's endpoints are one Router.Module class listed in MODULES.
 */
package tech.lorririx.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/** The replacement server: start(port), url(), stop(), plus what tests read and do. */
public final class StubServer {
    /** The module handler classes; one more per app module as it comes in. */
    private static final List<Supplier<Router.Module>> MODULES = List.of(
            CoreModule::new,
            LoginModule::new
            , FeedModule::new
            , MainModule::new
            , StoreModule::new
            , WalletModule::new
            , FlexModule::new
            , ReimbursementModule::new
    );

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Router router = new Router();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> lastBodies = new HashMap<>();
    private final boolean verbose = Boolean.getBoolean("stub.log");

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        for (Supplier<Router.Module> m : MODULES) {
            Router.Module module = m.get();
            state.addModule(module);
            module.register(router, state);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded from State.defaultSeed(). */
    public static StubServer start(int port) throws IOException {
        return start(port, State.defaultSeed());
    }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded from the given file. */
    public static StubServer start(int port, Path seedFile) throws IOException {
        return new StubServer(port, State.load(seedFile));
    }

    /** "http://127.0.0.1:PORT", the value for the system property backend.url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The in-memory state, for tests to read what was stored. */
    public State state() {
        return state;
    }

    /** "METHOD /path?query" of every request so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The body (as text) of the last request to that path (without the query), or null. */
    public String lastBody(String path) {
        synchronized (requests) {
            return lastBodies.get(path);
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
            lastBodies.clear();
        }
    }

    /** Expires every access token issued so far: the next authenticated call gets 401. */
    public int expireAccessTokens() {
        return state.tokens.expireAccess(null);
    }

    /** Expires the access tokens of one user (by e-mail username). */
    public int expireAccessTokens(String username) {
        JsonObject u = state.userByUsername(username);
        return u == null ? 0 : state.tokens.expireAccess(Json.str(u.getAsJsonObject("user_data"), "user_id"));
    }

    /** Expires every refresh token issued so far: the next refresh fails (and the app logs out). */
    public int expireRefreshTokens() {
        return state.tokens.expireRefresh(null);
    }

    private void dispatch(HttpExchange h) throws IOException {
        Exchange ex = null;
        try {
            ex = new Exchange(h, state);
            String line = ex.method + " " + ex.path + (ex.rawQuery != null ? "?" + ex.rawQuery : "");
            synchronized (requests) {
                requests.add(line);
                lastBodies.put(ex.path, ex.body.length <= 65536 ? ex.bodyText() : "<" + ex.body.length + " bytes>");
            }
            try {
                Router.Match m = router.find(ex.method, ex.path);
                if (m.handler != null) {
                    ex.setVars(m.vars);
                    m.handler.handle(ex);
                    if (!ex.answered()) throw new IllegalStateException("no answer from the handler of " + line);
                } else if (!m.pathKnown && (ex.method.equals("GET") || ex.method.equals("HEAD"))
                        && state.file(ex.path.substring(1)) != null) {
                    State.StoredFile f = state.file(ex.path.substring(1));
                    ex.bytes(200, f.contentType, f.data);
                } else if (m.pathKnown) {
                    throw ApiError.of(405, "method_not_allowed", "method", ex.method + " is not allowed on " + ex.path + ".");
                } else {
                    throw ApiError.notFound("path", "Nothing at " + ex.path + ".");
                }
            } catch (ApiError e) {
                if (e.body.has("request_id") && e.body.get("request_id").isJsonNull() && ex.requestId() != null) {
                    e.body.addProperty("request_id", ex.requestId());
                }
                if (e.status == 401) ex.setHeader("WWW-Authenticate", "Bearer error=\"invalid_token\"");
                if (!ex.answered()) ex.json(e.status, e.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ex != null && !ex.answered()) {
                ApiError err = ApiError.of(500, "server_error", "server", "Server error: " + e);
                ex.json(500, err.body);
            } else if (ex == null) {
                byte[] b = ("Server error: " + e).getBytes(StandardCharsets.UTF_8);
                h.sendResponseHeaders(500, b.length);
                h.getResponseBody().write(b);
                h.close();
            }
        } finally {
            if (verbose && ex != null) System.err.println("stub: " + ex.method + " " + ex.path + " -> " + ex.status());
        }
    }

    /** Starts the server (port from the first argument, default 0 = free) and prints its address. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
