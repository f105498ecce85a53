/*
 * Request body for changePassword. It carries the current password, the new one twice, and the
 * user and request IDs, all required and non-null.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.request

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that newPassword and newPasswordVerify match.
 */
data class ChangePasswordRequest(
    @SerializedName("password") val password: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("new_password_verify") val newPasswordVerify: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("request_id") val requestId: String
)
