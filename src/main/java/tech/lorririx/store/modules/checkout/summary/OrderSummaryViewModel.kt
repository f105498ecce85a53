/*
 * Holds the values that the order summary displays, as BehaviorSubjects, so the fragment gets the
 * latest value even when it subscribes after the value was set.
 */
package tech.lorririx.store.modules.checkout.summary

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.store.payment.PaymentInformation
import tech.lorririx.android.core.store.payment.PaymentOption

/**
 * View model for [OrderSummaryFragment].
 */
class OrderSummaryViewModel : BaseFragmentViewModel() {

    // Output

    val items = BehaviorSubject.create<List<Any>>()
    /**
     * Amounts are kept as strings and are formatted for display by the fragment.
     */
    val subTotal = BehaviorSubject.create<String>()
    val deliveryFee = BehaviorSubject.create<String>()
    val insuranceFee = BehaviorSubject.create<String>()
    val orderTotal = BehaviorSubject.create<String>()
    val pointsChargeToWallet = BehaviorSubject.create<String>()
    val stormCreditsNeeded = BehaviorSubject.create<String>()
    val paymentMethod = BehaviorSubject.create<String>()
    /**
     * Controls whether the payment method and credits-needed texts are visible.
     */
    val hasStormCredits = BehaviorSubject.create<Boolean>()

    /**
     * Null when the points cover the order and no payment option was chosen.
     */
    var paymentOption: PaymentOption? = null

    // State

    lateinit var paymentInformation: PaymentInformation

}
