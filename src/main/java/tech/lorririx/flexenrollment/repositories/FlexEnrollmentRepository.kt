/*
 * Singleton client for FlexApi's enrollment endpoints, built on BaseRepository with a fixed base
 * URL. Each public call creates a new AsyncSubject and runs its request on an IO thread with a new
 * random request id. It receives the outcome on the Android main thread and returns the subject at
 * once. The handler classes of this package, or an inline lambda, then end that subject with one
 * value or with user-facing error text. emitFirst and parseErrorMessage are shared with those
 * handlers.
 */
package tech.lorririx.flexenrollment.repositories

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import java.util.UUID
import okhttp3.ResponseBody
import retrofit2.HttpException
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.user.FlexSubmitErrorResponse
import tech.lorririx.android.core.entitlement.Dependent
import tech.lorririx.android.core.entitlement.EnrollEntitlement
import tech.lorririx.android.core.entitlement.EntitlementShort
import tech.lorririx.android.core.entitlement.Entitlements
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.repositories.networking.flex.FlexApi
import tech.lorririx.flexenrollment.repositories.networking.flex.request.ComputeEntitlementRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.EnrollRequest

object FlexEnrollmentRepository : BaseRepository<FlexApi>(
    FlexApi::class.java,
    "https://api.backend.example/flex/"
) {

    private const val TAG = "a"

    /**
     * Returns an AsyncSubject, so subscribers get only the grouped entitlements (the first of the
     * results), and only once the request completes; late subscribers still receive it.
     */
    fun getEntitlements(enrollmentPeriodId: String): AsyncSubject<Entitlements> {
        val subject = AsyncSubject.create<Entitlements>()
        // Read on every call. With no user id no request is sent, and this method gives the
        // returned subject no event.
        val userId = AppPrefs.user?.userId
        val requestId = UUID.randomUUID().toString()
        if (userId != null) {
            repositoryApi.getEntitlements(requestId, enrollmentPeriodId, userId, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        var errorMessage = StormApplication.appContext.getString(R.string.generic_error_message)
                        if (error is HttpException) {
                            // The same mapping as ErrorResponseHandler, written inline.
                            errorMessage = extractErrorMessage(error.response().errorBody())
                        }
                        subject.onError(Throwable(errorMessage))
                    },
                    onSuccess = { resultList -> emitFirst(subject, resultList.results) }
                )
        }
        return subject
    }

    /**
     * Emits the first of the results and completes; no results end the subject with the generic
     * error.
     */
    internal fun <T> emitFirst(subject: AsyncSubject<T>, results: List<T>?) {
        // firstOrNull gives null both for an empty list and for a null list; a null first element
        // also counts as no result.
        val first = results.orEmpty().firstOrNull()
        if (first == null) {
            subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
        } else {
            // AsyncSubject subscribers do not see onNext alone, so onComplete must follow to
            // release the value.
            subject.onNext(first)
            subject.onComplete()
        }
    }

    /**
     * The dependents enrolled on a dependent plan entitlement; an error carries the server's
     * message.
     */
    fun getDependents(entitlementId: String, enrollmentPeriodId: String): AsyncSubject<List<Dependent>> {
        val subject = AsyncSubject.create<List<Dependent>>()
        // The argument order differs from the parameters: request id, then enrollment period, then
        // entitlement. No user id is used, so this request is sent even when nobody is signed in.
        repositoryApi.getDependents(UUID.randomUUID().toString(), enrollmentPeriodId, entitlementId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ErrorResponseHandler(subject), onSuccess = PayloadSuccessHandler(subject))
        return subject
    }

    /**
     * Enrolls the signed-in user in the period. A 428 names the benefits still to enroll in and a
     * 400 is the negative balance (EnrollmentErrorHandler). Without a user nothing is sent.
     */
    fun enroll(enrollmentPeriodId: String): AsyncSubject<Boolean> {
        val subject = AsyncSubject.create<Boolean>()
        AppPrefs.user?.userId?.let { userId ->
            repositoryApi.enroll(EnrollRequest(UUID.randomUUID().toString(), enrollmentPeriodId, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = EnrollmentErrorHandler(subject), onSuccess = BooleanCompletionHandler(subject))
        }
        return subject
    }

    /**
     * The points of the given values, computed by the server without storing them. Without a user
     * nothing is sent.
     */
    fun computeEntitlements(enrollmentPeriodId: String, entitlements: List<EnrollEntitlement>): AsyncSubject<List<EntitlementShort>> {
        val subject = AsyncSubject.create<List<EntitlementShort>>()
        // ComputeEntitlementRequest takes the period, the entitlements, the request id and then
        // the user id.
        AppPrefs.user?.userId?.let { userId ->
            repositoryApi.computeEntitlements(ComputeEntitlementRequest(enrollmentPeriodId, entitlements, UUID.randomUUID().toString(), userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ErrorResponseHandler(subject), onSuccess = PayloadSuccessHandler(subject))
        }
        return subject
    }

    /**
     * Stores the given values; true once the server has saved them. Without a user nothing is
     * sent.
     */
    fun saveEntitlements(enrollmentPeriodId: String, entitlements: List<EnrollEntitlement>): AsyncSubject<Boolean> {
        val subject = AsyncSubject.create<Boolean>()
        // Uses the same request type and fields as computeEntitlements; the response body is
        // discarded and success becomes true.
        AppPrefs.user?.userId?.let { userId ->
            repositoryApi.saveEntitlements(ComputeEntitlementRequest(enrollmentPeriodId, entitlements, UUID.randomUUID().toString(), userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ErrorResponseHandler(subject), onSuccess = BooleanCompletionHandler(subject))
        }
        return subject
    }

    /**
     * Turns an enrollment error body into user-facing text. If errors lists benefits, the result
     * is the unenrolled-benefits text, a space, their names joined by ", " and a period; errors
     * naming Dental and Vision give "<text> Dental, Vision.". If errors is empty, the result is
     * the server's message. A null message, a null or empty body, or invalid JSON gives the
     * generic text.
     */
    fun parseErrorMessage(body: ResponseBody?): String {
        try {
            body?.let {
                // string() consumes the body, so it cannot be read again afterwards. Gson returns
                // null for an empty body, and return@let then falls through to the generic text.
                val response = Gson().fromJson(it.string(), FlexSubmitErrorResponse::class.java) ?: return@let
                if (!response.errors.isNullOrEmpty()) {
                    // A benefit with no name adds an empty entry between the separators.
                    return StormApplication.appContext.getString(R.string.flex_enrollment_submit_unenrolled_benefits_dialog_error) +
                            " " + response.errors?.joinToString(
                        transform = BenefitNameExtractor
                    ) + "."
                }

                response.message?.let { return it }

            }
        } catch (e: JsonSyntaxException) { }
        // Also reached when parsing fails, because that exception is caught and ignored.
        return StormApplication.appContext.getString(R.string.generic_error_message)
    }
}
