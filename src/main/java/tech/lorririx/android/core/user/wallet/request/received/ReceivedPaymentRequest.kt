/*
 * Models a payment request the user received, read by Gson from the same keys as PaymentRequest
 * plus date_received. The nested Wallet and the received type and status classes are Realm
 * objects.
 */
package tech.lorririx.android.core.user.wallet.request.received

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user.wallet.request.payment.Wallet

class ReceivedPaymentRequest private constructor() {

    @SerializedName("payment_option")
    private var paymentOption: Wallet? = null

    @SerializedName("id")
    var paymentId: String? = null

    @SerializedName("declared_amount")
    private var declaredAmount: Float? = null

    @SerializedName("request_id")
    private var requestId: String? = null

    @SerializedName("reference_id")
    private var referenceId: String? = null

    @SerializedName("type")
    private var requestType: ReceivedRequestType? = null

    /**
     * Read from date_requested as a Long, and stays null when that key is missing.
     */
    @SerializedName("date_requested")
    var dateRequested: Long? = null

    @SerializedName("date_received")
    private var dateReceived: Long? = null

    @SerializedName("status")
    var status: ReceivedRequestStatus? = null
}
