/*
 * Describes one payment option: its code, id and name, a list of account details under data, and
 * an optional PaymentRequest under payment_info.
 */
package tech.lorririx.android.core.store.payment

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user.payment.PaymentRequest

data class PaymentOption (
        @SerializedName("code")
        val code: String,

        @SerializedName("data")
        val paymentOptionDetails: List<PaymentOptionDetails>?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("id")
        val id: String,

        @SerializedName("payment_info")
        var paypalTransactionInfo: PaymentRequest? = null
)
