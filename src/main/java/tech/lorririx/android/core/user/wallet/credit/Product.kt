package tech.lorririx.android.core.user.wallet.credit

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Product of a credit rule
 */
open class Product : RealmObject() {
    /**
     * ID of the product. It is null when "id" is absent.
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * Name of the product
     */
    @SerializedName("name")
    var name: String? = null
}
