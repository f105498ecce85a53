/*
 * Publishes only the first payment information in the list and then completes. An empty list
 * completes the subject with no value.
 */
package tech.lorririx.store.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.store.payment.PaymentInformation

class CartListSuccessSubscriber(private val subject: AsyncSubject<PaymentInformation>) : (List<PaymentInformation>) -> Unit {
    override fun invoke(paymentInformation: List<PaymentInformation>) {
        paymentInformation.firstOrNull()?.apply { subject.onNext(this) }
        subject.onComplete()
    }
}
