package tech.lorririx.flexreimbursement.repositories

/**
 * The filter of a claims report (ReimbursementRepository.generateReport), sent as the JSON body;
 * no caller sets any criterion yet.
 */
class ReportOptionsPost
