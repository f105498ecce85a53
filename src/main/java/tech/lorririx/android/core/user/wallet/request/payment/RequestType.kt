package tech.lorririx.android.core.user.wallet.request.payment

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Fields stay null when the JSON lacks "code" or "display_name".
 */
open class RequestType : RealmObject() {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("display_name")
    var displayName: String? = null
}
