/*
 * Replacement for the app's backend servers, which can't be had: the OAuth tokens that the
 * replacement server (tech.lorririx.server.StubServer) issues and checks.
 */
package tech.lorririx.server;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** Access and refresh tokens, each with an expiry. */
public final class Tokens {
    /** One issued token. userId is null for an app (client-credentials) token. */
    public static final class Token {
        public final String value;
        public final boolean refresh;
        public final String userId;
        public final String companyId;
        public final String sessionId;
        volatile long expiresAt;

        Token(String value, boolean refresh, String userId, String companyId, String sessionId, long expiresAt) {
            this.value = value;
            this.refresh = refresh;
            this.userId = userId;
            this.companyId = companyId;
            this.sessionId = sessionId;
            this.expiresAt = expiresAt;
        }

        public boolean expired() {
            return System.currentTimeMillis() >= expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Token> tokens = new HashMap<>();
    private final long accessSeconds;
    private final long refreshSeconds;

    Tokens(long accessSeconds, long refreshSeconds) {
        this.accessSeconds = accessSeconds;
        this.refreshSeconds = refreshSeconds;
    }

    /** Issues a fresh access and refresh token pair; the OAuth JSON object of the app (core.user.OAuth). */
    public synchronized JsonObject issue(String userId, String companyId, String sessionId) {
        long now = System.currentTimeMillis();
        String session = sessionId != null ? sessionId : random(8);
        Token access = new Token(random(24), false, userId, companyId, session, now + accessSeconds * 1000);
        Token refresh = new Token(random(24), true, userId, companyId, session, now + refreshSeconds * 1000);
        tokens.put(access.value, access);
        tokens.put(refresh.value, refresh);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access.value);
        o.addProperty("refresh_token", refresh.value);
        o.addProperty("session_id", session);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", accessSeconds);
        return o;
    }

    /** The access token with that value, if known and not expired. */
    public synchronized Token access(String value) {
        Token t = tokens.get(value);
        return t != null && !t.refresh && !t.expired() ? t : null;
    }

    /** The refresh token with that value, if known and not expired. */
    public synchronized Token refresh(String value) {
        Token t = tokens.get(value);
        return t != null && t.refresh && !t.expired() ? t : null;
    }

    /** Expires the access tokens of one user (all tokens when userId is null). */
    public synchronized int expireAccess(String userId) {
        return expire(false, userId);
    }

    /** Expires the refresh tokens of one user (all when userId is null), so a refresh fails. */
    public synchronized int expireRefresh(String userId) {
        return expire(true, userId);
    }

    private int expire(boolean refresh, String userId) {
        int n = 0;
        for (Token t : tokens.values()) {
            if (t.refresh == refresh && (userId == null || userId.equals(t.userId)) && !t.expired()) {
                t.expiresAt = 0;
                n++;
            }
        }
        return n;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
