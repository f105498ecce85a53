/*
 * Fetches the "pending" balance and then the "current" balance for the signed-in user. Both
 * results go into StatusRepository, and an AsyncSubject reports whether both came back empty. The
 * second request starts only from WalletSummarySuccess, after the first one succeeds. A failure in
 * either request gives the generic localized error. Stored summaries are read back through
 * observeWalletSummary.
 */
package tech.lorririx.android.core.repositories

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.realm.Realm
import io.realm.RealmResults
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.repositories.networking.walletsummary.WalletSummaryApi
import tech.lorririx.android.core.repositories.realm.StatusRepository
import tech.lorririx.android.core.user.User
import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.user.wallet.summary.WalletSummary
import tech.lorririx.android.core.utils.logout.AutoLogout

object WalletSummaryRepository : BaseRepository<WalletSummaryApi>(WalletSummaryApi::class.java, "https://api.wallet.example/core/") {

    private val store: StatusRepository = StatusRepository

    @JvmStatic
    fun getStore() = store

    @JvmStatic
    fun observeWalletSummary(realm: Realm): Flowable<RealmResults<WalletSummary>> = StatusRepository.observeStatuses(realm)

    /**
     * Fetches the pending balance, then the current one, and stores both. Emits whether both
     * lists came back empty. With no signed-in user the session ends and nothing is emitted.
     */
    @JvmStatic
    fun fetchWalletBalance(): Observable<Boolean> {
        // Exposed as an Observable, it emits one Boolean only after both requests have finished.
        val subject = AsyncSubject.create<Boolean>()
        val user = AppPrefs.user
        if (user != null) {
            // The user captured here is handed to the success callback, so the second request uses
            // the same ids even if AppPrefs.user changes in between.
            repositoryApi.getWalletBalance("pending", user.userId, user.companyId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = WalletSummaryError(subject), onSuccess = WalletSummarySuccess(user, subject))
        } else {
            // No request is made, and the returned subject is not completed here.
            AutoLogout.showMessageAndLogout()
        }
        return subject
    }

    /**
     * Runs as the success handler of the first request and chains the second one.
     */
    class WalletSummarySuccess(
            private val user: User,
            private val subject: AsyncSubject<Boolean>
    ) : (Any?) -> Unit {

        /**
         * Nothing is stored until the current response arrives, so if that call fails the store
         * stays untouched. Example: pending [] and current [x] give false, and null results also
         * give false, because both checks must equal true.
         */
        override fun invoke(p1: Any?) {
            // The nullable cast accepts a null p1, and the null checks below handle it.
            @Suppress("UNCHECKED_CAST")
            val response = p1 as ApiList<WalletSummary>?

            repositoryApi.getWalletBalance("current", user.userId, user.companyId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
                    }, onSuccess = { walletBalanceResponse ->
                        getStore().replacePendingStatus(response?.results)
                        getStore().replacePendingStatus(walletBalanceResponse?.results)

                        // True only when both responses arrived with empty result lists
                        val isEmpty = response?.results?.isEmpty() == true && walletBalanceResponse?.results?.isEmpty() == true
                        subject.onNext(isEmpty)
                        subject.onComplete()
                    })
        }
    }

    /**
     * Handles only the first request's failure; the chained request has its own inline error
     * handler.
     */
    class WalletSummaryError(private val subject: AsyncSubject<Boolean>) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
        }
    }
}
