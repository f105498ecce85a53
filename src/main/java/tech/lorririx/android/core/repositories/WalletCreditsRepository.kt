/*
 * Loads the signed-in user's salary deductions, refunds and pending credits from the API client
 * inherited from BaseRepository. Each loader returns an AsyncSubject that emits one list and then
 * completes, or fails with the generic localized message instead of the real cause. Requests run
 * on the io scheduler and results arrive on the main thread. If AppPrefs has no user, the loader
 * runs AutoLogout, and nothing in the method feeds the subject it returns. uploadDepositSlip links
 * an uploaded file to a credit, and two callback classes complete Boolean subjects for callers
 * that pass function objects.
 */
package tech.lorririx.android.core.repositories

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import java.util.UUID
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.repositories.networking.networking.walletmanagement.WalletCreditsApi
import tech.lorririx.android.core.repositories.networking.upload.UploadResponse
import tech.lorririx.android.core.user.wallet.request.payment.PaymentRequest
import tech.lorririx.android.core.user.wallet.request.received.ReceivedPaymentRequest
import tech.lorririx.android.core.user.wallet.request.sent.SentPaymentRequest
import tech.lorririx.android.core.utils.logout.AutoLogout

object WalletCreditsRepository : BaseRepository<WalletCreditsApi>(WalletCreditsApi::class.java, "https://api.wallet.example/core/") {

    /**
     * Pages are counted from 1, so this fetches the first page.
     */
    fun loadFirstSalaryDeductions() = loadSalaryDeductions(page = 1)

    /**
     * An AsyncSubject releases only its last value, and only on completion, so subscribers that
     * join before or after the response both get the same single list.
     */
    fun loadSalaryDeductions(page: Int): AsyncSubject<List<SentPaymentRequest>> {
        val results: AsyncSubject<List<SentPaymentRequest>> = AsyncSubject.create()
        val user = AppPrefs.user

        if (user != null) {
            // Subscribing here starts the request at once, whether or not anyone subscribes to the
            // returned subject. onNext must come before onComplete, or the AsyncSubject completes
            // with nothing to emit. orEmpty turns a null results field into an empty list.
            repositoryApi.getPendingCreditSalaryDeduction(null, user.companyId, user.userId, null, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        results.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
                    }, onSuccess = { response ->
                        results.onNext(response.results.orEmpty())
                        results.onComplete()
                    })
        } else {
            // No signed-in user available
            AutoLogout.showMessageAndLogout()
        }
        // Returned right away, before the request finishes.
        return results
    }

    fun loadFirstRefunds() = loadRefunds(page = 1)

    /**
     * Same flow as the salary deductions loader, using the refund endpoint with company, user and
     * page.
     */
    fun loadRefunds(page: Int): AsyncSubject<List<ReceivedPaymentRequest>> {
        val results: AsyncSubject<List<ReceivedPaymentRequest>> = AsyncSubject.create()
        val user = AppPrefs.user

        if (user != null) {
            repositoryApi.getRefund(null, user.companyId, user.userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    results.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
                }, onSuccess = { response ->
                    results.onNext(response.results.orEmpty())
                    results.onComplete()
                })
        } else {
            // With no user the session ends, and this subject is never completed here.
            AutoLogout.showMessageAndLogout()
        }
        return results
    }

    /**
     * With the defaults, status is sent as a null statusCode and page 1 is requested.
     */
    fun loadPendingCredits(status: String? = null, page: Int = 1): AsyncSubject<List<PaymentRequest>> {
        val creditsSubject: AsyncSubject<List<PaymentRequest>> = AsyncSubject.create()
        // Every call sends a new random UUID as the requestId.
        val requestId = UUID.randomUUID().toString()
        val user = AppPrefs.user

        if (user != null) {
            repositoryApi.getPendingCredit(
                    statusCode = status,
                    requestId = requestId,
                    userId = user.userId,
                    currentPage = page
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    creditsSubject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
                }, onSuccess = { response ->
                    creditsSubject.onNext(response.results.orEmpty())
                    creditsSubject.onComplete()
                })
        } else {
            AutoLogout.showMessageAndLogout()
        }
        return creditsSubject
    }

    /**
     * Links the first uploaded file, as its storage URL, to the pending credit with that id, and
     * emits the updated credit. Any failure is reported with the generic message.
     */
    fun uploadDepositSlip(id: String, uploads: List<UploadResponse>): Observable<PaymentRequest> {
        // For an empty list or a null file, the error comes back without any request being made.
        // Given uploads [a, b], only a's file is used.
        val file = uploads.firstOrNull()?.file
                ?: return Observable.error(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
        // Unlike the loaders, nothing is sent until a caller subscribes. Errors from the request
        // or from unwrapping results are all replaced by the generic message.
        return repositoryApi.upload("https://storage.example/$file", id)
                .map { it.results!! }
                .toObservable()
                .onErrorResumeNext { _: Throwable -> Observable.error(Throwable(StormApplication.appContext.getString(R.string.generic_error_message))) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The argument is ignored; the subject emits true and then completes.
     */
    class SuccessTrueCallback(private val subject: AsyncSubject<Boolean>) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            subject.onNext(true)
            subject.onComplete()
        }
    }

    /**
     * Works for any error argument, since p1 is never read.
     */
    class GenericErrorCallback(private val subject: AsyncSubject<Boolean>) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            // The cause is dropped in favour of the generic message.
            subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
        }
    }
}
