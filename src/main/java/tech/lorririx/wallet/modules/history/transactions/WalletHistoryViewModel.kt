/*
 * Loads the wallet transactions for one history type and publishes the outcome on subjects that
 * the fragment watches. Each loadTransactions call queries the repository API with a fresh request
 * UUID and the stored user's company and user ids. It funnels the single reply into a new
 * PublishSubject, and from there it signals loading, then either a new list or, on failure, an
 * empty or error signal. start triggers the first load.
 */
package tech.lorririx.wallet.modules.history.transactions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.repositories.WalletHistoryRepository
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.user.wallet.transaction.Transaction
import tech.lorririx.android.core.utils.logout.AutoLogout
import java.util.UUID

class WalletHistoryViewModel : BaseFragmentViewModel() {
    lateinit var walletHistoryType: String
    /**
     * Holds no list until the first load succeeds, so the error path can tell whether anything
     * has loaded yet, and a screen that subscribes again gets the loaded list after the states.
     */
    val transactions: BehaviorSubject<List<Transaction>> = BehaviorSubject.create()
    private val repository = WalletHistoryRepository
    val loadingSubject: BehaviorSubject<RxVoid> = BehaviorSubject.create()
    val emptySubject: BehaviorSubject<RxVoid> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun start() {
        super.start()
        loadTransactions()
    }

    fun loadTransactions() {
        val results = PublishSubject.create<List<Transaction>>()

        val requestUUID = UUID.randomUUID().toString()

        // With no stored user, no request is made and the user is logged out; results then never
        // emits, so only the loading signal below fires.
        AppPrefs.user?.let {
            // The reply is observed on the main thread, so when this method runs there, the reply
            // arrives after the subscriber below is attached; a reply with no results becomes an
            // empty list, which the fragment shows as Empty.
            repository.repositoryApi
                .getWalletTransactions(
                    walletHistoryType,
                    requestUUID,
                    it.companyId,
                    it.userId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { error ->
                    results.onError(error)
                }, onSuccess = { response ->
                    results.onNext(response.results.orEmpty())
                }).addTo(disposables)
        } ?: run {
            AutoLogout.showMessageAndLogout()
        }
        // doOnSubscribe runs during the subscribe call itself, so every load signals loading at
        // once, before any reply.
        results.doOnSubscribe {
            loadingSubject.onNext(RxVoid.INSTANCE)
        }.subscribeBy(onError = {
            // on error
            if (transactions.value.isNullOrEmpty()) {
                // Nothing has loaded yet, so the empty signal is sent and the fragment shows
                // EmptyError.
                emptySubject.onNext(RxVoid.INSTANCE)
            } else {
                it.message?.let {
                    errorSubject.onNext(it)
                }
                // A list is already loaded, so the error message, if it has one, goes to
                // errorSubject, and the old list is sent again so that the fragment leaves
                // EmptyLoading and shows it.
                transactions.value?.let { loaded -> transactions.onNext(loaded) }
            }
        }, onNext = {
            // on response
            transactions.onNext(it)
        }).addTo(disposables)

    }
}
