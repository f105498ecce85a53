/*
 * Wraps the extension attributes that AddCartItem sends under product_option.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

data class AddCartItemProductOption(@SerializedName("extension_attributes") private val product_option: AddCartItemExtensionAttributes? = null)
