package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

/**
 * Company model.
 */
data class Company(
        @SerializedName("company_id")
        var id: String?,

        @SerializedName("active")
        private var active: Boolean,

        @SerializedName("company_code")
        var code: String?,

        @SerializedName("company_logo")
        var logo: String?,

        @SerializedName("company_name")
        private var name: String?,

        @SerializedName("company_status")
        private var status: String?,

        @SerializedName("company_type")
        private var type: String?,

        @SerializedName("store_path")
        var storePath: String? = null
)
