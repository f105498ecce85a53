/*
 * Runs the cart screen: binds the view model's cart streams to a list adapter, three price labels,
 * the options menu, a progress dialog and snackbars, and turns checkout and promo-code taps into
 * navigation. setupObservers wires view model output to the views; initViews wires view input,
 * meaning the adapter's retry and edit events and the button taps, back into the view model. Every
 * subscription is collected in disposables. A checkout tap serializes the cart with Gson and sends
 * it through viewModel.messages, whose subscriber starts CheckoutActivity; a missing or empty cart
 * goes through refreshRequests to a snackbar instead.
 */
package tech.lorririx.store.modules.cart

import android.content.Intent
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_cart.*
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.showSnackbar
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.store.R
import tech.lorririx.store.model.CartItem as CheckoutItem
import tech.lorririx.store.modules.checkout.CheckoutActivity
import tech.lorririx.store.modules.promocode.PromoCodeActivity

class CartActivity: BaseActivity() {

    override val viewModel: CartViewModel by lazy { CartViewModel() }
    val checkoutAdapter: CartAdapter by lazy { CartAdapter(this) }

    override val screenName = "Cart Activity"
    override val layoutResId: Int = R.layout.activity_cart
    override val snackbarViewId: Int = R.id.corCart

    /**
     * Changed only by the items stream, and each change calls invalidateOptionsMenu so the menu is
     * rebuilt.
     */
    private var hasItems = false

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            title = getString(R.string.cart_label)
            setDisplayHomeAsUpEnabled(true)
        }
        recCheckout.run {
            adapter = checkoutAdapter
        }
    }

    override fun setupObservers() {
        // Copies each list into a mutable one for the adapter, picks Empty for an empty list and
        // Normal otherwise, then clears the adapter's own disposables.
        viewModel.items
                .subscribeBy(onNext = { items: List<CheckoutItem> ->
                    checkoutAdapter.items = items.toMutableList()

                    checkoutAdapter.state = when (items.isEmpty()) {
                        true -> StatefulListAdapter.ViewState.Empty
                        else -> StatefulListAdapter.ViewState.Normal
                    }

                    checkoutAdapter.disposables.clear()
                })
                .addTo(disposables)

        // A second subscription to the same items stream, reduced to a boolean: three items map to
        // true, none to false.
        viewModel.items
                .map { it.isNotEmpty() }
                .subscribeBy(onNext = { itemCount ->
                    hasItems = itemCount
                    invalidateOptionsMenu()
                })
                .addTo(disposables)

        // The itemCount value is assigned unchanged as the adapter's selectedPosition.
        viewModel.itemCount
                .subscribeBy(onNext = { items: Int ->
                    checkoutAdapter.selectedPosition = items
                })
                .addTo(disposables)

        // Each amount is formatted through the points_value string resource before it reaches its
        // label.
        viewModel.subtotal
                .map { getString(R.string.points_value, it) }
                .subscribeBy {cost: String ->
                    txtSubTotalValue.text = cost
                }.addTo(disposables)

        viewModel.promoCode
                .map { getString(R.string.points_value, it) }
                .subscribeBy { total: String ->
                    txtPromoCodeValue.text = total
                }.addTo(disposables)

        viewModel.totalPrice
                .map { getString(R.string.points_value, it) }
                .subscribeBy { total: String ->
                    txtTotalValue.text = total
                }.addTo(disposables)

        // emptyEvents and errorEvents only switch the adapter state, while errorWithItemsEvents
        // leaves the list as it is and shows a snackbar whose try-again action calls loadCart.
        viewModel.emptyEvents
                .subscribeBy(onNext = {
                    checkoutAdapter.state = StatefulListAdapter.ViewState.EmptyLoading
                })
                .addTo(disposables)

        viewModel.errorEvents
                .subscribeBy(onNext = {
                    checkoutAdapter.state = StatefulListAdapter.ViewState.EmptyError
                })
                .addTo(disposables)

        viewModel.errorWithItemsEvents
                .subscribeBy(onNext = {
                    corCart.showSnackbar(
                            getString(R.string.get_cart_failed_message),
                            R.string.try_again_label,
                            { viewModel.loadCart() }
                    )
                })
                .addTo(disposables)

        // loadingWithItems opens a progress dialog and loaded dismisses it.
        viewModel.loadingWithItems
                .subscribeBy(onNext = {
                    DialogUtils.showProgressDialog(this, getString(R.string.fetch_cart_progress_message))
                })
                .addTo(disposables)

        viewModel.loaded
                .subscribeBy(onNext = { DialogUtils.dismissProgressDialog() })
                .addTo(disposables)

        // Receives the cart JSON emitted by the checkout click below and passes it as the
        // "store_cart" extra.
        viewModel.messages.subscribeBy {cart: String ->
            startActivity(Intent(this, CheckoutActivity::class.java).putExtra("store_cart", cart))
        }.addTo(disposables)

        // Shows the no-items snackbar with no action label and an empty action.
        viewModel.refreshRequests.subscribeBy (onNext = {
            corCart.showSnackbar(getString(R.string.cart_no_items_message), null, {})
        }).addTo(disposables)
    }

    override fun initViews() {
        checkoutAdapter.retrySubject.subscribeBy(onNext = {
            viewModel.loadCart()
        }).addTo(disposables)

        // Edits are handled on the main thread, written into the cart's items in place, then
        // updateTotal runs; with a null cart the items are dropped, but updateTotal still runs.
        checkoutAdapter.updateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy (onNext = {items: List<CheckoutItem> ->
                    viewModel.cart?.items = items
                    viewModel.updateTotal()
                }).addTo(disposables)

        // Both a null cart and a cart whose items are null (orEmpty) fall through to
        // refreshRequests.
        RxView.clicks(btnCheckout).subscribeBy (onNext = {
            val cart = viewModel.cart
            if (cart != null && cart.items.orEmpty().isNotEmpty())
                viewModel.messages.onNext(Gson().toJson(cart))
            else
                viewModel.refreshRequests.onNext(Marker)
        }).addTo(disposables)

        // clear() in the items subscriber disposes what this container holds but leaves it usable,
        // so it stays in this set.
        checkoutAdapter.disposables.addTo(disposables)

        RxView.clicks(txtPromoCode)
                .map {
                    // The cart id is read at tap time, so the extra is null when no cart has
                    // loaded.
                    Intent(this, PromoCodeActivity::class.java)
                            .putExtra("store_cart_id", viewModel.cart?.id)
                }.subscribeBy (onNext = { intent -> startActivity(intent) })
                .addTo(disposables)
    }
}
