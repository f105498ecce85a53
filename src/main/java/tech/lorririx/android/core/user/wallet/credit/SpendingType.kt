package tech.lorririx.android.core.user.wallet.credit

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Spending type of a credit rule
 */
open class SpendingType : RealmObject() {
    /**
     * ID of the spending type. It is null when the JSON omits "id".
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * Name of the spending type
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * Code of the spending type
     */
    @SerializedName("code")
    var code: String? = null
}
