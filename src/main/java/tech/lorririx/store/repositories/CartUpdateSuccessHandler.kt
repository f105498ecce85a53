package tech.lorririx.store.repositories

import io.reactivex.j.a_2
import tech.lorririx.store.model.CartItem

/**
 * Emits the updated item and then completes the subject.
 */
class CartUpdateSuccessHandler(private val subject: a_2<CartItem>) : (CartItem) -> Unit {
    override fun invoke(cartItem: CartItem) {
        subject.onNext(cartItem)
        subject.onComplete()
    }
}
