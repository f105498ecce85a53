package tech.lorririx.android.core.user.wallet.request.payment

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The JSON key "data" holds this wallet's bank accounts and "id" holds walletId, so renaming the
 * Kotlin fields leaves the mapping intact.
 */
open class Wallet : RealmObject() {

    @SerializedName("data")
    var bankAccounts: RealmList<BankAccount>? = null

    @SerializedName("wallet_view")
    var walletView: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var walletId: String? = null

    /**
     * Leaves the list null rather than empty, so readers of bankAccounts must handle null.
     */
    fun clearBankAccounts() {
        bankAccounts = null
    }

    fun clearWalletId() {
        walletId = null
    }
}
