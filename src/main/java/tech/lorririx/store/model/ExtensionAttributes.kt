/*
 * Gson model for the extension_attributes object that Product, Customer and ProductOption share.
 * Each payload fills only the keys it carries and leaves the rest null.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

/**
 * Only configurableProductOptions is public. Gson reads the List<Any> fields without a target
 * type, so their elements become generic maps, lists, strings or numbers rather than model
 * objects.
 */
data class ExtensionAttributes private constructor(
        @SerializedName("configurable_product_options") val configurableProductOptions: List<ConfigurableProductOption>? = null,
        @SerializedName("stock_item") private val stockItem: StockItem? = null,
        @SerializedName("configurable_product_links") private val configurableProductLinks: List<Int>? = null,
        @SerializedName("downloadable_product_links") private val downloadableProductLinks: List<Any>? = null,
        @SerializedName("downloadable_product_samples") private val downloadableProductSamples: List<Any>? = null,
        @SerializedName("bundle_product_options") private val bundleProductOptions: List<Any>? = null,
        @SerializedName("bundle_options") private val bundleOptions: List<Any>? = null,
        @SerializedName("custom_options") private val customOptions: List<Any>? = null,
        @SerializedName("downloadable_option") private val downloadableOption: DownloadableOption? = null,
        @SerializedName("configurable_item_options") private val configurableItemOptions: List<Any>? = null
)
