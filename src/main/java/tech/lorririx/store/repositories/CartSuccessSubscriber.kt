/*
 * Emits the customer on the wrapped AsyncSubject and then completes it, because an AsyncSubject
 * releases its value only on completion.
 */
package tech.lorririx.store.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.store.model.Customer

class CartSuccessSubscriber(private val subject: AsyncSubject<Customer>) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        subject.onNext(customer)
        subject.onComplete()
    }
}
