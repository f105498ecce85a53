package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

/**
 * Agreement model.
 */
data class Agreement(
        @SerializedName("code")
        private var code: String?,

        @SerializedName("content")
        var content: String?,

        @SerializedName("description")
        private var description: String?,

        @SerializedName("id")
        var id: String?,

        @SerializedName("title")
        private var title: String?,

        @SerializedName("version")
        private var version: Double
)
