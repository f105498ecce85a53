/*
 * Describes one cart line for a request body, with quantity, quote id, sku and optional product
 * options, serialized by Gson.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

data class AddCartItem(@SerializedName("qty") private val qty: Int? = null,
		@SerializedName("quote_id") private val quoteId: String? = null,
		@SerializedName("sku") private val sku: String? = null,
		@SerializedName("product_option") private val product_option: AddCartItemProductOption? = null)
