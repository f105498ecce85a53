/*
 * Turns one reimbursement claim, handed over as a JSON string, into per-field values for a detail
 * screen, publishing each in its own BehaviorSubject so a subscriber that arrives later still gets
 * the latest value. The caller must set the claim string before onCreate runs. onCreate then
 * parses it with Gson and emits every field once. Optional fields are paired with a boolean flag
 * subject that is always emitted, while the value subject itself is emitted only when the field is
 * present.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.detail

import com.google.gson.Gson
import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.ReimbursementStatusMapper
import tech.lorririx.flexreimbursement.models.ReceiptImage
import tech.lorririx.flexreimbursement.models.ReimbursementClaim

class ReimbursementDetailViewModel : BaseViewModel() {

    /**
     * Must be assigned before onCreate, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reimbursementClaim: String

        val products: BehaviorSubject<List<String>> = BehaviorSubject.create()
        val attachments: BehaviorSubject<List<ReceiptImage>> = BehaviorSubject.create()
        val statusCode: BehaviorSubject<Int> = BehaviorSubject.create()
        val isPending: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val statusLabel: BehaviorSubject<String> = BehaviorSubject.create()
        val categoryName: BehaviorSubject<String> = BehaviorSubject.create()
        val categoryNameText: BehaviorSubject<String> = BehaviorSubject.create()
        val receiptDate: BehaviorSubject<String> = BehaviorSubject.create()
        val receiptNumber: BehaviorSubject<String> = BehaviorSubject.create()
        val tin: BehaviorSubject<String> = BehaviorSubject.create()
        val merchant: BehaviorSubject<String> = BehaviorSubject.create()
        val totalAmount: BehaviorSubject<Float> = BehaviorSubject.create()
        val isRejected: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val rejectionReason: BehaviorSubject<String> = BehaviorSubject.create()
        val subCategoryName: BehaviorSubject<String> = BehaviorSubject.create()
        val hasSubCategory: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val remarks: BehaviorSubject<String> = BehaviorSubject.create()
        val reimbursementFor: BehaviorSubject<String> = BehaviorSubject.create()
        val hasReimbursementFor: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val hasRemarks: BehaviorSubject<Boolean> = BehaviorSubject.create()

        override fun onCreate() {
            val claim = Gson().fromJson(reimbursementClaim, ReimbursementClaim::class.java)
            // The label prefers status and falls back to statusName only when status is null.
            val statusText = claim.status ?: claim.statusName
            // The comparison is exact and case-sensitive, so "Pending" yields false.
            if (claim.status == "pending") {
                isPending.onNext(true)
            } else {
                isPending.onNext(false)
            }
            // Products arrive as a single "|"-separated string; no products give no entries
            val productNames = claim.product?.split("|")?.filter { it.isNotEmpty() }
            val receiptImages: MutableList<ReceiptImage> = mutableListOf()
            // Each stored key is appended to a fixed base to form the image URL, and the raw key
            // is kept beside it. A null key list leaves attachments empty.
            claim.receiptImages?.forEach {
                val receiptImageUrlBaseKey =
                    "https://receipts-storage.example/"
                val imageUrl = receiptImageUrlBaseKey + it
                receiptImages.add(ReceiptImage(imageUrl, it))
            }

            // rejectionReason receives a value only for rejected claims. For other claims it stays
            // without a value, so its subscribers get nothing.
            if (claim.status == "rejected") {
                rejectionReason.onNext(claim.reimbursementClaimData?.reasonRejected ?: "")
                isRejected.onNext(true)

            } else {
                isRejected.onNext(false)
            }

            // The ?: "" only satisfies the nullable type, since the null check has already passed.
            // The same pattern repeats for reimbursementFor and remarks.
            if (claim.reimbursementSubcategoryName != null) {
                subCategoryName.onNext(claim.reimbursementSubcategoryName ?: "")
                hasSubCategory.onNext(true)
            } else {
                hasSubCategory.onNext(false)
            }

            if (claim.reimbursementFor != null) {
                reimbursementFor.onNext(claim.reimbursementFor ?: "")
                hasReimbursementFor.onNext(true)
            } else {
                hasReimbursementFor.onNext(false)
            }

            if (claim.remarks != null) {
                remarks.onNext(claim.remarks ?: "")
                hasRemarks.onNext(true)
            } else {
                hasRemarks.onNext(false)
            }
            // From here on, fields are emitted unconditionally, whatever the claim's status.
            categoryName.onNext(claim.reimbursementCategoryName)
            statusLabel.onNext(statusText)
            // Emits the mapper's color resource id for the status, not the status text itself.
            statusCode.onNext(ReimbursementStatusMapper.getStatusColorResId(claim.status))
            categoryNameText.onNext(claim.reimbursementCategoryName)
            receiptNumber.onNext(claim.orNumber)
            // If the formatter returns null, an empty date string is emitted instead.
            receiptDate.onNext(DateUtils.formatFullDate(claim.orDate) ?: "")
            tin.onNext(claim.tin ?: "")
            merchant.onNext(claim.merchant)
            attachments.onNext(receiptImages)
            // For example, "A||B" gives ["A","B"], and a null product field gives an empty list.
            products.onNext(productNames ?: emptyList())
            totalAmount.onNext(claim.amount)
        }
}
