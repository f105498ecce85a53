/*
 * Turns a footer's current selection into startup signals. Exactly one of the selected or
 * unselected subjects emits once, and later subscribers get it replayed.
 */
package tech.lorririx.store.modules.checkout.shipping

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.sort.Marker

class ShippingMethodViewModel(shippingMethod: ShippingMethodFooter) {
    val unselectedEvents: BehaviorSubject<Marker> = BehaviorSubject.create()
    val selectedEvents: BehaviorSubject<Marker> = BehaviorSubject.create()
    val labelText: BehaviorSubject<String> = BehaviorSubject.create()

    init {
        val current = shippingMethod.currentSelected
        if (current != null) {
            selectedEvents.onNext(Marker)
            // Unknown checkout types still emit, with an empty label.
            labelText.onNext(when (current.checkoutType) {
                "virtual-sms" -> "Virtual - SMS"
                "virtual-email" -> "Virtual - Email"
                "any-address-delivery" -> "Any Address Delivery"
                "office-delivery" -> "Office Delivery"
                else -> ""
            })
        }
        else {
            unselectedEvents.onNext(Marker)
        }
    }
}
