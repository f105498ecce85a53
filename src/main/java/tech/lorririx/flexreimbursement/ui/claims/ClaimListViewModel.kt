/*
 * Pages through the user's reimbursement claims from the repository API and publishes the merged
 * list and load state through Rx subjects. Each loadNextPage call requests the current pageNumber
 * on an IO thread and lets the shared handlers fill a per-call AsyncSubject. It then appends the
 * page, drops repeated claim ids and advances the page. A call made while a request is running, or
 * after the last page, does nothing. Failures go to different signals depending on whether any
 * claims are already shown.
 */
package tech.lorririx.flexreimbursement.ui.claims

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.exceptions.NoResultsException
import tech.lorririx.flexreimbursement.models.ReimbursementClaim
import tech.lorririx.flexreimbursement.repositories.FilteredListSuccessHandler
import tech.lorririx.flexreimbursement.repositories.NotFoundAwareErrorHandler
import tech.lorririx.flexreimbursement.repositories.ReimbursementRepository

class ClaimListViewModel(private val statusFilter: String?) {

    private constructor() : this(null)

    /**
     * Starts as an empty list, which the emptiness checks below read as nothing shown yet.
     */
    val claimsSubject: BehaviorSubject<List<ReimbursementClaim>> = BehaviorSubject.createDefault(emptyList<ReimbursementClaim>())
    var claims: MutableList<ReimbursementClaim> = ArrayList<ReimbursementClaim>()
    /**
     * The marker signals are BehaviorSubjects, so a view that subscribes late still receives the
     * latest signal.
     */
    val initialLoadSignal: BehaviorSubject<Marker> = BehaviorSubject.create<Marker>()
    val initialErrorSignal: BehaviorSubject<Marker> = BehaviorSubject.create<Marker>()
    val loadErrorSignal: BehaviorSubject<Marker> = BehaviorSubject.create<Marker>()
    val noResultsSignal: BehaviorSubject<Marker> = BehaviorSubject.create<Marker>()
    val lastPageSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val errorMessageSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()

    /**
     * Advanced only after a successful page, so a failed page is requested again with the same
     * number.
     */
    var pageNumber = 1
    // the size of the last page as the server sent it
    private var pageSize = 0
    private var isLoading = false
    private var repository: ReimbursementRepository = ReimbursementRepository

    fun loadNextPage() {

        if (lastPageSubject.value == true || isLoading) return

        // A new subject is created for each call. An AsyncSubject emits only its last value, and
        // only once it completes, so the subscriber below sees one list or one error.
        val resultSubject: AsyncSubject<List<ReimbursementClaim>> = AsyncSubject.create()

        val requestId: String = UUID.randomUUID().toString()
        val companyId: String? = AppPrefs.company?.id
        val userId: String? = AppPrefs.user?.userId
        // claims awaiting approval are requested without a status filter
        val status: String? = if (statusFilter == "for_approval") null else statusFilter

        // Without a company or user id, no request is made and resultSubject never emits, so only
        // the initial-load signal can fire.
        if (companyId != null && userId != null) {
            isLoading = true
            repository.repositoryApi.getReimbursementClaim(requestId, companyId, status, userId, pageNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = NotFoundAwareErrorHandler(resultSubject),
                            onSuccess = {
                                pageSize = it.results.orEmpty().size
                                FilteredListSuccessHandler(statusFilter, resultSubject).invoke(it)
                            }
                    )
        }

        resultSubject.doOnSubscribe({
            if (claimsSubject.value.orEmpty().isEmpty()) {
                initialLoadSignal.onNext(Marker)
            }
        }).subscribe(
                { list ->
                    isLoading = false
                    pageNumber++
                    // a page shorter than 10 items, as the server sent it before filtering, is the
                    // last one
                    lastPageSubject.onNext(pageSize < 10)
                    claims.addAll(list)
                    // Keeps the first claim for each id: existing [A, B] plus page [B, C] gives
                    // [A, B, C]. Claims with a null id all share one key, so only the first of
                    // them is kept.
                    claims = claims.distinctBy { it.reimbursementClaimId }.toMutableList()
                    claimsSubject.onNext(claims)
                },
                { e ->
                    isLoading = false
                    // An empty result while nothing is shown means this filter has no claims at
                    // all.
                    if (e is NoResultsException && claimsSubject.value.orEmpty().isEmpty()) {
                        noResultsSignal.onNext(Marker)
                    } else if (e is NoResultsException) {
                        // no page past the ones shown: the list ends there
                        lastPageSubject.onNext(true)
                        claimsSubject.onNext(claims)
                    } else if (claimsSubject.value.orEmpty().isEmpty()) {
                        // Other errors go to initialErrorSignal when nothing is shown. When
                        // earlier pages are already listed, they go to loadErrorSignal along with
                        // the message, if there is one.
                        initialErrorSignal.onNext(Marker)
                    } else {
                        loadErrorSignal.onNext(Marker)
                        e.message?.let { errorMessageSubject.onNext(it) }
                    }
                }
        )

    }
}
