/*
 * Stores a wallet total for each status code in Realm, with per-category amounts held in wallets.
 */
package tech.lorririx.android.core.user.wallet.summary

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * All primary parameters default to null, so Kotlin also emits the no-argument constructor that
 * Realm and Gson need.
 */
open class WalletSummary(_statusCode: String? = null, _totalAmount: Double? = null) : RealmObject() {

    @PrimaryKey
    @SerializedName("status_code")
    var statusCode: String? = null

    @SerializedName("total_amount")
    var totalAmount: Double? = null

    @SerializedName("wallets")
    var wallets: RealmList<CategoryAmount>? = null

    var displayNumberOfDecimals: Int? = null

    init {
        statusCode = _statusCode
        totalAmount = _totalAmount
        wallets = null
    }

    /**
     * Delegates with only statusCode, so totalAmount ends null; for example, ("paid", list, 2)
     * gives wallets = list and two decimals.
     */
    constructor(statusCode: String?, wallets: RealmList<CategoryAmount>?, displayNumberOfDecimals: Int) : this(statusCode) {
        this.wallets = wallets
        this.displayNumberOfDecimals = displayNumberOfDecimals
    }

    fun clearWallets() {
        wallets = null
    }
}
