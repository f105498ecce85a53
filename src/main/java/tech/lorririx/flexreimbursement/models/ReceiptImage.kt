/*
 * Holds one receipt image's URL together with its file name.
 */
package tech.lorririx.flexreimbursement.models

data class ReceiptImage(var imageUrl: String, var filename: String)
