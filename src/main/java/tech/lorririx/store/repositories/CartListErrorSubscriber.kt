/*
 * Fails the wrapped PaymentInformation AsyncSubject with a message-only Throwable. HTTP errors
 * yield the message extracted from the response error body, and other errors yield the generic
 * error string, so subscribers never see the original exception type.
 */
package tech.lorririx.store.repositories

import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.store.payment.PaymentInformation

class CartListErrorSubscriber(private val subject: AsyncSubject<PaymentInformation>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        var serverMessage = StormApplication.appContext.getString(R.string.generic_error_message)
        if (throwable is HttpException) {
            serverMessage = CartRepository.extractServerMessage(throwable.response()?.errorBody())
        }
        subject.onError(Throwable(serverMessage))
    }
}
