/*
 * Turns a failed agreement-validation request into an error on the Boolean subject. HTTP 400 gets
 * a fixed validation message, and any other status or non-HTTP throwable gets the generic error
 * string, so the original cause is not passed on.
 */
package tech.lorririx.android.core.repositories

import retrofit2.HttpException

import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication

class ValidateErrorHandler(private val subject: io.reactivex.subjects.AsyncSubject<Boolean>) : (Throwable) -> Unit {

    override fun invoke(result: Throwable) {

        if (result is HttpException) {
            when (result.code()) {
                400 -> subject.onError(Throwable("Failed to validate user agreement."))
                else -> {
                    val message = StormApplication.appContext.getString(R.string.generic_error_message)
                    subject.onError(Throwable(message))
                }
            }
        } else {
            val message = StormApplication.appContext.getString(R.string.generic_error_message)
            subject.onError(Throwable(message))
        }
    }
}
