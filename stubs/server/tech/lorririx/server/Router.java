/*
 * Replacement for the app's backend servers, which can't be had: the request router of the
 * replacement server (tech.lorririx.server.StubServer): method + path pattern -> handler.
 */
package tech.lorririx.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes by path alone (several of the app's hosts share a prefix such as /core/). A pattern is a
 * path whose segments may be {name} placeholders, e.g. "/core/V1/companies/{kind}".
 */
public final class Router {
    /** One endpoint. */
    public interface Handler {
        void handle(Exchange ex) throws Exception;
    }

    /** One app module's endpoints, added as one more class. */
    public interface Module {
        void register(Router router, State state);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (path[i].isEmpty()) return null;
                    vars.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** What a lookup found: the handler and the path variables, or only that the path exists. */
    public static final class Match {
        public final Handler handler;
        public final Map<String, String> vars;
        public final boolean pathKnown;

        Match(Handler handler, Map<String, String> vars, boolean pathKnown) {
            this.handler = handler;
            this.vars = vars;
            this.pathKnown = pathKnown;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String pattern, Handler h) { return add("GET", pattern, h); }
    public Router post(String pattern, Handler h) { return add("POST", pattern, h); }
    public Router put(String pattern, Handler h) { return add("PUT", pattern, h); }
    public Router delete(String pattern, Handler h) { return add("DELETE", pattern, h); }

    public synchronized Router add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
        return this;
    }

    /** The first route matching method and path; literal routes are tried before placeholder ones. */
    public synchronized Match find(String method, String path) {
        String[] p = split(path);
        boolean known = false;
        Match best = null;
        int bestVars = Integer.MAX_VALUE;
        for (Route r : routes) {
            Map<String, String> vars = r.match(p);
            if (vars == null) continue;
            known = true;
            if (r.method.equals(method) && vars.size() < bestVars) {
                best = new Match(r.handler, vars, true);
                bestVars = vars.size();
            }
        }
        return best != null ? best : new Match(null, null, known);
    }

    static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }
}
