/*
 * Replacement for the app's backend servers, which can't be had: an error answer of the
 * replacement server (tech.lorririx.server.StubServer). Throw it from a handler; the server sends
 * its status and JSON body.
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** An HTTP error with the JSON body the app's error handlers read. */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final int status;
    public final JsonObject body;

    public ApiError(int status, JsonObject body) {
        super(body.has("message") && !body.get("message").isJsonNull()
                ? body.get("message").getAsString() : ("HTTP " + status));
        this.status = status;
        this.body = body;
    }

    /**
     * The body fits both error classes of the app: core.user.ErrorResponse
     * (errors, results, message, request_id, status_code, success) and core.user.UserErrorResponse
     * (errors = [{param, errors: [{code, message, conditions}]}], status_code, success); it also
     * carries "message" for the store's StoreErrorResponse.
     */
    public static ApiError of(int status, String code, String param, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.addProperty("message", message);
        item.add("conditions", null);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject perParam = new JsonObject();
        perParam.addProperty("param", param);
        perParam.add("errors", items);
        JsonArray errors = new JsonArray();
        errors.add(perParam);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        body.add("results", new JsonArray());
        body.addProperty("message", message);
        body.add("request_id", null);
        body.addProperty("status_code", status);
        body.addProperty("success", false);
        return new ApiError(status, body);
    }

    public static ApiError badRequest(String param, String message) {
        return of(400, "invalid", param, message);
    }

    public static ApiError unauthorized(String message) {
        return of(401, "unauthorized", "Authorization", message);
    }

    public static ApiError forbidden(String message) {
        return of(403, "forbidden", "Authorization", message);
    }

    public static ApiError notFound(String param, String message) {
        return of(404, "not_found", param, message);
    }

    /** Keeps the request id of the request (if any) in the body, as the app's ErrorResponse has it. */
    ApiError withRequestId(String requestId) {
        if (requestId != null) body.addProperty("request_id", requestId);
        return this;
    }
}
