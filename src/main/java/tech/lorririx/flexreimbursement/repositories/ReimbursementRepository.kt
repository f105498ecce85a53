package tech.lorririx.flexreimbursement.repositories

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.CompletableSubject
import java.util.UUID
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.exceptions.NoResultsException
import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.response.SingleResult
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.flexreimbursement.models.ReimbursementClaim
import tech.lorririx.flexreimbursement.models.totals.ReimbursementTotal
import tech.lorririx.flexreimbursement.repositories.networking.reimbursement.ReimbursementApi

/** Reimbursement claims — lists, details, and reports against the Flex backend. */
object ReimbursementRepository : BaseRepository<ReimbursementApi>(
    ReimbursementApi::class.java,
    "https://api.backend.example/flex/"
) {

    /**
     * Fetches the current user's total claims figures.
     *
     * Emits the [ApiList.results] payload once on a successful response then
     * completes. On failure, forwards a human-readable message through
     * `onError`, defaulting to `R.string.generic_error_message` when the error
     * is not a Retrofit HTTP error.
     *
     * If the stored user has no company id or user id, no request is made and
     * the returned subject never emits.
     *
     * @return Hot [AsyncSubject] emitting the totals (one per status) once.
     */
    fun fetchReimbursementTotal(): AsyncSubject<List<ReimbursementTotal>> {
        // AsyncSubject hands out only the last value, and only after onComplete. Subscribers that
        // attach after completion still receive it, so callers may subscribe after this returns.
        val subject = AsyncSubject.create<List<ReimbursementTotal>>()
        // A fresh id is made per call, so two calls never send the same request id.
        val requestId = UUID.randomUUID().toString()
        val companyId = AppPrefs.user?.companyId
        val userId = AppPrefs.user?.userId

        // The request goes out only when both ids are non-null. Otherwise the subject stays open
        // with no value and no error.
        companyId?.let { cid ->
            userId?.let { uid ->
                repositoryApi.getReimbursementTotal(requestId, cid, uid, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = TotalSuccessHandler(subject),
                        onError = TotalErrorHandler(subject)
                    )
            }
        }

        return subject
    }

    /**
     * Fetches reimbursement claims for the current user, optionally filtered by status group.
     *
     * Applies one of the status filters below, then sorts the result by
     * `updatedAt` descending before emitting:
     *
     * - `status == null`: drops claims where `status in ["refunded", "failed", "cancelled"]`.
     * - `status == "for_approval"`: keeps only claims where `status in ["pending", "for_approval"]`.
     * - any other value: emits the sorted list unfiltered.
     *
     * The list is pushed onto the returned [AsyncSubject] before completion.
     * An HTTP 404 surfaces as [NoResultsException]; any other failure reaches
     * `onError` as a human-readable message defaulting to
     * `R.string.generic_error_message` if the failure is not an HTTP error.
     *
     * @param status Optional status filter (`"for_approval"`, `null` for all active, or any other literal for unfiltered); defaults to `null`.
     * @return Hot [AsyncSubject] emitting the filtered, sorted [List] of [ReimbursementClaim].
     */
    fun fetchReimbursements(status: String? = null): AsyncSubject<List<ReimbursementClaim>> {
        val subject = AsyncSubject.create<List<ReimbursementClaim>>()
        val requestId = UUID.randomUUID().toString()

        // The request runs on the IO scheduler, but both handlers run on the main thread. Subject
        // emissions and the context lookup in the error handler therefore happen there.
        repositoryApi
            .getReimbursements(requestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = FilteredListSuccessHandler(status, subject),
                onError = NotFoundAwareErrorHandler(subject)
            )

        return subject
    }

    /**
     * Fetches the full details for a single reimbursement claim by id.
     *
     * Emits a one-element [List] containing the response's `results` field
     * before completing. Any failure reaches `onError` as a `Throwable`
     * carrying the extracted error message for HTTP errors, or
     * `R.string.generic_error_message` otherwise.
     *
     * @param id Reimbursement claim id.
     * @return Hot [AsyncSubject] emitting a single-element list with the claim details.
     */
    fun fetchReimbursementDetails(id: Int): AsyncSubject<Any> {
        val subject = AsyncSubject.create<Any>()
        val requestId = UUID.randomUUID().toString()

        repositoryApi
            .getReimbursementDetails(requestId, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = SingleItemSuccessHandler(subject),
                onError = ReportErrorHandler(subject)
            )

        return subject
    }

    /**
     * Generates a report for the given filter options.
     *
     * Forwards the supplied [ReportOptionsPost] to the API and emits
     * the unwrapped `results` payload on the returned [AsyncSubject] before
     * completing.
     *
     * On any error, forwards the failure to `onError` with a human-readable
     * message: the server's error message when the failure is an HTTP error,
     * otherwise `R.string.generic_error_message` from the application context.
     *
     * @param reportOptions Filter criteria for the report.
     * @return Hot [AsyncSubject] that emits the report metadata and completes (or errors) once.
     */
    fun generateReport(reportOptions: ReportOptionsPost): AsyncSubject<Any> {
        // No request id is generated for this call; the options object is the only argument sent.
        val subject = AsyncSubject.create<Any>()

        repositoryApi
            .generateReport(reportOptions)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = ResultSuccessHandler(subject),
                onError = ErrorForwarder(subject)
            )

        return subject
    }

    /**
     * Marks claims as reimbursed for the selected report criteria.
     *
     * Completes the returned subject once the call succeeds. Any
     * `HttpException` surfaces through `onError` with a message extracted
     * from the error body; other failures default to
     * `R.string.generic_error_message`.
     *
     * @param reportOptions Filter options identifying which claims to mark.
     * @return Hot [CompletableSubject] completing once the call resolves.
     */
    fun markReimbursed(reportOptions: ReimbursementMarkReportOptionsPost): CompletableSubject {
        val subject = CompletableSubject.create()

        repositoryApi
            .markReimbursed(reportOptions)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = CompleteHandler(subject),
                onError = ErrorCompletableHandler(subject)
            )

        return subject
    }

    /** Forwards the totals result to the shared [subject]. */
    private class TotalSuccessHandler(private val subject: AsyncSubject<List<ReimbursementTotal>>) :
        (ApiList<ReimbursementTotal>) -> Unit {
        override fun invoke(response: ApiList<ReimbursementTotal>) {
            // Order matters: AsyncSubject delivers this value only once onComplete follows.
            // Without it, subscribers receive nothing.
            subject.onNext(response.results.orEmpty())
            subject.onComplete()
        }
    }

    /** Forwards a network error to the shared [subject] with a friendly message. */
    private class TotalErrorHandler(private val subject: AsyncSubject<*>) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val context = StormApplication.appContext
            // The message starts as the generic text and is replaced only for HttpException.
            // Timeouts and other non-HTTP failures keep the generic message.
            var errorMessage = context.getString(R.string.generic_error_message)

            if (error is HttpException) {
                errorMessage = extractErrorMessage(error.response().errorBody())
            }

            // Only the message is passed on, so subscribers cannot see the original exception type
            // or HTTP status.
            subject.onError(Throwable(errorMessage))
        }
    }

    /** Forwards the inner result of a [ResultList] as a single-element list to [subject]. */
    private class SingleItemSuccessHandler(
        private val subject: AsyncSubject<Any>
    ) : (SingleResult<ReimbursementClaim>) -> Unit {
        override fun invoke(response: SingleResult<ReimbursementClaim>) {
            // The bare results object is wrapped, so subscribers receive a List here rather than
            // the object itself.
            subject.onNext(listOfNotNull(response.results))
            subject.onComplete()
        }
    }

    /** Forwards a network error to the shared [subject] as a [Throwable] with a friendly message. */
    private class ReportErrorHandler(private val subject: AsyncSubject<Any>) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val context = StormApplication.appContext
            var errorMessage = context.getString(R.string.generic_error_message)

            if (error is HttpException) {
                errorMessage = extractErrorMessage(error.response().errorBody())
            }

            subject.onError(Throwable(errorMessage))
        }
    }

    /** Forwards the unwrapped generated-report `results` payload to the shared [subject]. */
    private class ResultSuccessHandler(private val subject: AsyncSubject<Any>) :
        (ApiList<Any>) -> Unit {
        /**
         * The payload is passed through unwrapped and uncast; subscribers decide its type.
         */
        override fun invoke(response: ApiList<Any>) {
            subject.onNext(response.results.orEmpty())
            subject.onComplete()
        }
    }

    /**
     * Forwards a fetch error to the shared [subject].
     *
     * Extracts the server's error message from the HTTP body for HTTP errors,
     * defaulting to `R.string.generic_error_message` otherwise.
     */
    private class ErrorForwarder(private val subject: AsyncSubject<Any>) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val context = StormApplication.appContext
            var errorMessage = context.getString(R.string.generic_error_message)

            if (error is HttpException) {
                errorMessage = extractErrorMessage(error.response().errorBody())
            }

            subject.onError(Throwable(errorMessage))
        }
    }

    /** Completes the shared [subject] on a successful mark-reimbursed call. */
    private class CompleteHandler(private val subject: CompletableSubject) :
        (Any) -> Unit {
        override fun invoke(response: Any) {
            // The response body is ignored; a successful call alone completes the subject.
            subject.onComplete()
        }
    }

    /**
     * Forwards a mark-reimbursed error to the shared [subject].
     *
     * Extracts the server's error message from the HTTP body for HTTP errors,
     * defaulting to `R.string.generic_error_message` otherwise.
     */
    private class ErrorCompletableHandler(private val subject: CompletableSubject) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            val context = StormApplication.appContext
            var errorMessage = context.getString(R.string.generic_error_message)

            if (error is HttpException) {
                errorMessage = extractErrorMessage(error.response().errorBody())
            }

            // CompletableSubject carries no value, so this error is the only signal of a failed
            // mark.
            subject.onError(Throwable(errorMessage))
        }
    }
}

/**
 * Filters and sorts reimbursement claims by status before forwarding them to [subject].
 *
 * Applies one of three status filters based on the [status] parameter:
 * - `null`: Excludes terminal statuses (refunded, failed, cancelled)
 * - `"for_approval"`: Includes only pending and for_approval claims
 * - Any other value: Returns all claims
 *
 * Results are sorted by `updatedAt` in descending order before emission.
 */
internal class FilteredListSuccessHandler(
    private val status: String?,
    private val subject: AsyncSubject<List<ReimbursementClaim>>
) : (ApiList<ReimbursementClaim>) -> Unit {
    override fun invoke(response: ApiList<ReimbursementClaim>) {
        val results = response.results.orEmpty()
        // Filtering happens before sorting, so only the kept claims are ordered. Any status
        // value not covered by a branch falls to the unfiltered list.
        val filteredResults =
            when (status) {
                // This is a blocklist: any status other than these three is kept, including
                // values named nowhere here.
                null -> results.filter {
                    it.status !in listOf(
                        "refunded",
                        "failed",
                        "cancelled"
                    )
                }

                "for_approval" -> results.filter {
                    // This is an allowlist with exact, case-sensitive matches. Every other
                    // status is dropped, including ones the null branch would keep.
                    it.status in listOf("pending", "for_approval")
                }

                else -> results
            }
        // The sort is stable, so claims with equal updatedAt keep their API order. For
        // example, updatedAt values 3, 1, 3 come out as both 3s in original order, then 1.
        val sortedResults = filteredResults.sortedByDescending { it.updatedAt }

        subject.onNext(sortedResults)
        subject.onComplete()
    }
}

/**
 * Maps errors from the claim-list fetch to the shared [subject] with an appropriate error signal.
 *
 * HTTP 404 surfaces as [NoResultsException]; any other error is forwarded as a
 * [Throwable] carrying the server's error message for HTTP errors, or
 * `R.string.generic_error_message` otherwise.
 */
internal class NotFoundAwareErrorHandler(
    private val subject: AsyncSubject<*>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val context = StormApplication.appContext
        var errorMessage = context.getString(R.string.generic_error_message)
        var is404 = false

        if (error is HttpException) {
            errorMessage = ReimbursementRepository.extractErrorMessage(error.response().errorBody())

            // For a 404 the extracted message is discarded. Callers tell "no claims" apart
            // from a failure by the NoResultsException type, not by message text.
            if (error.code() == 404) {
                is404 = true
            }
        }

        if (is404) {
            subject.onError(NoResultsException())
        } else {
            subject.onError(Throwable(errorMessage))
        }
    }
}
