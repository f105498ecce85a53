package tech.lorririx.android.core.user.wallet.request.payment

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Fields stay null when the JSON lacks "code" or "display_name", and the getters return that null
 * unchanged.
 */
open class RequestType : RealmObject() {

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
