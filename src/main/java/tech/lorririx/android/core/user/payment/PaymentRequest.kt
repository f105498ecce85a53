/*
 * Payment request body holding a payer id, payment id and token under snake_case JSON keys.
 */
package tech.lorririx.android.core.user.payment

import com.google.gson.annotations.SerializedName

class PaymentRequest(@SerializedName("payer_id")
                     private var payerId: String?,
                     @SerializedName("payment_id")
                     private var paymentId: String?,
                     @SerializedName("token")
                     private var token: String?) {

    /**
     * Private no-argument constructor for Gson; other callers must pass all three values.
     */
    private constructor() : this(null, null, null)
}
