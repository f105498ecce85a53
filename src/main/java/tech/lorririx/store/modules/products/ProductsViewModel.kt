/*
 * Drives a category's product screen by relaying state from a per-category ProductListViewModel
 * paginator into its own subjects. onCreate publishes a banner URL read from preferences, and
 * onResume publishes the cart count. setCategory must run before the paginator is used, because
 * productsPaginator is lateinit and is first built by resetPaginator. Each reset drops the
 * previous paginator's subscriptions, wires up the new one, clears the list and loads page one.
 */
package tech.lorririx.store.modules.products

import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.sort.SortOptions
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.category.Category
import tech.lorririx.android.core.store.SortOrder
import tech.lorririx.android.core.store.StoreBanner
import tech.lorririx.android.core.utils.RealmProvider
import tech.lorririx.store.model.ProductListItem
import tech.lorririx.store.products.ProductListViewModel
import tech.lorririx.store.repositories.CartRepository
import tech.lorririx.store.repositories.CategoryRepository

class ProductsViewModel : BaseViewModel() {

    private val categoryRepository = CategoryRepository

    /**
     * Kept only as state; the paginator is built from category.id, not from this value.
     */
    private var categoryId: Int = 2
    /**
     * Stays an empty Category until setCategory finds one, or when the lookup returns null.
     */
    private var category: Category = Category()

    /**
     * Only read when resetPaginator builds a paginator, so a change takes effect on the next
     * reset.
     */
    var sortOrder: SortOrder = SortOptions.nameAsc

    private val categoriesSubject: BehaviorSubject<List<Category>> = BehaviorSubject.create()
    val bannerUrlSubject: BehaviorSubject<String> = BehaviorSubject.create()

    val productsSubject: BehaviorSubject<List<ProductListItem>> = BehaviorSubject.create()
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val endReachedSubject: BehaviorSubject<Marker> = BehaviorSubject.create()
    val refreshedSubject: BehaviorSubject<Marker> = BehaviorSubject.create()
    val reloadedSubject: BehaviorSubject<Marker> = BehaviorSubject.create()
    val errorSubject: PublishSubject<String> = PublishSubject.create()
    lateinit var productsPaginator: ProductListViewModel
    /** The subscriptions to the current paginator; a reset drops those to the previous one. */
    private val paginatorDisposables = CompositeDisposable().also { disposables.add(it) }

    override fun onCreate() {
        super.onCreate()

        // The banner is stored as JSON; a missing key or a null url means nothing is emitted.
        val bannerObject = AppPrefs.getString("banner_1")
        val banner = bannerObject?.let { Gson().fromJson(it, StoreBanner::class.java) }
        banner?.url?.let {
            bannerUrlSubject.onNext(it)
        }
    }

    val pageSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    override fun onResume() {
        // The cached count is shown at once, then emitted again after loadCartCount completes;
        // errors are swallowed, so the first value stands.
        pageSubject.onNext(CartRepository.getCachedCartCount())

        productRepository
                .loadCartCount()
                .subscribeBy(onError = { }) {
                    pageSubject.onNext(CartRepository.getCachedCartCount())
                }
                .addTo(disposables)
    }

    fun setCategory(categoryId: Int) {
        this.categoryId = categoryId

        RealmProvider.getRealmInstance()
                .let { realm ->
                    category = CategoryRepository.getCategory(realm, categoryId) ?: Category()
                }

        // An unknown ID yields an empty Category, so this emits an empty list.
        categoriesSubject.onNext(category.childrenData ?: emptyList())

        resetPaginator()
    }

    fun resetPaginator() {
        // clear(), unlike dispose(), leaves the composite usable for the new subscriptions.
        paginatorDisposables.clear()
        productsPaginator = ProductListViewModel(category.id, sortOrder)
        productsPaginator.apply {
            // Mapping: emptyState goes to endReached, errorState to refreshed, error to reloaded,
            // the endReached boolean to loadingSubject, and products and error messages pass
            // straight through.
            emptyStateSubject.subscribeBy {
                this@ProductsViewModel.endReachedSubject.onNext(Marker)
            }.addTo(paginatorDisposables)

            errorStateSubject.subscribeBy {
                refreshedSubject.onNext(Marker)
            }.addTo(paginatorDisposables)

            errorSubject.subscribeBy {
                reloadedSubject.onNext(Marker)
            }.addTo(paginatorDisposables)

            endReachedSubject.subscribeBy { isEndReached ->
                loadingSubject.onNext(isEndReached)
            }.addTo(paginatorDisposables)

            productsSubject.subscribeBy {
                this@ProductsViewModel.productsSubject.onNext(it)
            }.addTo(paginatorDisposables)

            errorMessageSubject.subscribeBy {
                this@ProductsViewModel.errorSubject.onNext(it)
            }.addTo(paginatorDisposables)

            // The resets below run after the relays are attached, so observers receive the cleared
            // list and false before loadNextPage fetches page one.
            pageNumber = 1
            products = ArrayList()
            productsSubject.onNext(listOf())
            endReachedSubject.onNext(false)
            loadNextPage()
        }
    }

    private val productRepository = CartRepository
}
