/*
 * Keeps the payment step's display state: each BehaviorSubject replays its latest value to any
 * later subscriber, so a view bound after a push still gets it. Nothing here emits.
 */
package tech.lorririx.store.modules.checkout.payment

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.store.payment.PaymentInformation
import tech.lorririx.android.core.store.payment.PaymentOption

class PaymentMethodViewModel: BaseFragmentViewModel() {
    /**
     * The three Marker subjects signal which case applies. None is cleared, so an earlier marker
     * stays replayable.
     */
    val sufficientPoints: BehaviorSubject<Marker> = BehaviorSubject.create()
    val insufficientWithPaymentOptions: BehaviorSubject<Marker> = BehaviorSubject.create()
    val insufficientWithoutPaymentOptions: BehaviorSubject<Marker> = BehaviorSubject.create()
    /**
     * A plain field, not a subject: setting it notifies no observer.
     */
    var paymentInformation: PaymentInformation? = null

    val orderTotalText: BehaviorSubject<String> = BehaviorSubject.create()
    val walletText: BehaviorSubject<String> = BehaviorSubject.create()
    val pointsChargeToWalletText: BehaviorSubject<String> = BehaviorSubject.create()
    val balanceAfterPurchaseText: BehaviorSubject<String> = BehaviorSubject.create()
    val paymentMethods: BehaviorSubject<List<PaymentOption>> = BehaviorSubject.create()
    val stormCreditsNeededText: BehaviorSubject<String> = BehaviorSubject.create()
}
