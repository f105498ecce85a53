/*
 * Gson model of a product as it appears in a list. It carries a subset of Product's keys, without
 * extension_attributes, options, weight or media gallery entries.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

/**
 * As in Product, price is a non-null Float that defaults to 0.0F. name, sku and customAttributes
 * are the only other public fields.
 */
data class ProductListItem(
        @SerializedName("id") private var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("sku") var sku: String? = null,
        @SerializedName("price") var price: Float = 0.0F,
        @SerializedName("visibility") private var visibility: Int? = null,
        @SerializedName("type_id") private var typeId: String? = null,
        @SerializedName("created_at") private var createdAt: String? = null,
        @SerializedName("updated_at") private var updatedAt: String? = null,
        @SerializedName("status") private var status: Int? = null,
        @SerializedName("attribute_set_id") private var attributeSetId: Int? = null,
        @SerializedName("custom_attributes") var customAttributes: List<CustomAttribute>? = null
)
