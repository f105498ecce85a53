/*
 * Store token body; the clientId and clientSecret properties serialize under username and
 * password, and both default to null.
 */
package tech.lorririx.android.core.repositories.networking.storeoauth.request

import com.google.gson.annotations.SerializedName

internal data class RefreshStoreAccessTokenRequest(
        @SerializedName("username") private var clientId: String? = null,
        @SerializedName("password") private var clientSecret: String? = null
)
