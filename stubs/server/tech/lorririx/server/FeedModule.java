/*
 * Replacement for the app's backend servers, which can't be had: the feed endpoint of the
 * replacement server (tech.lorririx.server.StubServer), under /core/ like the app's feed base URL.
 * The posts are the seed's "feed" entries (seed.json), kept in that array as the live store.
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** GET V1/users/feed/entries: a company's posts, newest first, paged by date or page. */
public final class FeedModule implements Router.Module {
    private static final String P = "/core/V1";
    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.get(P + "/users/feed/entries", this::entries);
    }

    /** The live list of posts (seed "feed"."entries"), for tests to publish new posts. */
    public static JsonArray entries(State state) {
        JsonObject feed = Json.obj(state.seed, "feed");
        if (feed == null) {
            feed = new JsonObject();
            state.seed.add("feed", feed);
        }
        if (!feed.has("entries")) feed.add("entries", new JsonArray());
        return feed.getAsJsonArray("entries");
    }

    /** The page size when the app sends no per_page (seed "feed"."per_page", else 20). */
    private int defaultPerPage() {
        JsonObject feed = Json.obj(state.seed, "feed");
        return feed != null && feed.has("per_page") ? feed.get("per_page").getAsInt() : 20;
    }

    /**
     * FeedApi.fetchUserFeedEntries: ?company_id&user_id&request_id[&feed_entry_id][&page&per_page]
     * [&date_from][&date_to] -> {status_code, success, results, per_page, page, count}. With
     * feed_entry_id, that one post (404 when the company has none such). With date_from, every
     * post created after it; with date_to, one page of the posts created before it; else one page
     * (the first, or the given page) of all the company's posts.
     */
    private void entries(Exchange ex) throws Exception {
        String companyId = ex.requireQuery("company_id");
        String userId = ex.requireQuery("user_id");
        ex.authUser(userId);
        JsonObject user = state.user(userId);
        if (state.company(companyId) == null || user == null || !companyId.equals(State.companyOf(user))) {
            throw ApiError.badRequest("company_id", "User " + userId + " is not in company " + companyId + ".");
        }
        int perPage = ex.queryInt("per_page", defaultPerPage());
        int page = ex.queryInt("page", 1);
        if (perPage < 1 || page < 1) throw ApiError.badRequest("per_page", "page and per_page must be positive.");
        Long dateFrom = longQuery(ex, "date_from");
        Long dateTo = longQuery(ex, "date_to");
        String entryId = ex.query("feed_entry_id");

        List<JsonObject> posts = new ArrayList<>();
        JsonArray all = entries(state);
        synchronized (all) {
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                if (companyId.equals(Json.str(o, "company_id"))) posts.add(o);
            }
        }
        posts.sort(Comparator.comparingLong((JsonObject o) -> o.get("created_at").getAsLong()).reversed());

        List<JsonObject> out = new ArrayList<>();
        if (entryId != null) {
            for (JsonObject o : posts) if (entryId.equals(Json.str(o, "id"))) out.add(o);
            if (out.isEmpty()) throw ApiError.notFound("feed_entry_id", "No post " + entryId + ".");
        } else if (dateFrom != null) {
            for (JsonObject o : posts) if (o.get("created_at").getAsLong() > dateFrom) out.add(o);
        } else {
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject o : posts) if (dateTo == null || o.get("created_at").getAsLong() < dateTo) older.add(o);
            int from = dateTo == null ? (page - 1) * perPage : 0;
            out = older.subList(Math.min(from, older.size()), Math.min(from + perPage, older.size()));
        }

        JsonArray results = new JsonArray();
        for (JsonObject o : out) {
            JsonObject item = o.deepCopy();
            item.remove("company_id");
            results.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status_code", 200);
        body.addProperty("success", true);
        body.add("results", results);
        body.addProperty("per_page", perPage);
        body.addProperty("page", dateTo == null && dateFrom == null && entryId == null ? page : 1);
        body.addProperty("count", results.size());
        ex.ok(body);
    }

    private static Long longQuery(Exchange ex, String name) {
        String v = ex.query(name);
        if (v == null) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name, name + " must be a number.");
        }
    }
}
