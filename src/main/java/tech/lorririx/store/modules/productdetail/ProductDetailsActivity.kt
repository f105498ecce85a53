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
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import kotlinx.android.synthetic.main.activity_product_details.*
import kotlinx.android.synthetic.main.menu_cart_layout.view.*
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.ImageLoader
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.rx.RxVoid
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.store.R
import tech.lorririx.store.model.CartItem
import tech.lorririx.store.model.OptionValue
import tech.lorririx.store.model.SelectedProductOption
import tech.lorririx.store.modules.cart.CartActivity
import tech.lorririx.store.repositories.networking.cart.request.AddCartItemRequest

class ProductDetailsActivity: BaseActivity() {

    private val viewModel:ProductDetailsActivityViewModel by lazy {
        ProductDetailsActivityViewModel()
    }

    private val productOptionsAdapter: ProductOptionsAdapter by lazy {
        ProductOptionsAdapter()
    }

    // One bottom sheet per option id
    lateinit var valueBottomSheetDialogs:Map<Int,BottomSheetDialog>

    private var cartBadgeCount = 0


    override fun getViewModel(): BaseViewModel = viewModel

    override fun getScreenName(): String = "Product Details Activity"

    override fun getLayoutResId(): Int  = R.layout.activity_product_details

    override fun getSnackbarViewId(): Int  = R.id.corProductDetails

    override fun onBeforeContentView() {
        // A missing extra leaves the sku null.
        val sku = intent.getStringExtra("store_product_sku")
        viewModel.sku = sku
    }

    override fun onAfterContentView() {
        // Starts empty until the product options arrive.
        productOptionsAdapter.options = emptyList()
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            // The title passed in the intent shows until the loaded product name replaces it.
            title = intent.getStringExtra("store_product_name")
            setDisplayHomeAsUpEnabled(true)
        }
        recOptions.adapter = productOptionsAdapter
        // OR keeps the existing paint flags while striking through the original price.
        txtActualPrice.paintFlags = txtActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun setupObservers() {
        // valueBottomSheetDialogs is assigned only in the productOptions handler, so it must have
        // emitted before an option can be tapped.
        productOptionsAdapter.selectOptionValue.subscribeBy(onNext = {
            valueBottomSheetDialogs[it.id]?.show()
        }).addTo(disposables)

        // The points title string is appended to the raw price value.
        viewModel.salePrice.map {
            it + getString(R.string.points_title)
        }.subscribeBy(onNext = {
            txtPrice.text = it
        }).addTo(disposables)

        viewModel.actualPrice.map {
            it + getString(R.string.points_title)
        }.subscribeBy(onNext = {
            txtActualPrice.text = it
        }).addTo(disposables)

        viewModel.description.map {
            // From API 24 the mode flag is passed; older releases only have the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(it)
            }
        }.subscribeBy(onNext = {
            txtProductDescription.text = it
        }).addTo(disposables)

        viewModel.imageUrl.subscribeBy(onNext = {
            ImageLoader.with(this).load(it).noFade().keepAspectRatio().run {
                placeholder(R.drawable.image_placeholder_storm)
            }.into(imgProduct)
        }).addTo(disposables)

        viewModel.name.subscribeBy(onNext = {
            supportActionBar?.title = it
        }).addTo(disposables)

        // Every emission rebuilds all dialogs and adapters and adds fresh subscriptions; choosing
        // a value re-emits productOptions, so this runs again after each selection.
        viewModel.productOptions.subscribeBy(onNext = { options ->
            productOptionsAdapter.options = options

            valueBottomSheetDialogs = options.map { option ->
                val dialog = DialogUtils.createBottomSheetDialog(this, option.label)
                // The first lambda turns a picked value into a SelectedProductOption keyed by this
                // option's id; the second supplies the row text.
                val adapter = ItemSelectAdapter({ value: OptionValue ->
                    SelectedProductOption(option.id, value.title)
                }, { value: OptionValue -> value.title })
                adapter.items = option.values
                (dialog.findViewById(R.id.recBottomSheet) as RecyclerView).adapter = adapter
                // Ties the adapter's own subscriptions to the activity's disposables.
                adapter.disposables.addTo(disposables)

                // Writes the chosen value into the option with the same id; if none matches, the
                // list is unchanged but is still re-emitted.
                adapter.selectedValue.subscribeBy(onNext = { selectedOption ->
                    viewModel.productOptionsList.firstOrNull {
                        it.id == selectedOption.optionId
                    }?.run {
                        attributeCode = selectedOption.value
                    }

                    viewModel.productOptions.onNext(viewModel.productOptionsList)

                    dialog.hide()
                }).addTo(disposables)

                // Keyed by option id; with duplicate ids toMap keeps the last dialog.
                Pair(option.id, dialog)
            }.toMap()
        }).addTo(disposables)

        viewModel.finishedLoading.subscribeBy(onNext = {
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

        viewModel.cartCount.subscribeBy(onNext = {
            cartBadgeCount = it
            invalidateOptionsMenu()
        }).addTo(disposables)

        viewModel.startedAddingToCart.subscribeBy(onNext = {
            val message = getString(R.string.add_to_cart_progress_message)
            DialogUtils.showProgressDialog(this, message)
        }).addTo(disposables)

        viewModel.finishedAddingToCart.subscribeBy(onNext = {
            DialogUtils.dismissProgressDialog()
        }).addTo(disposables)

        viewModel.successAddToCart.subscribeBy(onNext = {
            val title = getString(R.string.success_dialog_title)
            val message = getString(R.string.add_to_cart_success_message)
            DialogUtils.showAlertDialog(this, title, message)
        }).addTo(disposables)

        viewModel.errorMessage.subscribeBy(onNext = {
            val title = getString(R.string.error_dialog_title)
            DialogUtils.showAlertDialog(this, title, it)
        }).addTo(disposables)

        viewModel.noCart.subscribeBy(onNext = {
            Toast.makeText(this,getString(R.string.no_cart_error),Toast.LENGTH_SHORT).show()
        }).addTo(disposables)
    }

    override fun initViews() {
        // Without storeInfo nothing is sent and only the no-cart toast appears.
        RxView.clicks(btnAddToCart).subscribeBy(onNext = {
            if(viewModel.storeInfo!=null){
                viewModel.storeInfo?.let { info ->
                    val product = viewModel.product
                    val cartItem = CartItem(1, info.cartId.toString(), product.sku)
                    val storeCartRepository = viewModel.storeCartRepository

                    // Completes once the cart item has been sent, or fails with the error
                    val success = CompletableSubject.create()
                    val storeId = AppPrefs.getStore()?.storeId
                    val request = AddCartItemRequest(cartItem)
                    // With no stored store id no request is sent; the subject fails with the
                    // generic error message instead.
                    if (storeId != null) {
                        storeCartRepository.repositoryApi.addCart(storeId, request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(onError = { success.onError(it) },
                                        onSuccess = { success.onComplete() })
                    } else {
                        val message = StormApplication.instance
                                .getString(tech.lorririx.android.core.R.string.generic_error_message)
                        success.onError(Throwable(message))
                    }

                    // The subject may already hold its terminal event (a missing store id fails it
                    // at once). CompletableSubject replays that to this late subscriber, so start,
                    // finish and result callbacks still run in that order.
                    success.doOnSubscribe { viewModel.startedAddingToCart.onNext(RxVoid.INSTANCE) }
                        .doOnComplete { viewModel.finishedAddingToCart.onNext(RxVoid.INSTANCE) }
                        .doOnError { viewModel.finishedAddingToCart.onNext(RxVoid.INSTANCE) }
                        .subscribeBy(onError = { viewModel.errorMessage.onNext(it.localizedMessage) },
                                onComplete = { viewModel.successAddToCart.onNext(RxVoid.INSTANCE) })
                }
            }else{
                viewModel.noCart.onNext(true)
            }

        }).addTo(disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_action_store, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.menu_cart)
        // A new action view is set on each prepare, so the badge and click listener are rebuilt
        // every time invalidateOptionsMenu runs after a cart count change.
        item.setActionView(R.layout.menu_cart_layout)
        val actionView = item.actionView

        // A count of zero hides the badge rather than showing "0".
        if(cartBadgeCount == 0){
            actionView.txtBadge.visibility = View.GONE
        }else{
            actionView.txtBadge.visibility = View.VISIBLE
            actionView.txtBadge.text = cartBadgeCount.toString()
        }
        actionView.setOnClickListener {
            val intent = Intent(this, CartActivity::class.java)
            startActivity(intent)
        }
        return super.onPrepareOptionsMenu(menu)
    }
}
