/*
 * Ends an AsyncSubject with user-facing error text for a failed enrollment, and picks the text by
 * HTTP status.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.flexenrollment.R

class EnrollmentErrorHandler(private val subject: AsyncSubject<*>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Kept for failures that are not an HttpException.
        var errorMessage: String = StormApplication.appContext.getString(R.string.generic_error_message)
        if (error is HttpException) {
            // 428 carries the benefits left unenrolled, 400 signals a negative flex balance
            when (error.code()) {
                428 -> {
                    // parseErrorMessage gives the unenrolled-benefits text with their names, or
                    // else the server's message.
                    errorMessage = FlexEnrollmentRepository.parseErrorMessage(error.response().errorBody())
                }
                400 -> {
                    errorMessage = StormApplication.appContext.getString(R.string.flex_negative_balance_error_message)
                }
                else -> {
                    // Any other status uses the text extractErrorMessage reads from the error
                    // body.
                    errorMessage = FlexEnrollmentRepository.extractErrorMessage(error.response().errorBody())
                }
            }
        }
        // Only the text reaches subscribers; the status code and the original exception are
        // dropped.
        subject.onError(Throwable(errorMessage))
    }
}
