package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

/**
 * Country model.
 */
data class Country(
        @SerializedName("country_code")
        private var countryCode: String?,

        @SerializedName("name")
        var countryName: String?,

        @SerializedName("dial_code")
        var dialCode: String,

        @SerializedName("flag")
        var flag: String
)
