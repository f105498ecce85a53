package tech.lorririx.android.core.user

import com.google.gson.annotations.SerializedName

/**
 * OAuth model.
 */
data class OAuth(
        @SerializedName("access_token")
        var accessToken: String?,

        @SerializedName("refresh_token")
        var refreshToken: String?,

        @SerializedName("session_id")
        private var sessionId: String?,

        @SerializedName("token_type")
        private var tokenType: String?,

        @SerializedName("expires_in")
        private var expiresIn: Int
)
