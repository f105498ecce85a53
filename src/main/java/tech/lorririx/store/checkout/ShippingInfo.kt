/*
 * Wraps the item list under the JSON key shipping_info, giving {"shipping_info": {"items":
 * [...]}}. Equality, hashing and text all defer to the wrapped ShippingItems.
 */
package tech.lorririx.store.checkout

import com.google.gson.annotations.SerializedName

class ShippingInfo(
    @SerializedName("shipping_info") private var shippingInfo: ShippingItems) {

    override fun equals(other: Any?) = this === other || (other is ShippingInfo && shippingInfo == other.shippingInfo)

    override fun hashCode() = shippingInfo.hashCode()

    override fun toString() = "ShippingInfo(shippingInfo=$shippingInfo)"
}
