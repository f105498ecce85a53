package tech.lorririx.android.core.repositories.networking.agreements.response

import com.google.gson.annotations.SerializedName

/**
 * Response object for checking if user has answered all agreements
 *
 */
data class GetUserAgreementResponse(@JvmField @SerializedName("agreed") var agreed: Boolean = false)
