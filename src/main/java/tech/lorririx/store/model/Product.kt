/*
 * Gson model of a full product that maps each snake_case JSON key to a mutable field. Every field
 * is a var with a default, so a Product can be built empty and filled in later. Its configurable
 * options are reached through ExtensionAttributes, the one nested model type here besides
 * CustomAttribute.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

/**
 * Only price is non-null. It defaults to 0.0F, so callers need no null check, but they cannot tell
 * a missing price from a zero one. The List<Any> fields keep their elements untyped.
 */
data class Product(
        @SerializedName("visibility") private var visibility: Int? = null,
        @SerializedName("type_id") private var typeId: String? = null,
        @SerializedName("created_at") private var createdAt: String? = null,
        @SerializedName("weight") private var weight: Float? = null,
        @SerializedName("tier_prices") private var tierPrices: List<Any>? = null,
        @SerializedName("custom_attributes") var customAttributes: List<CustomAttribute>? = null,
        @SerializedName("attribute_set_id") private var attributeSetId: Int? = null,
        @SerializedName("updated_at") private var updatedAt: String? = null,
        @SerializedName("price") var price: Float = 0.0F,
        @SerializedName("media_gallery_entries") private var mediaGalleryEntries: List<Any>? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("options") private var options: List<Any>? = null,
        @SerializedName("id") private var id: Int? = null,
        @SerializedName("sku") var sku: String? = null,
        @SerializedName("product_links") private var productLinks: List<Any>? = null,
        @SerializedName("status") private var status: Int? = null,
        /** The configurable options, under configurable_product_options. */
        @SerializedName("extension_attributes") var extensionAttributes: ExtensionAttributes? = null
)
