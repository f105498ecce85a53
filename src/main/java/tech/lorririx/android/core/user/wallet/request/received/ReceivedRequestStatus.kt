package tech.lorririx.android.core.user.wallet.request.received

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Mapped from the "code" and "display_name" keys; a key missing from the JSON leaves its field
 * null, and getters return that null.
 */
open class ReceivedRequestStatus : RealmObject() {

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
