/*
 * JSON body that updatePendingCreditPaypal sends with PUT; it adds payment_info to the amount, ids
 * and request_id.
 */
package tech.lorririx.android.core.repositories.networking.networking.buycredits.request.pendingcredit

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user.payment.PaymentRequest

/**
 * Every field defaults to null, and with Gson's default settings null fields are left out of the
 * JSON.
 */
data class PendingCreditPaypalRequest(
        @SerializedName("amount") private val amount: Float? = null,
        @SerializedName("company_id") private val companyId: String? = null,
        @SerializedName("reference_id") private val referenceId: String? = null,
        @SerializedName("user_id") private val userId: String? = null,
        @SerializedName("payment_info") private val paymentInfo: PaymentRequest? = null,
        @SerializedName("request_id") private val requestId: String? = null)
