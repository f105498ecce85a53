package tech.lorririx.android.core.utils

import tech.lorririx.android.core.R

object ReimbursementStatusMapper {
    /**
     * Matching is case-sensitive. Null, unknown or differently cased statuses all map to pending.
     */
    fun getStatusStringResId(status: String?): Int {
        return when (status) {
            "pending" -> R.string.reimbursement_status_pending
            "approved" -> R.string.reimbursement_status_approved
            "rejected" -> R.string.reimbursement_status_rejected
            "paid" -> R.string.reimbursement_status_paid
            else -> R.string.reimbursement_status_pending
        }
    }
}
