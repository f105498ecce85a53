/*
 * Error callback for a CartItem AsyncSubject. It fails the subject with a message-only Throwable:
 * the server message taken from the error body for an HttpException, or otherwise the generic
 * error string. The original exception's type and cause are dropped.
 */
package tech.lorririx.store.repositories

import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.store.model.CartItem

class CartUpdateErrorHandler(private val subject: AsyncSubject<CartItem>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        var serverMessage = StormApplication.appContext.getString(R.string.generic_error_message)
        if (throwable is HttpException) {
            serverMessage = CartRepository.extractServerMessage(throwable.response()?.errorBody())
        }
        subject.onError(Throwable(serverMessage))
    }
}
