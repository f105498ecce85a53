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
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.repositories.networking.flex.FlexApi

object FlexEnrollmentRepository : BaseRepository<FlexApi>(
    FlexApi::class.java,
    "https://api.backend.example/flex/"
) {

    private const val TAG = "a"

    /**
     * Returns an AsyncSubject, so subscribers get only the final list, and only once the request
     * completes; late subscribers still receive it.
     */
    fun fetchEntitlements(enrollmentPeriodId: String): AsyncSubject<List<Entitlement>> {
        val subject = AsyncSubject.create<List<Entitlement>>()
        val userId = AppPrefs.user?.userId
        // A new random id for every call, passed as the first argument of the request.
        val requestId = UUID.randomUUID().toString()
        // With no user in AppPrefs no request is made and the subject is returned without any
        // event.
        if (userId != null) {
            // Network work runs on the io scheduler; the subject's events are then delivered on
            // the Android main thread.
            repositoryApi.getEntitlements(requestId, enrollmentPeriodId, userId, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        var errorMessage = StormApplication.appContext.getString(R.string.generic_error_message)
                        if (error is HttpException) {
                            errorMessage = extractErrorMessage(error.response().errorBody())
                        }
                        subject.onError(Throwable(errorMessage))
                    },
                    onSuccess = { resultList ->
                        subject.onNext(resultList.results.toList())
                        subject.onComplete()
                    }
                )
        }
        return subject
    }

    /**
     * Order of precedence: a non-empty errors list, then message, then the generic string.
     * Malformed JSON also falls back to the generic string.
     */
    fun parseErrorMessage(body: ResponseBody?): String {
        try {
            body?.let {
                // string() reads the whole body, so the body cannot be read a second time.
                val response = Gson().fromJson(it.string(), FlexSubmitErrorResponse::class.java)
                if (!response.errors.isNullOrEmpty()) {
                    // Example: errors naming "Dental" and "Vision" give "<dialog text> Dental,
                    // Vision.", because joinToString separates with ", " by default.
                    return StormApplication.appContext.getString(R.string.flex_enrollment_submit_unenrolled_benefits_dialog_error) +
                            " " + response.errors?.joinToString(
                        transform = BenefitNameExtractor
                    ) + "."
                }

                response.message?.let { return it }

            }
        } catch (e: JsonSyntaxException) { }
        return StormApplication.appContext.getString(R.string.generic_error_message)
    }
}
