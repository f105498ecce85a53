/*
 * Error callback that fails the wrapped CompletableSubject with a Throwable that carries only a
 * message. For an HTTP error the message comes from the error body; for any other error it is the
 * generic error string.
 */
package tech.lorririx.store.repositories

import io.reactivex.subjects.CompletableSubject
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication

class CartCountErrorSubscriber(private val subject: CompletableSubject) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        var serverMessage = StormApplication.appContext.getString(R.string.generic_error_message)
        if (throwable is HttpException) {
            serverMessage = CartRepository.extractServerMessage(throwable.response()?.errorBody())
        }
        subject.onError(Throwable(serverMessage))
    }
}
