/*
 * Wraps the reason a claim was rejected, empty when the key is missing.
 */
package tech.lorririx.flexreimbursement.models

import com.google.gson.annotations.SerializedName

data class ReimbursementClaimData private constructor(

    @SerializedName("reason_rejected")
    val reasonRejected: String
) {
    private constructor() : this("")
}
