/*
 * Ends an AsyncSubject of any type with an error that carries only a message fit for the user.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.flexenrollment.R

class HttpErrorMapper(private val subject: AsyncSubject<*>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        var errorMessage = StormApplication.appContext.getString(R.string.generic_error_message)
        if (error is HttpException) {
            // Only an HttpException has a response whose error body can supply the text.
            errorMessage = FlexEnrollmentRepository.extractErrorMessage(error.response().errorBody())
        }
        // The status code and the original exception are not passed on.
        subject.onError(Throwable(errorMessage))
    }
}
