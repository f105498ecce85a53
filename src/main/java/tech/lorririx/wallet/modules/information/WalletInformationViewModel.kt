/*
 * Holds the wallet-information screen's state as Rx subjects. onCreate watches the Realm store
 * through the repository, republishes the full list each time, and on the first emission only
 * picks the default wallet. onResume, when a company id exists, requests categories from the API
 * and hands the result to the repository's success and error handlers; both share a
 * CompletableSubject whose error message becomes errorMessage. updateWallet is the single path
 * that sets the current wallet and its activated validity dates. The Realm instance opened at
 * construction is closed in onDestroy.
 */
package tech.lorririx.wallet.modules.information

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.repositories.WalletInformationRepository
import tech.lorririx.android.core.user.wallet.credit.CreditRule
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.RealmProvider

class WalletInformationViewModel : BaseViewModel() {
    /**
     * Limits the default preselection to the first emission, so later store updates never replace
     * the user's pick.
     */
    private var firstLoad = true
    private val realm = RealmProvider.getRealmInstance()
    private val repository = WalletInformationRepository
    /**
     * Behavior subjects replay their latest value, so an observer that subscribes late still gets
     * the current state.
     */
    val errorMessage = BehaviorSubject.create<String>()
    var wallet = BehaviorSubject.create<CreditRule>()
    var walletCategories = BehaviorSubject.create<List<CreditRule>>()
    var bottomSheetVisible = PublishSubject.create<Boolean>()
    var validityStartDate = BehaviorSubject.create<String>()
    var validityEndDate = BehaviorSubject.create<String>()

    override fun onCreate() {
        repository.observeWalletInformation(realm).subscribeBy(
                onNext = {
                    walletCategories.onNext(it)
                    // Preselect the default wallet only on the first emission
                    if (firstLoad) {
                        // For [A, B(isDefault = true)] this selects B. If no rule is default, null
                        // is passed and updateWallet emits nothing, but firstLoad still becomes
                        // false.
                        updateWallet(it.firstOrNull { it?.isDefault == true })
                        firstLoad = false
                    }
                }
        ).addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // A new subject is made on each resume. Its error, if it has a message, is forwarded to
        // errorMessage below; a null message is dropped.
        val techErrorSubject = CompletableSubject.create()
        val companyId = AppPrefs.user?.companyId
        // Without a company id no request is made, but the error subscription below is still
        // created.
        if (companyId != null) {
            // The request runs on the io scheduler and delivers its result on the main thread.
            val getWalletCategories = repository.repositoryApi.getWalletCategories(null, companyId, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            getWalletCategories.subscribeBy(
                    onSuccess = WalletInformationRepository.WalletInformationSuccess(techErrorSubject),
                    onError = WalletInformationRepository.WalletInformationError(techErrorSubject)
            ).addTo(disposables)
        }

        techErrorSubject.subscribeBy(
                onError = {
                    it.message?.let { errorMessage.onNext(it) }
                }
        ).addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    fun updateWallet(rule: CreditRule?){
        // A null rule is ignored, so the previous wallet and dates stay published.
        rule ?: return
        wallet.onNext(rule)

        // Only the first period whose status code is "activated" is used. If there is none, or a
        // date is null, the earlier dates stay, even if they came from another wallet.
        rule.validityPeriods
                ?.firstOrNull { it?.status?.code == "activated" }
                ?.let {
                    it.startDate?.let { startDate ->
                        validityStartDate.onNext(DateUtils.formatLongDate(startDate))
                    }

                    it.endDate?.let { endDate ->
                        validityEndDate.onNext(DateUtils.formatLongDate(endDate))
                    }
                }
    }

}
