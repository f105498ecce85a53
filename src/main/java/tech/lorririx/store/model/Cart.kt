/*
 * Holds a cart as Gson parses it from JSON, each field filled from the key in its SerializedName
 * annotation, with nested address, currency, customer and item objects. equals, hashCode and
 * toString walk the same field list in the same order, so a new field must be added to all three
 * to count; discountAmount is in none of them.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds it through the implicit no-argument constructor, so keys missing from the JSON leave
 * these defaults: null for the nullable fields, 0 for id and discountAmount.
 */
class Cart {
    @SerializedName("is_virtual") private var isVirtual: Boolean? = null
    @SerializedName("customer_tax_class_id") private var customerTaxClassId: Int? = null
    @SerializedName("store_id") private var storeId: Int? = null
    @SerializedName("customer_note_notify") private var customerNoteNotify: Boolean? = null
    @SerializedName("converted_at") private var convertedAt: String? = null
    @SerializedName("is_active") private var isActive: Boolean? = null
    @SerializedName("items_qty") private var itemsQty: Int? = null
    @SerializedName("created_at") private var createdAt: String? = null
    @SerializedName("billing_address") private var billingAddress: BillingAddress? = null
    @SerializedName("extension_attributes") private var extensionAttributes: ExtensionAttributes? = null
    @SerializedName("customer_note") private var customerNote: String? = null
    @SerializedName("updated_at") private var updatedAt: String? = null
    @SerializedName("items_count") private var itemsCount: Int? = null
    @SerializedName("orig_order_id") private var origOrderId: Int? = null
    @SerializedName("currency") private var currency: Currency? = null

    /**
     * Non-null, so hashCode adds it directly; for an Int that equals its own hashCode().
     */
    @SerializedName("id") var id: Int = 0
    @SerializedName("reserved_order_id") private var reservedOrderId: Int? = null
    /**
     * equals compares the lists element by element and in order, so the same items in another
     * order make a different cart.
     */
    @SerializedName("items") var items: List<CartItem>? = null
    @SerializedName("customer_is_guest") private var customerIsGuest: Boolean? = null
    @SerializedName("customer") var customer: Customer? = null
    /** What the applied coupon takes off the subtotal (0 without a coupon). */
    @SerializedName("discount_amount") var discountAmount: Float = 0f

    /**
     * After the is check, other is smart-cast to Cart, which lets it read the other instance's
     * private fields; && binds tighter than ||, so identity skips the whole field comparison.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            other is Cart && isVirtual == other.isVirtual &&
            customerTaxClassId == other.customerTaxClassId &&
            storeId == other.storeId &&
            customerNoteNotify == other.customerNoteNotify &&
            convertedAt == other.convertedAt &&
            isActive == other.isActive &&
            itemsQty == other.itemsQty &&
            createdAt == other.createdAt &&
            billingAddress == other.billingAddress &&
            extensionAttributes == other.extensionAttributes &&
            customerNote == other.customerNote &&
            updatedAt == other.updatedAt &&
            itemsCount == other.itemsCount &&
            origOrderId == other.origOrderId &&
            currency == other.currency &&
            id == other.id &&
            reservedOrderId == other.reservedOrderId &&
            items == other.items &&
            customerIsGuest == other.customerIsGuest &&
            customer == other.customer

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode, and each step multiplies
        // the running sum by 31 with Int overflow wrapping; for a cart with only id = 5 set, the
        // sum stays 0 until id gives 5, then the four trailing nulls give 155, 4805, 148955 and
        // 4617605.
        var result = isVirtual.hashCode()
        result = 31 * result + customerTaxClassId.hashCode()
        result = 31 * result + storeId.hashCode()
        result = 31 * result + customerNoteNotify.hashCode()
        result = 31 * result + convertedAt.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + itemsQty.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + billingAddress.hashCode()
        result = 31 * result + extensionAttributes.hashCode()
        result = 31 * result + customerNote.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + itemsCount.hashCode()
        result = 31 * result + origOrderId.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + id
        result = 31 * result + reservedOrderId.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + customerIsGuest.hashCode()
        result = 31 * result + customer.hashCode()
        return result
    }

    override fun toString(): String =
            "Cart(isVirtual=$isVirtual, customerTaxClassId=$customerTaxClassId, storeId=$storeId, " +
                    "customerNoteNotify=$customerNoteNotify, convertedAt=$convertedAt, isActive=$isActive, " +
                    "itemsQty=$itemsQty, createdAt=$createdAt, billingAddress=$billingAddress, " +
                    "extensionAttributes=$extensionAttributes, customerNote=$customerNote, " +
                    "updatedAt=$updatedAt, itemsCount=$itemsCount, origOrderId=$origOrderId, " +
                    "currency=$currency, id=$id, reservedOrderId=$reservedOrderId, items=$items, " +
                    "customerIsGuest=$customerIsGuest, customer=$customer)"
}
