/*
 * Maps a reimbursement status string to its label and badge colour resources. Matching is exact
 * and case-sensitive, and any status not matched falls back to pending.
 */
package tech.lorririx.android.core.utils

import tech.lorririx.android.core.R

object ReimbursementStatusMapper {
    fun getStatusStringResId(status: String?): Int {
        // Null, unknown or differently cased input, e.g. "Approved", gets the pending label.
        return when (status) {
            "pending" -> R.string.reimbursement_status_pending
            "approved" -> R.string.reimbursement_status_approved
            "rejected" -> R.string.reimbursement_status_rejected
            "paid" -> R.string.reimbursement_status_paid
            else -> R.string.reimbursement_status_pending
        }
    }

    /**
     * The badge colour of a status, matched as in getStatusStringResId.
     */
    fun getStatusColorResId(status: String?): Int {
        // pending has no case of its own here and is reached through else.
        return when (status) {
            "approved" -> R.color.reimbursement_status_approved
            "rejected" -> R.color.reimbursement_status_rejected
            "paid" -> R.color.reimbursement_status_paid
            else -> R.color.reimbursement_status_pending
        }
    }
}
