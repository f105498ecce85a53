package tech.lorririx.store.modules.checkout

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.repositories.PaymentRepository
import tech.lorririx.android.core.store.payment.OrderInformation
import tech.lorririx.android.core.store.payment.PaymentInformation
import tech.lorririx.android.core.store.payment.PaymentOption
import tech.lorririx.android.core.utils.DateUtils

class CheckoutViewModel : BaseViewModel() {

    // Output

    val refreshSubject = BehaviorSubject.create<Marker>()
    /**
     * BehaviorSubject replays its latest Marker, so a view that subscribes late still receives the
     * last dismiss or refresh.
     */
    val dismissSubject = BehaviorSubject.create<Marker>()

    val loadSubject = BehaviorSubject.create<Marker>()
    /**
     * Each value shows the progress of a request; dismissSubject hides it.
     */
    val loadingSubject = BehaviorSubject.create<Marker>()
    val enabledSubject = BehaviorSubject.createDefault(false)

    /**
     * PublishSubject does not replay, so orders emitted before anyone subscribes are lost.
     */
    val placedOrderSubject = PublishSubject.create<OrderInformation>()

    val creditsSubject = PublishSubject.create<Marker>()
    val retrySubject = PublishSubject.create<Marker>()
    val errorSubject = PublishSubject.create<String>()

    /** Steps reopened by nothing yet: the payment and the order summary. */
    val paymentStepSubject = PublishSubject.create<Marker>()
    val orderSummaryStepSubject = PublishSubject.create<Marker>()

    /** Whether the shipping step and the payment step are done. */
    val successAssignedShipping = BehaviorSubject.createDefault(false)
    val successPaymentMethod = BehaviorSubject.createDefault(false)

    // State

    lateinit var mPaymentInformation: PaymentInformation

    lateinit var paymentMethodLabel: String

    var items: List<Any>? = null

    /** The cart the order is placed for. */
    var cartId: String = ""

    /**
     * The payment option chosen; null when the points cover the order.
     */
    var paymentOption: PaymentOption? = null

    internal val checkoutRepository = PaymentRepository

    /**
     * refreshSubject is a BehaviorSubject, so a view that subscribes after onCreate still gets
     * this first refresh.
     */
    override fun onCreate() {
        refreshSubject.onNext(Marker)
    }

    /**
     * A throwable with a null message emits nothing on errorSubject.
     */
    inner class ErrorMessageHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.message?.let(errorSubject::onNext)
        }
    }


    inner class CreditsRefreshConsumer<T> : io.reactivex.functions.Consumer<T> {
        override fun accept(t: T) {
            creditsSubject.onNext(Marker)
        }
    }

    // Reformats the purchase date for display, keeping the original text when it can't be converted.
    inner class PaymentDateFormatter : (OrderInformation) -> Unit {
        /**
         * Changes datePurchase on the object it is given before emitting it, so every holder of
         * that object sees the reformatted text.
         */
        override fun invoke(orderInformation: OrderInformation) {
            orderInformation.datePurchase = DateUtils.convertDateFormat(orderInformation.datePurchase, "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy h:mm a")
                    ?: orderInformation.datePurchase

            placedOrderSubject.onNext(orderInformation)
        }
    }

    /**
     * The emitted value is ignored. Any item, like completion in CompleteAction, triggers a retry
     * signal.
     */
    inner class ReadyConsumer<T> : io.reactivex.functions.Consumer<T> {
        override fun accept(t: T) {
            retrySubject.onNext(Marker)
        }
    }

    inner class CompleteAction : io.reactivex.functions.Action {
        override fun run() {
            retrySubject.onNext(Marker)
        }
    }
}
