/*
 * Client-credentials token body: Gson writes the client id and secret along with a fixed
 * grant_type of client_credentials.
 */
package tech.lorririx.android.core.repositories.networking.oauth.request

import com.google.gson.annotations.SerializedName

data class RequestAccessTokenRequest(
    @SerializedName("client_id") private val clientId: String,
    @SerializedName("client_secret") private val clientSecret: String
) {
    @SerializedName(value = "grant_type")
    private val grantType = "client_credentials"
}
