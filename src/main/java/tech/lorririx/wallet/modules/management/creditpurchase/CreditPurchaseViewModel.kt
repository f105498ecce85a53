/*
 * Holds the pending payment requests for a screen and publishes them, with load and upload
 * outcomes, through Rx subjects. start calls loadCredits for the first page, and later pages
 * pushed into loadNextPageSubject go through LoadNextPage; both paths end in mergeCredits, which
 * updates credits, endOfPendingCredits and pendingCredits. For an upload, UploadImage sends the
 * URL of the first uploaded file for a request id and returns an AsyncSubject with the result.
 * UpdateCredit refetches that one request and swaps it into the published list, and
 * UploadSucceeded, UploadDone and UploadError turn outcomes into events on the upload subjects.
 */
package tech.lorririx.wallet.modules.management.creditpurchase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.user.wallet.request.payment.PaymentRequest as PendingCredit
import tech.lorririx.android.core.repositories.UploadRepository
import tech.lorririx.android.core.repositories.WalletCreditsRepository
import tech.lorririx.android.core.repositories.networking.upload.UploadResponse
import tech.lorririx.android.core.sort.Marker as RxVoid

class CreditPurchaseViewModel : BaseFragmentViewModel() {

    /**
     * Each loadCredits result sets this to 2, and each page through LoadNextPage adds one, so
     * after the first page and one further page it is 3.
     */
    var pageNumber = 1

    var credits: List<PendingCredit> = listOf()
    /**
     * A BehaviorSubject, so a new subscriber gets the latest list at once; UpdateCreditSuccess
     * publishes copies built from this latest value without changing credits.
     */
    val pendingCredits = BehaviorSubject.create<List<PendingCredit>>()
    val errorMessages = PublishSubject.create<String>()
    /**
     * True when the most recent page held fewer than 10 entries.
     */
    var endOfPendingCredits = BehaviorSubject.create<Boolean>()
    /**
     * Emitted when a load is subscribed while credits is still empty, and showErrorState when such
     * a load fails.
     */
    val showEmptyState = BehaviorSubject.create<RxVoid>()
    val showErrorState = BehaviorSubject.create<RxVoid>()
    val showFailure = BehaviorSubject.create<RxVoid>()
    // Upload events are not replayed, so a screen that subscribes again shows no old outcome.
    val uploadStarted = PublishSubject.create<Unit>()
    val uploadSucceeded = PublishSubject.create<RxVoid>()
    val uploadFinished = PublishSubject.create<RxVoid>()
    val uploadErrorSubject = PublishSubject.create<String>()
    val updateStarted = BehaviorSubject.create<RxVoid>()
    var selectedCredit: PendingCredit? = null

    var walletManagementRepository = WalletCreditsRepository
    var uploadRepository = UploadRepository
    // Each page that arrives is merged by LoadNextPage.
    val loadNextPageSubject = PublishSubject.create<List<PendingCredit>>().also { it.subscribeBy(onNext = LoadNextPage()) }

    override fun start() {
        super.start()
        loadCredits()
    }

    fun loadCredits() {
        // doOnSubscribe checks credits at subscription time, before any page has arrived.
        val loadCreditsObservable = walletManagementRepository.loadPendingCredits()
            .doOnSubscribe { if (credits.isEmpty()) showEmptyState.onNext(RxVoid.INSTANCE) }

        // With no credits yet the failure becomes the error state; otherwise only its message is
        // emitted, and a failure without a message emits nothing.
        loadCreditsObservable.subscribeBy(
            onError = {
                if (credits.isEmpty()) showErrorState.onNext(RxVoid.INSTANCE)
                else it.message?.let { message -> errorMessages.onNext(message) }
            },
            onNext = { response ->
                pageNumber = 2
                mergeCredits(response)
            }
        ).addTo(disposables)
    }

    private fun mergeCredits(response: List<PendingCredit>) {
        // A refetched copy replaces the entry already in credits, in its place, and new entries
        // are appended. Example: credits [A, B] plus response [B', C] gives [A, B', C].
        val refetched = response.associateBy { it.paymentId }
        // distinctBy keeps the first entry for each paymentId, so the replaced entry in its old
        // place wins over its copy appended from response, and duplicates within response are
        // dropped.
        val newList = (credits.map { refetched[it.paymentId] ?: it } + response).distinctBy { it.paymentId }

        credits = newList
        // a page with fewer than 10 entries is the last one
        val isLastPage = response.size < 10
        // The end flag is emitted before the new list, so a page of 7 sends true and then the
        // list, and a page of 10 sends false.
        endOfPendingCredits.onNext(isLastPage)
        pendingCredits.onNext(credits)
    }

    private inner class LoadNextPage : (List<PendingCredit>) -> Unit {

        override fun invoke(response: List<PendingCredit>) {
            pageNumber++
            mergeCredits(response)
        }
    }

    private inner class LoadNextPageError : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            showFailure.onNext(RxVoid.INSTANCE)
            error.message?.let { errorMessages.onNext(it) }
        }
    }

    /**
     * Ignores both name and the response value and only signals success.
     */
    inner class UploadSucceeded(val name: String) : Consumer<Any> {

        override fun accept(response: Any) {
            uploadSucceeded.onNext(RxVoid.INSTANCE)
        }
    }

    inner class UploadDone(val name: String) : () -> Unit {

        override fun invoke() {
            uploadFinished.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * A failure also emits uploadFinished, so success through UploadDone and failure here both end
     * with that event.
     */
    inner class UploadError(val name: String) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            uploadFinished.onNext(RxVoid.INSTANCE)
            error.message?.let { uploadErrorSubject.onNext(it) }
        }
    }

    inner class UploadImage(val id: String, val note: String?) : Function<List<UploadResponse>, Any?> {

        override fun apply(t: List<UploadResponse>): Any? {
            val uploadResponse = t.firstOrNull()

            val imageUrl = uploadResponse?.file?.let {
                "https://storage.example/$it"
            }

            // Null comes back when the list is empty or its first response has no file; note is
            // not used.
            return if (imageUrl == null) null
            else {
                // the returned subject relays the outcome of the upload request
                val creditUpload = AsyncSubject.create<Any>()
                // The request runs on the io scheduler, and its result is delivered on the Android
                // main thread.
                val uploadRequest = walletManagementRepository.repositoryApi.upload(imageUrl, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                uploadRequest.subscribeBy(
                    onError = { creditUpload.onError(it) },
                    onSuccess = {
                        creditUpload.onNext(it)
                        creditUpload.onComplete()
                    }
                )
                creditUpload
            }
        }
    }

    inner class UpdateCredit(private val id: String, private val note: String?) : (Any) -> Unit {

        override fun invoke(t: Any) {
            // Fetches pending credits for this one id; updateStarted is emitted only after this
            // subscription is made.
            val updateCredits = walletManagementRepository.loadPendingCredits(id)
            updateCredits.subscribeBy(
                onError = UpdateCreditError(),
                onNext = UpdateCreditSuccess()
            ).addTo(disposables)
            updateStarted.onNext(RxVoid.INSTANCE)
        }

        private inner class UpdateCreditSuccess : (List<PendingCredit>) -> Unit {

            override fun invoke(t: List<PendingCredit>) {
                // Only the first returned request is used, and an empty result publishes nothing.
                t.firstOrNull()?.let { resultCredit ->
                    val modifiedList: ArrayList<PendingCredit> = arrayListOf()
                    // Rebuilds from the published list, or from an empty one if nothing is
                    // published yet, so [A, B] with B's id gives [A, fetched B].
                    pendingCredits.value.orEmpty().forEach {
                        if (it.paymentId == id) modifiedList.add(resultCredit)
                        else modifiedList.add(it)
                    }
                    pendingCredits.onNext(modifiedList)
                }
            }
        }

        private inner class UpdateCreditError : (Throwable) -> Unit {

            override fun invoke(t: Throwable) {
                // Refresh failures share uploadErrorSubject with upload failures, and a
                // message-less failure is dropped.
                t.message?.let { uploadErrorSubject.onNext(it) }
            }
        }
    }
}
