/*
 * Reports a failed request to an AsyncSubject as a Throwable holding readable text rather than the
 * raw failure.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.flexenrollment.R

class HttpErrorReporter(private val subject: AsyncSubject<*>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        var errorMessage = StormApplication.appContext.getString(R.string.generic_error_message)
        if (error is HttpException) {
            // The server's error body gives the text for HTTP failures; other failures keep the
            // generic one.
            errorMessage = FlexEnrollmentRepository.extractErrorMessage(error.response().errorBody())
        }
        subject.onError(Throwable(errorMessage))
    }
}
