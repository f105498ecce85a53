/*
 * Connects a ClaimListViewModel paginator to subjects that the reimbursement screen observes. Each
 * resume builds a new paginator for the current query, relays its streams into this view model's
 * subjects, resets its paging state and asks for the first page. items and loading replay their
 * latest value to new subscribers, but errorMessage reaches only subscribers that are present when
 * it fires.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.flexreimbursement.ui.claims.ClaimListViewModel

class ReimbursementViewModel : BaseFragmentViewModel() {
    internal var items = BehaviorSubject.create<List<Any>>()
    internal var loading = BehaviorSubject.create<Boolean>()
    internal val errorMessage = PublishSubject.create<String>()

    internal val refreshSignal = BehaviorSubject.create<Marker>()
    internal val nextPageSignal = BehaviorSubject.create<Marker>()
    internal val retrySignal = BehaviorSubject.create<Marker>()

    internal var query: String? = null

    override fun resume() {
        bindPaginator(query)
    }

    /**
     * Each call adds another set of subscriptions to disposables and replaces the paginator that
     * later reads of reimbursementPaginator see.
     */
    fun bindPaginator(query: String?) {
        reimbursementPaginator = ClaimListViewModel(query)

        reimbursementPaginator.lastPageSubject
                .subscribeBy { loading.onNext(it) }
                .addTo(disposables)

        reimbursementPaginator.initialLoadSignal
                .subscribeBy { refreshSignal.onNext(Marker) }
                .addTo(disposables)

        reimbursementPaginator.initialErrorSignal
                .subscribeBy { nextPageSignal.onNext(Marker) }
                .addTo(disposables)

        reimbursementPaginator.errorMessageSubject
                .subscribeBy { errorMessage.onNext(it) }
                .addTo(disposables)

        reimbursementPaginator.claimsSubject
                .subscribeBy { items.onNext(it) }
                .addTo(disposables)

        reimbursementPaginator.loadErrorSignal
                .subscribeBy { retrySignal.onNext(Marker) }
                .addTo(disposables)

        // When there are no results, the shown list is replaced with an empty one instead of
        // keeping the previous claims.
        reimbursementPaginator.noResultsSignal
                .subscribeBy { items.onNext(emptyList()) }
                .addTo(disposables)

        // reset the paging state and load the first page
        reimbursementPaginator.pageNumber = 1
        // The subscriptions above are made before this reset, so the empty list and false pushed
        // here reach items and loading before loadNextPage runs.
        reimbursementPaginator.claims = mutableListOf()
        reimbursementPaginator.claimsSubject.onNext(emptyList())
        reimbursementPaginator.lastPageSubject.onNext(false)
        reimbursementPaginator.loadNextPage()
    }

    /**
     * Reading this before bindPaginator has run throws UninitializedPropertyAccessException.
     */
    lateinit var reimbursementPaginator: ClaimListViewModel
}
