/*
 * Request body with the item id, quantity and quote id for one cart update, serialized by Gson
 * under snake_case keys. All three values are required and used for equality and hashing.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

class UpdateCartItem (
    @SerializedName("item_id") private val itemId: Int,
    @SerializedName("qty") private val qty: Int,
    @SerializedName("quote_id") private val quoteId: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is UpdateCartItem) {
            return itemId == other.itemId &&
            qty == other.qty &&
            quoteId == other.quoteId
        }
        return false
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + qty.hashCode()
        // quoteId is a non-null String, so it is hashed directly with no null fallback.
        result = 31 * result + quoteId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateCartItem(itemId=${itemId}, qty=${qty}, quoteId=${quoteId})"
    }
}
