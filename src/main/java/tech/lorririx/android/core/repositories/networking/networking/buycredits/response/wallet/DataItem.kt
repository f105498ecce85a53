/*
 * Bank account details nested in a payment option's data list.
 */
package tech.lorririx.android.core.repositories.networking.networking.buycredits.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * The constructor is private, so other classes cannot call it directly; Gson builds instances by
 * reflection.
 */
data class DataItem private constructor(
        @SerializedName("account_number") val accountNumber: String? = null,
        @SerializedName("account_name") val accountName: String? = null,
        @SerializedName("bank_name") val bankName: String? = null)
