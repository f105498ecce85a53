/*
 * Backs the summary screen of a reimbursement claim: onCreate reads the fileReimbursement set by
 * the caller and pushes each field into subjects that the view observes. After the receipts are
 * uploaded, onReceiptsUploaded turns the upload responses into ReceiptImage entries and hands them
 * to setReceipts. setReceipts stores them on fileReimbursement and posts the whole claim through
 * the repository on an IO thread. The result comes back through a CompletableSubject, which leads
 * to claimSubmittedSubject on success or errorSubject on failure. fileReimbursement must be
 * assigned before onCreate or setReceipts runs.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.repositories.UploadRepository
import tech.lorririx.android.core.repositories.networking.upload.UploadResponse
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.flexreimbursement.models.ReceiptImage
import tech.lorririx.flexreimbursement.repositories.ReimbursementRepository
import tech.lorririx.flexreimbursement.repositories.networking.reimbursement.file.FileReimbursement
import java.util.UUID
import retrofit2.HttpException

class FileReimbursementSummaryViewModel : BaseViewModel() {


    /**
     * Defaults to the ReimbursementRepository object; setReceipts uses its repositoryApi to post
     * the claim and its extractErrorMessage to read HTTP error bodies.
     */
    private var repository: ReimbursementRepository = ReimbursementRepository
    var coreRepository: UploadRepository = UploadRepository

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; setReceipts
     * also writes the new receipt list back into it.
     */
    lateinit var fileReimbursement: FileReimbursement

    /**
     * Behavior subjects keep their latest value, so a view that subscribes after onCreate still
     * receives every field.
     */
    internal val categoryNameSubject = BehaviorSubject.create<String>()
    internal val subCategoryNameSubject = BehaviorSubject.create<String>()
    internal val dateSubject = BehaviorSubject.create<String>()
    internal val receiptNumberSubject = BehaviorSubject.create<String>()
    internal val tinSubject = BehaviorSubject.create<String>()
    internal val merchantSubject = BehaviorSubject.create<String>()
    internal val amountSubject = BehaviorSubject.create<Float>()
    internal val productsSubject = BehaviorSubject.create<List<String>>()
    internal val receiptsSubject = BehaviorSubject.create<ArrayList<ReceiptImage>>()
    /**
     * Publish subjects reach only subscribers present at the time; this one fires once per
     * successful post, and errorSubject once per failed post that has a message.
     */
    internal val claimSubmittedSubject = PublishSubject.create<Marker>()
    internal val remarksSubject = BehaviorSubject.create<String>()
    internal val hasSubCategorySubject = BehaviorSubject.create<Boolean>()
    internal val reimbursementForSubject = BehaviorSubject.create<String>()
    internal val hasReimbursementForSubject = BehaviorSubject.create<Boolean>()
    internal val hasRemarksSubject = BehaviorSubject.create<Boolean>()
    internal val errorSubject = PublishSubject.create<String>()

    override fun onCreate() {
        // The product field holds names joined by "|", so "Fuel|Toll" becomes two entries; an
        // empty field gives none.
        val products = fileReimbursement.product.split("|").filter { it.isNotEmpty() }

        categoryNameSubject.onNext(fileReimbursement.reimbursementCategoryName)
        // The stored date is numeric month-day-year and is shown with the full month name; a null
        // from the conversion reaches the view as an empty string.
        dateSubject.onNext(DateUtils.convertDateFormat(fileReimbursement.orDate, "MM-dd-yyyy", "MMMM dd, yyyy") ?: "")
        receiptNumberSubject.onNext(fileReimbursement.orNumber)
        tinSubject.onNext(fileReimbursement.tin)
        merchantSubject.onNext(fileReimbursement.supplierName)
        amountSubject.onNext((fileReimbursement.amount))
        productsSubject.onNext(products)
        receiptsSubject.onNext(fileReimbursement.receiptImages)

        // Each has-flag is emitted on both branches so the view can hide a row, while the name is
        // emitted only when the value exists.
        if (fileReimbursement.subCategory != null) {
            hasSubCategorySubject.onNext(true)
            subCategoryNameSubject.onNext(fileReimbursement.subCategory?.name ?: "")
        } else {
            hasSubCategorySubject.onNext(false)
        }

        if (fileReimbursement.reimbursementFor != null) {
            hasReimbursementForSubject.onNext(true)
            reimbursementForSubject.onNext(fileReimbursement.reimbursementFor?.name ?: "")
        } else {
            hasReimbursementForSubject.onNext(false)
        }

        val remarks = fileReimbursement.remarks
        // Null and empty remarks both count as none: only the false flag is emitted and
        // remarksSubject gets no value.
        if (!remarks.isNullOrEmpty()) {
            remarksSubject.onNext(fileReimbursement.remarks ?: "")
            hasRemarksSubject.onNext(true)
        } else {
            hasRemarksSubject.onNext(false)
        }
    }

    /**
     * Replaces the claim's receipts, then submits the whole claim, so each call posts again.
     */
    internal fun setReceipts(receipts: ArrayList<ReceiptImage>) {
        fileReimbursement.receiptImages = receipts

        // A new random reference is made on each call, so two calls send two different references.
        val reference = UUID.randomUUID().toString()
        val companyId = AppPrefs.company?.id
        val periodId = fileReimbursement.reimbursementPeriodId
        val categoryId = fileReimbursement.reimbursementCategoryId
        val userId = AppPrefs.user?.userId
        // The server gets the date as year-month-day; a null from the conversion is passed on as
        // it is.
        val orDate = DateUtils.convertDateFormat(fileReimbursement.orDate, "MM-dd-yyyy", "yyyy-MM-dd")
        val orNumber = fileReimbursement.orNumber
        val tin = fileReimbursement.tin
        val supplierName = fileReimbursement.supplierName
        val products = fileReimbursement.product
        val amount = fileReimbursement.amount
        // Only the file names are sent, not the image URLs.
        val receiptImages = fileReimbursement.receiptImages.map { it.filename } as ArrayList<String>
        val vehicleId = fileReimbursement.reimbursementFor?.id
        val subCategoryId = fileReimbursement.subCategory?.id
        val remarks = fileReimbursement.remarks

        // Links the network result to the view subjects; because it keeps its terminal event, the
        // subscription below still gets a result that finished before it subscribed.
        val submitReimbursement = CompletableSubject.create()

        // The claim is only posted when both the company and the user are known
        if (companyId != null && userId != null) {
            repository.repositoryApi
                .postReimbursementClaim(reference, companyId, periodId, userId, categoryId, orDate, orNumber, tin, supplierName, products, amount, receiptImages, vehicleId, remarks, subCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    // an HTTP error shows the server's message, as the repositories' handlers do
                    onError = { submitReimbursement.onError((it as? HttpException)?.let { e -> Throwable(repository.extractErrorMessage(e.response()?.errorBody())) } ?: it) },
                    onSuccess = { submitReimbursement.onComplete() }
                ).addTo(disposables)
        }

        // When the company or the user was missing, nothing was posted, this subject never ends
        // and neither output subject fires; an error without a message is dropped.
        submitReimbursement
            .subscribeBy(onError = {
                errorSubject.onNext(it.message ?: return@subscribeBy)
            }, onComplete = {
                claimSubmittedSubject.onNext(Marker)
            }).addTo(disposables)
    }

    /**
     * Called after the receipt files are uploaded; the mapper builds ReceiptImage entries and
     * calls setReceipts, so the claim is posted as part of this call.
     */
    internal fun onReceiptsUploaded(uploadedFiles: List<UploadResponse>) = UploadedReceiptsMapper(this).invoke(uploadedFiles)

    private class UploadedReceiptsMapper(private val viewModel: FileReimbursementSummaryViewModel) : (List<UploadResponse>) -> Unit {
        override fun invoke(uploadedFiles: List<UploadResponse>) {
            val images = ArrayList<ReceiptImage>()

            for (uploadedFile in uploadedFiles) {
                // The response's file name becomes filename (empty when null) and is also appended
                // to a fixed base address to form imageUrl.
                val receiptFile = ReceiptImage(imageUrl = "https://uploads.example/" + uploadedFile.file, filename = uploadedFile.file.orEmpty())
                images.add(receiptFile)
            }

            viewModel.setReceipts(images)
        }
    }

    private class ErrorMessageHandler(private val viewModel: FileReimbursementSummaryViewModel) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            viewModel.errorSubject.onNext(error.message ?: return)
        }
    }
}
