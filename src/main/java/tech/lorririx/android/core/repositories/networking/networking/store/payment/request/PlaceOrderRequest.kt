/*
 * Order placement body that Gson writes as a paymentMethod object and a buyCredit object, both
 * required to be non-null.
 */
package tech.lorririx.android.core.repositories.networking.networking.store.payment.request

import com.google.gson.annotations.SerializedName

internal data class PlaceOrderRequest constructor(
    @SerializedName("paymentMethod") private var paymentMethod: PaymentMethod,
    @SerializedName("buyCredit") private var buyCredit: BuyCredit
)
