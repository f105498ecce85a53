/*
 * Shows an order summary built from OrderSummaryViewModel. The amount streams are formatted with
 * the points_value string and written into text views, hasStormCredits sets visibility, and items
 * feed the list adapter. Taps on the place-order button come out of placeOrderSubject. Every
 * subscription is added to disposables, so they can all be disposed together.
 */
package tech.lorririx.store.modules.checkout.summary

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_order_summary.view.*
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.store.R
import tech.lorririx.store.modules.checkout.shipping.ShippingMethodAdapter as ShippingMethodRecyclerViewAdapter

class OrderSummaryFragment : BaseFragment() {

    // Property

    private val adapter by lazy { ShippingMethodRecyclerViewAdapter(true) }

    // Output

    val placeOrderSubject = PublishSubject.create<Marker>()

    // View Model

    override val fragmentViewModel: BaseFragmentViewModel get() = viewModel

    /**
     * fragmentViewModel's getter reads this property each time it is called, so the base class
     * gets this same instance even though the getter is declared above it.
     */
    val viewModel = OrderSummaryViewModel()

    override val layoutId: Int = R.layout.fragment_order_summary

    override fun onViewReady(view: View) {
        // The adapter is lazy, so it is first built here when the list is attached.
        view.recOrderSummary.adapter = adapter
        // Nested scrolling is turned off so the list does not handle scrolling of its own inside
        // an enclosing scrolling parent.
        view.recOrderSummary.isNestedScrollingEnabled = false
    }

    /**
     * The view model outputs are BehaviorSubjects, so values set before these subscriptions still
     * reach the views. Each subscription goes into disposables so they can all be disposed
     * together.
     */
    override fun setupListeners(view: View) {
        // Each amount string is passed as the format argument of points_value, so the views never
        // show the raw value alone.
        viewModel.subTotal
                .map { resources.getString(R.string.points_value, it) }
                .subscribeBy(onNext = { view.txtSubTotal.text = it })
                .addTo(disposables)
        viewModel.deliveryFee
                .map { resources.getString(R.string.points_value, it) }
                .subscribeBy(onNext = { view.txtDeliveryFee.text = it })
                .addTo(disposables)
        viewModel.insuranceFee
                .map { resources.getString(R.string.points_value, it) }
                .subscribeBy(onNext = { view.txtInsuranceFee.text = it })
                .addTo(disposables)
        viewModel.orderTotal
                .map { resources.getString(R.string.points_value, it) }
                .subscribeBy(onNext = { view.txtOrderTotal.text = it })
                .addTo(disposables)
        viewModel.pointsChargeToWallet
                .map { resources.getString(R.string.points_value, it) }
                .subscribeBy(onNext = { view.txtPointsChargeToWallet.text = it })
                .addTo(disposables)
        viewModel.stormCreditsNeeded
                .map { resources.getString(R.string.points_value, it) }
                .subscribeBy(onNext = { view.txtStormCreditsNeeded.text = it })
                .addTo(disposables)
        // The payment method text is shown as given, without formatting.
        viewModel.paymentMethod
                .subscribeBy(onNext = { view.txtPaymentMethod.text = it })
                .addTo(disposables)
        // True shows both views and false sets them to GONE, which also removes them from the
        // layout.
        viewModel.hasStormCredits
                .map { if (it) View.VISIBLE else View.GONE }
                .subscribeBy(onNext = {
                    view.txtPaymentMethod.visibility = it
                    view.txtStormCreditsNeeded.visibility = it
                }).addTo(disposables)
        // Each emitted list replaces what the adapter holds.
        viewModel.items
                .subscribeBy(onNext = { adapter.setItems(it) })
                .addTo(disposables)
    }

    override fun setupViews(view: View) {
        // Each tap emits one Marker; this fragment does not place the order itself.
        RxView.clicks(view.btnPlaceOrder)
                .subscribeBy(onNext = { placeOrderSubject.onNext(Marker) })
                .addTo(disposables)
    }
}
