/*
 * Reports a failure to an AsyncSubject of any type as a Throwable whose message is text for the
 * user.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.flexenrollment.R

class ErrorMessageNotifier(private val subject: AsyncSubject<*>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        var errorMessage = StormApplication.appContext.getString(R.string.generic_error_message)
        if (throwable is HttpException) {
            // HTTP failures use what extractErrorMessage reads from the response's error body.
            errorMessage = FlexEnrollmentRepository.extractErrorMessage(throwable.response().errorBody())
        }
        // onError ends the subject, and AsyncSubject then emits only this error.
        subject.onError(Throwable(errorMessage))
    }
}
