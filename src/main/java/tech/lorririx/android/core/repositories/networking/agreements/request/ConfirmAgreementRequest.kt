package tech.lorririx.android.core.repositories.networking.agreements.request

import com.google.gson.annotations.SerializedName

/**
 * Request object for confirming an agrement
 *
 */
data class ConfirmAgreementRequest(@SerializedName("agreement_id") private val agreementId: String,
                                   @SerializedName("user_id") private val userId: String)
