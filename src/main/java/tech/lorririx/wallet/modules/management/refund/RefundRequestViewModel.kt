/*
 * Loads refund requests from WalletCreditsRepository and publishes them through BehaviorSubjects,
 * so a late subscriber still receives the latest value. loadFirstPage fetches the first page and
 * sets page to 2. Later pages are fetched by the fragment and merged through addRefundRequests.
 * That method accumulates every page in currentRequests and emits the end-of-list flag before the
 * list.
 */
package tech.lorririx.wallet.modules.management.refund

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.user.wallet.request.received.ReceivedPaymentRequest as Refund
import tech.lorririx.android.core.repositories.WalletCreditsRepository
import tech.lorririx.android.core.sort.Marker as RxVoid

class RefundRequestViewModel : BaseFragmentViewModel() {

    val refundRequests: BehaviorSubject<List<Refund>> = BehaviorSubject.create()
    val errorMessage: BehaviorSubject<String> = BehaviorSubject.create()
    var endOfRefundRequests: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emptyLoading: BehaviorSubject<RxVoid> = BehaviorSubject.create()
    val emptyError: BehaviorSubject<RxVoid> = BehaviorSubject.create()
    val nextPageError: BehaviorSubject<RxVoid> = BehaviorSubject.create()

    var currentRequests: List<Refund> = emptyList()
    /**
     * Number of the next page to request; the fragment increments it after each successful
     * next-page load.
     */
    var page = 1

    var repository = WalletCreditsRepository

    override fun start() {
        super.start()

        loadFirstPage()
    }

    fun loadFirstPage() {
        repository.loadFirstRefunds()
                .doOnSubscribe {
                    // Empty-loading is signalled only when no rows are held yet; a reload with
                    // rows keeps the list visible.
                    if (currentRequests.isEmpty()) {
                        emptyLoading.onNext(RxVoid.INSTANCE)
                    }
                }
                .subscribeBy(
                        onError = { error ->
                            if (currentRequests.isEmpty()) {
                                emptyError.onNext(RxVoid.INSTANCE)
                            } else {
                                error.message?.let { errorMessage.onNext(it) }
                            }
                        },
                        onNext = { requests: List<Refund> ->
                            page = 2
                            addRefundRequests(requests)
                        }
                ).addTo(disposables)
    }

    fun addRefundRequests(requests: List<Refund>) {
        val distinctPaymentIds = mutableSetOf<String?>()
        // Keeps the first item for each paymentId, so items already held win over new ones. For
        // example, current [A,B] plus new [B,C] gives [A,B,C]. Only the first null paymentId
        // survives.
        currentRequests = (currentRequests + requests).filter { request ->
            (request.paymentId in distinctPaymentIds).not().also {
                distinctPaymentIds.add(request.paymentId)
            }
        }

        // Uses the raw page size before deduplication: 7 items ends the list, while exactly 10
        // allows another request.
        endOfRefundRequests.onNext(requests.size < 10)
        refundRequests.onNext(currentRequests)
    }

}
