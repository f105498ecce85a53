/*
 * Drives the product detail screen: onCreate loads the cart and fetches the product for sku on an
 * IO thread, then splits the response into display streams for name, options, description, image
 * and price. Screens observe the subjects declared at the bottom. sku must be set before onCreate
 * runs; product is readable only after the response arrives, and options only when it carries
 * configurable options. onResume and RetryAction refresh the cart count through refreshCart, which
 * publishes on reloadSubject.
 */
package tech.lorririx.store.modules.productdetail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.store.model.Cart
import tech.lorririx.store.model.ConfigurableProductOption
import tech.lorririx.store.model.Product
import tech.lorririx.store.repositories.CartRepository
import tech.lorririx.store.repositories.StoreProductRepository

class ProductDetailViewModel : BaseViewModel() {

    /**
     * Read by onCreate for the request; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sku: String
    lateinit var product: Product
    lateinit var options: List<ConfigurableProductOption>
    /**
     * Gets a Marker once the product stream completes; being a BehaviorSubject, it still reports
     * completion to later subscribers.
     */
    val completeSubject = BehaviorSubject.create<Marker>()
    private val repository = StoreProductRepository
    /**
     * Stays null until the cart stream emits, and keeps its old value when loading fails.
     */
    var storeInfo: Cart? = null

    override fun onCreate() {
        val cart = storeRepositories.loadCart()

        // Errors while loading the cart are ignored
        cart.subscribeBy(onError = {}, onNext = {
            storeInfo = it
        })

        // An AsyncSubject passes on only the last product, and only when the request completes, so
        // the onNext handler below runs at most once, right before completeSubject fires.
        val result = AsyncSubject.create<Product>()
        val observable = repository.repositoryApi.getProduct(sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeBy(StoreProductRepository.HttpErrorHandler(result),
                StoreProductRepository.ResponseSuccessHandler(result))

        result.subscribeBy(onError = ErrorMessageHandler(this), onComplete = {
            completeSubject.onNext(Marker)
        }, onNext = {
            product = it
            it.name?.let {productName.onNext(it)}
            it.extensionAttributes?.configurableProductOptions?.let { configurable ->
                options = configurable
                optionsSubject.onNext(configurable)
            }
            it.customAttributes?.let {
                // Attributes are matched by attributeCode; the first match wins, and a missing
                // code yields null, which skips that stream.
                val metaDescription = it.firstOrNull({it.attributeCode == "meta_description"})?.value
                val image = it.firstOrNull({it.attributeCode == "image"})?.value
                // The special price may come as a numeric String or as a number; anything else
                // is treated as absent, and the regular price is shown instead.
                val specialPrice = it.firstOrNull({it.attributeCode == "special_price"})?.value?.toString()?.toFloatOrNull()
                metaDescription?.let{this.metaDescription.onNext(it as String)}
                image?.let{this.imageUrl.onNext(it as String)}
                // With a special price, the regular price is published separately
                specialPrice?.let{
                    // Example: special_price "19.5" or 19.5 becomes 19.5f, so priceText gets 19.5
                    // formatted and regularPriceText the product's own price, which relies on
                    // product being assigned above.
                    this.priceText.onNext(it.formatFloat())
                    this.regularPriceText.onNext(product.price.formatFloat())
                } ?: this.priceText.onNext(product.price.formatFloat())
            } ?: this.priceText.onNext(product.price.formatFloat())
        })
    }

    class SuccessSignalConsumer(private val viewModel: ProductDetailViewModel) : Consumer<Product> {
        override fun accept(product: Product) {
            viewModel.successSignal.onNext(Marker)
        }
    }

    class FinishSignalConsumer(private val viewModel: ProductDetailViewModel) : Consumer<Any> {
        override fun accept(`object`: Any?) {
            viewModel.finishSignal.onNext(Marker)
        }
    }

    /**
     * Serves as onError for both the product and the cart-count streams; a Throwable with a null
     * message publishes nothing.
     */
    class ErrorMessageHandler(private val viewModel: ProductDetailViewModel) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            error.message?.let { viewModel.errorMessages.onNext(it) }
        }
    }

    /**
     * Emits on finishSignal like FinishSignalConsumer, but as an Action for streams that end
     * without a value.
     */
    class CompleteSignalAction(private val viewModel: ProductDetailViewModel) : io.reactivex.functions.Action {
        override fun run() {
            viewModel.finishSignal.onNext(Marker)
        }
    }

    /**
     * Announces the retry before reloading the cart count.
     */
    class RetryAction(private val viewModel: ProductDetailViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.retrySignal.onNext(Marker)
            viewModel.refreshCart()
        }
    }

    /**
     * The cached count is published first, so reloadSubject holds a value before refreshCart's
     * load answers.
     */
    override fun onResume() {
        reloadSubject.onNext(CartRepository.getCachedCartCount())
        refreshCart()
    }

    var storeRepositories = CartRepository

    fun refreshCart(){
        val result = storeRepositories.loadCartCount()

        // The count published here is read again from CartRepository's cache, not taken from the
        // callback.
        result.subscribeBy(ErrorMessageHandler(this), {
            reloadSubject.onNext(CartRepository.getCachedCartCount())
        })
    }

    /**
     * The PublishSubjects carry one-off events that only current subscribers see; the
     * BehaviorSubjects hold display state and replay the latest value on subscribe.
     */
    val errorMessages = PublishSubject.create<String>()
    val successSignal = PublishSubject.create<Marker>()
    val finishSignal = PublishSubject.create<Marker>()
    val retrySignal = PublishSubject.create<Marker>()
    var isLoading = PublishSubject.create<Boolean>()
    val priceText = BehaviorSubject.create<String>()
    val regularPriceText = BehaviorSubject.create<String>()
    val metaDescription = BehaviorSubject.create<String>()
    val imageUrl = BehaviorSubject.create<String>()
    val productName = BehaviorSubject.create<String>()
    val optionsSubject = BehaviorSubject.create<List<ConfigurableProductOption>>()
    var reloadSubject = BehaviorSubject.create<Int>()
    /** Add to cart was tapped before the cart could be loaded. */
    val noCart = PublishSubject.create<Boolean>()

}
