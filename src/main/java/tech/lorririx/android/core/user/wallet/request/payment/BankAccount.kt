package tech.lorririx.android.core.user.wallet.request.payment

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Realm needs the class open so it can subclass it; Gson fills the fields straight from
 * the snake_case JSON keys below.
 */
open class BankAccount : RealmObject() {

    @SerializedName("account_number")
    var accountNumber: String? = null

    @SerializedName("account_name")
    var accountName: String? = null

    @SerializedName("bank_name")
    var bankName: String? = null
}
