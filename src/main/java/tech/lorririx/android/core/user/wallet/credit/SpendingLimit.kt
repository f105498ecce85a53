package tech.lorririx.android.core.user.wallet.credit

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Peer-to-peer spending limits
 */
open class SpendingLimit : RealmObject() {

    /**
     * Maximum amount per transaction
     */
    @SerializedName("max_per_transaction")
    var maxPerTransaction: Float? = null

    /**
     * Maximum amount per month
     */
    @SerializedName("max_per_month")
    var maxPerMonth: Float? = null
}
