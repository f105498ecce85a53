/*
 * Holds one account for a payment option: account number, account name and bank name, each
 * optional and null by default.
 */
package tech.lorririx.android.core.store.payment

import com.google.gson.annotations.SerializedName

data class PaymentOptionDetails (

        @SerializedName("account_number")
        val accountNumber: String? = null,

        @SerializedName("account_name")
        val accountName: String? = null,

        @SerializedName("bank_name")
        val bankName: String? = null
)
