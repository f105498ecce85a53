package tech.lorririx.android.core.user.wallet.summary

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Keys category_name, category_id and amount map here; clearCategoryId leaves categoryId null, so
 * getCategoryId can return null even after a full parse.
 */
open class CategoryAmount : RealmObject() {

    @SerializedName("category_name")
    private var categoryName: String? = null

    @SerializedName("category_id")
    private var categoryId: String? = null

    @SerializedName("amount")
    private var amount: Double? = null

    fun setAmount(amount: Double?) {
        this.amount = amount
    }

    fun setCategoryName(categoryName: String?) {
        this.categoryName = categoryName
    }

    fun getCategoryId(): String? = categoryId

    fun clearCategoryId() {
        categoryId = null
    }

    fun getAmount(): Double? = amount

    fun getCategoryName(): String? = categoryName

}
