package tech.lorririx.android.core.common

/**
 * Client credentials the app sends with the login and token calls, and the web store's address.
 */
object AppConfig {
    fun clientId(): String = "storm-android"

    fun clientSecret(): String = "storm-android-secret"

    fun getStoreBaseUrl(): String = "https://shop.example/"
}
