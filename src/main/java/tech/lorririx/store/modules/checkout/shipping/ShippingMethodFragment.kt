package tech.lorririx.store.modules.checkout.shipping

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.store.payment.PaymentInformation
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.store.R
import tech.lorririx.store.model.Address
import tech.lorririx.store.model.Cart
import tech.lorririx.store.checkout.ShippingInfo
import tech.lorririx.store.checkout.ShippingItems
import tech.lorririx.store.modules.selectaddress.SelectAddressActivity
import tech.lorririx.store.repositories.CartListErrorSubscriber
import tech.lorririx.store.repositories.CartListSuccessSubscriber
import tech.lorririx.android.core.R as CoreR

/**
 * Shows each cart item's shipping options, lets an address be picked per item, and submits the
 * selections. Results go out through the public subjects.
 */
class ShippingMethodFragment : BaseFragment() {

    // Subjects
    val paymentInformationSubject = PublishSubject.create<PaymentInformation>()

    // Subjects
    val cartItemsSubject = PublishSubject.create<List<Any>>()
    /**
     * Relays the values of the view model's cartIdSubject to whoever observes this fragment.
     */
    val cartIdSubject = PublishSubject.create<Int>()

    // View models
    private val viewModel = ShippingMethodFragmentViewModel()

    // View models
    override val fragmentViewModel: BaseFragmentViewModel
        get() = viewModel

    // Adapter
    private val shippingMethodAdapter: ShippingMethodAdapter by lazy {
        ShippingMethodAdapter()
    }

    // Dialog
    private val progressDialog: ProgressDialog by lazy {
        // Lazy so the dialog is built against the activity only when it is first shown.
        DialogUtils.createProgressDialog(activity!!, getString(R.string.loading))
    }


    /*
    Functions for rendering fragment
     */

    override val layoutId: Int = R.layout.fragment_shipping_method

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewModel.anyAddressFooter = getString(R.string.select_address)
        viewModel.virtualEmailFooter = getString(R.string.select_address)
        viewModel.selectAddressFooter = getString(R.string.select_address)
        viewModel.officeDeliveryFooter = getString(R.string.office_delivery_label)
        viewModel.virtualSmsFooter = getString(R.string.branch_pickup_label)
        viewModel.deliveryNote = getString(R.string.select_address)
        viewModel.pickupNote = getString(R.string.digital_product_label)
        viewModel.contactNote = getString(R.string.digital_product_hint)

        // The cart comes as JSON in the hosting activity's "store_cart" extra. Its cartId is the
        // one sent when the shipping methods are submitted.
        viewModel.cart = Gson().fromJson(activity!!.intent.getStringExtra("store_cart"),
                Cart::class.java)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The allAddressesSelectedSubject value enables or disables the next button directly. On each item selection,
     * the current items are emitted on cartItemsSubject before the selection.
     */
    override fun setupListeners(view: View) {
        // Setup listeners
        viewModel.cartIdSubject.subscribeBy(onNext = {
            cartIdSubject.onNext(it)
        }).addTo(compositeDisposable = disposables)

        // Setup listeners
        viewModel.itemsSubject.subscribeBy(onNext = {
            shippingMethodAdapter.setItems(it)
        }).addTo(compositeDisposable = disposables)

        // Setup listeners
        viewModel.allAddressesSelectedSubject.subscribeBy(onNext = {
            view.findViewById<Button>(R.id.btnShippingMethodNext)
                    .isEnabled = it
        }).addTo(compositeDisposable = disposables)

        // Setup listeners
        viewModel.loadingStartedSubject.subscribeBy(onNext = {
            progressDialog.show()
        }).addTo(compositeDisposable =  disposables)

        // Setup listeners
        viewModel.loadingFinishedSubject.subscribeBy(onNext = {
            progressDialog.hide()
        }).addTo(compositeDisposable =  disposables)

        // Setup listeners
        viewModel.errorSubject.subscribeBy(onNext = { message ->
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }).addTo(compositeDisposable =  disposables)

        // Setup listeners
        viewModel.itemSelectSubject.subscribeBy(onNext = {
            cartItemsSubject.onNext(viewModel.itemsSubject.value!!)
            paymentInformationSubject.onNext(it)
        }).addTo(compositeDisposable =  disposables )
    }

    /**
     * The submit click routes the request through an AsyncSubject, which passes on only the final
     * value once the request completes and replays it or an error to a later subscriber. Because
     * of that, the missing-store error raised before the subscription is still delivered.
     * Subscribing shows the progress dialog, and both completion and error hide it.
     */
    override fun setupViews(view: View) {
        // Setup listeners
        shippingMethodAdapter.addressClickSubject.subscribeBy(onNext = {
            val intent = Intent(activity, SelectAddressActivity::class.java)
                    .putExtra("store_cart_item_addresses", Gson().toJson(it.addresses))
                    .putExtra("store_cart_item_id", it.itemId)
                    .putExtra("store_cart_item_address_id", Gson().toJson(it.currentSelected))

            startActivityForResult(intent, 150)
        }).addTo(compositeDisposable = disposables)

        // Submit the selected shipping methods of the cart
        RxView.clicks(view.findViewById<Button>(R.id.btnShippingMethodNext))
                .subscribeBy(onNext = {
                    val cartId = viewModel.cart.id
                    val cartItemShippingMethod = viewModel.selections
                    val result = AsyncSubject.create<PaymentInformation>()
                    val storeId = AppPrefs.store?.storeId
                    val shippingInfo = ShippingInfo(ShippingItems(cartItemShippingMethod))
                    if (storeId != null) {
                        // The first payment information is the one passed on; a refusal fails
                        // with the server's message.
                        viewModel.repository.repositoryApi
                                .addShipping(cartId, storeId, shippingInfo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = CartListErrorSubscriber(result),
                                        onSuccess = CartListSuccessSubscriber(result))
                    } else {
                        // No store to send the request for
                        result.onError(Throwable(StormApplication.appContext
                                .getString(CoreR.string.generic_error_message)))
                    }

                    result.doOnSubscribe { viewModel.loadingStartedSubject.onNext(RxVoid.INSTANCE) }
                            .doOnComplete { viewModel.loadingFinishedSubject.onNext(RxVoid.INSTANCE) }
                            .doOnError { viewModel.loadingFinishedSubject.onNext(RxVoid.INSTANCE) }
                            .subscribeBy(
                                    onError = { viewModel.errorSubject.onNext(it.message.orEmpty()) },
                                    onNext = { viewModel.itemSelectSubject.onNext(it) })
                }).addTo(compositeDisposable = disposables)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        view.findViewById<RecyclerView>(R.id.recShippingMethod).apply {
            adapter = shippingMethodAdapter
            isNestedScrollingEnabled = false
        }
    }


    /*
    Functions for handling activity results
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only handle a successful address selection
        if(resultCode != Activity.RESULT_OK) return

        // 150 must match the request code passed to startActivityForResult in setupViews.
        if(requestCode != 150) return

        // Without result data there is nothing to parse, so the selections stay as they were.
        if(data == null) return

        // Parse selections from data
        val type = object: TypeToken<List<Address>>() {}.type
        // Missing extras fall back to 0 for both the item id and the address id.
        val itemId = data.getIntExtra("store_cart_item_id", 0)
        val addressId = data.getIntExtra("store_cart_item_address_id", 0)
        val checkoutType = data.getStringExtra("store_cart_item_checkout_type")
        // The TypeToken keeps the List<Address> element type, which Gson cannot get from a plain
        // List class.
        val addresses: List<Address> = Gson().fromJson(data.getStringExtra("store_cart_customer_addresses"), type)
        val hasNewAddresses = data.getBooleanExtra("store_cart_customer_has_new_addresses", false)

        // Customer addresses are replaced only when the picker reports new ones. A null customer
        // leaves the cart unchanged.
        if(hasNewAddresses) {
            viewModel.cart.customer?.addresses = addresses
        }

        // Selections are matched by itemId, the same id that was sent to SelectAddressActivity as
        // "store_cart_item_id".
        // An item without a selection (it has no checkout types) has nothing to update.
        val position = viewModel.selections.indices.firstOrNull {
            viewModel.selections[it].itemId == itemId } ?:
            return

        // Update the selection of the returned item
        viewModel.selections[position].address = addressId
        viewModel.selections[position].checkoutType = checkoutType
        // Selections are changed in place, so the state has to be published again for observers to
        // see the new address and checkout type.
        viewModel.publishState()
    }

    override fun onDestroyView() {
        progressDialog.dismiss()
        super.onDestroyView()
    }
}
