/*
 * Replacement for the app's backend servers, which can't be had: the flex reimbursement endpoints
 * of the replacement server (tech.lorririx.server.StubServer). Periods, categories, claim limits
 * and wallet allocations come from the seed's "reimbursement" key (read on each request); claims
 * start from the seed and every posted claim is stored with its receipts. Paths: /flex/V1/...
 * (claims, periods, categories, limits, totals) and /core/V1/wallets/reimbursement/balance.
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Reimbursement periods, categories, claim limits, wallet balances, claims and totals. */
public final class ReimbursementModule implements Router.Module {
    private static final String P = "/flex/V1";
    /** Every status a claim can have, in the order the totals list them. */
    private static final String[] STATUSES =
            {"pending", "for_approval", "approved", "paid", "rejected", "filed", "failed", "refunded", "cancelled"};
    /** Statuses whose amounts are taken from the wallet (the rest were given back or never counted). */
    private static final List<String> SPENDING = List.of("pending", "for_approval", "approved", "paid", "filed");
    private static final Map<String, String> STATUS_NAMES = Map.of(
            "pending", "Pending", "for_approval", "For Approval", "approved", "Approved", "paid", "Paid",
            "rejected", "Rejected", "filed", "Filed", "failed", "Failed", "refunded", "Refunded",
            "cancelled", "Cancelled");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private State state;
    private final List<JsonObject> claims = new ArrayList<>();
    private long nextId = 1;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        for (JsonElement c : Json.arr(seed(), "claims")) {
            JsonObject claim = c.getAsJsonObject().deepCopy();
            // a seeded claim's receipt files are stored as its user's uploads
            JsonArray images = Json.arr(claim, "receipt_images");
            for (JsonElement f : Json.arr(claim, "receipt_files")) {
                JsonObject file = f.getAsJsonObject();
                images.add(state.storeUpload(Json.str(file, "name"), Json.str(file, "content_type"),
                        Base64.getDecoder().decode(Json.str(file, "base64")), "reimbursement_claim", Json.str(claim, "user_id")).path);
            }
            claim.remove("receipt_files");
            claim.add("receipt_images", images);
            claims.add(claim);
            nextId = Math.max(nextId, Long.parseLong(Json.str(claim, "reimbursement_claim_id")) + 1);
        }
        r.get(P + "/reimbursement_periods", this::periods);
        r.get(P + "/reimbursement_categories", this::categories);
        r.get(P + "/reimbursement_claims", this::listClaims);
        r.post(P + "/reimbursement_claims", this::postClaim);
        r.get(P + "/reimbursement_claims/{id}", this::claim);
        r.get(P + "/reimbursement_claims/user/limit", this::limit);
        r.get(P + "/reimbursement_claims/user/total", this::totals);
        r.get("/core/V1/wallets/reimbursement/balance", this::balance);
    }

    private JsonObject seed() {
        JsonObject s = Json.obj(state.seed, "reimbursement");
        return s != null ? s : new JsonObject();
    }

    // ---- checks ----

    /** The signed-in user's token, checked against the company_id and user_id sent (when sent). */
    private Tokens.Token caller(Exchange ex, String companyId, String userId) {
        Tokens.Token tok = userId != null ? ex.authUser(userId) : ex.authUser();
        if (companyId != null && !companyId.equals(tok.companyId)) {
            throw ApiError.forbidden("The access token belongs to another company.");
        }
        return tok;
    }

    private List<JsonObject> ofCompany(String key, String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(seed(), key)) {
            if (companyId.equals(Json.str(e.getAsJsonObject(), "company_id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject byId(List<JsonObject> list, String key, String id) {
        for (JsonObject o : list) if (id != null && id.equals(Json.str(o, key))) return o;
        return null;
    }

    private static boolean isOpen(JsonObject period) {
        String today = LocalDate.now().toString();
        return Json.str(period, "start_date").compareTo(today) <= 0 && Json.str(period, "end_date").compareTo(today) >= 0;
    }

    /** The company's open period, or null. */
    private JsonObject currentPeriod(String companyId) {
        for (JsonObject p : ofCompany("periods", companyId)) if (isOpen(p)) return p;
        return null;
    }

    private JsonObject category(String companyId, String categoryId) {
        JsonObject c = byId(ofCompany("categories", companyId), "reimbursement_category_id", categoryId);
        if (c == null) throw ApiError.badRequest("reimbursement_category_id", "Unknown reimbursement category " + categoryId + ".");
        return c;
    }

    /** The per-claim limit of a category for a user (a user's own limit first), or null for none. */
    private BigDecimal claimLimit(String userId, String categoryId) {
        JsonObject general = null;
        for (JsonElement e : Json.arr(seed(), "claim_limits")) {
            JsonObject l = e.getAsJsonObject();
            if (!categoryId.equals(Json.str(l, "reimbursement_category_id"))) continue;
            if (userId.equals(Json.str(l, "user_id"))) return amount(l, "reimbursement_claim_limit");
            if (Json.str(l, "user_id") == null) general = l;
        }
        return general == null ? null : amount(general, "reimbursement_claim_limit");
    }

    /** The user's allocation for a category in the current period, less what its claims there take. */
    private synchronized BigDecimal walletBalance(String userId, String companyId, String categoryId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : Json.arr(seed(), "wallets")) {
            JsonObject w = e.getAsJsonObject();
            if (userId.equals(Json.str(w, "user_id")) && categoryId.equals(Json.str(w, "reimbursement_category_id"))) {
                total = total.add(amount(w, "amount"));
            }
        }
        JsonObject period = currentPeriod(companyId);
        for (JsonObject c : claims) {
            if (period != null && userId.equals(Json.str(c, "user_id")) && categoryId.equals(Json.str(c, "reimbursement_category_id"))
                    && Json.str(period, "reimbursement_period_id").equals(Json.str(c, "reimbursement_period_id"))
                    && SPENDING.contains(Json.str(c, "status"))) {
                total = total.subtract(amount(c, "amount"));
            }
        }
        return total;
    }

    private static BigDecimal amount(JsonObject o, String key) {
        String v = Json.str(o, key);
        return v == null ? null : new BigDecimal(v);
    }

    // ---- periods, categories, limits, balances ----

    /** ?request_id&company_id&get_current: the open period (or [] when closed), or every period. */
    private void periods(Exchange ex) throws Exception {
        String companyId = ex.requireQuery("company_id");
        caller(ex, companyId, null);
        boolean current = !"false".equalsIgnoreCase(ex.query("get_current"));
        JsonArray out = new JsonArray();
        for (JsonObject p : ofCompany("periods", companyId)) if (!current || isOpen(p)) out.add(p.deepCopy());
        ex.ok(Json.apiList(out));
    }

    /** ?request_id&company_id: the company's categories with their sub-categories and "for" options. */
    private void categories(Exchange ex) throws Exception {
        String companyId = ex.requireQuery("company_id");
        caller(ex, companyId, null);
        ex.ok(Json.apiList(State.copyOf(ofCompany("categories", companyId))));
    }

    /** ?company_id&user_id&reimbursement_period_id&reimbursement_category_id: ResultList of the limit. */
    private void limit(Exchange ex) throws Exception {
        String companyId = ex.requireQuery("company_id");
        String userId = ex.requireQuery("user_id");
        caller(ex, companyId, userId);
        String periodId = ex.requireQuery("reimbursement_period_id");
        if (byId(ofCompany("periods", companyId), "reimbursement_period_id", periodId) == null) {
            throw ApiError.badRequest("reimbursement_period_id", "Unknown reimbursement period " + periodId + ".");
        }
        String categoryId = ex.requireQuery("reimbursement_category_id");
        category(companyId, categoryId);
        JsonObject o = new JsonObject();
        o.addProperty("reimbursement_category_id", categoryId);
        o.addProperty("user_id", userId);
        o.addProperty("reimbursement_claim_limit", claimLimit(userId, categoryId));
        o.addProperty("reimbursement_period_id", periodId);
        ex.ok(Json.resultList(Json.array(o)));
    }

    /** /core/V1/wallets/reimbursement/balance ?user_id&company_id&reimbursement_categories (ids, comma-separated). */
    private void balance(Exchange ex) throws Exception {
        String companyId = ex.requireQuery("company_id");
        String userId = ex.requireQuery("user_id");
        caller(ex, companyId, userId);
        BigDecimal total = BigDecimal.ZERO;
        JsonArray wallets = new JsonArray();
        for (String id : ex.requireQuery("reimbursement_categories").split(",")) {
            JsonObject c = category(companyId, id.trim());
            BigDecimal b = walletBalance(userId, companyId, id.trim());
            JsonObject w = new JsonObject();
            w.addProperty("reimbursement_category_id", id.trim());
            w.add("name", c.get("name"));
            w.addProperty("amount", b);
            wallets.add(w);
            total = total.add(b);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_amount", total);
        o.add("wallets", wallets);
        ex.ok(Json.singleResult(o));
    }

    // ---- claims ----

    /** The user's claims of a status (all when null), highest id first. */
    private synchronized List<JsonObject> claimsOf(String userId, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : claims) {
            if (userId.equals(Json.str(c, "user_id")) && (status == null || status.equals(Json.str(c, "status")))) {
                out.add(c.deepCopy());
            }
        }
        out.sort(Comparator.comparingLong((JsonObject c) -> Long.parseLong(Json.str(c, "reimbursement_claim_id"))).reversed());
        return out;
    }

    /**
     * ?company_id&user_id&status&page&limit&sort&order: one page of the user's claims (by id,
     * newest first unless order=asc); past the end, or with no claims, 200 with an empty list.
     * With no user_id (the unpaged form) the token's user and all claims.
     */
    private void listClaims(Exchange ex) throws Exception {
        Tokens.Token tok = caller(ex, ex.query("company_id"), ex.query("user_id"));
        List<JsonObject> list = claimsOf(tok.userId, ex.query("status"));
        if ("asc".equalsIgnoreCase(ex.query("order"))) Collections.reverse(list);
        JsonArray out = new JsonArray();
        if (ex.query("page") == null && ex.query("limit") == null) {
            list.forEach(out::add);
        } else {
            int page = ex.queryInt("page", 1);
            int limit = ex.queryInt("limit", 10);
            if (page < 1 || limit < 1) throw ApiError.badRequest("page", "page and limit must be at least 1.");
            for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) out.add(list.get(i));
        }
        ex.ok(Json.apiList(out));
    }

    /** One of the token user's claims: SingleResult, 404 when there is none. */
    private void claim(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        for (JsonObject c : claimsOf(tok.userId, null)) {
            if (ex.var("id").equals(Json.str(c, "reimbursement_claim_id"))) {
                ex.ok(Json.singleResult(c));
                return;
            }
        }
        throw ApiError.notFound("id", "No reimbursement claim " + ex.var("id") + ".");
    }

    /** A form field sent several times (receipt_images), in order. */
    private static List<String> repeated(Exchange ex, String name) {
        List<String> out = new ArrayList<>();
        for (String pair : ex.bodyText().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                String v = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (!v.trim().isEmpty()) out.add(v);
            }
        }
        return out;
    }

    /**
     * The form of ReimbursementApi.postReimbursementClaim: checks it against the open period, the
     * category's options, the claim limit, the wallet balance and the uploaded receipts, then stores
     * the claim (status for_approval) and answers ApiList [claim].
     */
    private void postClaim(Exchange ex) throws Exception {
        String companyId = ex.requireParam("company_id");
        String userId = ex.requireParam("user_id");
        caller(ex, companyId, userId);
        String periodId = ex.requireParam("reimbursement_period_id");
        JsonObject period = byId(ofCompany("periods", companyId), "reimbursement_period_id", periodId);
        if (period == null) throw ApiError.badRequest("reimbursement_period_id", "Unknown reimbursement period " + periodId + ".");
        if (!isOpen(period)) throw ApiError.badRequest("reimbursement_period_id", "The reimbursement period is closed.");
        String categoryId = ex.requireParam("reimbursement_category_id");
        JsonObject category = category(companyId, categoryId);

        JsonObject sub = option(ex, category, "reimbursement_subcategory", "reimbursement_subcategory_id", "reimbursement_subcategory_id");
        JsonObject forOption = option(ex, category, "reimbursement_for", "reimbursement_for_id", "id");

        String orDate = ex.requireParam("or_date");
        try {
            if (LocalDate.parse(orDate).isAfter(LocalDate.now())) throw ApiError.badRequest("or_date", "The receipt date is in the future.");
        } catch (DateTimeParseException e) {
            throw ApiError.badRequest("or_date", "or_date must be a date (yyyy-MM-dd).");
        }
        String orNumber = ex.requireParam("or_number");
        String merchant = ex.requireParam("establishment_address");
        BigDecimal amount;
        try {
            amount = new BigDecimal(ex.requireParam("amount").trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("amount", "amount must be a number.");
        }
        if (amount.signum() <= 0) throw ApiError.badRequest("amount", "The amount must be greater than zero.");
        BigDecimal limit = claimLimit(userId, categoryId);
        if (limit != null && amount.compareTo(limit) > 0) {
            throw ApiError.badRequest("amount", "The amount exceeds the claim limit of " + limit.toPlainString() + ".");
        }
        List<String> receipts = repeated(ex, "receipt_images");
        for (String key : receipts) {
            State.StoredFile f = state.file(key);
            if (f == null || !f.uploaded || !userId.equals(f.ownerUserId)) {
                throw ApiError.badRequest("receipt_images", "Unknown receipt " + key + ".");
            }
        }

        JsonObject user = state.userData(userId);
        JsonObject c = new JsonObject();
        synchronized (this) {
            if (amount.compareTo(walletBalance(userId, companyId, categoryId)) > 0) {
                throw ApiError.badRequest("amount", "The amount exceeds the available points.");
            }
            c.addProperty("reimbursement_claim_id", String.valueOf(nextId++));
            c.addProperty("company_id", companyId);
            c.addProperty("user_id", userId);
            c.add("employee_id", user.get("employee_number"));
            c.add("first_name", user.get("first_name"));
            c.add("last_name", user.get("last_name"));
            c.addProperty("reimbursement_period_id", periodId);
            c.addProperty("reimbursement_category_id", categoryId);
            c.add("reimbursement_category_name", category.get("name"));
            c.add("reimbursement_subcategory_id", sub == null ? null : sub.get("reimbursement_subcategory_id"));
            c.add("reimbursement_subcategory_name", sub == null ? null : sub.get("name"));
            c.add("reimbursement_for_id", forOption == null ? null : forOption.get("id"));
            c.add("reimbursement_for", forOption == null ? null : forOption.get("name"));
            c.addProperty("or_date", orDate);
            c.addProperty("or_number", orNumber);
            c.addProperty("tin", ex.param("tin"));
            c.addProperty("establishment_address", merchant);
            c.addProperty("product", ex.param("product") == null ? "" : ex.param("product"));
            c.addProperty("amount", amount);
            JsonArray images = new JsonArray();
            receipts.forEach(images::add);
            c.add("receipt_images", images);
            c.addProperty("remarks", ex.param("remarks"));
            c.addProperty("status", "for_approval");
            c.addProperty("status_name", STATUS_NAMES.get("for_approval"));
            c.add("reimbursement_claim_data", null);
            String now = LocalDateTime.now().format(STAMP);
            c.addProperty("created_at", now);
            c.addProperty("updated_at", now);
            c.addProperty("updated_by", userId);
            claims.add(c);
        }
        ex.ok(Json.apiList(Json.array(c.deepCopy())));
    }

    /**
     * The chosen option of a category's list (sub-categories or "for" options): required when the
     * category has some, 400 when unknown or when the category has none.
     */
    private static JsonObject option(Exchange ex, JsonObject category, String listKey, String param, String idKey) {
        String id = ex.param(param);
        JsonArray options = Json.arr(category, listKey);
        if (id == null) {
            if (options.size() > 0) throw ApiError.badRequest(param, param + " is required for " + Json.str(category, "name") + ".");
            return null;
        }
        for (JsonElement o : options) if (id.equals(Json.str(o.getAsJsonObject(), idKey))) return o.getAsJsonObject();
        throw ApiError.badRequest(param, "Unknown " + param + " " + id + ".");
    }

    /** ?company_id&user_id&status: ApiList [{status, amount}], one per status (or the one asked for). */
    private void totals(Exchange ex) throws Exception {
        String userId = ex.requireQuery("user_id");
        caller(ex, ex.requireQuery("company_id"), userId);
        String only = ex.query("status");
        JsonArray out = new JsonArray();
        for (String status : STATUSES) {
            if (only != null && !only.equals(status)) continue;
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject c : claimsOf(userId, status)) sum = sum.add(amount(c, "amount"));
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("amount", sum);
            out.add(o);
        }
        if (only != null && out.size() == 0) throw ApiError.badRequest("status", "Unknown status " + only + ".");
        ex.ok(Json.apiList(out));
    }
}
