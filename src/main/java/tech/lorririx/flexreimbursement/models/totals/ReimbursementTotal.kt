/*
 * Amount paired with a status label, with amount defaulting to zero.
 */
package tech.lorririx.flexreimbursement.models.totals

import com.google.gson.annotations.SerializedName

data class ReimbursementTotal(

    @SerializedName("amount")
    var amount: Float = 0f,

    @SerializedName("status")
    var status: String? = null

)
