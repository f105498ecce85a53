/*
 * Gson model of an error response body; only message is public, while errors and results keep
 * untyped elements and the other fields stay private.
 */
package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("errors")
        private var errors: List<Any?>?,

        @SerializedName("results")
        private var results: List<Any?>?,

        @SerializedName("message")
        var message: String?,

        @SerializedName("request_id")
        private var requestId: String?,

        @SerializedName("status_code")
        private var statusCode: Int,

        @SerializedName("success")
        private var success: Boolean
)
