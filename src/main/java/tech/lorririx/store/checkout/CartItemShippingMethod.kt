/*
 * Describes one cart item's shipping choice for Gson, with each property tied to a snake_case JSON
 * key. Equality and hashing compare item, checkout type, address and quantity, so instances with
 * equal values match in sets and maps.
 */
package tech.lorririx.store.checkout

import com.google.gson.annotations.SerializedName

class CartItemShippingMethod(
        @SerializedName("item_id") val itemId: Int,
        @SerializedName("checkout_type") var checkoutType: String? = null,
        @SerializedName("qty") private var quantity: Int? = null) {

    /**
     * Not in the constructor, so it starts null until set, but Gson still reads and writes it as
     * address_id.
     */
    @SerializedName("address_id")
    var address: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartItemShippingMethod) return false

        if (itemId != other.itemId) return false
        if (checkoutType != other.checkoutType) return false
        if (address != other.address) return false
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + (checkoutType?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartItemShippingMethod(itemId=$itemId, checkoutType=$checkoutType, address=$address, quantity=$quantity)"
    }
}
