/*
 * Carries the configurable_item_options list, whose elements Gson treats as untyped values.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

data class AddCartItemExtensionAttributes(@SerializedName("configurable_item_options") private val configurableItemOption: List<Any?>? = null)
