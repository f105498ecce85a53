/*
 * JSON body that postTopup posts; unlike PendingCreditRequest it has no reference_id or
 * description.
 */
package tech.lorririx.android.core.repositories.networking.networking.buycredits.request.topup

import com.google.gson.annotations.SerializedName

/**
 * The null defaults let callers omit fields, and Gson's default settings drop nulls from the
 * output.
 */
data class TopupRequest(
        @SerializedName("amount") private val amount: Float? = null,
        @SerializedName("company_id") private val companyId: String? = null,
        @SerializedName("user_id") private val userId: String? = null,
        @SerializedName("payment_option_id") private val paymentOptionId: String? = null,
        @SerializedName("request_id") private val requestId: String? = null)
