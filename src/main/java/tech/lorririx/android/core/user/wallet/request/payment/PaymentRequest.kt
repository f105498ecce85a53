/*
 * Holds one payment request that Gson decodes from snake_case JSON, with the chosen Wallet under
 * payment_option and nested Realm type and status objects. Any key missing from the JSON leaves
 * its field null.
 */
package tech.lorririx.android.core.user.wallet.request.payment

import com.google.gson.annotations.SerializedName

/**
 * The private constructor stops callers from building one directly, so instances come from Gson's
 * reflection.
 */
class PaymentRequest private constructor() {

    @SerializedName("payment_option")
    var paymentOption: Wallet? = null

    @SerializedName("id")
    var paymentId: String? = null

    @SerializedName("declared_amount")
    private var declaredAmount: Float? = null

    @SerializedName("request_id")
    private var requestId: String? = null

    @SerializedName("reference_id")
    private var referenceId: String? = null

    @SerializedName("type")
    private var requestType: RequestType? = null

    @SerializedName("date_requested")
    private var dateRequested: Long? = null

    @SerializedName("file")
    var file: String? = null

    @SerializedName("status")
    var status: RequestStatus? = null

    @SerializedName("date_duration")
    private var dateDuration: Int? = null
}
