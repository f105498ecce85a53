/*
 * Holds the wallet summary state as BehaviorSubjects, which are fed from two sources. onCreate
 * observes the Realm-backed summary and routes each entry by status code: "current" supplies the
 * total and the category list, and "pending" supplies the pending total. fetchWalletBalance asks
 * the repository for a refresh. Depending on whether any rows exist yet, the refresh signals
 * loading, empty, empty-error or a plain error. onResume repeats the fetch each time, and
 * onDestroy closes the Realm instance taken at construction.
 */
package tech.lorririx.wallet.modules.summary

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.repositories.WalletSummaryRepository
import tech.lorririx.android.core.user.wallet.summary.CategoryAmount
import tech.lorririx.android.core.utils.RealmProvider

class WalletSummaryActivityViewModel : BaseViewModel() {

    // state subjects observed by the activity
    val wallets: BehaviorSubject<List<CategoryAmount>> = BehaviorSubject.createDefault(listOf())
    /**
     * Has no initial value, so observers see nothing until a "current" entry arrives with a
     * non-null total.
     */
    val currentPoints: BehaviorSubject<Double> = BehaviorSubject.create()
    val pendingPoints: BehaviorSubject<Double> = BehaviorSubject.create()
    val errorMessage: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * As BehaviorSubjects, the marker subjects replay their last emission to each new subscriber.
     */
    val emptyLoading: BehaviorSubject<Marker> = BehaviorSubject.create()
    val emptyError: BehaviorSubject<Marker> = BehaviorSubject.create()
    val error: BehaviorSubject<Marker> = BehaviorSubject.create()
    val empty: BehaviorSubject<Marker> = BehaviorSubject.create()

    /**
     * The summary observation in onCreate reads through this instance, and it stays open until
     * onDestroy.
     */
    private val realm: Realm = RealmProvider.getRealmInstance()
    private val repository = WalletSummaryRepository

    override fun onCreate() {
        repository.observeWalletSummary(realm).subscribeBy {
            it.forEach {
                // Status codes other than "current" and "pending" are ignored.
                when (it.statusCode) {
                    "current" -> {
                        // A null total is skipped, so the previously emitted value stays current.
                        if (it.totalAmount != null)
                            currentPoints.onNext(it.totalAmount!!)
                        if (it.wallets != null)
                            wallets.onNext(it.wallets!!)
                    }

                    "pending" -> {
                        if (it.totalAmount != null)
                            pendingPoints.onNext(it.totalAmount!!)
                    }

                }
            }
        }.addTo(disposables)
    }

    /**
     * Refetches on every resume, not just the first.
     */
    override fun onResume() {
        fetchWalletBalance()
    }

    fun fetchWalletBalance() {
        // Loading is signaled only while the list is empty. On success, Empty is emitted only if
        // the result is true and no rows exist. On failure, an empty list gets emptyError;
        // otherwise error is emitted.
        repository.fetchWalletBalance().doOnSubscribe {
            if (wallets.value.orEmpty().isEmpty()) {
                emptyLoading.onNext(Marker)
            }
        }.subscribeBy(onNext = {
            val isEmpty = wallets.value.orEmpty().isEmpty()
            if (it && isEmpty)
                empty.onNext(Marker)
        }, onError = {
            if (wallets.value.orEmpty().isEmpty())
                emptyError.onNext(Marker)
            else
                error.onNext(Marker)
        }).addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, so the Realm instance is closed last.
        realm.close()
    }
}
