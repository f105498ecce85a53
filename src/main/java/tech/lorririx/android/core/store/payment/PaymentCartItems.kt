/*
 * Describes one cart line in a payment summary: product name, description, image URL, quantity and
 * price. Only deliveryFee is public, and it is kept as a string while price is a Double.
 */
package tech.lorririx.android.core.store.payment

import com.google.gson.annotations.SerializedName

data class PaymentCartItems (

        @SerializedName("product_name")
        private var productName: String?,

        @SerializedName("product_description")
        private var productDescription: String?,

        @SerializedName("product_image_url")
        private var productImageUrl: String?,

        @SerializedName("quantity")
        private var quantity: Int,

        @SerializedName("price")
        private var price: Double,

        @SerializedName("delivery_fee")
        var deliveryFee: String?
)
