/*
 * Maps a JSON date and defined amount; only the date is readable, as the amount is private.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class CreditingDate(@SerializedName("date")
                         var date: String? = null,
                         @SerializedName("defined_amount")
                         private var amount: Float = 0.toFloat())
