/*
 * Keeps app state in an encrypted preferences store under fixed string keys. Model objects such as
 * store, OAuth, user and company are saved as Gson JSON text and parsed afresh on every read, so
 * each read returns a new instance and a missing key reads as null. Plain values go through the
 * getString, getBoolean, putString and putBoolean helpers, and the nullable setters ignore null
 * rather than clearing a key.
 */
package tech.lorririx.android.core.app

import com.google.gson.Gson

import tech.lorririx.android.core.user.Company
import tech.lorririx.android.core.user.OAuth
import tech.lorririx.android.core.user.User
import tech.lorririx.android.core.store.Store

object AppPrefs {

    /**
     * Lists fifteen key names; the accessors below read or write only some of them.
     */
    val preferenceKeys = listOf("store_oauth",
            "oauth",
            "user",
            "company",
            "device_id",
            "user_information",
            "store",
            "cart_count",
            "banner_1",
            "banner_2",
            "banner_3",
            "banner_4",
            "user_has_agreed",
            "feed_is_end_of_list",
            "realm_encryption_key")

    // Preferences.
    val preferences = com.securepreferences.SecurePreferences(StormApplication.appContext,
            "PREFS_PASSWORD_PLACEHOLDER",
            "tech.lorririx.android.core.prefs")

    /**
     * Reads 0 when nothing is stored, so the getter never yields null.
     */
    var cartCount: Int?
        get() {
            return preferences.getInt("cart_count", 0)
        }
        set(count) {
            if (count != null) {
                preferences.edit().putInt("cart_count", count).apply()
            }
        }

    val store: Store?
        get() {
            val json = getString("store")
            return if (json != null) {
                Gson().fromJson(json, Store::class.java)
            } else null
        }

    var oAuth: OAuth?
        get() {
            val json = getString("oauth")
            return if (json != null) {
                Gson().fromJson(json, OAuth::class.java)
            } else null
        }
        set(oauth) {
            // Writes the whole OAuth as JSON text, replacing any earlier value under the same key.
            val oAuthJson = Gson().toJson(oauth)
            putString("oauth", oAuthJson)
        }

    fun getUser(): User? = user

    /**
     * The JvmName renames this getter so it does not clash on the JVM with the explicit getUser()
     * above.
     */
    val user: User?
        @JvmName("userValue") get() {
            val json = getString("user")
            return if (json != null) {
                Gson().fromJson(json, User::class.java)
            } else null
        }

    val company: Company?
        get() {
            val json = getString("company")
            return if (json != null) {
                Gson().fromJson(json, Company::class.java)
            } else null
        }

    val isFeedEndOfList: Boolean
        get() {
            return getBoolean("feed_is_end_of_list") ?: false
        }

    fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    fun getBoolean(key: String): Boolean? {
        // Passes false as the default, so an absent key reads as false and the result is never
        // null.
        return preferences.getBoolean(key, false)
    }

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    var userHasAgreed: Boolean?
        get() = getBoolean("user_has_agreed")
        set(b) {
            if (b != null) {
                putBoolean("user_has_agreed", b)
            }
        }

    fun setRealmEncryptionKey(encryptionKey: String?) {
        // A null key is dropped, leaving any stored key in place.
        if (encryptionKey != null) {
            putString("realm_encryption_key", encryptionKey)
        }
    }
}
