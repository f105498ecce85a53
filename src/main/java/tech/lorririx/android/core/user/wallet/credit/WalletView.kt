package tech.lorririx.android.core.user.wallet.credit

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Wallet view offered as a payment option.
 */
open class WalletView : RealmObject() {
    /**
     * ID of the wallet view. Like every field here it stays null when the JSON has no "id" key.
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * Name of the wallet view
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * Code of the wallet view
     */
    @SerializedName("code")
    var code: String? = null

    /**
     * Wallet view value
     */
    @SerializedName("wallet_view")
    var walletView: String? = null

    /**
     * Bank accounts of the wallet view
     */
    @SerializedName("data")
    var data: RealmList<BankAccount>? = null
}
