/*
 * Reads a company's login settings. The JSON key is the singular login_setting, feeding
 * loginSettings, while companyId stays private.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.response

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user.LoginSettings

data class LoginSettingsResponse(
    @SerializedName(value = "company_id") private var companyId: String? = null,
    @SerializedName(value = "login_setting") var loginSettings: LoginSettings? = null
)
