package tech.lorririx.android.core.user.wallet.request.received

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Mapped from the "code" and "display_name" keys; a key missing from the JSON leaves its field
 * null.
 */
open class ReceivedRequestStatus : RealmObject() {

    @SerializedName("code")
    var code: String? = null
    @SerializedName("display_name")
    var displayName: String? = null
}
