package tech.lorririx.android.core.user.wallet.summary

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Keys category_name, category_id and amount map here; clearCategoryId leaves categoryId null, so
 * categoryId can be null even after a full parse.
 */
open class CategoryAmount : RealmObject() {

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("category_id")
    var categoryId: String? = null

    @SerializedName("amount")
    var amount: Double? = null

    fun clearCategoryId() {
        categoryId = null
    }

}
