/*
 * Models a payment request the user sent, decoded by Gson from JSON. It mirrors
 * ReceivedPaymentRequest's keys but makes reference_id readable and uses the sent-side type and
 * status classes.
 */
package tech.lorririx.android.core.user.wallet.request.sent

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user.wallet.request.payment.Wallet

/**
 * Only Gson's reflection creates instances, so every field starts null until the JSON sets it.
 */
class SentPaymentRequest private constructor() {

    @SerializedName("payment_option")
    private var paymentOption: Wallet? = null

    @SerializedName("id")
    var paymentId: String? = null

    @SerializedName("declared_amount")
    private var declaredAmount: Float? = null

    @SerializedName("request_id")
    private var requestId: String? = null

    @SerializedName("reference_id")
    var referenceId: String? = null

    @SerializedName("type")
    private var requestType: SentRequestType? = null

    @SerializedName("date_requested")
    var dateRequested: Long? = null

    @SerializedName("date_received")
    private var dateReceived: Long? = null

    @SerializedName("status")
    var status: SentRequestStatus? = null
}
