/*
 * Drives a three-step checkout of shipping, payment and order summary, with one fragment per step,
 * and relays the fragments' subjects into a shared view model. Shipping data fills the view
 * model's payment information and sets successAssignedShipping. Confirming the payment step sets
 * successPaymentMethod. Each flag repaints the step headers and pushes derived text into the next
 * fragment's view model. Header clicks reopen a step only when its earlier steps are flagged.
 * Placing the order calls the repository on an io thread, and the view model's loading, dismiss,
 * error and placed-order subjects turn the outcome into dialogs.
 */
package tech.lorririx.store.modules.checkout

import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import kotlinx.android.synthetic.main.activity_checkout.*
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.store.payment.OrderInformation as PlacedOrder
import tech.lorririx.android.core.repositories.networking.networking.store.payment.request.PaymentMethod as PlaceOrderOptions
import tech.lorririx.android.core.repositories.networking.networking.store.payment.request.BuyCredit as PlaceOrderPayment
import tech.lorririx.android.core.repositories.networking.networking.store.payment.request.PlaceOrderRequest
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.formatDouble
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.store.R
import tech.lorririx.store.modules.checkout.summary.OrderSummaryFragment
import tech.lorririx.store.modules.checkout.payment.PaymentMethodFragment
import tech.lorririx.store.modules.checkout.shipping.ShippingMethodFragment
import tech.lorririx.store.repositories.StoreProductRepository

class CheckoutActivity : BaseActivity()
{
    /**
     * Created on first access, like the three fragments below. This way onAfterContentView and
     * setupObservers work with the same instances: the first places them in frames, the second
     * reads their subjects and view models.
     */
    override val viewModel:CheckoutViewModel by lazy { CheckoutViewModel() }
    private val shippingMethodFragment:ShippingMethodFragment by lazy { ShippingMethodFragment() }
    private val paymentMethodFragment:PaymentMethodFragment by lazy { PaymentMethodFragment() }
    private val orderSummaryFragment:OrderSummaryFragment by lazy { OrderSummaryFragment() }

    override val screenName: String = "Checkout Activity"
    override val layoutResId: Int = R.layout.activity_checkout
    override val snackbarViewId: Int = R.id.corCheckout

    /**
     * Installs the toolbar with an up button, then places each step's fragment into its frame.
     * Each placement is committed as its own transaction with a fade.
     */
    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = resources.getString(R.string.checkout_title)
            setDisplayHomeAsUpEnabled(true)
        }

        replaceFragment(R.id.frmShippingMethod,shippingMethodFragment)
        replaceFragment(R.id.frmPaymentMethod,paymentMethodFragment)
        replaceFragment(R.id.frmOrderSummary, orderSummaryFragment)
    }

    override fun initViews() {
        // Shipping can be reopened only once it has been assigned. A missing current value counts
        // as not assigned because of the == true test. The payment header is then shown as done or
        // reset, depending on whether payment was completed. The summary is collapsed only in the
        // done case.
        RxView.clicks(viewBackgroundShippingMethod).subscribeBy { when
        {
            (viewModel.successAssignedShipping.value == true) ->
            {
                activateShippingStep(this@CheckoutActivity)
                if ((viewModel.successPaymentMethod.value == true)){
                    completePaymentStep(this@CheckoutActivity)
                    resetOrderSummaryStep(this@CheckoutActivity)
                }
                else
                {
                    resetPaymentMethodStep(this@CheckoutActivity)
                }
            }
        }}.addTo(disposables)

        // Reopening payment also needs assigned shipping. If payment was already complete, the
        // success look is kept with the form visible again and the summary collapses. Otherwise
        // payment is shown as the active step. In both cases shipping is marked done and its frame
        // hidden.
        RxView.clicks(viewBackgroundPaymentMethod).subscribeBy { when
        {
            (viewModel.successAssignedShipping.value == true) ->
            {
                when
                {
                    (viewModel.successPaymentMethod.value == true) ->
                    { showPaymentMethodSuccess(this@CheckoutActivity)
                     resetOrderSummaryStep(this@CheckoutActivity)
                    }
                    else ->
                    {
                        showPaymentMethodActive(this@CheckoutActivity)

                    }
                }
                completeShippingStep(this@CheckoutActivity)
            }
        }}.addTo(disposables)

        // The summary opens only when both flags are true, and shipping and payment are then shown
        // done with their frames hidden. If shipping is assigned but payment is not complete, the
        // click does nothing.
        RxView.clicks(viewBackgroundOrderSummary).subscribeBy { when
        {
            (viewModel.successAssignedShipping.value == true) ->
            {
                if ((viewModel.successPaymentMethod.value == true)){
                  showOrderSummaryActive(this@CheckoutActivity)
                    completeShippingStep(this@CheckoutActivity)
                    completePaymentStep(this@CheckoutActivity)
                }
            }
        }}.addTo(disposables)
    }

    override fun setupObservers() {

        // The cart id is stored in its string form; it is later passed as the placeOrder argument.
        shippingMethodFragment.cartIdSubject.map { it.toString() }.subscribeBy { viewModel
            .cartId = it }
                .addTo(disposables)

        // New shipping data replaces the payment information and marks shipping as assigned. If
        // payment had been completed, it is set back to false. Through the false filter further
        // down, that greys out the summary step, so a changed shipping choice requires payment to
        // be confirmed again.
        shippingMethodFragment.paymentInformationSubject.subscribeBy {
            viewModel.mPaymentInformation = it
            viewModel.successAssignedShipping.onNext(true)
            if(viewModel.successPaymentMethod.value == true)
            {
                viewModel.successPaymentMethod.onNext(false)
            }
        }.addTo(disposables)

        // Kept for the summary step, which reads the items when payment completes.
        shippingMethodFragment.cartItemsSubject.subscribeBy { viewModel.items = it }.addTo(disposables)
        // Stays null until an option is chosen. In that case the order request carries a null code
        // and id.
        paymentMethodFragment.paymentOptionSubject.subscribeBy { viewModel.paymentOption = it }
                .addTo(disposables)

        // The payment step's Next marks payment as complete; its value is ignored.
        paymentMethodFragment.placeOrderSubject
                .subscribeBy { viewModel.successPaymentMethod.onNext(true) }.addTo(disposables)

        // An emission from this stream places the order. Nothing is sent unless a store is
        // stored.
        orderSummaryFragment.placeOrderSubject.subscribeBy {
             viewModel.apply {
                // The credits to buy: stays "0.00" unless credits are needed, so a zero or negative
                // amount is always sent as "0.00".
                var chargeToPoints = "0.00"

                if(mPaymentInformation.stormCreditNeeded > 0f)
                {
                    chargeToPoints = mPaymentInformation.stormCreditNeeded.formatFloat()
                }

                // Both values are null when no option was chosen, for example when no credits were
                // needed.
                val paymentOptionId = paymentOption?.id
                val paymentOptionCode = paymentOption?.code
                // AsyncSubject delivers only the last value, and only once it completes, so onNext
                // must be followed by onComplete. The missing-store error also goes through this
                // subject, so both paths share the loading and dismiss handling below.
                val orderSubject = AsyncSubject.create<PlacedOrder>()
                val storeId = AppPrefs.store?.storeId
                // Without a store, no request is made and the generic error message is shown
                // instead.
                if (storeId != null)
                {
                    // The options part uses its defaults. Only the payment part carries data: the
                    // credit amount, the option code and the option id, in that order.
                    val orderRequest = PlaceOrderRequest(PlaceOrderOptions(),
                            PlaceOrderPayment(chargeToPoints, paymentOptionCode, paymentOptionId))
                    // The first order of the answer is the one placed; a refusal fails with the
                    // server's message.
                    checkoutRepository.repositoryApi.placeOrder(cartId, storeId, orderRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { it.first() }
                            .subscribeBy(onError = StoreProductRepository.HttpErrorHandler(orderSubject),
                                    onSuccess = StoreProductRepository.ResponseSuccessHandler(orderSubject))
                }
                else
                {
                    // The error carries the generic message text, which errorSubject later shows
                    // in an alert.
                    orderSubject.onError(Throwable(StormApplication.appContext
                            .getString(tech.lorririx.android.core.R.string.generic_error_message)))
                }

                // This subscribes after the request has been started. AsyncSubject replays its
                // terminal result to late subscribers, so a fast response is not lost. On the
                // missing-store path, loading is shown and then dismissed at once, followed by the
                // error. The placed order's date is reformatted before it is shown.
                orderSubject.doOnSubscribe { loadingSubject.onNext(RxVoid.INSTANCE) }
                        .doOnComplete { dismissSubject.onNext(RxVoid.INSTANCE) }
                        .doOnError { dismissSubject.onNext(RxVoid.INSTANCE) }
                        .subscribeBy(onError = { errorSubject.onNext(it.message.orEmpty()) },
                                onNext = PaymentDateFormatter())
            }
        }.addTo(disposables)

        // Inside run the receiver is the view model, so its subjects are named directly, while
        // this@CheckoutActivity names the activity.
        viewModel.run {

            // A refresh repaints shipping as the active step and shows its form.
            refreshSubject.subscribeBy {
                activateShippingMethod(this@CheckoutActivity)
            }.addTo(disposables)
            paymentStepSubject.subscribeBy {
                showPaymentMethodActive(this@CheckoutActivity) }.addTo(disposables)
            orderSummaryStepSubject.subscribeBy { showOrderSummaryActive(this@CheckoutActivity) }
                    .addTo(disposables)

            // Only true values pass. The headers change in doOnNext before the subscriber fills
            // the payment fragment. This repeats on every new shipping choice, so the payment
            // fragment is refilled each time.
            successAssignedShipping.filter { it }
                    .doOnNext{
                        successShippingMethod(this@CheckoutActivity)
                    }
                    .subscribeBy {
                        val paymentInformation = viewModel.mPaymentInformation
                        val paymentViewModel = paymentMethodFragment.viewModel
                        // The payment fragment's view model gets the same payment information
                        // object that the checkout view model holds.
                        paymentViewModel.paymentInformation = paymentInformation
                        // When the points cover the order, no credits are needed and the payment
                        // options are not offered at all.
                        if(paymentInformation.stormCreditNeeded > 0f)
                        {
                            // A list that is present but empty means credits are needed but none
                            // can be bought. A null list takes the else branch and is sent on as
                            // an empty list.
                            if(paymentInformation.paymentOptions != null && paymentInformation.paymentOptions!!.isEmpty())
                            {
                                paymentViewModel.insufficientWithoutPaymentOptions.onNext(RxVoid.INSTANCE) }
                            else
                            {

                                paymentViewModel.insufficientWithPaymentOptions.onNext(RxVoid.INSTANCE)
                                paymentViewModel.paymentMethods.onNext(paymentInformation.paymentOptions ?:
                                        emptyList())
                                paymentViewModel.stormCreditsNeededText.onNext(points(paymentInformation.stormCreditNeeded))}
                        }
                        else
                        {
                            paymentViewModel.sufficientPoints.onNext(RxVoid.INSTANCE)
                        }
                        // Sent in every case, whether or not credits are needed.
                        paymentViewModel.walletText.onNext(points(paymentInformation.currentPoints))
                        paymentViewModel.balanceAfterPurchaseText.onNext(points(paymentInformation.pointsAfterPurchase))
                        // Sums every wallet's charge. For example, charges of 5.0 and 2.5 give
                        // 7.5, and an empty list gives 0.0.
                        var chargedTotal = 0f
                        for (charge in paymentInformation.chargeToPoints.orEmpty())
                        {
                            chargedTotal += charge.amount
                        }
                        paymentViewModel.pointsChargeToWalletText.onNext(points(chargedTotal))
                        // Unlike the summary step, these amounts go through points(), so each
                        // carries the points label.
                        paymentViewModel.orderTotalText.onNext(points(paymentInformation.totalAmount))

                    }.addTo(disposables)


            // Any false value, such as the one sent when shipping changes after payment was done,
            // greys out the summary step.
            successPaymentMethod.filter { !it }
                    .subscribeBy{ disableOrderSummaryStep(this@CheckoutActivity) }
                    .addTo(disposables)

            // A true value repaints payment as done and opens the summary. It then fills the
            // summary fragment's view model from the view model's current items, payment
            // information and option.
            successPaymentMethod.filter { it }.doOnNext{ successPaymentMethod(this@CheckoutActivity) }.subscribeBy {

                val cartItems = viewModel.items
                val paymentInformation = viewModel.mPaymentInformation
                val paymentOption = viewModel.paymentOption
                val summaryViewModel = orderSummaryFragment.viewModel
                summaryViewModel.paymentInformation = paymentInformation
                summaryViewModel.paymentOption = paymentOption
                var chargedTotal = 0f
                var deliveryTotal = 0.0
                for (item in paymentInformation.items.orEmpty())
                {
                    // only plain decimal fees are added up
                    val pricePattern = Regex("\\d+(?:\\.\\d+)?")
                    val price = item.deliveryFee
                    // A null fee, or one that is not all digits with an optional fraction, adds
                    // 0. For example, "12.50" adds 12.5, while "1,200.00", "-3", "12." and ".5"
                    // each add 0.
                    deliveryTotal += if (price != null && pricePattern.matches(price))
                        price.toDoubleOrNull() ?: 0.0 else 0.0
                }
                // The credit rows are filled only when credits are needed. A missing option name
                // is shown as an empty string.
                if(paymentInformation.stormCreditNeeded > 0f)
                {
                    summaryViewModel.stormCreditsNeeded.onNext(paymentInformation.stormCreditNeeded.formatFloat())
                    summaryViewModel.paymentMethod.onNext(paymentOption?.name ?: "")
                    summaryViewModel.hasStormCredits.onNext(true)
                }
                else
                {
                    summaryViewModel.hasStormCredits.onNext(false)
                }
                // Summary amounts are plain formatted numbers, without the points label used in
                // the payment step.
                summaryViewModel.subTotal.onNext(paymentInformation.subTotal.formatFloat())
                summaryViewModel.deliveryFee.onNext(deliveryTotal.formatDouble())
                summaryViewModel.orderTotal.onNext(paymentInformation.totalAmount.formatFloat())
                summaryViewModel.insuranceFee.onNext(paymentInformation.insuranceTotal.formatFloat())
                // Totals the wallet charges the same way the payment step does.
                for (charge in paymentInformation.chargeToPoints.orEmpty())
                {
                    chargedTotal += charge.amount
                }
                summaryViewModel.pointsChargeToWallet.onNext(chargedTotal.formatFloat())
                // A null item list is sent as empty.
                summaryViewModel.items.onNext(cartItems ?: emptyList())
            }
        .addTo(disposables)

                // Each loading emission opens a progress dialog, and each dismiss emission closes
                // it through DialogUtils.
                loadingSubject.subscribeBy {
                    DialogUtils.showProgressDialog(this@CheckoutActivity,
                            getString(R.string.loading))
                }.addTo(disposables)
                dismissSubject.subscribeBy {
                    DialogUtils.dismissProgressDialog() }
            .addTo (disposables)

                // Every error, including the missing-store message, is shown as an alert titled
                // with the error string.
                errorSubject.subscribeBy { DialogUtils.showAlertDialog(this@CheckoutActivity,
                        getString(R.string.error), it)
                }
                        .addTo (disposables)
                // The message arguments are passed in the order orderNumber, datePurchased,
                // orderId. Closing the message leaves the checkout: the cart is empty now.
                placedOrderSubject.map { getString(R.string.store_submit_order_success_message,
                        it.orderNumber,it.datePurchase,it.orderId) }
                        .subscribeBy {DialogUtils.showAlertDialog(this@CheckoutActivity,
                                getString(R.string.store_submit_order_success_title),it ,
                                getString(R.string.store_submit_order_success_button_title), { finish() } )}
                        .addTo(disposables)
        }
    }

    /** An amount as the payment step shows it, e.g. "1,250.00 pts". */
    private fun points(amount: Float) = getString(R.string.points_value, amount.formatFloat())

    /**
     * replace removes whatever fragment the frame held before. commit schedules the transaction
     * instead of running it at once, so the fragment's views may not exist yet when this returns.
     */
    private fun replaceFragment(id: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(id, fragment).commit()
    }

    /**
     * Unlike activateShippingMethod, this leaves the step circle unchanged and only recolours the
     * bar and label, then shows the form.
     */
    private fun activateShippingStep(activity: CheckoutActivity) = activity.apply {
        viewBackgroundShippingMethod.background = getDrawable(R.color.checkout_step_active)
        txtShippingMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        frmShippingMethod.visibility = View.VISIBLE
    }

    /**
     * Marks shipping done and hides its form without touching its circle. Used when a later step
     * is opened from its header.
     */
    private fun completeShippingStep(activity:CheckoutActivity) = activity.apply {
        viewBackgroundShippingMethod.background = getDrawable(R.color.checkout_step_success)
        txtShippingMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_inactive))
        frmShippingMethod.visibility = View.GONE
    }

    /**
     * Gives the payment bar the success colour and hides its form, leaving the circle and its text
     * unchanged.
     */
    private fun completePaymentStep(activity: CheckoutActivity) = activity.apply {
        viewBackgroundPaymentMethod.background = getDrawable(R.color.checkout_step_success)
        txtPaymentMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_inactive))
        frmPaymentMethod.visibility = View.GONE

    }

    /**
     * Returns payment to the default look and hides its form. The circle's text is left as it is.
     */
    private fun resetPaymentMethodStep(activity: CheckoutActivity) = activity.apply {
        viewBackgroundPaymentMethod.background = getDrawable(R.color.checkout_step_inactive)
        txtPaymentMethodStep.background = getDrawable(R.drawable.checkout_circle_default)
        txtPaymentMethodStep.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_inactive))
        txtPaymentMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_inactive))
        frmPaymentMethod.visibility = View.GONE
    }

    /**
     * Collapses the summary and shows its header in the default inactive look.
     */
    private fun resetOrderSummaryStep(activity: CheckoutActivity) = activity.apply {
        viewBackgroundOrderSummary.background = getDrawable(R.color.checkout_step_inactive)
       txtOrderSummaryStep.background = getDrawable(R.drawable.checkout_circle_default)
        txtOrderSummaryStep.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_inactive))
        txtOrderSummaryLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_inactive))
        frmOrderSummary.visibility = View.GONE
    }

    /**
     * Keeps the success circle with its number cleared, but shows the payment form again so the
     * choice can be edited.
     */
    private fun showPaymentMethodSuccess(activity: CheckoutActivity) = activity.apply {
        viewBackgroundPaymentMethod.background = getDrawable(R.color.checkout_step_active)
        txtPaymentMethodStep.background = getDrawable(R.drawable.checkout_circle_success)
        txtPaymentMethodStep.text = ""
        txtPaymentMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        frmPaymentMethod.visibility = View.VISIBLE
    }

    /**
     * Restores the step number, which the success looks clear, and shows payment as the active
     * step.
     */
    private fun showPaymentMethodActive(activity: CheckoutActivity) = activity.apply {

        viewBackgroundPaymentMethod.background = getDrawable(R.color.checkout_step_active)
        txtPaymentMethodStep.text = getString(R.string.step_2_label)
        txtPaymentMethodStep.background = getDrawable(R.drawable.checkout_circle_active)
        txtPaymentMethodStep.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        txtPaymentMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        frmPaymentMethod.visibility = View.VISIBLE
    }

    /**
     * Shows the summary header as active and makes its form visible.
     */
    private fun showOrderSummaryActive(activity: CheckoutActivity) = activity.apply{
        viewBackgroundOrderSummary.background = getDrawable(R.color.checkout_step_active)
        txtOrderSummaryLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
       txtOrderSummaryStep.background = getDrawable(R.drawable.checkout_circle_active)
        txtOrderSummaryStep.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        frmOrderSummary.visibility = View.VISIBLE
    }

    /**
     * Full active look for shipping, including its circle, with the form shown.
     */
    private fun activateShippingMethod(activity: CheckoutActivity) = activity.apply {
        viewBackgroundShippingMethod.background = getDrawable(R.color.checkout_step_active)
        txtShippingMethodStep.background = getDrawable(R.drawable.checkout_circle_active)
        txtShippingMethodStep.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
       txtShippingMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        frmShippingMethod.visibility = View.VISIBLE
    }

    /**
     * Marks shipping done and opens payment as the active step, so both headers change together in
     * one call.
     */
    private fun successShippingMethod(activity: CheckoutActivity)= activity.apply{
        viewBackgroundShippingMethod.background = getDrawable(R.color.checkout_step_success)
        txtShippingMethodStep.background = getDrawable(R.drawable.checkout_circle_success)
        txtShippingMethodStep.text = ""
        txtShippingMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_inactive))
        frmShippingMethod.visibility = View.GONE
        viewBackgroundPaymentMethod.background = getDrawable(R.color.checkout_step_active)
        txtPaymentMethodStep.text = getString(R.string.step_2_label)
        txtPaymentMethodStep.background = getDrawable(R.drawable.checkout_circle_active)
        txtPaymentMethodStep.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        txtPaymentMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        frmPaymentMethod.visibility = View.VISIBLE
    }

    /**
     * Greys out the summary header and circle. The visibility of frmOrderSummary is not changed
     * here.
     */
    private fun disableOrderSummaryStep(activity: CheckoutActivity) = activity.apply {
        viewBackgroundOrderSummary.background = getDrawable(R.color.checkout_step_inactive)
       txtOrderSummaryLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_disabled))
        txtOrderSummaryStep.background = getDrawable(R.drawable.checkout_circle_disabled)
        txtOrderSummaryStep.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_disabled))

    }
    /**
     * Marks payment done and opens the summary as the active step, mirroring successShippingMethod
     * one step later.
     */
    private fun successPaymentMethod(activity: CheckoutActivity) = activity.apply {
        viewBackgroundPaymentMethod.background = getDrawable(R.color.checkout_step_success)
        txtPaymentMethodStep.background = getDrawable(R.drawable.checkout_circle_success)
        txtPaymentMethodStep.text = ""
        txtPaymentMethodLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_inactive))
        frmPaymentMethod.visibility = View.GONE
        viewBackgroundOrderSummary.background = getDrawable(R.color.checkout_step_active)
        txtOrderSummaryStep.background = getDrawable(R.drawable.checkout_circle_active)
        txtOrderSummaryStep.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        txtOrderSummaryLabel.setTextColor(ContextCompat.getColor(this,R.color
                .checkout_step_text_active))
        frmOrderSummary.visibility = View.VISIBLE
    }
}
