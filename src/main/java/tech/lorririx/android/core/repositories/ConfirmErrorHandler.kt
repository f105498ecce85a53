/*
 * Fails the confirmation subject with the generic error string for any throwable, dropping the
 * original cause and any HTTP status.
 */
package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication

class ConfirmErrorHandler(private val success: io.reactivex.subjects.CompletableSubject) : (Throwable) -> Unit {

    override fun invoke(result: Throwable) {
        val message = StormApplication.appContext.getString(R.string.generic_error_message)
        success.onError(Throwable(message))
    }
}
