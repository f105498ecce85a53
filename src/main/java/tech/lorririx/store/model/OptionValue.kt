/*
 * Holds one selectable value of a product option, with Gson filling the fields from snake_case
 * JSON keys. Only title is public. Unset fields stay null except price, which stays 0. Equality,
 * hashing and the text form all use the same six fields, so equal values always hash alike.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

class OptionValue {

    @SerializedName("price")
    private var price: Float = 0.toFloat()
    @SerializedName("price_type")
    private var priceType: String? = null
    @SerializedName("option_type_id")
    private var optionTypeId: Int? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("sku")
    private var sku: String? = null
    @SerializedName("sort_order")
    private var sortOrder: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is OptionValue) {
            // Float.compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches how Float.hashCode hashes price.
            return price.compareTo(other.price) == 0 &&
                    priceType == other.priceType &&
                    optionTypeId == other.optionTypeId &&
                    title == other.title &&
                    sku == other.sku &&
                    sortOrder == other.sortOrder
        }
        return false
    }

    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + (priceType?.hashCode() ?: 0)
        result = 31 * result + (optionTypeId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        return result
    }

    /**
     * The text form begins with "Value(", not the class name.
     */
    override fun toString(): String {
        return "Value(price=${price}, priceType=${priceType}, optionTypeId=${optionTypeId}, title=${title}, sku=${sku}, sortOrder=${sortOrder})"
    }
}
