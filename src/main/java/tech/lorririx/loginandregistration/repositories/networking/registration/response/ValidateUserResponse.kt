/*
 * Reads the validation reply: a user id and a status string, each null when absent.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.response

import com.google.gson.annotations.SerializedName

data class ValidateUserResponse(
    @SerializedName(value = "user_id") var userId: String? = null,
    @SerializedName(value = "status") var status: String? = null
)
