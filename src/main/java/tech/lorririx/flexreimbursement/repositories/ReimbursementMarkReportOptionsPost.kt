package tech.lorririx.flexreimbursement.repositories

/**
 * Which reported claims to mark as reimbursed (ReimbursementRepository.markReimbursed), sent as
 * the JSON body; no caller sets any criterion yet.
 */
class ReimbursementMarkReportOptionsPost
