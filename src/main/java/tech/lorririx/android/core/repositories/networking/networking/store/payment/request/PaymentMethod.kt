/*
 * Payment method body fragment whose only public constructor fixes the serialized method value to
 * wallet.
 */
package tech.lorririx.android.core.repositories.networking.networking.store.payment.request

import com.google.gson.annotations.SerializedName

internal data class PaymentMethod private constructor(
        @SerializedName("method") private val method: String
) {
    constructor() : this("wallet")
}
