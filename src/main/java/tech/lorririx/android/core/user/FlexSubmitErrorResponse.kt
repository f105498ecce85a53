/*
 * Gson model of an error response whose errors and results parse as Entitlement lists, with errors
 * and message readable from outside while the other fields stay private.
 */
package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

import tech.lorririx.android.core.entitlement.Entitlement

data class FlexSubmitErrorResponse(
        @SerializedName("errors")
        var errors: List<Entitlement>?,

        @SerializedName("results")
        private var results: List<Entitlement>?,

        @SerializedName("message")
        var message: String?,

        @SerializedName("request_id")
        private var requestId: String?,

        @SerializedName("status_code")
        private var statusCode: Int,

        @SerializedName("success")
        private var success: Boolean
)
