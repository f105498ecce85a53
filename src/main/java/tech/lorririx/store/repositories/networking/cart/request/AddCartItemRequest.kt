/*
 * Gson body that wraps the item being added under one cartItem key.
 */
package tech.lorririx.store.repositories.networking.cart.request

import com.google.gson.annotations.SerializedName
import tech.lorririx.store.model.AddCartItem

data class AddCartItemRequest(
    @SerializedName("cartItem") private val cartItem: AddCartItem
)
