package tech.lorririx.android.core.user.wallet.credit

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Status of a payment validity period
 */
open class PaymentStatus : RealmObject() {

    /**
     * Code of the status
     */
    @SerializedName("code")
    var code: String? = null

    /**
     * Display name of the status
     */
    @SerializedName("display_name")
    var displayName: String? = null
}
