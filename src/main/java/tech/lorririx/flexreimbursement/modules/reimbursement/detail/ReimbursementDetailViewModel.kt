package tech.lorririx.flexreimbursement.modules.reimbursement.detail

import com.google.gson.Gson
import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.ReimbursementStatusMapper
import tech.lorririx.flexreimbursement.models.ReceiptImage
import tech.lorririx.flexreimbursement.models.ReimbursementClaim

/**
 * Parses the claim JSON once in onCreate and pushes each field into a BehaviorSubject, so views
 * that subscribe later still get the latest value.
 */
class ReimbursementDetailViewModel : BaseViewModel() {

    /**
     * Claim JSON; it must be assigned before onCreate, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reimbursementClaim: String

        val categories: BehaviorSubject<List<String>> = BehaviorSubject.create()
        val attachments: BehaviorSubject<List<ReceiptImage>> = BehaviorSubject.create()
        val statusCode: BehaviorSubject<Int> = BehaviorSubject.create()
        val isPending: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val statusLabel: BehaviorSubject<String> = BehaviorSubject.create()
        val reimbursementDate: BehaviorSubject<String> = BehaviorSubject.create()
        val reimbursementDateText: BehaviorSubject<String> = BehaviorSubject.create()
        val amount: BehaviorSubject<String> = BehaviorSubject.create()
        val category: BehaviorSubject<String> = BehaviorSubject.create()
        val notes: BehaviorSubject<String> = BehaviorSubject.create()
        val reference: BehaviorSubject<String> = BehaviorSubject.create()
        val totalAmount: BehaviorSubject<Float> = BehaviorSubject.create()
        val isRejected: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val rejectionReason: BehaviorSubject<String> = BehaviorSubject.create()
        val managerComment: BehaviorSubject<String> = BehaviorSubject.create()
        val hasManagerComment: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val receiptNote: BehaviorSubject<String> = BehaviorSubject.create()
        val financeComment: BehaviorSubject<String> = BehaviorSubject.create()
        val hasFinanceComment: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val hasReceiptNote: BehaviorSubject<Boolean> = BehaviorSubject.create()

        override fun onCreate() {
            // Malformed JSON makes Gson throw here, before any subject emits.
            val rc = Gson().fromJson(reimbursementClaim, ReimbursementClaim::class.java)
            // statusName is used only when status is null.
            val statusText = rc.status ?: rc.statusName
            // Only an exact "pending" sets true; a null status gives false.
            if (rc.status == "pending") {
                isPending.onNext(true)
            } else {
                isPending.onNext(false)
            }
            // Categories arrive as a single "|"-separated string; no products give no entries
            val categoriesTemp = rc.product?.split("|")?.filter { it.isNotEmpty() }
            val attachmentsTemp: MutableList<ReceiptImage> = mutableListOf()
            // A null receiptImages list leaves attachments empty; each key is kept alongside its
            // full URL.
            rc.receiptImages?.forEach {
                val receiptImageUrlBaseKey =
                    "https://receipts-storage.example/"
                val imageUrl = receiptImageUrlBaseKey + it
                attachmentsTemp.add(ReceiptImage(imageUrl, it))
            }

            // rejectionReason emits only for rejected claims, so otherwise it never emits; gate on
            // isRejected.
            if (rc.status == "rejected") {
                rejectionReason.onNext(rc.reimbursementClaimData?.reasonRejected ?: "")
                isRejected.onNext(true)

            } else {
                isRejected.onNext(false)
            }

            // Each text subject emits only when its field is non-null; its paired has-flag always
            // emits.
            if (rc.reimbursementSubcategoryName != null) {
                managerComment.onNext(rc.reimbursementSubcategoryName ?: "")
                hasManagerComment.onNext(true)
            } else {
                hasManagerComment.onNext(false)
            }

            if (rc.reimbursementFor != null) {
                financeComment.onNext(rc.reimbursementFor ?: "")
                hasFinanceComment.onNext(true)
            } else {
                hasFinanceComment.onNext(false)
            }

            if (rc.remarks != null) {
                receiptNote.onNext(rc.remarks ?: "")
                hasReceiptNote.onNext(true)
            } else {
                hasReceiptNote.onNext(false)
            }
            reimbursementDate.onNext(rc.reimbursementCategoryName)
            statusLabel.onNext(statusText)
            statusCode.onNext(ReimbursementStatusMapper.getStatusColorResId(rc.status))
            reimbursementDateText.onNext(rc.reimbursementCategoryName)
            category.onNext(rc.orNumber)
            // A null formatted date becomes an empty string.
            amount.onNext(DateUtils.formatFullDate(rc.orDate) ?: "")
            notes.onNext(rc.tin ?: "")
            reference.onNext(rc.merchant)
            attachments.onNext(attachmentsTemp)
            categories.onNext(categoriesTemp ?: emptyList())
            totalAmount.onNext(rc.amount)
        }
}
