/*
 * Request body for forgotPassword, naming the account by username plus a request ID; both are
 * required.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("username") val username: String,
    @SerializedName("request_id") val requestId: String
)
