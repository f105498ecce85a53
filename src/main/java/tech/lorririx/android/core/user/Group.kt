package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

/**
 * Group model.
 */
data class Group(
        @SerializedName("id")
        private var id: String?,

        @SerializedName("name")
        private var name: String?,

        @SerializedName("type")
        private var groupType: String?
)
