package tech.lorririx.flexreimbursement.modules.reimbursement

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.common.Marker
import tech.lorririx.android.core.utils.RealmProvider
import tech.lorririx.flexreimbursement.models.ReimbursementPeriod
import tech.lorririx.flexreimbursement.models.totals.ReimbursementTotal
import tech.lorririx.flexreimbursement.repositories.ReimbursementRepository

class ReimbursementPeriodViewModel : BaseViewModel() {
    private val realm = RealmProvider.getRealmInstance()
    private var repository = ReimbursementRepository

    val selectedReimbursementSubject = BehaviorSubject.create<ReimbursementPeriod>()
    val contentState = BehaviorSubject.create<Marker>()
    val emptyState = BehaviorSubject.create<Marker>()
    val errorMessage = BehaviorSubject.create<String>()

    var selectedReimbursementId = ""

    var reimbursements: List<ReimbursementTotal> = listOf()
    val totalAmountSubject = PublishSubject.create<Double>()

    override fun onCreate() {
        // AsyncSubject emits only its last value, and only after onComplete, so onSuccess must
        // call onNext and then onComplete. Without a token it never completes, and neither the
        // content nor the empty state is shown.
        val reimbursementSubject = AsyncSubject.create<List<ReimbursementPeriod>>()
        val requestId = UUID.randomUUID().toString()
        val token = AppPrefs.session?.token
        // The periods are only requested while a session is available
        if (token != null) {
            repository.repositoryApi.getReimbursementPeriod(requestId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { reimbursementSubject.onError(it) },
                    onSuccess = {
                        reimbursementSubject.onNext(it)
                        reimbursementSubject.onComplete()
                    }
                )
        }

        reimbursementSubject.subscribeBy(
            onError = {
                it.message?.let { errorMessage.onNext(it) }
            },
            onNext = {
                val reimbursement = it.firstOrNull()
                if (reimbursement != null) {
                    contentState.onNext(Marker)
                    // The id is set before the subject emits, so its subscribers can read it.
                    selectedReimbursementId = reimbursement.reimbursementPeriodId
                    selectedReimbursementSubject.onNext(reimbursement)
                } else {
                    emptyState.onNext(Marker)
                }
            }
        ).addTo(disposables)


        val totalWithStatusSubject = repository.fetchReimbursementTotal()

        totalWithStatusSubject.subscribeBy(
            onError = {
                it.message?.let { errorMessage.onNext(it) }
            },
            onNext = {
                reimbursements = it
                updateTotal(null)
            }
        ).addTo(disposables)
    }

    /**
     * A null status totals the for_approval, approved and paid entries, and any other status
     * totals only its own entries. E.g. 100 for_approval, 50 paid and 30 under another status give
     * 150 for null.
     */
    fun updateTotal(status: String?) {
        val amount = if (status == null) {
            reimbursements
                .filter { listOf("for_approval", "approved", "paid").contains(it.status) }
                .sumByDouble { it.amount.toDouble() }
        } else {
            reimbursements
                .filter { it.status == status }
                .sumByDouble { it.amount.toDouble() }
        }
        // PublishSubject does not replay, so a subscriber added later misses this total until the
        // next update.
        totalAmountSubject.onNext(amount)
    }
}
