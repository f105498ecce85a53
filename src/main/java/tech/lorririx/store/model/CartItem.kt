/*
 * Holds one cart line as Gson parses it from JSON, keyed by the SerializedName annotations, with
 * product, price, quantity and option data. equals, hashCode and toString each cover all fifteen
 * fields in the same order, and a field added later needs adding to all three to count in
 * equality.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

class CartItem {
    /** checkout type */
    @SerializedName("checkout_types") var checkoutTypes: List<String>? = null
    /** product type */
    @SerializedName("product_type") private var productType: String? = null
    /** item id */
    @SerializedName("item_id") var itemId: Int = 0
    /** price */
    @SerializedName("price") var price: Float = 0.0F
    /** product id */
    @SerializedName("product_id") private var productId: Int? = null
    /** vendor id */
    @SerializedName("vendor_id") private var vendorId: Int = 0
    /** quantity */
    @SerializedName("qty") var qty: Int = 0
    /** quote id */
    @SerializedName("quote_id") var quoteId: String? = null
    /** name  */
    @SerializedName("name") var name: String? = null
    /** category ids */
    @SerializedName("category_ids") private var categoryIds: List<Int>? = null
    /** sku */
    @SerializedName("sku") private var sku: String? = null
    /** brand id */
    @SerializedName("brand_id") private var brandId: Int = 0
    /** short description */
    @SerializedName("short_description") var shortDescription: String? = null
    /** product options */
    @SerializedName("product_option") private var productOption: ProductOption? = null
    /** thumbnail */
    @SerializedName("thumbnail") var thumbnail: String? = null


    /**
     * price is compared with Float.compareTo instead of ==, which treats NaN as equal to NaN and
     * 0.0f as different from -0.0f; Float.hashCode follows the same bit-based rule, so equal items
     * hash alike.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            other is CartItem && checkoutTypes == other.checkoutTypes &&
            productType == other.productType &&
            itemId == other.itemId &&
            price.compareTo(other.price) == 0 &&
            productId == other.productId &&
            vendorId == other.vendorId &&
            qty == other.qty &&
            quoteId == other.quoteId &&
            name == other.name &&
            categoryIds == other.categoryIds &&
            sku == other.sku &&
            brandId == other.brandId &&
            shortDescription == other.shortDescription &&
            productOption == other.productOption &&
            thumbnail == other.thumbnail

    override fun hashCode(): Int {
        var result = checkoutTypes.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + productId.hashCode()
        // vendorId and brandId are non-null Ints, so they are added as is; the other fields go
        // through hashCode(), which gives 0 for null.
        result = 31 * result + vendorId
        result = 31 * result + qty.hashCode()
        result = 31 * result + quoteId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + categoryIds.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + brandId
        result = 31 * result + shortDescription.hashCode()
        result = 31 * result + productOption.hashCode()
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    /**
     * The labels checkoutType and description differ from the property names checkoutTypes and
     * shortDescription, so log searches need the printed labels.
     */
    override fun toString(): String =
            "CartItem(checkoutType=$checkoutTypes, productType=$productType," +
                    " itemId=$itemId, price=$price, productId=$productId, vendorId=$vendorId, " +
                    "qty=$qty, quoteId=$quoteId, name=$name, categoryIds=$categoryIds, sku=$sku, " +
                    "brandId=$brandId, description=$shortDescription, productOption=$productOption, " +
                    "thumbnail=$thumbnail)"
}
