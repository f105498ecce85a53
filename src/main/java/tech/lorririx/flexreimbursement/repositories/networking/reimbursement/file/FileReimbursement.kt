/*
 * Holds the values of a new claim, and the body-based claim POST in ReimbursementApi sends the
 * whole object as its request body.
 */
package tech.lorririx.flexreimbursement.repositories.networking.reimbursement.file

import tech.lorririx.flexreimbursement.models.ReceiptImage
import tech.lorririx.flexreimbursement.models.ReimbursementFor
import tech.lorririx.flexreimbursement.models.ReimbursementSubCategory

/**
 * All thirteen properties are var and can be changed after construction. Unlike the form POST,
 * orDate is non-null here. subCategory, reimbursementFor and remarks may be null.
 */
data class FileReimbursement(var reimbursementPeriodId: String,
                             var reimbursementCategoryId: String,
                             var reimbursementCategoryName: String,
                             var orDate: String,
                             var orNumber: String,
                             var tin: String,
                             var supplierName: String,
                             var product: String,
                             var amount: Float,
                             var receiptImages: ArrayList<ReceiptImage>,
                             var subCategory: ReimbursementSubCategory?,
                             var reimbursementFor: ReimbursementFor?,
                             var remarks: String?)
