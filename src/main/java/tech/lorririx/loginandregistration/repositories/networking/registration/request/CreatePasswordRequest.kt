/*
 * Mutable request body for createPassword whose fields all default to null, so it can be built
 * empty and filled in later.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM.
 */
data class CreatePasswordRequest(
    @SerializedName("password") var password: String? = null,
    @SerializedName("password_verify") var passwordVerify: String? = null,
    @SerializedName("request_id") var requestId: String? = null,
    @SerializedName("user_id") var userId: String? = null
)
