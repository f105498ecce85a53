/*
 * Gson model of login settings: the required field names, a map of user detail flags, and the
 * upload_user_information flag.
 */
package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

data class LoginSettings(
        @SerializedName("selected_required_fields")
        var fields: List<String>?,

        @SerializedName("user_details")
        var userDetails: Map<String, Boolean>?,

        @SerializedName("upload_user_information")
        var uploadUserInformation: Boolean,

        @SerializedName("client_registration_code")
        private var clientRegistrationCode: String?
)
