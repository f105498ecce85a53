/*
 * Wallet balance from JSON: a total amount defaulting to zero and a private, untyped wallets list.
 */
package tech.lorririx.flexreimbursement.models.wallets

import com.google.gson.annotations.SerializedName

data class WalletReimbursementBalance private constructor(
        @SerializedName("total_amount")
        val totalAmount: Float = 0f,

        @SerializedName("wallets")
        private val wallets: List<Any>? = null
)
