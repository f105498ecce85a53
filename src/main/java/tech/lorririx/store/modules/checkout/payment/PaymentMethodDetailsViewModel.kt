/*
 * Holds the payment details screen state in three BehaviorSubjects that replay their latest value
 * to late subscribers: title text, bank deposit details and a cash-on-delivery marker.
 */
package tech.lorririx.store.modules.checkout.payment

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.store.payment.PaymentOptionDetails

class PaymentMethodDetailsViewModel : BaseViewModel() {
  val descriptionSubject = BehaviorSubject.create<String>()
  val bankDetailsSubject = BehaviorSubject.create<PaymentOptionDetails>()
  val codSelectedSubject = BehaviorSubject.create<Marker>()
}
