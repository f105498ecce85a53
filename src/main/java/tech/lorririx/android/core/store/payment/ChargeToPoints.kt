/*
 * Holds one charge against points: a non-null Float amount, plus a name and an id.
 */
package tech.lorririx.android.core.store.payment

import com.google.gson.annotations.SerializedName

data class ChargeToPoints (
        @SerializedName("amount")
        var amount: Float,

        @SerializedName("name")
        private var name: String?,

        @SerializedName("id")
        private var id: String?
)
