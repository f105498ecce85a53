/*
 * Replacement for the app's backend servers, which can't be had: the endpoints of the main
 * screen's tabs in the replacement server (tech.lorririx.server.StubServer): the home grid of
 * squares (GridApi, base https://api.company.example/squares/). The account tab's profile and the
 * company come from CoreModule (V1/users/profile, the sign-in's company).
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** GET /squares/V1/squares/grid, from the seed's "squares" (categories of squares per company). */
public final class MainModule implements Router.Module {
    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.get("/squares/V1/squares/grid", this::grid);
    }

    /**
     * GridApi.getGrid: ?company_id&user_id -> ResultList with one {categories}: the signed-in user's
     * company's active categories, each with its active squares (the app sorts both by
     * display_order_id).
     */
    private void grid(Exchange ex) throws Exception {
        String companyId = ex.requireQuery("company_id");
        String userId = ex.requireQuery("user_id");
        ex.authUser(userId);
        JsonObject user = state.user(userId);
        if (user == null || !companyId.equals(State.companyOf(user))) {
            throw ApiError.badRequest("user_id", "Unknown user " + userId + " in company " + companyId + ".");
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : Json.arr(state.seed, "squares")) {
            JsonObject category = e.getAsJsonObject();
            if (!companyId.equals(Json.str(category, "company_id")) || !active(category)) continue;
            JsonObject c = category.deepCopy();
            JsonArray squares = new JsonArray();
            for (JsonElement s : Json.arr(category, "squares")) {
                if (active(s.getAsJsonObject())) squares.add(s.deepCopy());
            }
            c.add("squares", squares);
            categories.add(c);
        }
        JsonObject grid = new JsonObject();
        grid.add("categories", categories);
        ex.ok(Json.resultList(Json.array(grid)));
    }

    private static boolean active(JsonObject o) {
        return "active".equals(Json.str(o, "status_code"));
    }
}
