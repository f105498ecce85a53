/*
 * Holds one error entry read from JSON. message is the only public field, while code and the
 * nested conditions stay private.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.response

import com.google.gson.annotations.SerializedName

data class Error private constructor (
    @SerializedName(value = "code") private val code: String? = null,
    @SerializedName(value = "message") val message: String? = null,
    @SerializedName(value = "conditions") private val conditions: Conditions? = null
)
