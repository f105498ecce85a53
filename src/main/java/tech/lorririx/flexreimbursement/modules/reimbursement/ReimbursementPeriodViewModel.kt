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
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.flexreimbursement.models.ReimbursementPeriod
import tech.lorririx.flexreimbursement.models.totals.ReimbursementTotal
import tech.lorririx.flexreimbursement.repositories.ReimbursementRepository

class ReimbursementPeriodViewModel : BaseViewModel() {
    private var repository = ReimbursementRepository

    val selectedReimbursementSubject = BehaviorSubject.create<ReimbursementPeriod>()
    val contentState = BehaviorSubject.create<Marker>()
    val emptyState = BehaviorSubject.create<Marker>()
    val errorMessage = BehaviorSubject.create<String>()

    var selectedReimbursementId = ""

    var reimbursements: List<ReimbursementTotal> = listOf()
    // the status of the tab shown, so totals that arrive late update that tab
    private var selectedStatus: String? = null
    val totalAmountSubject = PublishSubject.create<Double>()

    override fun onCreate() {
        // AsyncSubject emits only its last value, and only after onComplete, so onSuccess must
        // call onNext and then onComplete. Without a company id it never completes, and neither
        // the content nor the empty state is shown.
        val reimbursementSubject = AsyncSubject.create<List<ReimbursementPeriod>>()
        val requestId = UUID.randomUUID().toString()
        val companyId = AppPrefs.user?.companyId
        // The periods are only requested for a signed-in user's company
        if (companyId != null) {
            repository.repositoryApi.getReimbursementPeriod(requestId, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { reimbursementSubject.onError(it) },
                    onSuccess = {
                        reimbursementSubject.onNext(it.results.orEmpty())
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
                updateTotal(selectedStatus)
            }
        ).addTo(disposables)
    }

    /**
     * A null status totals the pending, for_approval, approved and paid entries, "for_approval"
     * totals the pending and for_approval ones (the tab lists both), and any other status totals
     * only its own entries. E.g. 100 for_approval, 50 paid and 30 under another status give 150
     * for null.
     */
    fun updateTotal(status: String?) {
        selectedStatus = status
        val amount = if (status == null) {
            reimbursements
                .filter { listOf("pending", "for_approval", "approved", "paid").contains(it.status) }
                .sumByDouble { it.amount.toDouble() }
        } else {
            reimbursements
                .filter { it.status == status || (status == "for_approval" && it.status == "pending") }
                .sumByDouble { it.amount.toDouble() }
        }
        // PublishSubject does not replay, so a subscriber added later misses this total until the
        // next update.
        totalAmountSubject.onNext(amount)
    }
}
