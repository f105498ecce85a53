/*
 * Holds the cart id and the subjects through which the promo code click handler reports loading,
 * errors and success to the screen's observers.
 */
package tech.lorririx.store.modules.promocode

import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.store.repositories.CartRepository

class PromoCodeViewModel : BaseViewModel() {

    /**
     * Stays -1 when the launching intent has no cart id extra.
     */
    var cartId: Int = -1
    val showLoadingSignal: PublishSubject<Marker> = PublishSubject.create()
    val hideLoadingSignal: PublishSubject<Marker> = PublishSubject.create()
    val errorSignal: PublishSubject<String> = PublishSubject.create()
    val successSignal: PublishSubject<Marker> = PublishSubject.create()
    var repository = CartRepository
}
