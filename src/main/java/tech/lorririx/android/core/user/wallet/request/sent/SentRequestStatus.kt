package tech.lorririx.android.core.user.wallet.request.sent

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Filled from the "code" and "display_name" keys; either one stays null when absent, so callers of
 * both getters must handle null.
 */
open class SentRequestStatus : RealmObject() {

    @SerializedName("code")
    private var code: String? = null
    @SerializedName("display_name")
    private var displayName: String? = null

    fun setCode(code: String?) {
        this.code = code
    }

    fun setDisplayName(displayName: String?) {
        this.displayName = displayName
    }

    fun getCode(): String? = code

    fun getDisplayName(): String? = displayName
}
