package tech.lorririx.android.core.repositories.networking.login.response

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user.Company
import tech.lorririx.android.core.user.OAuth
import tech.lorririx.android.core.user.User

/**
 * Response received for a [tech.lorririx.android.core.repositories.networking.login.request.LoginRequest]
 */
data class LoginResponse(
        @field:SerializedName("company") var company: Company? = null,
        @field:SerializedName("user_data") var user: User? = null,
        @field:SerializedName("OAuth") var oAuth: OAuth? = null)
