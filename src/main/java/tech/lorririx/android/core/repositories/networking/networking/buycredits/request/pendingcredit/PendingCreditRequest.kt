/*
 * JSON body that postPendingCredit sends with POST, naming a payment option and a description
 * alongside the amount, ids and request_id.
 */
package tech.lorririx.android.core.repositories.networking.networking.buycredits.request.pendingcredit

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so callers can set them only through the constructor.
 */
data class PendingCreditRequest(
        @SerializedName("amount") private val amount: Float? = null,
        @SerializedName("company_id") private val companyId: String? = null,
        @SerializedName("reference_id") private val referenceId: String? = null,
        @SerializedName("user_id") private val userId: String? = null,
        @SerializedName("description") private val description: String? = null,
        @SerializedName("payment_option_id") private val paymentOptionId: String? = null,
        @SerializedName("request_id") private val requestId: String? = null)
