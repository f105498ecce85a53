/*
 * Holds the state of a reimbursement filing form and pushes it to the screen. Plain fields keep
 * the typed text and the current selections, and Rx subjects emit validation results, loaded
 * lists, and requests for dialogs or permissions. onCreate loads the categories. Selecting a
 * category fetches the claim limit and then the wallet balance, stores walletBalance and
 * claimLimit, clears the dependent selections, and publishes the sub-category and reimbursement
 * lists. validateAmount reads walletBalance and claimLimit, so its limit checks reflect a category
 * only after that category's requests have succeeded.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.Manifest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.UUID

import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.flexreimbursement.R
import tech.lorririx.flexreimbursement.models.ReceiptImage
import tech.lorririx.flexreimbursement.models.ReimbursementCategory
import tech.lorririx.flexreimbursement.models.ReimbursementFor
import tech.lorririx.flexreimbursement.models.ReimbursementSubCategory
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.response.SingleResult
import tech.lorririx.flexreimbursement.models.limits.ReimbursementLimit
import tech.lorririx.flexreimbursement.models.wallets.WalletReimbursementBalance
import tech.lorririx.flexreimbursement.repositories.ReimbursementRepository
import tech.lorririx.flexreimbursement.repositories.WalletReimbursementRepository
import tech.lorririx.flexreimbursement.repositories.networking.reimbursement.file.FileReimbursement

class FileReimbursementViewModel : BaseViewModel() {

    var title: String? = null
    var selectedSubCategory: ReimbursementSubCategory? = null
    var selectedReimbursement: ReimbursementFor? = null
    /**
     * Stays null until a category's limit response arrives. A null value sends validateAmount into
     * its second branch and makes selectCategory emit noWalletBalance.
     */
    var walletBalance: Float? = null
    /**
     * Starts at 0. Before any category is loaded, with walletBalance null, an amount of "5" gives
     * 5 > 0 and so reports insufficient funds.
     */
    var claimLimit: Float = 0f
    var attachments: ArrayList<ReceiptImage> = ArrayList()
    /**
     * Emits the imageUrl of each current attachment, in list order.
     */
    val attachmentIds = PublishSubject.create<ArrayList<String>>()
    val permissionsRequest = PublishSubject.create<Array<String>>()
    var filePaths = ArrayList<String>()
    val pendingFilePaths = PublishSubject.create<ArrayList<String>>()
    val formSubmitted = PublishSubject.create<Boolean>()
    val attachmentsUpdated = PublishSubject.create<ArrayList<ReceiptImage>>()

    val resetForm = PublishSubject.create<RxVoid>()
    val claimLimitStarted = PublishSubject.create<RxVoid>()
    val submitFinished = PublishSubject.create<RxVoid>()

    val categorySelectionStarted = PublishSubject.create<RxVoid>()
    val subCategorySelectionStarted = PublishSubject.create<RxVoid>()
    val reimbursementSelectionStarted = PublishSubject.create<RxVoid>()
    /**
     * Defaults to false so that validateSubCategoryForm reads a defined value before any category
     * is chosen; hasReimbursements works the same way.
     */
    val hasSubCategories = BehaviorSubject.createDefault(false)
    val hasReimbursements = BehaviorSubject.createDefault(false)
    val reimbursementResult = PublishSubject.create<FileReimbursement>()

    //form errors
    val categoryEmptyError = PublishSubject.create<Boolean>()
    val dateEmptyError = PublishSubject.create<Boolean>()
    val reimbursementNameEmptyError = PublishSubject.create<Boolean>()
    val subCategoryFormRequired = PublishSubject.create<Boolean>()
    val reimbursementFormRequired = PublishSubject.create<Boolean>()
    val descriptionEmptyError = PublishSubject.create<Boolean>()
    val dateErrorMessage = PublishSubject.create<Int>()
    val amountErrorMessage = PublishSubject.create<Int>()
    val receiptErrorMessage = PublishSubject.create<Int>()
    val receiptRequired = PublishSubject.create<Boolean>()
    val submitEnabled = PublishSubject.create<Boolean>()

    /**
     * Holds the current category request chain, so the next selection can dispose it before
     * starting a new one.
     */
    private var claimLimitDisposable: Disposable? = null
    private val reimbursementRepository = ReimbursementRepository
    var walletRepository = WalletReimbursementRepository

    /**
     * A BehaviorSubject replays the last category list to observers that subscribe after loading
     * has finished.
     */
    var categories = BehaviorSubject.create<List<ReimbursementCategory>>()
    var reimbursements = BehaviorSubject.create<List<ReimbursementFor>>()
    var subCategories = BehaviorSubject.create<List<ReimbursementSubCategory>>()
    val errorMessage = BehaviorSubject.create<String>()
    val categorySelected = PublishSubject.create<ReimbursementCategory>()
    val claimLimitLoading = PublishSubject.create<RxVoid>()
    val claimLimitFinished = PublishSubject.create<RxVoid>()
    var claimLimitUpdated = PublishSubject.create<Float>()
    val walletBalanceChanged = PublishSubject.create<Float>()
    val walletBalanceEmpty = PublishSubject.create<RxVoid>()
    val noWalletBalance = PublishSubject.create<RxVoid>()
    val subCategoryName = PublishSubject.create<String>()
    val reimbursementName = PublishSubject.create<String>()

    var titleText = ""
    var categoryText = ""
    var dateText = ""
    var reimbursementNameText = ""
    var categoryId = ""
    var descriptionText = ""
    var subtitleText = ""
    var amountText = ""
    var reimbursementPeriodId = ""

    override fun onCreate() {
        super.onCreate()
        loadCategories()
    }

    fun loadCategories() {
        // An AsyncSubject emits only its last value, and only when it completes. If companyId is
        // null, nothing feeds it, so neither categories nor errorMessage ever emits.
        val subject = AsyncSubject.create<List<ReimbursementCategory>>()
        val requestTraceId = UUID.randomUUID().toString()
        val companyId = AppPrefs.company?.id

        if (companyId != null) {
            val source = reimbursementRepository.repositoryApi.getReimbursementCategories(
                    requestTraceId,
                    companyId)

            // The request runs on the io scheduler and delivers on the main thread. Both success
            // and failure are forwarded into the subject.
            source.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { subject.onError(it) },
                            onSuccess = {
                                subject.onNext(it.results.orEmpty())
                                subject.onComplete()
                            })
        }

        // Errors whose message is null are dropped without telling the screen.
        subject.subscribeBy(onError = {
            it.message?.let { message -> errorMessage.onNext(message) }
        }, onNext = {
            categories.onNext(it)
        }).addTo(disposables)
    }

    /**
     * When true, emits the image URLs of the current attachments. Otherwise it asks for camera and
     * external-storage write permissions.
     */
    fun emitAttachmentsOrPermissions(shouldShowAttachmentsDialog: Boolean) {
        if (shouldShowAttachmentsDialog) {
            val ids = ArrayList<String>()
            attachments.forEach {
                ids.add(it.imageUrl)
            }
            attachmentIds.onNext(ids)
        } else {
            val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionsRequest.onNext(permissions)
        }
    }

    // Each validator emits and returns whether its field is invalid
    fun validateCategory(): Boolean {
        val required = categoryText.isEmpty()
        categoryEmptyError.onNext(required)
        return required
    }

    fun validateDate(): Boolean {
        val required = dateText.isEmpty()
        dateEmptyError.onNext(required)
        return required
    }

    fun validateReimbursementName(): Boolean {
        val required = reimbursementNameText.isEmpty()
        reimbursementNameEmptyError.onNext(required)
        return required
    }

    fun validateSubCategoryForm(): Boolean {
        // Required only when the chosen category has sub-categories and none has been picked yet.
        val required = hasSubCategories.value == true && selectedSubCategory == null
        subCategoryFormRequired.onNext(required)
        return required
    }

    fun validateReimbursementForm(): Boolean {
        val required = hasReimbursements.value == true && selectedReimbursement == null
        reimbursementFormRequired.onNext(required)
        return required
    }

    fun validateDescription(): Boolean {
        val required = descriptionText.isEmpty()
        descriptionEmptyError.onNext(required)
        return required
    }

    /**
     * Returns true when the amount is invalid and emits a string resource id to
     * amountErrorMessage. An empty string resource is emitted to clear a previous message.
     */
    fun validateAmount(): Boolean {
        if (amountText.isEmpty()) {
            amountErrorMessage.onNext(R.string.file_reimbursement_receipt_total_empty_error)
        } else {
            // The 0 fallback is never used for comparison, because limit is only read in the
            // branch where walletBalance is non-null.
            val limit = walletBalance ?: 0f
            val balance = amountText.toFloatOrNull()

            if (balance != null) {
                if (walletBalance != null) {
                    when {
                        balance == 0f -> {
                            amountErrorMessage.onNext(R.string.file_reimbursement_zero_amount_error_message)
                        }
                        // With walletBalance 500, claimLimit 300 and amount 400, 400 > 300 and 300
                        // < 500, so insufficient funds is reported. With claimLimit 800,
                        // walletBalance 500 and amount 600, the first case fails because 800 < 500
                        // is false, and 600 > 500 reports the limit error.
                        balance > claimLimit && claimLimit < limit -> {
                            amountErrorMessage.onNext(R.string.file_reimbursement_insufficient_funds_error_message)
                            return true
                        }
                        balance > limit -> {
                            amountErrorMessage.onNext(R.string.file_reimbursement_limit_error_message)
                            return true
                        }
                        else -> {
                            // An amount above zero and within both limits clears the error and
                            // counts as valid.
                            amountErrorMessage.onNext(R.string.empty_string)
                            return false
                        }
                    }
                } else {
                    when {
                        // A zero amount emits its message and then falls through to the final
                        // return, so it is treated as invalid.
                        balance == 0f -> {
                            amountErrorMessage.onNext(R.string.file_reimbursement_zero_amount_error_message)
                        }
                        balance > claimLimit -> {
                            amountErrorMessage.onNext(R.string.file_reimbursement_insufficient_funds_error_message)
                            return true
                        }
                        else -> {
                            amountErrorMessage.onNext(R.string.empty_string)
                            return false
                        }
                    }
                }
            }
        }
        // Reached for empty text, for text that toFloatOrNull cannot parse, and for zero. An
        // unparseable amount returns true without emitting any message.
        return true
    }

    fun selectCategory(selectedCategory: ReimbursementCategory?) {
        // Emitted even when the selection is null.
        categorySelectionStarted.onNext(RxVoid.INSTANCE)
        if (selectedCategory != null) {
            val categoryId = selectedCategory.reimbursementCategoryId.orEmpty()
            val periodId = reimbursementPeriodId

            val subject = AsyncSubject.create<ResultList<ReimbursementLimit>>()
            val requestTraceId = UUID.randomUUID().toString()
            // The company id comes from the stored user here, whereas loadCategories reads it from
            // AppPrefs.company.
            val companyId = AppPrefs.getUser()?.companyId
            val userId = AppPrefs.getUser()?.userId

            if (companyId != null && userId != null) {
                val source = reimbursementRepository.repositoryApi.getReimbursementClaimLimit(
                        requestTraceId,
                        companyId,
                        userId,
                        periodId,
                        categoryId)

                source.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = { subject.onError(it) },
                                onSuccess = {
                                    subject.onNext(it)
                                    subject.onComplete()
                                })
            }

            // Emits claimLimitLoading on subscription. It then stores walletBalance from the first
            // limit entry's reimbursementClaimLimit, which is null when there are no results. Only
            // after the limit response does flatMap issue the wallet balance request, and
            // claimLimitFinished fires on either error or completion.
            val claimLimitSource = subject
                    .doOnSubscribe {
                        claimLimitLoading.onNext(RxVoid.INSTANCE)
                    }
                    .doOnNext { walletBalance = it.results?.firstOrNull()?.reimbursementClaimLimit }
                    .flatMap {
                        // If the user data has become unavailable, this subject never completes.
                        // The chain then stays pending and claimLimitFinished is never emitted.
                        val walletSubject = AsyncSubject.create<SingleResult<WalletReimbursementBalance>>()
                        val walletUserId = AppPrefs.getUser()?.userId
                        val walletCompanyId = AppPrefs.getUser()?.companyId

                        if (walletUserId != null && walletCompanyId != null) {
                            val source = walletRepository.repositoryApi.getWalletReimbursementBalance(
                                    walletUserId,
                                    walletCompanyId,
                                    categoryId)

                            source.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                            onError = { walletSubject.onError(it) },
                                            onSuccess = {
                                                walletSubject.onNext(it)
                                                walletSubject.onComplete()
                                            })
                        }

                        walletSubject
                    }
                    .doOnError { claimLimitFinished.onNext(RxVoid.INSTANCE) }
                    .doOnComplete { claimLimitFinished.onNext(RxVoid.INSTANCE) }

            // Disposing the earlier chain keeps a slower response for a previously chosen category
            // from overwriting the state of the new one.
            claimLimitDisposable?.dispose()
            claimLimitDisposable = claimLimitSource.subscribe(
                    {
                        // Runs with the wallet balance response, after walletBalance has already
                        // been set from the limit response.
                        val name = selectedCategory.name

                        if (name != null) {
                            reimbursementNameText = name
                            validateReimbursementName()
                        }

                        // This assigns the property from the local categoryId that shadows it.
                        this.categoryId = categoryId
                        categorySelected.onNext(selectedCategory)
                        // Earlier sub-category and reimbursement choices are cleared, and empty
                        // names are emitted so the screen clears their text.
                        selectedReimbursement = null
                        selectedSubCategory = null
                        reimbursementName.onNext("")
                        subCategoryName.onNext("")
                        // claimLimit comes from the wallet response's totalAmount and becomes 0
                        // when the results or the amount are missing.
                        claimLimit = it.results?.totalAmount ?: 0f
                        claimLimitUpdated.onNext(claimLimit)

                        val walletLimit = walletBalance

                        // A stored value of 0 or below emits walletBalanceEmpty, a positive value
                        // emits walletBalanceChanged, and null emits noWalletBalance.
                        if (walletLimit != null) {
                            if (walletLimit <= 0f) {
                                walletBalanceEmpty.onNext(RxVoid.INSTANCE)
                            } else {
                                walletBalanceChanged.onNext(walletLimit)
                            }
                        } else {
                            noWalletBalance.onNext(RxVoid.INSTANCE)
                        }
                    },
                    {
                        // Errors whose message is null are ignored entirely, so even the name
                        // validation is skipped for them.
                        if (it.message != null) {
                            errorMessage.onNext(it.message.orEmpty())
                            validateReimbursementName()
                        }
                    }).addTo(disposables)

            //set reimbursements, sub category and their visibilities
            if (selectedCategory.reimbursementFor?.isNotEmpty() == true) {
                hasReimbursements.onNext(true)
                selectedCategory.reimbursementFor?.let { reimbursements.onNext(it) }
            } else {
                hasReimbursements.onNext(false)
                reimbursements.onNext(emptyList())
            }

            if (selectedCategory.reimbursementSubcategory?.isNotEmpty() == true) {
                hasSubCategories.onNext(true)
                selectedCategory.reimbursementSubcategory?.let { subCategories.onNext(it) }
            } else {
                hasSubCategories.onNext(false)
                subCategories.onNext(emptyList())
            }

        } else {
            // A null category leaves reimbursementNameText unchanged and shows the name error if
            // that text is empty.
            validateReimbursementName()
        }
    }

    fun selectReimbursement(selectedFor: ReimbursementFor?) {
        reimbursementSelectionStarted.onNext(RxVoid.INSTANCE)
        selectedReimbursement = selectedFor

        // Deselecting triggers validateReimbursementForm, which flags the field as required only
        // when the current category offers reimbursements.
        if (selectedReimbursement != null) {
            val reimburseName = selectedFor?.name.orEmpty()
            reimbursementName.onNext(reimburseName)
        } else {
            validateReimbursementForm()
        }
    }

    fun selectSubCategory(selectedSub: ReimbursementSubCategory?) {
        subCategorySelectionStarted.onNext(RxVoid.INSTANCE)
        selectedSubCategory = selectedSub
        // Deselecting triggers validateSubCategoryForm, which flags the field as required only
        // when hasSubCategories is true.
        if (selectedSubCategory != null) {
            subCategoryName.onNext(selectedSubCategory?.name.orEmpty())
        } else {
            validateSubCategoryForm()
        }
    }
}
