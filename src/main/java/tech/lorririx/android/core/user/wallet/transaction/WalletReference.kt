package tech.lorririx.android.core.user.wallet.transaction

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Minimal representation of a linked wallet as part of [Transaction].
 */
open class WalletReference : RealmObject() {

    /** ID of the wallet */
    @SerializedName("id")
    var id: String? = null

    /** Name of the wallet */
    @SerializedName("name")
    var name: String? = null
}
