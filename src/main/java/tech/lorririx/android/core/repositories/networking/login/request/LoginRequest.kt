package tech.lorririx.android.core.repositories.networking.login.request

import com.google.gson.annotations.SerializedName

/**
 * Login form post request
 */
data class LoginRequest(
        @SerializedName("client_id") private val clientId: String,
        @SerializedName("client_secret") private val clientSecret: String,
        @SerializedName("password") private val password: String,
        @SerializedName("request_id") private val requestId: String,
        @SerializedName("device_id") private val deviceId: String,
        @SerializedName("username") private val username: String)
