/*
 * Serves as onError for getDependents, computeEntitlements and saveEntitlements, and ends their
 * subject with a readable error message.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.flexenrollment.R

class ErrorResponseHandler(private val subject: AsyncSubject<*>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        var errorMessage = StormApplication.appContext.getString(R.string.generic_error_message)
        if (error is HttpException) {
            // An HttpException takes its text from the error body; any other failure keeps the
            // generic message.
            errorMessage = FlexEnrollmentRepository.extractErrorMessage(error.response().errorBody())
        }
        subject.onError(Throwable(errorMessage))
    }
}
