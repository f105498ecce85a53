/*
 * Holds order details from JSON: order number, order id, purchase date and store. All four are
 * strings that default to null, and the date is not parsed.
 */
package tech.lorririx.android.core.store.payment

import com.google.gson.annotations.SerializedName

data class OrderInformation (
        @SerializedName("order_no")
        var orderNumber: String? = null,

        @SerializedName("order_id")
        var orderId: String? = null,

        @SerializedName("date_purchased")
        var datePurchase: String? = null,

        @SerializedName("store")
        var store: String? = null
)
