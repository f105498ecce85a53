/*
 * Gson body that wraps the item changes under one cartItem key.
 */
package tech.lorririx.store.repositories.networking.cart.request

import com.google.gson.annotations.SerializedName
import tech.lorririx.store.model.UpdateCartItem

data class UpdateCartItemRequest(
    @SerializedName("cartItem") private val cartItem: UpdateCartItem
)
