/*
 * Top-level error reply with a private status code and success flag, plus a public list of
 * per-parameter errors whose items carry the messages.
 */
package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

data class UserErrorResponse(@SerializedName("errors")
                             var errors: List<UserParameterErrors>? = null,
                             @SerializedName("status_code")
                             private var statusCode: Int = 0,
                             @SerializedName("success")
                             private var success: Boolean = false)
