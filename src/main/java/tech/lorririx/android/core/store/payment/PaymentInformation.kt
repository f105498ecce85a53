/*
 * Gathers a payment summary from JSON: cart items, points and credit figures, insurance, subtotal
 * and total, plus charges to points and payment options.
 */
package tech.lorririx.android.core.store.payment

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, null for lists and 0.0f for amounts, so the class also gets a
 * no-argument constructor.
 */
data class PaymentInformation (
        @SerializedName("items")
        var items: List<PaymentCartItems>? = null,

        @SerializedName("storm_credit_needed")
        var stormCreditNeeded: Float = 0.0f,

        @SerializedName("current_points")
        var currentPoints: Float = 0.0f,

        @SerializedName("points_after_purchase")
        var pointsAfterPurchase: Float = 0.0f,

        @SerializedName("insurance_total")
        var insuranceTotal: Float = 0.0f,

        @SerializedName("sub_total")
        var subTotal: Float = 0.0f,

        @SerializedName("total_amount")
        var totalAmount: Float = 0.0f,

        @SerializedName("charge_to_points")
        var chargeToPoints: List<ChargeToPoints>? = null,

        @SerializedName("payment_options")
        var paymentOptions: List<PaymentOption>? = null
)
