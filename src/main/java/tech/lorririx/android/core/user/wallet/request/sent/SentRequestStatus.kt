package tech.lorririx.android.core.user.wallet.request.sent

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Filled from the "code" and "display_name" keys; either one stays null when absent, so readers
 * of both must handle null.
 */
open class SentRequestStatus : RealmObject() {

    @SerializedName("code")
    var code: String? = null
    @SerializedName("display_name")
    var displayName: String? = null
}
