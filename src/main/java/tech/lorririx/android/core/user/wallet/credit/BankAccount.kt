package tech.lorririx.android.core.user.wallet.credit

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Bank account data of a [WalletView]
 */
open class BankAccount : RealmObject() {

    /**
     * Bank account number
     */
    @SerializedName("account_number")
    var accountNumber: String? = null

    /**
     * Bank account name
     */
    @SerializedName("account_name")
    var accountName: String? = null

    /**
     * Bank name
     */
    @SerializedName("bank_name")
    var bankName: String? = null
}
