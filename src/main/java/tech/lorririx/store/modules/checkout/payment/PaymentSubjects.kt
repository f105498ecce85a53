package tech.lorririx.store.modules.checkout.payment

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel2
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.store.payment.PaymentInformation
import tech.lorririx.android.core.store.payment.PaymentOption

/**
 * Holds the payment screen's inputs and outputs as BehaviorSubjects, so a subscriber that attaches
 * late, such as a recreated view, still receives the latest value.
 */
class PaymentSubjects: BaseViewModel2() {
    val onBackClicks: BehaviorSubject<Marker> = BehaviorSubject.create()
    val onNextClicks: BehaviorSubject<Marker> = BehaviorSubject.create()
    val onCancelClicks: BehaviorSubject<Marker> = BehaviorSubject.create()
    /**
     * A plain property, not a subject, so setting it notifies no subscriber.
     */
    var paymentMethod: PaymentInformation? = null

    val titleText: BehaviorSubject<String> = BehaviorSubject.create()
    val subtitleText: BehaviorSubject<String> = BehaviorSubject.create()
    val errorMessage: BehaviorSubject<String> = BehaviorSubject.create()
    val footerText: BehaviorSubject<String> = BehaviorSubject.create()
    val paymentMethods: BehaviorSubject<List<PaymentOption>> = BehaviorSubject.create()
    val selectedId: BehaviorSubject<String> = BehaviorSubject.create()
}
