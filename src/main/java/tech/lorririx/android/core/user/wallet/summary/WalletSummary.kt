package tech.lorririx.android.core.user.wallet.summary

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor that Realm and
 * Gson need.
 */
open class WalletSummary(_statusCode: String? = null, _totalAmount: Double? = null) : RealmObject() {

    @SerializedName("status_code")
    private var statusCode: String? = null

    @SerializedName("total_amount")
    private var totalAmount: Double? = null

    @SerializedName("wallets")
    private var wallets: RealmList<CategoryAmount>? = null

    /**
     * Runs after the field initializers, so the constructor arguments win; wallets always starts
     * null.
     */
    init {
        statusCode = _statusCode
        totalAmount = _totalAmount
        wallets = null
    }

    fun getStatusCode(): String? = statusCode

    fun setTotalAmount(totalAmount: Double?) {
        this.totalAmount = totalAmount
    }

    fun setStatusCode(statusCode: String?) {
        this.statusCode = statusCode
    }

    fun getTotalAmount(): Double? = totalAmount

    fun getWallets(): RealmList<CategoryAmount>? = wallets

    fun clearWallets() {
        wallets = null
    }
}
