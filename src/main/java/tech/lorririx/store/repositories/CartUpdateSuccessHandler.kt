/*
 * Emits the updated cart item on the wrapped AsyncSubject and then completes it, so that
 * subscribers receive the item.
 */
package tech.lorririx.store.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.store.model.CartItem

class CartUpdateSuccessHandler(private val subject: AsyncSubject<CartItem>) : (CartItem) -> Unit {
    override fun invoke(cartItem: CartItem) {
        subject.onNext(cartItem)
        subject.onComplete()
    }
}
