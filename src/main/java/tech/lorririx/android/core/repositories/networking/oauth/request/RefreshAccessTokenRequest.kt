/*
 * Token refresh body sent through OAuthApi.refreshAccessToken; besides the three constructor
 * values, Gson also writes a fixed grant_type of refresh_token.
 */
package tech.lorririx.android.core.repositories.networking.oauth.request

import com.google.gson.annotations.SerializedName

data class RefreshAccessTokenRequest(
    @SerializedName("client_id") private val clientId: String,
    @SerializedName("client_secret") private val clientSecret: String,
    @SerializedName("refresh_token") private val refreshToken: String
) {
    @SerializedName(value = "grant_type")
    private val grantType = "refresh_token"
}
