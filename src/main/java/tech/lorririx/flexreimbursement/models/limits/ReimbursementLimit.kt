/*
 * Per-category claim limit parsed from JSON. The other three fields are private, and
 * reimbursementClaimLimit is null when its key is absent, so callers must handle a missing limit.
 */
package tech.lorririx.flexreimbursement.models.limits

import com.google.gson.annotations.SerializedName

data class ReimbursementLimit private constructor(
        @SerializedName("reimbursement_category_id")
        private val reimbursementCategoryId: String? = null,

        @SerializedName("user_id")
        private val userId: String? = null,

        @SerializedName("reimbursement_claim_limit")
        val reimbursementClaimLimit: Float? = null,

        @SerializedName("reimbursement_period_id")
        private val reimbursementPeriodId: String? = null
)
