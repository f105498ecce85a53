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
    private var bankAccounts: RealmList<BankAccount>? = null

    @SerializedName("wallet_view")
    private var walletView: String? = null

    @SerializedName("code")
    private var code: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("id")
    private var walletId: String? = null

    fun setWalletView(walletView: String?) {
        this.walletView = walletView
    }

    fun setCode(code: String?) {
        this.code = code
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getCode(): String? = code

    fun getName(): String? = name

    fun getBankAccounts(): RealmList<BankAccount>? = bankAccounts

    /**
     * Leaves the list null rather than empty, so callers of getBankAccounts must handle null.
     */
    fun clearBankAccounts() {
        bankAccounts = null
    }

    fun getWalletId(): String? = walletId

    fun clearWalletId() {
        walletId = null
    }

    fun getWalletView(): String? = walletView
}
