/*
 * Replacement for the app's backend servers, which can't be had: the flex benefit enrollment
 * endpoints (FlexApi) of the replacement server (tech.lorririx.server.StubServer). They sit under
 * /flex/, the path of the app's base URL https://api.backend.example/flex/.
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Enrollment periods with their benefits (entitlements), each user's choices, personal plans and
 * dependents; the points, totals and tax simulation computed from them; and the enrollment itself,
 * refused with 428 while a required benefit is unenrolled and with 400 when the balance would be
 * negative. Seeded from the "flex" key of the seed file.
 */
public final class FlexModule implements Router.Module {
    private static final String P = "/flex/V1";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private State state;
    private final Map<String, JsonObject> periods = new HashMap<>();
    private final List<JsonObject> relationships = new ArrayList<>();
    /** user|period|entitlement -> the stored choice {value, enrolled_plan_id?, created_at, updated_at}. */
    private final Map<String, JsonObject> choices = new HashMap<>();
    /** user|period|entitlement -> the dependents, each keyed by its enrolled_plan_id. */
    private final Map<String, List<JsonObject>> dependents = new HashMap<>();
    private final Set<String> enrolled = new HashSet<>();
    private int nextId = 1;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        JsonObject flex = Json.obj(state.seed, "flex");
        for (JsonElement p : Json.arr(flex, "periods")) periods.put(Json.str(p.getAsJsonObject(), "enrollment_period_id"), p.getAsJsonObject());
        for (JsonElement e : Json.arr(flex, "relationships")) relationships.add(e.getAsJsonObject());
        String now = now();
        for (JsonElement e : Json.arr(flex, "choices")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject stored = new JsonObject();
            stored.add("value", c.get("value"));
            if (c.has("enrolled_plan_id")) stored.add("enrolled_plan_id", c.get("enrolled_plan_id"));
            stored.addProperty("created_at", now);
            stored.addProperty("updated_at", now);
            choices.put(key(c), stored);
        }
        for (JsonElement e : Json.arr(flex, "dependents")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("created_at", now);
            d.addProperty("updated_at", now);
            dependents.computeIfAbsent(key(d), k -> new ArrayList<>()).add(d);
        }
        for (JsonElement e : Json.arr(flex, "enrolled")) {
            JsonObject o = e.getAsJsonObject();
            enrolled.add(Json.str(o, "user_id") + "|" + Json.str(o, "enrollment_period_id"));
        }
        r.get(P + "/enrollment_periods/users/periods", this::periods);
        r.get(P + "/enrollment_periods/users/details", this::periodDetails);
        r.put(P + "/enrollment_periods/users/enroll", this::enroll);
        r.get(P + "/entitlements", this::entitlements);
        r.get(P + "/entitlements/details", this::entitlementDetails);
        r.put(P + "/entitlements/compute", this::compute);
        r.put(P + "/entitlements/save", this::save);
        r.get(P + "/entitlements/summary", this::summary);
        r.get(P + "/enrolled_plan/benefit/dependents", this::relationships);
        r.get(P + "/enrolled_plan/benefit", this::dependents);
        r.post(P + "/enrolled_plan/benefit", this::createPlan);
        r.put(P + "/enrolled_plan/benefit", this::updatePlan);
        r.delete(P + "/enrolled_plan/benefit/remove", this::removeDependent);
    }

    // ---- lookups ----

    private static String key(JsonObject o) {
        return key(Json.str(o, "user_id"), Json.str(o, "enrollment_period_id"), Json.str(o, "entitlement_id"));
    }

    private static String key(String userId, String periodId, String entitlementId) {
        return userId + "|" + periodId + "|" + entitlementId;
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private synchronized String newPlanId() {
        return "epl-" + (nextId++);
    }

    /** The user of the token, who must be the user_id given (if any): 401/403 otherwise. */
    private String user(Exchange ex, String userId) {
        return userId == null ? ex.authUser().userId : ex.authUser(userId).userId;
    }

    /** A period of the user's company: 404 otherwise. */
    private JsonObject period(String periodId, String userId) {
        JsonObject p = periods.get(periodId);
        if (p == null || !Json.str(p, "company_id").equals(State.companyOf(state.user(userId)))) {
            throw ApiError.notFound("enrollment_period_id", "Unknown enrollment period " + periodId + ".");
        }
        return p;
    }

    private static JsonObject benefit(JsonObject period, String entitlementId) {
        for (JsonElement b : Json.arr(period, "benefits")) {
            if (Json.str(b.getAsJsonObject(), "entitlement_id").equals(entitlementId)) return b.getAsJsonObject();
        }
        throw ApiError.notFound("entitlement_id", "Unknown entitlement " + entitlementId + ".");
    }

    /** Choices can change only while the period is activated and the user has not enrolled. */
    private synchronized void checkOpen(JsonObject period, String userId) {
        if (!"activated".equals(Json.str(period, "enrollment_period_status_name"))
                || enrolled.contains(userId + "|" + Json.str(period, "enrollment_period_id"))) {
            throw ApiError.badRequest("enrollment_period_id", "The enrollment period is closed.");
        }
    }

    private static JsonObject plan(JsonObject benefit) {
        return Json.obj(benefit, "plan_details");
    }

    private static String formView(JsonObject benefit) {
        return plan(benefit) != null ? "plan_" + Json.str(plan(benefit), "plan_type") : Json.str(Json.obj(benefit, "source_details"), "form_view");
    }

    private static JsonObject formValue(JsonObject benefit) {
        return Json.obj(Json.obj(benefit, "source_details"), "form_value");
    }

    private static double num(JsonObject o, String key, double dflt) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : dflt;
    }

    /** The option of a list whose key has that value, or null. */
    private static JsonObject option(JsonArray options, String key, String value) {
        for (JsonElement o : options) if (value != null && value.equals(Json.str(o.getAsJsonObject(), key))) return o.getAsJsonObject();
        return null;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- values and points ----

    /** 400 unless the value fits the benefit's input kind. */
    private static void validate(JsonObject benefit, String value) {
        String label = Json.str(benefit, "benefit_name");
        JsonObject form = formValue(benefit);
        switch (formView(benefit)) {
            case "plus_minus":
            case "number_input":
            case "slider":
                double v;
                try {
                    v = Double.parseDouble(value.trim());
                } catch (RuntimeException e) {
                    throw ApiError.badRequest("value", label + ": \"" + value + "\" is not a number.");
                }
                double min = num(form, "minimum", 0), max = num(form, "maximum", Double.MAX_VALUE);
                if (v < min || v > max) {
                    throw ApiError.badRequest("value", label + ": the amount must be from " + (long) min + " to " + (long) max + ".");
                }
                break;
            case "text":
                if (value.length() > num(form, "max_char", Integer.MAX_VALUE)) {
                    throw ApiError.badRequest("value", label + ": the text is too long.");
                }
                break;
            case "dropdown":
            case "multiple_choice":
                if (option(Json.arr(form, "form_options"), "label", value) == null) {
                    throw ApiError.badRequest("value", label + ": \"" + value + "\" is not one of the choices.");
                }
                break;
            case "plan_personal":
                if (option(Json.arr(plan(benefit), "plan_options"), "plan_option_id", value) == null) {
                    throw ApiError.badRequest("value", label + ": unknown plan option " + value + ".");
                }
                break;
            default:
                throw ApiError.badRequest("entitlement_id", label + " is not chosen with a value.");
        }
    }

    /** The points before tax of a value (null: nothing chosen) for a user's benefit. */
    private synchronized double pointsBefore(JsonObject benefit, String value, String depKey) {
        switch (formView(benefit)) {
            case "none":
                return num(benefit, "points", 0);
            case "plan_dependent":
                double sum = 0;
                for (JsonObject d : dependents.getOrDefault(depKey, List.of())) {
                    JsonObject o = option(Json.arr(plan(benefit), "plan_options"), "plan_option_id", Json.str(d, "plan_option_id"));
                    sum += num(o, "value", 0);
                }
                return sum;
            case "plan_personal":
                return num(option(Json.arr(plan(benefit), "plan_options"), "plan_option_id", value), "value", 0);
            case "text":
                return value == null || value.trim().isEmpty() ? 0 : num(benefit, "points", 0);
            case "dropdown":
            case "multiple_choice":
                return num(option(Json.arr(formValue(benefit), "form_options"), "label", value), "value", 0);
            default:
                return value == null ? 0 : Double.parseDouble(value.trim()) * num(benefit, "points_per_unit", 1);
        }
    }

    /** {before_tax, after_tax} of a points value at the benefit's tax percent. */
    private static JsonObject converted(JsonObject benefit, double before) {
        JsonObject c = new JsonObject();
        c.addProperty("before_tax", round(before));
        c.addProperty("after_tax", round(before * (100 - num(benefit, "tax", 0)) / 100));
        return c;
    }

    /** A user's entitlement with the given value (null: the stored choice) as the app's Entitlement or EntitlementShort. */
    private synchronized JsonObject entitlement(JsonObject period, JsonObject benefit, String userId, String value, boolean full) {
        String k = key(userId, Json.str(period, "enrollment_period_id"), Json.str(benefit, "entitlement_id"));
        JsonObject choice = choices.get(k);
        String stored = choice == null ? null : Json.str(choice, "value");
        String v = value != null ? value : stored;
        JsonObject points = converted(benefit, pointsBefore(benefit, v, k));
        double before = points.get("before_tax").getAsDouble();
        String view = formView(benefit);
        JsonElement amount = JsonNull.INSTANCE, text = JsonNull.INSTANCE;
        List<JsonObject> deps = dependents.getOrDefault(k, List.of());
        if (view.equals("none") || (view.equals("plan_dependent") && !deps.isEmpty())) {
            amount = points.get("before_tax");
        } else if (view.equals("text") && stored != null) {
            text = choice.get("value");
        } else if (stored != null && !view.equals("plan_dependent")) {
            boolean named = view.equals("dropdown") || view.equals("multiple_choice") || view.equals("plan_personal");
            amount = named ? new JsonPrimitive(round(pointsBefore(benefit, stored, k))) : new JsonPrimitive(Double.parseDouble(stored));
            if (view.equals("plan_personal")) {
                text = option(Json.arr(plan(benefit), "plan_options"), "plan_option_id", stored).get("name");
            } else if (named) {
                text = choice.get("value");
            }
        }
        JsonObject o = new JsonObject();
        o.add("benefit_id", benefit.get("benefit_id"));
        o.add("benefit_name", benefit.get("benefit_name"));
        o.add("converted_points", points);
        o.add("enrolled_amount", amount);
        o.add("enrolled_text", text);
        o.add("entitlement_id", benefit.get("entitlement_id"));
        o.add("tax", benefit.get("tax"));
        o.add("usable_points", points.get("after_tax"));
        if (!full) return o;
        o.add("benefit_type", benefit.get("benefit_type"));
        o.addProperty("computed_tax", round(before - points.get("after_tax").getAsDouble()));
        o.addProperty("created_at", choice == null ? null : Json.str(choice, "created_at"));
        o.addProperty("created_by", choice == null ? null : userId);
        o.addProperty("updated_at", choice == null ? null : Json.str(choice, "updated_at"));
        o.add("crediting_details", benefit.get("crediting_details").deepCopy());
        o.add("description", benefit.get("description").deepCopy());
        o.add("form_order", benefit.get("form_order"));
        o.add("shown_on_form", benefit.get("shown_on_form"));
        o.add("wallet_categories", benefit.get("wallet_categories").deepCopy());
        if (plan(benefit) != null) {
            JsonObject plan = plan(benefit).deepCopy();
            for (JsonElement e : Json.arr(plan, "plan_options")) {
                JsonObject opt = e.getAsJsonObject();
                boolean mine = view.equals("plan_personal") && Json.str(opt, "plan_option_id").equals(stored);
                opt.addProperty("selected", mine);
                opt.add("enrolled_plan_id", mine ? choice.get("enrolled_plan_id") : JsonNull.INSTANCE);
            }
            o.add("plan_details", plan);
        } else {
            JsonObject source = Json.obj(benefit, "source_details").deepCopy();
            for (JsonElement e : Json.arr(Json.obj(source, "form_value"), "form_options")) {
                e.getAsJsonObject().addProperty("selected", Json.str(e.getAsJsonObject(), "label").equals(stored));
            }
            o.add("source_details", source);
        }
        return o;
    }

    /** The user's entitlements of a period grouped by benefit type: add, deduct, none. */
    private Map<String, JsonArray> grouped(JsonObject period, String userId, boolean full) {
        Map<String, JsonArray> g = new HashMap<>();
        for (String t : new String[]{"add", "deduct", "none"}) g.put(t, new JsonArray());
        for (JsonElement b : Json.arr(period, "benefits")) {
            g.get(Json.str(b.getAsJsonObject(), "benefit_type")).add(entitlement(period, b.getAsJsonObject(), userId, null, full));
        }
        return g;
    }

    private static double sum(JsonArray entitlements, String key) {
        double s = 0;
        for (JsonElement e : entitlements) s += e.getAsJsonObject().getAsJsonObject("converted_points").get(key).getAsDouble();
        return s;
    }

    private static JsonObject total(double before, double after, double usable) {
        JsonObject points = new JsonObject();
        points.addProperty("before_tax", round(before));
        points.addProperty("after_tax", round(after));
        JsonObject t = new JsonObject();
        t.add("computed_points", points);
        t.addProperty("usable_points", round(usable));
        return t;
    }

    /**
     * The summary: the grouped entitlements; add_total over add and none benefits, which is also the
     * overall converted points; deduct_total; the balance (base points plus the add benefits after
     * tax less the deductions) as overall usable_points; and the full tax details for periods with
     * the full tax simulation.
     */
    private JsonObject summaryOf(JsonObject period, String userId) {
        Map<String, JsonArray> g = grouped(period, userId, false);
        JsonArray credits = new JsonArray();
        credits.addAll(g.get("add"));
        credits.addAll(g.get("none"));
        double addBefore = sum(credits, "before_tax"), addAfter = sum(credits, "after_tax");
        double dedBefore = sum(g.get("deduct"), "before_tax"), dedAfter = sum(g.get("deduct"), "after_tax");
        JsonObject s = new JsonObject();
        s.add("add", g.get("add"));
        s.add("deduct", g.get("deduct"));
        s.add("none", g.get("none"));
        s.add("add_total", total(addBefore, addAfter, addAfter));
        s.add("deduct_total", total(dedBefore, dedAfter, dedAfter));
        s.add("overall_total", total(addBefore, addAfter, num(period, "base_points", 0) + addAfter - dedAfter));
        s.add("full_tax_details", "full".equals(Json.str(period, "tax_simulation")) ? fullTax(period, credits) : JsonNull.INSTANCE);
        return s;
    }

    /** Converted balance less the non-taxable benefits and the tax-exempt parts, taxed at the period's rate. */
    private JsonObject fullTax(JsonObject period, JsonArray credits) {
        JsonArray nonTaxable = new JsonArray(), limited = new JsonArray();
        double deductions = 0;
        for (JsonElement e : credits) {
            JsonObject b = benefit(period, Json.str(e.getAsJsonObject(), "entitlement_id"));
            double before = e.getAsJsonObject().getAsJsonObject("converted_points").get("before_tax").getAsDouble();
            double exempt = b.has("non_taxable") && b.get("non_taxable").getAsBoolean() ? before
                    : Math.min(before, num(b, "tax_exempt_limit", 0));
            if (exempt <= 0) continue;
            JsonObject row = new JsonObject();
            row.add("benefit_name", b.get("benefit_name"));
            row.addProperty("amount", round(exempt));
            (b.has("non_taxable") ? nonTaxable : limited).add(row);
            deductions += exempt;
        }
        double total = sum(credits, "before_tax");
        double taxable = Math.max(0, total - deductions);
        double rate = num(period, "tax_rate", 0);
        JsonObject f = new JsonObject();
        f.addProperty("computed_tax", round(taxable * rate / 100));
        f.addProperty("total_converted_balance", round(total));
        f.addProperty("total_deductions", round(deductions));
        f.addProperty("taxable_balance", round(taxable));
        f.addProperty("tax_rate", rate == Math.rint(rate) ? String.valueOf((long) rate) : String.valueOf(rate));
        f.add("non_taxable_source_benefits", nonTaxable);
        f.add("limited_taxed_benefits", limited);
        return f;
    }

    // ---- endpoints ----

    /** FlexApi.getEnrollmentPeriods: ?company_id&user_id -> ApiList<EnrollmentPeriod> of the user's company. */
    private void periods(Exchange ex) throws Exception {
        String userId = user(ex, ex.requireQuery("user_id"));
        String companyId = ex.requireQuery("company_id");
        if (!companyId.equals(State.companyOf(state.user(userId)))) throw ApiError.forbidden("The user belongs to another company.");
        JsonArray out = new JsonArray();
        for (JsonObject p : periods.values()) {
            if (!companyId.equals(Json.str(p, "company_id"))) continue;
            out.add(periodOf(p, userId));
        }
        List<JsonElement> sorted = new ArrayList<>();
        out.forEach(sorted::add);
        sorted.sort((a, b) -> Json.str(b.getAsJsonObject(), "start_date").compareTo(Json.str(a.getAsJsonObject(), "start_date")));
        ex.ok(Json.apiList(Json.array(sorted)));
    }

    private synchronized JsonObject periodOf(JsonObject p, String userId) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"enrollment_period_id", "enrollment_period_name", "enrollment_period_status_name", "start_date", "end_date"}) {
            o.add(k, p.get(k));
        }
        o.addProperty("company_user_status_name", enrolled.contains(userId + "|" + Json.str(p, "enrollment_period_id")) ? "enrolled" : "not_enrolled");
        return o;
    }

    /** FlexApi.getEnrollmentPeriodsUserDetails: ?enrollment_period_id&user_id -> ApiList [period with the user's status and balance]. */
    private void periodDetails(Exchange ex) throws Exception {
        String userId = user(ex, ex.requireQuery("user_id"));
        JsonObject p = period(ex.requireQuery("enrollment_period_id"), userId);
        JsonObject o = periodOf(p, userId);
        o.add("usable_points", summaryOf(p, userId).getAsJsonObject("overall_total").get("usable_points"));
        ex.ok(Json.apiList(Json.array(o)));
    }

    /** FlexApi.enroll: {enrollment_period_id, user_id}; 428 with the unenrolled required benefits, 400 for a negative balance. */
    private void enroll(Exchange ex) throws Exception {
        String userId = user(ex, ex.requireParam("user_id"));
        JsonObject p = period(ex.requireParam("enrollment_period_id"), userId);
        synchronized (this) {
            if (!"activated".equals(Json.str(p, "enrollment_period_status_name")) || enrolled.contains(userId + "|" + Json.str(p, "enrollment_period_id"))) {
                throw ApiError.of(409, "closed", "enrollment_period_id", "The enrollment period is closed.");
            }
            JsonArray missing = new JsonArray();
            for (JsonElement e : Json.arr(p, "benefits")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.has("required") || !b.get("required").getAsBoolean()) continue;
                JsonObject ent = entitlement(p, b, userId, null, false);
                if (ent.get("enrolled_amount").isJsonNull() && ent.get("enrolled_text").isJsonNull()) missing.add(ent);
            }
            if (missing.size() > 0) {
                ApiError err = ApiError.of(428, "required_benefits", "entitlements", "Please enroll in the required benefits.");
                err.body.add("errors", missing);
                throw err;
            }
            double balance = summaryOf(p, userId).getAsJsonObject("overall_total").get("usable_points").getAsDouble();
            if (balance < 0) {
                throw ApiError.of(400, "negative_balance", "entitlements", "The flex points balance would be " + round(balance) + ".");
            }
            enrolled.add(userId + "|" + Json.str(p, "enrollment_period_id"));
            ex.ok(Json.apiList(Json.array(periodOf(p, userId))));
        }
    }

    /** FlexApi.getEntitlements: ?enrollment_period_id&user_id[&benefit_id&shown_on_form_only] -> ResultList [{add, deduct, none, is_tax_behavior_total}]. */
    private void entitlements(Exchange ex) throws Exception {
        String userId = user(ex, ex.requireQuery("user_id"));
        JsonObject p = period(ex.requireQuery("enrollment_period_id"), userId);
        String benefitId = ex.query("benefit_id");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonArray> g : grouped(p, userId, true).entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : g.getValue()) {
                if (benefitId == null || benefitId.equals(Json.str(e.getAsJsonObject(), "benefit_id"))) list.add(e);
            }
            o.add(g.getKey(), list);
        }
        o.add("is_tax_behavior_total", p.get("is_tax_behavior_total"));
        ex.ok(Json.resultList(Json.array(o)));
    }

    /** FlexApi.getEntitlementDetails: ?enrollment_period_id&user_id&entitlement_id -> ResultList [Entitlement]. */
    private void entitlementDetails(Exchange ex) throws Exception {
        String userId = user(ex, ex.requireQuery("user_id"));
        JsonObject p = period(ex.requireQuery("enrollment_period_id"), userId);
        JsonObject b = benefit(p, ex.requireQuery("entitlement_id"));
        ex.ok(Json.resultList(Json.array(entitlement(p, b, userId, null, true))));
    }

    /** The body's {entitlement_id, value} pairs, each checked against its benefit. */
    private List<String[]> values(Exchange ex, JsonObject period) {
        List<String[]> out = new ArrayList<>();
        for (JsonElement e : Json.arr(ex.params(), "entitlements")) {
            String id = Json.str(e.getAsJsonObject(), "entitlement_id");
            String value = Json.str(e.getAsJsonObject(), "value");
            if (value == null) throw ApiError.badRequest("value", "A value is required.");
            validate(benefit(period, id), value);
            out.add(new String[]{id, value});
        }
        if (out.isEmpty()) throw ApiError.badRequest("entitlements", "No entitlements were sent.");
        return out;
    }

    /** FlexApi.computeEntitlements: the points of the given values, not stored -> ApiList<EntitlementShort>. */
    private void compute(Exchange ex) throws Exception {
        String userId = user(ex, ex.requireParam("user_id"));
        JsonObject p = period(ex.requireParam("enrollment_period_id"), userId);
        JsonArray out = new JsonArray();
        for (String[] v : values(ex, p)) out.add(entitlement(p, benefit(p, v[0]), userId, v[1], false));
        ex.ok(Json.apiList(out));
    }

    /** FlexApi.saveEntitlements: stores the given values -> ResultList<EnrollmentSaveResponse>. */
    private void save(Exchange ex) throws Exception {
        String userId = user(ex, ex.requireParam("user_id"));
        JsonObject p = period(ex.requireParam("enrollment_period_id"), userId);
        checkOpen(p, userId);
        List<String[]> values = values(ex, p);
        JsonArray out = new JsonArray();
        for (String[] v : values) {
            JsonObject b = benefit(p, v[0]);
            if (v[1].trim().isEmpty()) throw ApiError.badRequest("value", Json.str(b, "benefit_name") + ": a value is required.");
            if (plan(b) != null) throw ApiError.badRequest("entitlement_id", Json.str(b, "benefit_name") + " is enrolled as a plan.");
            String now = now();
            synchronized (this) {
                JsonObject c = choices.computeIfAbsent(key(userId, Json.str(p, "enrollment_period_id"), v[0]), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("created_at", now);
                    return n;
                });
                c.addProperty("value", v[1]);
                c.addProperty("updated_at", now);
            }
            JsonObject ent = entitlement(p, b, userId, null, true);
            JsonObject r = new JsonObject();
            r.add("converted_points", ent.get("converted_points"));
            r.add("created_at", ent.get("created_at"));
            r.add("entitlement_id", ent.get("entitlement_id"));
            r.add("points_breakdown", new JsonArray());
            r.addProperty("success", true);
            r.add("updated_at", ent.get("updated_at"));
            r.add("usable_points", ent.get("usable_points"));
            out.add(r);
        }
        ex.ok(Json.resultList(out));
    }

    /** FlexApi.getEntitlementsSummary: ?enrollment_period_id&user_id -> ResultList [EntitlementsSummary]. */
    private void summary(Exchange ex) throws Exception {
        String userId = user(ex, ex.requireQuery("user_id"));
        JsonObject p = period(ex.requireQuery("enrollment_period_id"), userId);
        ex.ok(Json.resultList(Json.array(summaryOf(p, userId))));
    }

    /** A dependent plan of the signed-in user's period: 400 for any other benefit. */
    private JsonObject dependentPlan(JsonObject period, String entitlementId) {
        JsonObject b = benefit(period, entitlementId);
        if (!"plan_dependent".equals(formView(b))) throw ApiError.badRequest("entitlement_id", Json.str(b, "benefit_name") + " takes no dependents.");
        return b;
    }

    /** FlexApi.getRelationships: ?entitlement_id&enrollment_period_id -> ApiList<Relationship> the plan allows. */
    private void relationships(Exchange ex) throws Exception {
        String userId = user(ex, null);
        dependentPlan(period(ex.requireQuery("enrollment_period_id"), userId), ex.requireQuery("entitlement_id"));
        ex.ok(Json.apiList(State.copyOf(relationships)));
    }

    private JsonObject dependentOf(JsonObject benefit, JsonObject d) {
        JsonObject option = option(Json.arr(plan(benefit), "plan_options"), "plan_option_id", Json.str(d, "plan_option_id")).deepCopy();
        option.addProperty("selected", true);
        option.add("enrolled_plan_id", d.get("enrolled_plan_id"));
        JsonObject points = converted(benefit, num(option, "value", 0));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"first_name", "last_name", "birth_date", "enrolled_plan_id", "plan_dependent_id", "created_at", "updated_at"}) {
            o.add(k, d.get(k));
        }
        o.add("plan_dependent_name", option(State.copyOf(relationships), "plan_dependent_id", Json.str(d, "plan_dependent_id"))
                .get("plan_dependent_name"));
        o.add("plan_option", option);
        o.add("converted_points", points);
        o.add("created_by", d.get("user_id"));
        o.addProperty("usable_points", points.get("after_tax").getAsString());
        return o;
    }

    /** FlexApi.getDependents: ?enrollment_period_id&entitlement_id -> ApiList<Dependent> of the signed-in user. */
    private void dependents(Exchange ex) throws Exception {
        String userId = user(ex, null);
        JsonObject p = period(ex.requireQuery("enrollment_period_id"), userId);
        JsonObject b = dependentPlan(p, ex.requireQuery("entitlement_id"));
        JsonArray out = new JsonArray();
        synchronized (this) {
            for (JsonObject d : dependents.getOrDefault(key(userId, Json.str(p, "enrollment_period_id"), Json.str(b, "entitlement_id")), List.of())) {
                out.add(dependentOf(b, d));
            }
        }
        ex.ok(Json.apiList(out));
    }

    /** A dependent body carries the dependent's fields; a personal plan body has none of them. */
    private static boolean isDependentBody(Exchange ex) {
        JsonObject b = ex.params();
        return b.has("first_name") || b.has("last_name") || b.has("birth_date") || b.has("plan_dependent_id");
    }

    /** POST enrolled_plan/benefit: CreateDependentRequest or CreatePersonalPlanRequest. */
    private void createPlan(Exchange ex) throws Exception {
        writePlan(ex, false);
    }

    /** PUT enrolled_plan/benefit: UpdateDependentRequest or UpdatePersonalPlanRequest (by enrolled_plan_id). */
    private void updatePlan(Exchange ex) throws Exception {
        writePlan(ex, true);
    }

    private void writePlan(Exchange ex, boolean update) throws Exception {
        String userId = user(ex, ex.requireParam("user_id"));
        JsonObject p = period(ex.requireParam("enrollment_period_id"), userId);
        String entitlementId = ex.requireParam("entitlement_id");
        JsonObject b = benefit(p, entitlementId);
        checkOpen(p, userId);
        String k = key(userId, Json.str(p, "enrollment_period_id"), entitlementId);
        String optionId = ex.requireParam("plan_option_id");
        if (plan(b) == null || option(Json.arr(plan(b), "plan_options"), "plan_option_id", optionId) == null) {
            throw ApiError.badRequest("plan_option_id", "Unknown plan option " + optionId + ".");
        }
        String planId = update ? ex.requireParam("enrolled_plan_id") : null;
        String now = now();
        JsonObject result = new JsonObject();
        synchronized (this) {
            if (isDependentBody(ex)) {
                dependentPlan(p, entitlementId);
                JsonObject d = dependentFields(ex);
                List<JsonObject> list = dependents.computeIfAbsent(k, x -> new ArrayList<>());
                JsonObject target = null;
                if (update) {
                    for (JsonObject o : list) if (planId.equals(Json.str(o, "enrolled_plan_id"))) target = o;
                    if (target == null) throw ApiError.notFound("enrolled_plan_id", "Unknown dependent " + planId + ".");
                } else {
                    target = new JsonObject();
                    target.addProperty("user_id", userId);
                    target.addProperty("enrollment_period_id", Json.str(p, "enrollment_period_id"));
                    target.addProperty("entitlement_id", entitlementId);
                    target.addProperty("enrolled_plan_id", newPlanId());
                    target.addProperty("created_at", now);
                    list.add(target);
                }
                for (Map.Entry<String, JsonElement> e : d.entrySet()) target.add(e.getKey(), e.getValue());
                target.addProperty("plan_option_id", optionId);
                target.addProperty("updated_at", now);
                result = dependentOf(b, target);
            } else {
                if (!"plan_personal".equals(formView(b))) throw ApiError.badRequest("entitlement_id", Json.str(b, "benefit_name") + " is not a personal plan.");
                JsonObject c = choices.get(k);
                if (update && (c == null || !planId.equals(Json.str(c, "enrolled_plan_id")))) {
                    throw ApiError.notFound("enrolled_plan_id", "Unknown enrolled plan " + planId + ".");
                }
                if (!update && c != null) throw ApiError.badRequest("entitlement_id", "A plan is already enrolled; change it instead.");
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("enrolled_plan_id", newPlanId());
                    c.addProperty("created_at", now);
                    choices.put(k, c);
                }
                c.addProperty("value", optionId);
                c.addProperty("updated_at", now);
                result.add("enrolled_plan_id", c.get("enrolled_plan_id"));
                result.addProperty("entitlement_id", entitlementId);
                result.addProperty("plan_option_id", optionId);
            }
        }
        ex.ok(Json.apiList(Json.array(result)));
    }

    /** first_name, last_name, birth_date (yyyy-MM-dd, not in the future) and a known plan_dependent_id: 400 otherwise. */
    private JsonObject dependentFields(Exchange ex) {
        JsonObject d = new JsonObject();
        d.addProperty("first_name", ex.requireParam("first_name").trim());
        d.addProperty("last_name", ex.requireParam("last_name").trim());
        String birth = ex.requireParam("birth_date");
        try {
            if (LocalDate.parse(birth).isAfter(LocalDate.now())) throw ApiError.badRequest("birth_date", "The birthday cannot be in the future.");
        } catch (DateTimeParseException e) {
            throw ApiError.badRequest("birth_date", "The birthday must be a date (yyyy-MM-dd).");
        }
        d.addProperty("birth_date", birth);
        String rel = ex.requireParam("plan_dependent_id");
        if (option(State.copyOf(relationships), "plan_dependent_id", rel) == null) {
            throw ApiError.badRequest("plan_dependent_id", "Unknown relationship " + rel + ".");
        }
        d.addProperty("plan_dependent_id", rel);
        return d;
    }

    /** FlexApi.removeDependent (DELETE with a body): {enrollment_period_id, enrolled_plan_id} of the signed-in user. */
    private void removeDependent(Exchange ex) throws Exception {
        String userId = user(ex, null);
        JsonObject p = period(ex.requireParam("enrollment_period_id"), userId);
        checkOpen(p, userId);
        String planId = ex.requireParam("enrolled_plan_id");
        synchronized (this) {
            for (Map.Entry<String, List<JsonObject>> e : dependents.entrySet()) {
                if (!e.getKey().startsWith(userId + "|" + Json.str(p, "enrollment_period_id") + "|")) continue;
                if (e.getValue().removeIf(d -> planId.equals(Json.str(d, "enrolled_plan_id")))) {
                    ex.ok(Json.apiList(new JsonArray()));
                    return;
                }
            }
        }
        throw ApiError.notFound("enrolled_plan_id", "Unknown dependent " + planId + ".");
    }
}
