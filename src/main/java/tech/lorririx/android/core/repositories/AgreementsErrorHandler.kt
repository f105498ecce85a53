/*
 * Turns a failed agreements request into an error on the given AsyncSubject. HTTP 400 gets a fixed
 * privacy-policy message, and any other status or non-HTTP failure gets the app's generic error
 * string, so observers never see the original throwable.
 */
package tech.lorririx.android.core.repositories

import retrofit2.HttpException

import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.user.Agreement

class AgreementsErrorHandler(private val subject: io.reactivex.subjects.AsyncSubject<Agreement>) : (Throwable) -> Unit {

    override fun invoke(result: Throwable) {

        if (result is HttpException) {
            when (result.code()) {
                400 -> subject.onError(Throwable("Failed to get the Privacy Policy."))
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
