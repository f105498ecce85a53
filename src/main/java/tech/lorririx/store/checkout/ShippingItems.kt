/*
 * Holds the per-item shipping choices, which Gson writes under the key items.
 */
package tech.lorririx.store.checkout

import com.google.gson.annotations.SerializedName

class ShippingItems(
        @SerializedName("items") private var items: List<CartItemShippingMethod>)
