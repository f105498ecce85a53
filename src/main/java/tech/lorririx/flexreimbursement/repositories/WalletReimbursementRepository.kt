package tech.lorririx.flexreimbursement.repositories

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.response.SingleResult
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.flexreimbursement.repositories.networking.walletreimbursement.WalletReimbursementApi

/** Expense-wallet fetches against the core backend. */
object WalletReimbursementRepository : BaseRepository<WalletReimbursementApi>(
    WalletReimbursementApi::class.java,
    "https://api.backend.example/core/"
) {

    /**
     * Fetches the currently-authenticated employee's expense wallet.
     *
     * Emits the `SingleResult.results` object to the returned [AsyncSubject].
     * On HTTP failures, extracts the server's error message from the response
     * body and emits a `Throwable` carrying it; non-HTTP failures fall back to
     * `R.string.generic_error_message`.
     *
     * @return Hot [AsyncSubject] that emits the wallet payload (or a `Throwable`).
     */
    fun fetchWallet(): AsyncSubject<Any> {
        // The subject is returned before the request finishes. The wallet arrives later on the
        // main thread and is held for subscribers that attach after completion.
        val subject = AsyncSubject.create<Any>()

        repositoryApi.getWallet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = WalletSuccessHandler(subject),
                onError = WalletErrorHandler(subject)
            )

        return subject
    }

    /** Forwards a successful wallet fetch to the shared [subject] and completes it. */
    private class WalletSuccessHandler(
        private val subject: AsyncSubject<Any>
    ) : (SingleResult<Any>) -> Unit {
        override fun invoke(response: SingleResult<Any>) {
            // onNext must come before onComplete, because AsyncSubject emits only the last value
            // given before completion.
            response.results?.let { subject.onNext(it) }
            subject.onComplete()
        }
    }

    /**
     * Forwards a fetch error to the shared [subject], extracting the server's error message from HTTP responses.
     *
     * Also calls `onComplete` after the error; the subject ignores it once terminated.
     */
    private class WalletErrorHandler(
        private val subject: AsyncSubject<Any>
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val context = StormApplication.appContext
            // Non-HTTP failures, such as lost connectivity, keep this generic message; only
            // HttpException replaces it.
            var errorMessage = context.getString(R.string.generic_error_message)

            if (error is HttpException) {
                errorMessage = extractErrorMessage(error.response().errorBody())
            }

            subject.onError(Throwable(errorMessage))
            subject.onComplete()
        }
    }
}
