/*
 * Replacement for the app's backend servers, which can't be had: the core endpoints (sign-in,
 * OAuth tokens, agreements, user profile, company groups, file upload) of the replacement server
 * (tech.lorririx.server.StubServer). They sit under /core/, the path of the app's core base URLs.
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** POST V1/logins, V1/oauth/token, V1/agreement*, V1/users/profile, V1/companies/*, V1/file. */
public final class CoreModule implements Router.Module {
    private static final String P = "/core/V1";
    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post(P + "/logins", this::login);
        r.post(P + "/oauth/token", this::token);
        r.get(P + "/agreement", this::agreement);
        r.get(P + "/agreement/validate", this::validateAgreement);
        r.post(P + "/agreement/confirm", this::confirmAgreement);
        r.get(P + "/users/profile", this::profile);
        r.get(P + "/companies/{kind}", this::companyGroups);
        r.post(P + "/file", this::upload);
    }

    /** 401 unless the body carries the app's client id and secret. */
    private void checkClient(Exchange ex) {
        if (!state.clientOk(ex.param("client_id"), ex.param("client_secret"))) {
            throw ApiError.of(401, "invalid_client", "client_id", "Unknown client id or secret.");
        }
    }

    /** LoginApi.login: LoginRequest -> ResultList<LoginResponse> {company, user_data, OAuth}. */
    private void login(Exchange ex) throws Exception {
        checkClient(ex);
        String username = ex.param("username");
        String password = ex.param("password");
        JsonObject user = state.userByUsername(username);
        if (user == null || !state.passwordMatches(user, password)) {
            throw ApiError.badRequest("username", "Invalid username or password.");
        }
        JsonObject data = user.getAsJsonObject("user_data");
        String userId = Json.str(data, "user_id");
        String companyId = State.companyOf(user);
        JsonObject company = state.company(companyId);
        if (company == null) throw new IllegalStateException("seed: no company " + companyId + " for " + username);
        JsonObject result = new JsonObject();
        result.add("company", company.deepCopy());
        result.add("user_data", state.userData(userId));
        result.add("OAuth", state.tokens.issue(userId, companyId, null));
        ex.ok(Json.resultList(Json.array(result)));
    }

    /** OAuthApi: grant_type client_credentials (app token) or refresh_token -> ResultList<OAuth>. */
    private void token(Exchange ex) throws Exception {
        checkClient(ex);
        String grant = ex.requireParam("grant_type");
        JsonObject oauth;
        if (grant.equals("client_credentials")) {
            oauth = state.tokens.issue(null, null, null);
        } else if (grant.equals("refresh_token")) {
            Tokens.Token old = state.tokens.refresh(ex.requireParam("refresh_token"));
            if (old == null) {
                ApiError e = ApiError.of(400, "invalid_grant", "refresh_token", "The refresh token is invalid or has expired.");
                e.body.addProperty("error", "invalid_grant");
                throw e;
            }
            oauth = state.tokens.issue(old.userId, old.companyId, old.sessionId);
        } else {
            throw ApiError.of(400, "unsupported_grant_type", "grant_type", "Unsupported grant_type " + grant + ".");
        }
        ex.ok(Json.resultList(Json.array(oauth)));
    }

    /** 403 when a user's token is used for another company. */
    private static void sameCompany(Tokens.Token tok, String companyId) {
        if (tok.companyId != null && !tok.companyId.equals(companyId)) {
            throw ApiError.forbidden("The access token belongs to another company.");
        }
    }

    /** A known company: 400 otherwise. */
    private JsonObject company(String companyId) {
        JsonObject c = state.company(companyId);
        if (c == null) throw ApiError.badRequest("company_id", "Unknown company " + companyId + ".");
        return c;
    }

    /** A known user of that company: 400 otherwise. */
    private JsonObject userOf(String userId, String companyId) {
        JsonObject u = state.user(userId);
        if (u == null || !State.companyOf(u).equals(companyId)) {
            throw ApiError.badRequest("user_id", "Unknown user " + userId + " in company " + companyId + ".");
        }
        return u;
    }

    /** The agreements of a code for a company, latest first: 404 when there is none. */
    private List<JsonObject> agreements(String companyId, String code) {
        List<JsonObject> list = state.agreements(companyId, code);
        if (list.isEmpty()) throw ApiError.notFound("code", "No agreement " + code + " for company " + companyId + ".");
        return list;
    }

    /** AgreementsApi.getAgreement: ?company_id&code -> ResultList<Agreement>, latest version first. */
    private void agreement(Exchange ex) throws Exception {
        Tokens.Token tok = ex.auth();
        String companyId = ex.requireQuery("company_id");
        String code = ex.requireQuery("code");
        company(companyId);
        sameCompany(tok, companyId);
        JsonArray out = new JsonArray();
        for (JsonObject a : agreements(companyId, code)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "code", "title", "description", "version", "content"}) o.add(k, a.get(k));
            out.add(o);
        }
        ex.ok(Json.resultList(out));
    }

    /** AgreementsApi.getUserAgreement: ?user_id&company_id&code -> ResultList [{agreed}] for the latest version. */
    private void validateAgreement(Exchange ex) throws Exception {
        Tokens.Token tok = ex.auth();
        String userId = ex.requireQuery("user_id");
        String companyId = ex.requireQuery("company_id");
        String code = ex.requireQuery("code");
        company(companyId);
        sameCompany(tok, companyId);
        if (tok.userId != null) ex.authUser(userId);
        userOf(userId, companyId);
        JsonObject latest = agreements(companyId, code).get(0);
        JsonObject o = new JsonObject();
        o.addProperty("agreed", state.hasConfirmed(Json.str(latest, "id"), userId));
        o.add("agreement_id", latest.get("id"));
        o.add("version", latest.get("version"));
        ex.ok(Json.resultList(Json.array(o)));
    }

    /** AgreementsApi.confirmAgreement: {agreement_id, user_id} -> stored; ResultList of the confirmation. */
    private void confirmAgreement(Exchange ex) throws Exception {
        Tokens.Token tok = ex.auth();
        String agreementId = ex.requireParam("agreement_id");
        String userId = ex.requireParam("user_id");
        JsonObject a = state.agreement(agreementId);
        if (a == null) throw ApiError.badRequest("agreement_id", "Unknown agreement " + agreementId + ".");
        String companyId = Json.str(a, "company_id");
        sameCompany(tok, companyId);
        if (tok.userId != null) ex.authUser(userId);
        userOf(userId, companyId);
        long when = state.confirm(agreementId, userId);
        JsonObject o = new JsonObject();
        o.addProperty("agreement_id", agreementId);
        o.addProperty("user_id", userId);
        o.addProperty("agreed", true);
        o.addProperty("date_agreed", when);
        ex.ok(Json.apiList(Json.array(o)));
    }

    /** UserApi.getUserProfile: ?company_id&user_id -> ResultList<UserInformation> of the signed-in user. */
    private void profile(Exchange ex) throws Exception {
        String companyId = ex.requireQuery("company_id");
        String userId = ex.requireQuery("user_id");
        ex.authUser(userId);
        JsonObject user = userOf(userId, companyId);
        JsonObject ids = Json.obj(user, "groups");
        JsonObject o = new JsonObject();
        o.add("level", state.group("levels", "level_id", Json.str(ids, "level_id"), companyId));
        o.add("user_contacts", user.has("user_contacts") ? user.get("user_contacts").deepCopy() : new JsonArray());
        o.add("user_products", user.has("user_products") ? user.get("user_products").deepCopy() : new JsonArray());
        o.add("position", state.group("positions", "position_id", Json.str(ids, "position_id"), companyId));
        o.add("user_data", state.userData(userId));
        o.add("department", state.group("departments", "department_id", Json.str(ids, "department_id"), companyId));
        o.add("branch", state.group("branches", "branch_id", Json.str(ids, "branch_id"), companyId));
        ex.ok(Json.resultList(Json.array(o)));
    }

    /** GroupsApi: GET companies/branches|departments|positions|levels ?company_id -> ApiList. */
    private void companyGroups(Exchange ex) throws Exception {
        String kind = ex.var("kind");
        if (!List.of(State.GROUP_KINDS).contains(kind)) throw ApiError.notFound("path", "No such list: " + kind + ".");
        Tokens.Token tok = ex.auth();
        String companyId = ex.requireQuery("company_id");
        company(companyId);
        sameCompany(tok, companyId);
        ex.ok(Json.apiList(State.copyOf(state.groups(kind, companyId))));
    }

    /**
     * UploadApi.uploadFile: a multipart body of files plus a "param" field (or one raw file, with
     * ?filename= and ?param=) -> ApiList<UploadResponse> [{file, original_filename, param}]. Each
     * file is then served raw at "/" + file.
     */
    private void upload(Exchange ex) throws Exception {
        Tokens.Token tok = ex.auth();
        List<State.StoredFile> stored = new ArrayList<>();
        if (ex.contentType().startsWith("multipart/")) {
            String param = ex.query("param");
            List<Exchange.Part> fileParts = new ArrayList<>();
            for (Exchange.Part p : ex.multipart()) {
                if (p.filename == null && "param".equals(p.name)) param = p.text();
                else if (p.filename != null || p.name == null) fileParts.add(p); // a named field without filename is no file
            }
            if (fileParts.isEmpty()) throw ApiError.badRequest("file", "No file was sent.");
            for (Exchange.Part p : fileParts) {
                stored.add(state.storeUpload(p.filename, p.contentType, p.data, param, tok.userId));
            }
        } else {
            if (ex.body.length == 0) throw ApiError.badRequest("file", "No file was sent.");
            String type = ex.header("Content-Type");
            stored.add(state.storeUpload(ex.query("filename"), type, ex.body, ex.query("param"), tok.userId));
        }
        JsonArray out = new JsonArray();
        for (State.StoredFile f : stored) {
            JsonObject o = new JsonObject();
            o.addProperty("file", f.path);
            o.addProperty("original_filename", f.originalFilename);
            o.addProperty("param", f.param);
            out.add(o);
        }
        ex.ok(Json.apiList(out));
    }
}
