/*
 * Replacement for the app's backend servers, which can't be had: the login and registration
 * endpoints (RegistrationApi: company code and login settings, identity check, sign-up, forgotten
 * and changed passwords) of the replacement server (tech.lorririx.server.StubServer), under /core/.
 * Its seed is the "registration" key of seed.json: each company's login settings, the gender and
 * civil status codes, and more users (employees the company uploaded, some not yet registered).
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** V1/companies/login_settings|registration_codes, V1/users/validation|profile*, V1/logins/*. */
public final class LoginModule implements Router.Module {
    private static final String P = "/core/V1";
    /** personal_id_data keys of the identity fields that validation checks. */
    private static final String SSS = "15a338270538403f855ffe876bf5d1c1";
    private static final String TIN = "7aaf738dd30f4a32b050edfd4ec55f92";
    private static final Pattern APP_DATE = Pattern.compile("(\\d{2})-(\\d{2})-(\\d{4})"); // MM-dd-yyyy
    private static final SecureRandom RANDOM = new SecureRandom();

    private State state;
    private JsonObject seed;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        this.seed = Json.obj(state.seed, "registration");
        if (seed == null) seed = new JsonObject();
        for (JsonElement u : Json.arr(seed, "users")) state.addUser(u.getAsJsonObject().deepCopy());
        r.get(P + "/companies/login_settings", this::loginSettings);
        r.get(P + "/companies/registration_codes", this::companyByCode);
        r.post(P + "/users/validation", this::validateUser);
        r.post(P + "/users/profile", ex -> register(ex, null));
        r.put(P + "/users/profile/client", ex -> register(ex, true));
        r.put(P + "/users/profile", ex -> register(ex, false));
        r.post(P + "/logins/forgot_password", this::forgotPassword);
        r.put(P + "/logins/update_password", this::changePassword);
        r.post(P + "/logins/create/password", this::createPassword);
    }

    /** The login settings of a company, as the app reads them (core.user.LoginSettings). */
    private JsonObject settingsOf(String companyId) {
        for (JsonElement e : Json.arr(seed, "login_settings")) {
            JsonObject s = e.getAsJsonObject();
            if (companyId.equals(Json.str(s, "company_id"))) {
                JsonObject out = s.deepCopy();
                out.remove("company_id");
                return out;
            }
        }
        throw ApiError.badRequest("company_id", "Company " + companyId + " has no registration settings.");
    }

    /** A known company: 400 otherwise. */
    private JsonObject company(String companyId) {
        JsonObject c = state.company(companyId);
        if (c == null) throw ApiError.badRequest("company_id", "Unknown company " + companyId + ".");
        return c;
    }

    /** RegistrationApi.getLoginSettings: ?company_id -> ResultList [{company_id, login_setting}]. */
    private void loginSettings(Exchange ex) throws Exception {
        ex.auth();
        String companyId = ex.requireQuery("company_id");
        company(companyId);
        JsonObject o = new JsonObject();
        o.addProperty("company_id", companyId);
        o.add("login_setting", settingsOf(companyId));
        ex.ok(Json.resultList(Json.array(o)));
    }

    /** RegistrationApi.getCompanyWithClientCode: ?client_registration_code -> ResultList [company]; 400 if unknown. */
    private void companyByCode(Exchange ex) throws Exception {
        ex.auth();
        String code = ex.requireQuery("client_registration_code").trim();
        for (JsonElement e : Json.arr(seed, "login_settings")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject c = state.company(Json.str(s, "company_id"));
            if (c != null && code.equalsIgnoreCase(Json.str(s, "client_registration_code"))
                    && c.has("active") && c.get("active").getAsBoolean()) {
                JsonObject out = new JsonObject();
                for (String k : new String[]{"company_id", "active", "company_code", "company_logo", "company_name",
                        "company_status", "company_type"}) out.add(k, c.get(k));
                ex.ok(Json.resultList(Json.array(out)));
                return;
            }
        }
        throw ApiError.badRequest("client_registration_code", "No company uses the code " + code + ".");
    }

    /** The error body the validation screen reads (OpenRegistrationErrorResponse: errors [{code, message}]). */
    private static ApiError registrationError(int status, String code, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.addProperty("message", message);
        item.add("conditions", null);
        JsonObject body = new JsonObject();
        body.addProperty("status_code", status);
        body.addProperty("success", false);
        body.add("errors", Json.array(item));
        body.addProperty("message", message);
        return new ApiError(status, body);
    }

    /**
     * RegistrationApi.validateUser: the identity fields that the company's user_details turn on
     * (employee_number, TIN, SSS, birthday) must all match one of its users (the given user_id,
     * else any) -> ResultList [{user_id, status}] with that user's status.
     */
    private void validateUser(Exchange ex) throws Exception {
        ex.auth();
        String companyId = ex.requireParam("company_id");
        company(companyId);
        JsonObject details = Json.obj(settingsOf(companyId), "user_details");
        List<String> keys = new ArrayList<>();
        if (details != null) {
            for (Map.Entry<String, JsonElement> d : details.entrySet()) if (d.getValue().getAsBoolean()) keys.add(d.getKey());
        }
        for (String k : keys) {
            if (ex.param(k) == null) throw registrationError(400, "required", k + " is required.");
        }
        String userId = ex.param("user_id");
        List<JsonObject> candidates = userId != null ? new ArrayList<>() : state.usersOf(companyId);
        if (userId != null && state.user(userId) != null && State.companyOf(state.user(userId)).equals(companyId)) {
            candidates.add(state.user(userId));
        }
        for (JsonObject u : candidates) {
            JsonObject data = u.getAsJsonObject("user_data");
            JsonObject ids = Json.obj(data, "personal_id_data");
            boolean same = !keys.isEmpty();
            for (String k : keys) {
                String have;
                switch (k) {
                    case "employee_number": have = Json.str(data, "employee_number"); break;
                    case "TIN": have = Json.str(ids, TIN); break;
                    case "SSS": have = Json.str(ids, SSS); break;
                    case "birthday": have = Json.str(data, "birthday"); break;
                    default: have = null;
                }
                String given = k.equals("birthday") ? isoDate(ex.param(k), k) : ex.param(k).trim();
                same &= have != null && have.equalsIgnoreCase(given);
            }
            if (same) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", Json.str(data, "user_id"));
                o.addProperty("status", Json.str(data, "status_code"));
                ex.ok(Json.resultList(Json.array(o)));
                return;
            }
        }
        throw registrationError(400, "not_found", "We could not find these details in your company's records.");
    }

    /** An app date (MM-dd-yyyy) as the stored yyyy-MM-dd; null stays null; 400 when malformed. */
    private static String isoDate(String appDate, String param) {
        if (appDate == null) return null;
        Matcher m = APP_DATE.matcher(appDate.trim());
        if (!m.matches()) throw ApiError.badRequest(param, param + " must be a date MM-DD-YYYY.");
        return m.group(3) + "-" + m.group(1) + "-" + m.group(2);
    }

    /** The name of a code in the seed's table (genders, civil_statuses); 400 for an unknown code. */
    private String nameOf(String table, String code, String param) {
        JsonObject names = Json.obj(seed, table);
        String name = Json.str(names, code);
        if (name == null) throw ApiError.badRequest(param, "Unknown " + param + " " + code + ".");
        return name;
    }

    /**
     * RegistrationApi.registerUser (validated null: a new user, waiting for approval),
     * createUser (validated true: the uploaded user of user_id, who proved who they are, is
     * approved and gets a temporary password) and registerValidatedUser (false: as createUser,
     * without the agreement) -> ResultList [{level, position, department, branch, company, user}].
     */
    private void register(Exchange ex, Boolean validated) throws Exception {
        ex.auth();
        JsonObject in = ex.params();
        String companyId = ex.requireParam("company_id");
        JsonObject company = company(companyId);
        String email = ex.requireParam("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("email", "Please enter a valid e-mail address.");
        ex.requireParam("first_name");
        ex.requireParam("last_name");
        String agreementId = null;
        if (!Boolean.FALSE.equals(validated) && in.has("confirm_agreement") && in.get("confirm_agreement").getAsBoolean()) {
            agreementId = ex.requireParam("agreement_id");
            JsonObject a = state.agreement(agreementId);
            if (a == null || !companyId.equals(Json.str(a, "company_id"))) {
                throw ApiError.badRequest("agreement_id", "Unknown agreement " + agreementId + ".");
            }
        }
        JsonObject other = state.userByUsername(email);
        JsonObject user;
        if (validated == null) {
            if (other != null) throw ApiError.badRequest("email", "An account with this e-mail address already exists.");
            user = new JsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("user_id", newUserId());
            data.addProperty("company_id", companyId);
            data.addProperty("username", email);
            data.addProperty("status_code", "for_approval");
            data.addProperty("status_name", "For Approval");
            user.add("user_data", data);
            user.add("groups", new JsonObject());
            user.add("user_contacts", new JsonArray());
            user.add("user_products", new JsonArray());
            fill(data, in);
            state.addUser(user);
        } else {
            String userId = ex.requireParam("user_id");
            user = state.user(userId);
            if (user == null || !State.companyOf(user).equals(companyId)) {
                throw ApiError.badRequest("user_id", "Unknown user " + userId + " in company " + companyId + ".");
            }
            JsonObject data = user.getAsJsonObject("user_data");
            if (!"added".equals(Json.str(data, "status_code"))) {
                throw ApiError.badRequest("user_id", "This account is already registered.");
            }
            if (other != null && other != user) {
                throw ApiError.badRequest("email", "An account with this e-mail address already exists.");
            }
            synchronized (state) {
                data = data.deepCopy();
                fill(data, in); // a bad code or date stops here, with the record unchanged
                user.add("user_data", data);
                data.addProperty("username", email);
                data.addProperty("status_code", "approved");
                data.addProperty("status_name", "Approved");
                user.addProperty("password", "Tmp-" + Long.toString(Math.abs(RANDOM.nextLong()), 36).substring(0, 6));
                user.addProperty("password_issued_at", System.currentTimeMillis() / 1000);
            }
            // the temporary password reaches the new user as the e-mail would: a line on the server's output
            System.out.println("mail to " + email + ": your temporary password is " + Json.str(user, "password"));
        }
        String userId = Json.str(user.getAsJsonObject("user_data"), "user_id");
        if (agreementId != null) state.confirm(agreementId, userId);
        JsonObject ids = Json.obj(user, "groups");
        JsonObject o = new JsonObject();
        o.add("level", state.group("levels", "level_id", Json.str(ids, "level_id"), companyId));
        o.add("position", state.group("positions", "position_id", Json.str(ids, "position_id"), companyId));
        o.add("department", state.group("departments", "department_id", Json.str(ids, "department_id"), companyId));
        o.add("branch", state.group("branches", "branch_id", Json.str(ids, "branch_id"), companyId));
        o.add("company", company.deepCopy());
        o.add("user", state.userData(userId));
        ex.ok(Json.resultList(Json.array(o)));
    }

    private String newUserId() {
        int n = 5001;
        while (state.user("usr-" + n) != null) n++;
        return "usr-" + n;
    }

    /** Copies the profile fields of a registration body into user_data (codes with their names, dates as yyyy-MM-dd). */
    private void fill(JsonObject data, JsonObject in) {
        for (String k : new String[]{"first_name", "middle_name", "last_name", "auxiliary_name", "hmo", "employee_number",
                "cost_center", "prefix_title", "nickname", "suffix_title"}) {
            String v = Json.str(in, k);
            if (v != null && !v.trim().isEmpty()) data.addProperty(k, v.trim());
        }
        String v = Json.str(in, "mobile");
        if (v != null && !v.trim().isEmpty()) data.addProperty("mobile_number", v.trim());
        v = Json.str(in, "gender");
        if (v != null && !v.isEmpty()) {
            data.addProperty("gender_name", nameOf("genders", v, "gender"));
            data.addProperty("gender_code", v);
        }
        v = Json.str(in, "civil_status");
        if (v != null && !v.isEmpty()) {
            data.addProperty("civil_status_name", nameOf("civil_statuses", v, "civil_status"));
            data.addProperty("civil_status_code", v);
        }
        for (String k : new String[]{"birthday", "date_hired"}) {
            v = Json.str(in, k);
            if (v != null && !v.isEmpty()) data.addProperty(k, isoDate(v, k));
        }
        v = Json.str(in, "user_type");
        if (v != null) data.addProperty("user_type_code", v);
        JsonObject ids = Json.obj(in, "personal_id_data");
        if (ids != null) {
            JsonObject have = Json.obj(data, "personal_id_data");
            if (have == null) data.add("personal_id_data", have = new JsonObject());
            for (Map.Entry<String, JsonElement> e : ids.entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getValue().getAsString().trim().isEmpty()) {
                    have.addProperty(e.getKey(), e.getValue().getAsString().trim());
                }
            }
        }
    }

    /** RegistrationApi.forgotPassword: {username, request_id} -> the reset is recorded on the user; 400 if unknown. */
    private void forgotPassword(Exchange ex) throws Exception {
        ex.auth();
        String username = ex.requireParam("username");
        JsonObject user = state.userByUsername(username);
        if (user == null) throw ApiError.badRequest("username", "No account uses the e-mail address " + username + ".");
        JsonObject reset = new JsonObject();
        reset.addProperty("request_id", ex.param("request_id"));
        reset.addProperty("requested_at", System.currentTimeMillis() / 1000);
        reset.addProperty("token", Long.toString(Math.abs(RANDOM.nextLong()), 36));
        synchronized (state) {
            if (!user.has("password_resets")) user.add("password_resets", new JsonArray());
            user.getAsJsonArray("password_resets").add(reset);
        }
        ex.ok(Json.resultList(new JsonArray()));
    }

    /** A new password and its repetition: 400 when either is missing or they differ. */
    private static String newPassword(Exchange ex, String param, String verifyParam) {
        String password = ex.requireParam(param);
        if (!password.equals(ex.requireParam(verifyParam))) {
            throw ApiError.badRequest(verifyParam, "The new passwords do not match.");
        }
        return password;
    }

    /**
     * RegistrationApi.changePassword: {password (old), new_password, new_password_verify,
     * user_id} from that user's session; 400 when the old password is wrong. A user who had to
     * change the password (added or approved) is activated.
     */
    private void changePassword(Exchange ex) throws Exception {
        String userId = ex.requireParam("user_id");
        ex.authUser(userId);
        JsonObject user = state.user(userId);
        if (user == null) throw ApiError.badRequest("user_id", "Unknown user " + userId + ".");
        if (!state.passwordMatches(user, ex.param("password"))) {
            throw ApiError.badRequest("password", "The old password is incorrect.");
        }
        state.setPassword(userId, newPassword(ex, "new_password", "new_password_verify"));
        String status = Json.str(user.getAsJsonObject("user_data"), "status_code");
        if ("added".equals(status) || "approved".equals(status)) state.setStatus(userId, "activated", "Activated");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("status_code", Json.str(user.getAsJsonObject("user_data"), "status_code"));
        ex.ok(Json.resultList(Json.array(o)));
    }

    /** RegistrationApi.createPassword: {password, password_verify, user_id} for a user with no password yet. */
    private void createPassword(Exchange ex) throws Exception {
        ex.auth();
        String userId = ex.requireParam("user_id");
        JsonObject user = state.user(userId);
        if (user == null) throw ApiError.badRequest("user_id", "Unknown user " + userId + ".");
        if (Json.str(user, "password") != null) throw ApiError.badRequest("user_id", "This account already has a password.");
        state.setPassword(userId, newPassword(ex, "password", "password_verify"));
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        ex.ok(Json.resultList(Json.array(o)));
    }
}
