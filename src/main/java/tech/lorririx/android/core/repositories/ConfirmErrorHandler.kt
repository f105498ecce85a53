package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication

class ConfirmErrorHandler(private val success: io.reactivex.j.c_2) : (Throwable) -> Unit {

    override fun invoke(result: Throwable) {
        // The original error is replaced with a generic localized message; its details are
        // dropped.
        val message = StormApplication.context.getString(R.string.generic_error_message)
        success.onError(Throwable(message))
    }
}
