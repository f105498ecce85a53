/*
 * Shows one store product, lets the user choose a value for each of its options, and adds the
 * product to a cart. The sku comes from the launching intent and is handed to the view model,
 * whose streams are bound to the views in setupObservers. Each emitted option list rebuilds one
 * bottom-sheet dialog per option, and a choice writes back into the view model and re-emits the
 * list. The add-to-cart click sends the item through the repository API and reports start, finish,
 * success or error through view-model subjects that the observers turn into dialogs.
 * cartBadgeCount, set from reload emissions, drives the badge drawn in onPrepareOptionsMenu.
 */
package tech.lorririx.store.modules.productdetail

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.Menu
import android.view.View
import android.widget.Toast
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import kotlinx.android.synthetic.main.activity_product_details.*
import kotlinx.android.synthetic.main.menu_cart_layout.view.*
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.store.R
import tech.lorririx.store.model.AddCartItem
import tech.lorririx.store.model.AddCartItemExtensionAttributes
import tech.lorririx.store.model.AddCartItemProductOption
import tech.lorririx.store.model.OptionValue
import tech.lorririx.store.model.SelectedProductOption
import tech.lorririx.store.modules.cart.CartActivity
import tech.lorririx.store.repositories.CartUpdateFailureHandler
import tech.lorririx.store.repositories.networking.cart.request.AddCartItemRequest

class ProductDetailsActivity: BaseActivity() {

    override val viewModel: ProductDetailViewModel by lazy {
        ProductDetailViewModel()
    }

    private val productOptionsAdapter: ProductOptionAdapter by lazy {
        ProductOptionAdapter()
    }

    // One bottom sheet per option id
    lateinit var valueBottomSheetDialogs:Map<Int,BottomSheetDialog>

    /**
     * Bag for the latest option emission: the adapters' subscriptions, the selection subscriptions
     * and a dismiss action for every dialog. It is removed from disposables on the next emission,
     * and removing from a CompositeDisposable disposes it, so the old dialogs close.
     */
    private var optionDisposables: CompositeDisposable? = null

    /**
     * Zero hides the cart badge; any other value is shown as its number.
     */
    private var cartBadgeCount = 0


    override val screenName: String = "Product Details Activity"

    override val layoutResId: Int = R.layout.activity_product_details

    override val snackbarViewId: Int = R.id.corProductDetails

    override fun onBeforeContentView() {
        // A missing extra leaves the sku empty.
        val sku = intent.getStringExtra("store_product_sku") ?: ""
        viewModel.sku = sku
    }

    /**
     * Starts with an empty option list so the list shows nothing until the view model emits
     * options.
     */
    override fun onAfterContentView() {
        productOptionsAdapter.options = emptyList()
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            title = intent.getStringExtra("store_product_name")
            setDisplayHomeAsUpEnabled(true)
        }
        recOptions.adapter = productOptionsAdapter
        // The regular price is struck through so it reads as the old price beside the current one.
        txtActualPrice.paintFlags = txtActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun setupObservers() {
        // An option id with no entry in the map is ignored by the safe call.
        productOptionsAdapter.optionClicks.subscribeBy(onNext = {
            valueBottomSheetDialogs[it.id]?.show()
        }).addTo(disposables)

        // The points label is appended to the raw text, so "120" becomes "120" followed by the
        // points_title string.
        viewModel.priceText.map {
            it + getString(R.string.points_title)
        }.subscribeBy(onNext = {
            txtPrice.text = it
        }).addTo(disposables)

        viewModel.regularPriceText.map {
            it + getString(R.string.points_title)
        }.subscribeBy(onNext = {
            txtActualPrice.text = it
        }).addTo(disposables)

        viewModel.metaDescription.map {
            // From API 24 the flagged overload is used; older devices fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(it)
            }
        }.subscribeBy(onNext = {
            txtProductDescription.text = it
        }).addTo(disposables)

        viewModel.imageUrl.subscribeBy(onNext = {
            GlideApp.with(this).load(it).dontAnimate().fitCenter().run {
                placeholder(R.drawable.image_placeholder_storm)
            }.into(imgProduct)
        }).addTo(disposables)

        viewModel.productName.subscribeBy(onNext = {
            supportActionBar?.title = it
        }).addTo(disposables)

        // A choice in any dialog re-emits into this same subject, so every selection rebuilds all
        // dialogs and disposes the previous bag before the new map is assigned.
        viewModel.optionsSubject.subscribeBy(onNext = { options ->
            productOptionsAdapter.options = options
            optionDisposables?.let { disposables.remove(it) }
            val bag = CompositeDisposable().also { optionDisposables = it; disposables.add(it) }

            valueBottomSheetDialogs = options.map { option ->
                val dialog = DialogUtils.createBottomSheetDialog(this, option.label.orEmpty())
                // A tapped value becomes the option's id plus the value title, and the title is
                // also the row label; a null title turns into an empty string in both.
                val adapter = ItemSelectAdapter({ value: OptionValue ->
                    SelectedProductOption(option.id, value.title.orEmpty())
                }, { value: OptionValue -> value.title.orEmpty() })
                adapter.setItems(option.values ?: emptyList())
                // The non-null assertion throws if the dialog layout has no recBottomSheet view.
                dialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!.adapter = adapter
                // Ties the adapter's own subscriptions and the dialog to this emission's disposables.
                adapter.disposables.addTo(bag)
                Disposables.fromAction { dialog.dismiss() }.addTo(bag)

                // The choice is stored as the matching option's attributeCode. If no option has
                // that id, nothing is set, but the list is still re-emitted and the dialog hidden.
                adapter.selectedValue.subscribeBy(onNext = { selectedOption ->
                    viewModel.options.firstOrNull {
                        it.id == selectedOption.optionId
                    }?.run {
                        attributeCode = selectedOption.value
                    }

                    viewModel.optionsSubject.onNext(viewModel.options)

                    dialog.hide()
                }).addTo(bag)

                // If two options share an id, toMap keeps the dialog built last for that id.
                Pair(option.id, dialog)
            }.toMap()
        }).addTo(disposables)

        // Content stays hidden behind the progress indicator until the view model signals
        // completion.
        viewModel.completeSubject.subscribeBy(onNext = {
            prgLoading.visibility = View.GONE
            imgProduct.visibility = View.VISIBLE
            viewImgGradient.visibility = View.VISIBLE
            viewBackground.visibility = View.VISIBLE
            txtPrice.visibility = View.VISIBLE
            txtActualPrice.visibility = View.VISIBLE
            recOptions.visibility = View.VISIBLE
            viewBackground2.visibility = View.VISIBLE
            btnAddToCart.visibility = View.VISIBLE
            txtProductDescription.visibility = View.VISIBLE
        }).addTo(disposables)

        // The emitted count replaces the badge value, and invalidateOptionsMenu makes
        // onPrepareOptionsMenu redraw it.
        viewModel.reloadSubject.subscribeBy(onNext = {
            cartBadgeCount = it
            invalidateOptionsMenu()
        }).addTo(disposables)

        // Only the emission matters; the progress dialog is shown whatever value arrives.
        viewModel.isLoading.subscribeBy(onNext = {
            val message = getString(R.string.add_to_cart_progress_message)
            DialogUtils.showProgressDialog(this, message)
        }).addTo(disposables)

        viewModel.finishSignal.subscribeBy(onNext = {
            DialogUtils.dismissProgressDialog()
        }).addTo(disposables)

        viewModel.successSignal.subscribeBy(onNext = {
            val title = getString(R.string.success_dialog_title)
            val message = getString(R.string.add_to_cart_success_message)
            DialogUtils.showAlertDialog(this, title, message)
        }).addTo(disposables)

        viewModel.errorMessages.subscribeBy(onNext = {
            val title = getString(R.string.error_dialog_title)
            DialogUtils.showAlertDialog(this, title, it)
        }).addTo(disposables)

        viewModel.noCart.subscribeBy(onNext = {
            Toast.makeText(this,getString(R.string.no_cart_error),Toast.LENGTH_SHORT).show()
        }).addTo(disposables)
    }

    override fun initViews() {
        RxView.clicks(btnAddToCart).subscribeBy(onNext = {
            if(viewModel.storeInfo!=null){
                // Options with no attributeCode are left out, and none are sent before the option
                // list has been emitted. For example, option id 5 chosen as "Red" becomes
                // option_id "5" and option_value "Red".
                viewModel.storeInfo?.let { info ->
                    val product = viewModel.product
                    // The chosen value of each option goes with the item.
                    val chosenOptions = if (viewModel.optionsSubject.hasValue()) viewModel.options
                            .filter { it.attributeCode != null }
                            .map { mapOf("option_id" to it.id.toString(), "option_value" to it.attributeCode) } else emptyList()
                    // The item carries the store info id as a string and the product's sku.
                    val cartItem = AddCartItem(1, info.id.toString(), product.sku,
                            AddCartItemProductOption(AddCartItemExtensionAttributes(chosenOptions)))
                    val storeCartRepository = viewModel.storeRepositories

                    // Completes once the cart item has been sent, or fails with the error
                    val success = CompletableSubject.create()
                    // The store id is read from app preferences at click time, not from storeInfo.
                    val storeId = AppPrefs.store?.storeId
                    val request = AddCartItemRequest(cartItem)
                    if (storeId != null) {
                        // Runs on the io scheduler with results delivered on the main thread; any
                        // error goes to CartUpdateFailureHandler, which is given the subject so it
                        // can end it.
                        storeCartRepository.repositoryApi.addCart(storeId, request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(onError = CartUpdateFailureHandler(success),
                                        onSuccess = { success.onComplete() })
                    } else {
                        // With no stored store id, the subject fails at once with the generic
                        // error text.
                        val message = StormApplication.appContext
                                .getString(tech.lorririx.android.core.R.string.generic_error_message)
                        success.onError(Throwable(message))
                    }

                    // The subject may already hold its terminal event (a missing store id fails it
                    // at once). CompletableSubject replays that to this late subscriber, so start,
                    // finish and result callbacks still run in that order.
                    // On success the cart badge is refreshed too.
                    success.doOnSubscribe { viewModel.isLoading.onNext(true) }
                        .doOnComplete { viewModel.finishSignal.onNext(RxVoid.INSTANCE) }
                        .doOnError { viewModel.finishSignal.onNext(RxVoid.INSTANCE) }
                        .subscribeBy(onError = { viewModel.errorMessages.onNext(it.localizedMessage) },
                                onComplete = {
                                    viewModel.successSignal.onNext(RxVoid.INSTANCE)
                                    viewModel.refreshCart()
                                })
                }
            }else{
                // With no store info, nothing is sent and the no-cart toast is shown instead.
                viewModel.noCart.onNext(true)
            }

        }).addTo(disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflates the store menu that holds the cart item customised in onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.menu_action_store, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.menu_cart)
        // The action view is replaced on every prepare, so the badge and click listener are set on
        // a freshly inflated layout each time.
        item.setActionView(R.layout.menu_cart_layout)
        val actionView = item.actionView

        // A count of zero hides the badge; any other count is written as its decimal text, for
        // example 3 shows "3".
        if(cartBadgeCount == 0){
            actionView.txtBadge.visibility = View.GONE
        }else{
            actionView.txtBadge.visibility = View.VISIBLE
            actionView.txtBadge.text = cartBadgeCount.toString()
        }
        // Tapping the cart action view opens the cart screen.
        actionView.setOnClickListener {
            val intent = Intent(this, CartActivity::class.java)
            startActivity(intent)
        }
        return super.onPrepareOptionsMenu(menu)
    }
}
