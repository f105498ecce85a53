package tech.lorririx.android.core.user.wallet.request.payment

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Realm needs the class open so it can subclass it; Gson fills the private fields straight from
 * the snake_case JSON keys below.
 */
open class BankAccount : RealmObject() {

    @SerializedName("account_number")
    private var accountNumber: String? = null

    @SerializedName("account_name")
    private var accountName: String? = null

    @SerializedName("bank_name")
    private var bankName: String? = null

    fun getAccountNumber(): String? = accountNumber

    fun setAccountNumber(accountNumber: String?) {
        this.accountNumber = accountNumber
    }

    fun setAccountName(accountName: String?) {
        this.accountName = accountName
    }

    fun setBankName(bankName: String?) {
        this.bankName = bankName
    }

    fun getAccountName(): String? = accountName

    fun getBankName(): String? = bankName
}
