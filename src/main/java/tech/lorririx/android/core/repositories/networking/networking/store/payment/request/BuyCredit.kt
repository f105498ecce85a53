/*
 * Gson-serialized credit purchase part of an order request; the amount is sent as a string, and
 * either payment option field may be null.
 */
package tech.lorririx.android.core.repositories.networking.networking.store.payment.request

import com.google.gson.annotations.SerializedName

internal data class BuyCredit(
    @SerializedName("amount")
    private val amount: String,
    @SerializedName("payment_option_code")
    val paymentOptionCode: String?,
    @SerializedName("payment_option_id")
    val paymentOptionId: String?

)
