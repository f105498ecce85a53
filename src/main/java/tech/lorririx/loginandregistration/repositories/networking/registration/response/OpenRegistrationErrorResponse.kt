/*
 * Holds the error body of a failed open-registration call. Only the errors list is readable
 * outside the class, and it stays null when the key is absent.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.response

import com.google.gson.annotations.SerializedName

data class OpenRegistrationErrorResponse private constructor(

    @SerializedName(value = "status_code") private val statusCode: Int? = null,
    @SerializedName(value = "success") private val success: Boolean? = null,
    @SerializedName(value = "errors") val errors: List<Error>? = null,

)
