/*
 * Adapts API list responses onto an AsyncSubject<Any> through function-object callbacks. On
 * success it emits the results list, or an empty list when that list is null, and then completes.
 * On failure it errors with the generic localized message.
 */
package tech.lorririx.android.core.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.repositories.networking.wallethistory.WalletHistoryApi
import tech.lorririx.android.core.response.ApiList

object WalletHistoryRepository : BaseRepository<WalletHistoryApi>(WalletHistoryApi::class.java, "https://api.wallet.example/core/") {

    class WalletHistorySuccess(private val subject: AsyncSubject<Any>) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            // Precondition: p1 must be an ApiList, or the cast throws before the subject receives
            // anything.
            val response = p1 as ApiList<*>

            subject.onNext(response.results.orEmpty())
            subject.onComplete()
        }
    }

    class WalletHistoryError(private val subject: AsyncSubject<Any>) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
        }
    }

}
