/*
 * Replacement for the app's backend servers, which can't be had: the wallet endpoints (balances,
 * transactions, wallet categories, credit purchases with their deposit slips, salary deductions,
 * refunds, top-ups and PayPal credits) of the replacement server (tech.lorririx.server.StubServer),
 * under /core/V1/wallets/. Seeded from the "wallet" key of the seed file.
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each user's transactions, pending credits, salary deductions and refund requests. Balances
 * are the sums of the transactions: status "current" is spendable, "pending" is not yet credited.
 * A top-up adds a pending transaction and a request to the user's lists; once the request is
 * approved (or paid through PayPal) its amount becomes current.
 */
public final class WalletModule implements Router.Module {
    private static final String P = "/core/V1/wallets";
    private static final int PER_PAGE = 10;

    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final List<JsonObject> pendingCredits = new ArrayList<>();
    private final List<JsonObject> salaryDeductions = new ArrayList<>();
    private final List<JsonObject> refunds = new ArrayList<>();
    private State state;
    private int next = 5001; // ids of what is added here; the seed's stay below

    @Override
    public void register(Router r, State state) {
        this.state = state;
        JsonObject seed = Json.obj(state.seed, "wallet");
        for (String key : new String[]{"categories", "transactions", "pending_credits", "salary_deductions", "refunds"}) {
            List<JsonObject> list = list(key);
            for (JsonElement e : Json.arr(seed, key)) list.add(e.getAsJsonObject().deepCopy());
        }
        r.get(P + "/balance", this::balance);
        r.get(P + "/transactions", this::transactionList);
        r.get(P + "/category", this::categoryList);
        r.get(P + "/credit_wallet", this::creditWallet);
        r.get(P + "/pending_credit", this::pendingCreditList);
        r.post(P + "/pending_credit", this::postPendingCredit);
        r.put(P + "/pending_credit", this::payPendingCredit);
        r.put(P + "/pending_credit/upload", this::uploadSlip);
        r.put(P + "/pending_credit/approve", this::approve);
        r.get(P + "/pending_credit_sd", this::salaryDeductionList);
        r.get(P + "/refund", this::refundList);
        r.post(P + "/top_up", this::topUp);
    }

    private List<JsonObject> list(String key) {
        switch (key) {
            case "categories": return categories;
            case "transactions": return transactions;
            case "pending_credits": return pendingCredits;
            case "salary_deductions": return salaryDeductions;
            default: return refunds;
        }
    }

    // ---- checks ----

    /** The signed-in user named by user_id (query or body), in that company when one is given. */
    private String user(Exchange ex, String userId, String companyId) {
        if (userId == null) throw ApiError.badRequest("user_id", "user_id is required.");
        Tokens.Token tok = ex.authUser(userId);
        if (companyId != null && !companyId.equals(tok.companyId)) {
            throw ApiError.forbidden("The access token belongs to another company.");
        }
        return userId;
    }

    private static String companyOf(Exchange ex, Tokens.Token tok) {
        String companyId = ex.requireQuery("company_id");
        if (tok.companyId != null && !tok.companyId.equals(companyId)) {
            throw ApiError.forbidden("The access token belongs to another company.");
        }
        return companyId;
    }

    private static boolean owns(JsonObject o, String userId) {
        return userId.equals(Json.str(o, "user_id"));
    }

    // ---- balances and transactions ----

    /** WalletSummaryApi: ?status&user_id&company_id -> ApiList [{status_code, total_amount, wallets}], [] without wallets. */
    private synchronized void balance(Exchange ex) throws Exception {
        String status = ex.requireQuery("status");
        String userId = user(ex, ex.query("user_id"), ex.query("company_id"));
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JsonObject t : transactions) {
            if (!owns(t, userId)) continue;
            String wallet = Json.str(t, "wallet_id");
            BigDecimal sum = sums.getOrDefault(wallet, BigDecimal.ZERO);
            if (status.equals(Json.str(t, "status_code"))) sum = sum.add(t.get("amount").getAsBigDecimal());
            sums.put(wallet, sum);
        }
        JsonArray results = new JsonArray();
        if (!sums.isEmpty()) {
            JsonArray wallets = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject c : categories) {
                JsonObject cat = c.getAsJsonObject("category");
                BigDecimal sum = sums.get(Json.str(cat, "id"));
                if (sum == null) continue;
                JsonObject w = new JsonObject();
                w.add("category_name", cat.get("name"));
                w.add("category_id", cat.get("id"));
                w.addProperty("amount", sum);
                wallets.add(w);
                total = total.add(sum);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("status_code", status);
            summary.addProperty("total_amount", total);
            summary.add("wallets", wallets);
            results.add(summary);
        }
        ex.ok(Json.apiList(results));
    }

    /** WalletHistoryApi: ?status&company_id&user_id -> ApiList<Transaction>, newest first (paged when page is given). */
    private synchronized void transactionList(Exchange ex) throws Exception {
        String status = ex.requireQuery("status");
        String userId = user(ex, ex.query("user_id"), ex.query("company_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : transactions) {
            if (owns(t, userId) && status.equals(Json.str(t, "status_code"))) out.add(transaction(t));
        }
        out.sort(Comparator.comparingLong((JsonObject t) -> t.get("crediting_date").getAsLong()).reversed());
        ex.ok(Json.apiList(ex.query("page") == null ? State.copyOf(out) : page(ex, out)));
    }

    private JsonObject transaction(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("user_id");
        JsonObject wallet = new JsonObject();
        JsonObject cat = category(Json.str(t, "wallet_id")).getAsJsonObject("category");
        wallet.add("id", cat.get("id"));
        wallet.add("name", cat.get("name"));
        o.remove("wallet_id");
        o.add("wallet", wallet);
        o.addProperty("status_name", "current".equals(Json.str(t, "status_code")) ? "Current" : "Pending");
        return o;
    }

    private JsonObject category(String id) {
        for (JsonObject c : categories) if (id.equals(Json.str(c.getAsJsonObject("category"), "id"))) return c;
        throw new IllegalStateException("seed: no wallet category " + id);
    }

    private void addTransaction(String userId, String walletId, String type, String typeName, BigDecimal amount,
                                String status, String description, String referenceId) {
        JsonObject t = new JsonObject();
        t.addProperty("id", "tx-" + (next++));
        t.addProperty("user_id", userId);
        t.addProperty("wallet_id", walletId);
        t.addProperty("type_code", type);
        t.addProperty("type_name", typeName);
        t.add("subtype", JsonNull.INSTANCE);
        t.addProperty("amount", amount);
        t.addProperty("description", description);
        t.addProperty("status_code", status);
        t.addProperty("crediting_date", now());
        t.addProperty("reference_id", referenceId);
        transactions.add(t);
    }

    // ---- spending (the store charges orders through these) ----

    /**
     * The company's wallets of a spending type (e.g. "store"), in category order, each with the
     * user's current balance in it: {category, balance}.
     */
    public synchronized List<Map.Entry<JsonObject, BigDecimal>> balances(String userId, String companyId, String spendingType) {
        List<Map.Entry<JsonObject, BigDecimal>> out = new ArrayList<>();
        for (JsonObject c : categories) {
            if (!companyId.equals(Json.str(c, "company_id"))
                    || !spendingType.equals(Json.str(c.getAsJsonObject("spending_type"), "code"))) continue;
            JsonObject cat = c.getAsJsonObject("category");
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : transactions) {
                if (owns(t, userId) && Json.str(cat, "id").equals(Json.str(t, "wallet_id"))
                        && "current".equals(Json.str(t, "status_code"))) sum = sum.add(t.get("amount").getAsBigDecimal());
            }
            out.add(Map.entry(cat.deepCopy(), sum));
        }
        return out;
    }

    /** Takes a (positive) amount from a wallet: a current transaction of the negative amount. */
    public synchronized void spend(String userId, String walletId, BigDecimal amount, String type, String typeName,
                                   String description, String referenceId) {
        if (amount.signum() <= 0) throw new IllegalArgumentException("amount must be positive: " + amount);
        category(walletId);
        addTransaction(userId, walletId, type, typeName, amount.negate(), "current", description, referenceId);
    }

    /** How bought credits are paid: the payment options of the company's credit wallet, empty without one. */
    public synchronized JsonArray creditPaymentOptions(String companyId) {
        for (JsonObject c : categories) {
            if (companyId.equals(Json.str(c, "company_id"))
                    && c.getAsJsonObject("category").get("is_storm_credit_wallet").getAsBoolean()) {
                return c.getAsJsonArray("payment_options").deepCopy();
            }
        }
        return new JsonArray();
    }

    // ---- wallet categories ----

    /** WalletInformationApi: ?company_id (&id &product_id &priority_group_id) -> ApiList<WalletCategoryResponse>. */
    private synchronized void categoryList(Exchange ex) throws Exception {
        String companyId = companyOf(ex, ex.auth());
        String id = ex.query("id"), product = ex.query("product_id"), group = ex.query("priority_group_id");
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject cat = c.getAsJsonObject("category");
            if (!companyId.equals(Json.str(c, "company_id"))) continue;
            if (id != null && !id.equals(Json.str(cat, "id"))) continue;
            if (product != null && !product.equals(Json.str(c.getAsJsonObject("storm_product"), "id"))) continue;
            if (group != null && !group.equals(Json.str(cat, "priority_group_number"))) continue;
            JsonObject o = c.deepCopy();
            o.remove("company_id");
            o.remove("public_id");
            out.add(o);
        }
        ex.ok(Json.apiList(out));
    }

    /** The company's wallet that bought credits go to: 404 when it has none. */
    private JsonObject creditCategory(String companyId) {
        for (JsonObject c : categories) {
            if (companyId.equals(Json.str(c, "company_id"))
                    && c.getAsJsonObject("category").get("is_storm_credit_wallet").getAsBoolean()) return c;
        }
        throw ApiError.notFound("company_id", "Company " + companyId + " has no credit wallet.");
    }

    /** BuyCreditsApi.getCreditWallet: ?user_id&company_id -> ResultList<CreditWalletResponse>. */
    private synchronized void creditWallet(Exchange ex) throws Exception {
        String companyId = ex.requireQuery("company_id");
        user(ex, ex.query("user_id"), companyId);
        JsonObject c = creditCategory(companyId);
        JsonObject cat = c.getAsJsonObject("category");
        JsonObject o = new JsonObject();
        o.add("category_public_id", c.get("public_id"));
        o.addProperty("is_storm_credit", true);
        o.add("category_name", cat.get("name"));
        o.addProperty("category_id", cat.get("id").getAsInt());
        o.add("payment_options", c.get("payment_options").deepCopy());
        ex.ok(Json.resultList(Json.array(o)));
    }

    private JsonObject paymentOption(String companyId, String optionId) {
        for (JsonElement e : creditCategory(companyId).getAsJsonArray("payment_options")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(optionId)) return e.getAsJsonObject();
        }
        throw ApiError.badRequest("payment_option_id", "Unknown payment option " + optionId + ".");
    }

    // ---- requests: pending credits, salary deductions, refunds ----

    /** A request as the app reads it (PaymentRequest / SentPaymentRequest / ReceivedPaymentRequest). */
    private JsonObject request(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("payment_option", paymentOption(Json.str(r, "company_id"), Json.str(r, "payment_option_id")).deepCopy());
        for (String k : new String[]{"user_id", "company_id", "payment_option_id", "wallet_id", "payment_info"}) o.remove(k);
        return o;
    }

    /** One page (page from 1, per_page default 10) of the user's requests, newest first. */
    private void requestPage(Exchange ex, List<JsonObject> all, String userId, String id, String statusCode,
                             String referenceId) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all) {
            if (!owns(r, userId)) continue;
            if (id != null && !id.equals(Json.str(r, "id"))) continue;
            if (statusCode != null && !statusCode.equals(Json.str(r.getAsJsonObject("status"), "code"))) continue;
            if (referenceId != null && !referenceId.equals(Json.str(r, "reference_id"))) continue;
            out.add(request(r));
        }
        out.sort(Comparator.comparingLong((JsonObject r) -> r.get("date_requested").getAsLong()).reversed());
        ex.ok(Json.apiList(page(ex, out)));
    }

    private static JsonArray page(Exchange ex, List<JsonObject> all) {
        int page = ex.queryInt("page", 1), perPage = ex.queryInt("per_page", PER_PAGE);
        if (page < 1 || perPage < 1) throw ApiError.badRequest("page", "page and per_page must be at least 1.");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) out.add(all.get(i));
        return out;
    }

    /** WalletCreditsApi.getPendingCredit: ?user_id (&id &reference_id &status_code) &page&per_page. */
    private synchronized void pendingCreditList(Exchange ex) throws Exception {
        String userId = user(ex, ex.query("user_id"), null);
        requestPage(ex, pendingCredits, userId, ex.query("id"), ex.query("status_code"), ex.query("reference_id"));
    }

    /** WalletCreditsApi.getPendingCreditSalaryDeduction: ?company_id&user_id (&id &status_code) &page&per_page. */
    private synchronized void salaryDeductionList(Exchange ex) throws Exception {
        String userId = user(ex, ex.query("user_id"), ex.query("company_id"));
        requestPage(ex, salaryDeductions, userId, ex.query("id"), ex.query("status_code"), null);
    }

    /** WalletCreditsApi.getRefund: ?company_id&user_id (&id) &page&per_page. */
    private synchronized void refundList(Exchange ex) throws Exception {
        String userId = user(ex, ex.query("user_id"), ex.query("company_id"));
        requestPage(ex, refunds, userId, ex.query("id"), null, null);
    }

    private JsonObject newRequest(String prefix, String userId, String companyId, String optionId, BigDecimal amount,
                                  String requestId, String referenceId, String type, String typeName, String status,
                                  String statusName) {
        String id = prefix + (next++);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("user_id", userId);
        r.addProperty("company_id", companyId);
        r.addProperty("payment_option_id", optionId);
        r.addProperty("declared_amount", amount);
        r.addProperty("request_id", requestId);
        r.addProperty("reference_id", referenceId != null ? referenceId : id);
        r.add("type", status(type, typeName));
        r.addProperty("date_requested", now());
        r.add("file", JsonNull.INSTANCE);
        r.add("status", status(status, statusName));
        r.addProperty("date_duration", 3);
        return r;
    }

    private static JsonObject status(String code, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("code", code);
        s.addProperty("display_name", name);
        return s;
    }

    private static String statusCode(JsonObject r) {
        return Json.str(r.getAsJsonObject("status"), "code");
    }

    /** A positive amount of at most two decimals: 400 otherwise. */
    private static BigDecimal amount(Exchange ex) {
        String text = ex.requireParam("amount");
        BigDecimal amount;
        try {
            amount = new BigDecimal(text).stripTrailingZeros();
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("amount", "amount must be a number.");
        }
        if (amount.signum() <= 0) throw ApiError.badRequest("amount", "The amount must be more than zero.");
        if (amount.scale() > 2) throw ApiError.badRequest("amount", "The amount has more than two decimals.");
        return amount.scale() < 0 ? amount.setScale(0) : amount;
    }

    /**
     * BuyCreditsApi.postTopup: {amount, company_id, user_id, payment_option_id, request_id}. Adds a
     * pending transaction to the credit wallet and the request that settles it: a salary deduction
     * for "salary_deduction", else a pending credit (a bank deposit waits for its slip, the others
     * for the payment). Card payments go through PayPal instead: 400.
     */
    private synchronized void topUp(Exchange ex) throws Exception {
        String companyId = ex.requireParam("company_id");
        String userId = user(ex, ex.param("user_id"), companyId);
        ex.ok(Json.singleResult(buyCredits(userId, companyId, amount(ex), ex.requireParam("payment_option_id"), ex.param("request_id"), null)));
    }

    /** Buys credits as a top-up does (the store's orders too, with the order as reference): the request as the app reads it. */
    public synchronized JsonObject buyCredits(String userId, String companyId, BigDecimal amount, String optionId,
                                              String requestId, String referenceId) {
        JsonObject option = paymentOption(companyId, optionId);
        String code = Json.str(option, "code");
        String walletId = Json.str(creditCategory(companyId).getAsJsonObject("category"), "id");
        JsonObject r;
        switch (code) {
            case "credit_card":
                throw ApiError.badRequest("payment_option_id", "Card payments go through PayPal.");
            case "salary_deduction":
                r = newRequest("sd-", userId, companyId, option.get("id").getAsString(), amount, requestId,
                        referenceId, "salary_deduction", "Salary deduction", "for_approval", "For approval");
                salaryDeductions.add(r);
                break;
            case "bank_deposit":
                r = newRequest("pc-", userId, companyId, option.get("id").getAsString(), amount, requestId,
                        referenceId, "top_up", "Top-up", "waiting_for_upload", "Waiting for upload");
                pendingCredits.add(r);
                break;
            default:
                r = newRequest("pc-", userId, companyId, option.get("id").getAsString(), amount, requestId,
                        referenceId, "top_up", "Top-up", "waiting_for_payment", "Waiting for payment");
                pendingCredits.add(r);
        }
        addTransaction(userId, walletId, "top_up", "Top-up", amount, "pending", Json.str(option, "name"), Json.str(r, "id"));
        return request(r);
    }

    /**
     * BuyCreditsApi.postPendingCredit: {amount, company_id, reference_id, user_id, description,
     * payment_option_id, request_id}: a credit waiting for its (PayPal) payment; nothing is credited.
     */
    private synchronized void postPendingCredit(Exchange ex) throws Exception {
        String companyId = ex.requireParam("company_id");
        String userId = user(ex, ex.param("user_id"), companyId);
        BigDecimal amount = amount(ex);
        JsonObject option = paymentOption(companyId, ex.requireParam("payment_option_id"));
        String referenceId = ex.requireParam("reference_id");
        for (JsonObject r : pendingCredits) {
            if (owns(r, userId) && referenceId.equals(Json.str(r, "reference_id"))) {
                throw ApiError.badRequest("reference_id", "A credit with reference " + referenceId + " exists.");
            }
        }
        JsonObject r = newRequest("pc-", userId, companyId, option.get("id").getAsString(), amount, ex.param("request_id"),
                referenceId, "top_up", "Top-up", "waiting_for_payment", "Waiting for payment");
        pendingCredits.add(r);
        ex.ok(Json.singleResult(request(r)));
    }

    /**
     * BuyCreditsApi.updatePendingCreditPaypal: {amount, company_id, reference_id, user_id,
     * payment_info {payer_id, payment_id, token}, request_id}: the PayPal payment of that credit;
     * its amount becomes current at once.
     */
    private synchronized void payPendingCredit(Exchange ex) throws Exception {
        String companyId = ex.requireParam("company_id");
        String userId = user(ex, ex.param("user_id"), companyId);
        String referenceId = ex.requireParam("reference_id");
        JsonObject info = Json.obj(ex.params(), "payment_info");
        if (info == null || Json.str(info, "payer_id") == null || Json.str(info, "payment_id") == null) {
            throw ApiError.badRequest("payment_info", "payment_info with payer_id and payment_id is required.");
        }
        JsonObject credit = null;
        for (JsonObject r : pendingCredits) {
            if (owns(r, userId) && referenceId.equals(Json.str(r, "reference_id"))) credit = r;
        }
        if (credit == null) throw ApiError.notFound("reference_id", "No credit with reference " + referenceId + ".");
        if (!"waiting_for_payment".equals(statusCode(credit))) {
            throw ApiError.badRequest("reference_id", "The credit " + referenceId + " is not waiting for a payment.");
        }
        BigDecimal amount = credit.get("declared_amount").getAsBigDecimal();
        if (ex.param("amount") != null && amount.compareTo(amount(ex)) != 0) {
            throw ApiError.badRequest("amount", "The amount differs from the credit's.");
        }
        credit.add("payment_info", info.deepCopy());
        credit.add("status", status("paid", "Paid"));
        String walletId = Json.str(creditCategory(companyId).getAsJsonObject("category"), "id");
        addTransaction(userId, walletId, "top_up", "Top-up", amount, "current", "PayPal", Json.str(credit, "id"));
        ex.ok(Json.singleResult(request(credit)));
    }

    /**
     * WalletCreditsApi.upload (form file_url, id): links an uploaded deposit slip to the user's
     * credit that waits for one; the credit then waits for verification.
     */
    private synchronized void uploadSlip(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        String id = ex.requireParam("id");
        String url = ex.requireParam("file_url");
        JsonObject credit = null;
        for (JsonObject r : pendingCredits) if (id.equals(Json.str(r, "id"))) credit = r;
        if (credit == null || !owns(credit, tok.userId)) throw ApiError.notFound("id", "No credit " + id + ".");
        if (!"waiting_for_upload".equals(statusCode(credit))) {
            throw ApiError.badRequest("id", "The credit " + id + " does not wait for a deposit slip.");
        }
        State.StoredFile file = state.file(url.substring(url.lastIndexOf('/') + 1));
        if (file == null || !tok.userId.equals(file.ownerUserId)) {
            throw ApiError.badRequest("file_url", "No uploaded file at " + url + ".");
        }
        credit.addProperty("file", url);
        credit.add("status", status("for_verification", "For verification"));
        ex.ok(Json.singleResult(request(credit)));
    }

    /**
     * Back office (an app token, not a user's): PUT pending_credit/approve {id} approves a credit or
     * salary deduction that is waiting for verification, payment or approval; the pending
     * transaction of its top-up becomes current.
     */
    private synchronized void approve(Exchange ex) throws Exception {
        if (ex.auth().userId != null) throw ApiError.forbidden("Only the back office approves credits.");
        String id = ex.requireParam("id");
        JsonObject found = null;
        for (JsonObject r : pendingCredits) if (id.equals(Json.str(r, "id"))) found = r;
        for (JsonObject r : salaryDeductions) if (id.equals(Json.str(r, "id"))) found = r;
        if (found == null) throw ApiError.notFound("id", "No credit " + id + ".");
        if (!List.of("for_verification", "waiting_for_payment", "for_approval").contains(statusCode(found))) {
            throw ApiError.badRequest("id", "The credit " + id + " cannot be approved now.");
        }
        found.add("status", status("approved", "Approved"));
        for (JsonObject t : transactions) {
            if (id.equals(Json.str(t, "reference_id")) && "pending".equals(Json.str(t, "status_code"))) {
                t.addProperty("status_code", "current");
                t.addProperty("crediting_date", now());
            }
        }
        ex.ok(Json.singleResult(request(found)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
