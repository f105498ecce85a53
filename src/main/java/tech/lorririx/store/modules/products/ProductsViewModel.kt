package tech.lorririx.store.modules.products

import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.common.Marker
import tech.lorririx.android.core.common.SortOptions
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.category.Category
import tech.lorririx.android.core.store.SortOrder
import tech.lorririx.android.core.store.StoreBanner
import tech.lorririx.android.core.utils.RealmUtils
import tech.lorririx.store.models.ProductListItem
import tech.lorririx.store.products.ProductListViewModel
import tech.lorririx.store.repositories.CartRepository
import tech.lorririx.store.repositories.CategoryRepository

class ProductsViewModel : BaseViewModel() {

    private val categoryRepository = CategoryRepository

    private var categoryId: Int = 2
    private var category: Category = Category()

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

    override fun onCreate() {
        super.onCreate()

        // With no stored banner, or a banner without a url, nothing is emitted and
        // bannerUrlSubject stays without a value.
        val bannerObject = AppPrefs.getString("banner_1")
        val banner = bannerObject?.let { Gson().fromJson(it, StoreBanner::class.java) }
        banner?.url?.let {
            bannerUrlSubject.onNext(it)
        }
    }

    val pageSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    override fun onResume() {
        // The cached cart count is emitted at once, then again after the refresh. Refresh errors
        // are ignored, so the cached value stands.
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

        RealmUtils.getDefaultRealmInstance()
                .let { realm ->
                    category = CategoryRepository.getCategory(realm, categoryId) ?: Category()
                }

        categoriesSubject.onNext(category.childrenData ?: emptyList())

        resetPaginator()
    }

    fun resetPaginator() {
        // sortOrder is read only here, so a changed sort order takes effect only after another
        // resetPaginator call.
        productsPaginator = ProductListViewModel(category.id, sortOrder)
        // Inside apply, unqualified names resolve to the paginator's members first. That is why
        // this class's endReachedSubject and productsSubject are qualified.
        productsPaginator.apply {
            emptyStateSubject.subscribeBy {
                this@ProductsViewModel.endReachedSubject.onNext(Marker)
            }.addTo(disposables)

            errorStateSubject.subscribeBy {
                refreshedSubject.onNext(Marker)
            }.addTo(disposables)

            errorSubject.subscribeBy {
                reloadedSubject.onNext(Marker)
            }.addTo(disposables)

            endReachedSubject.subscribeBy { isEndReached ->
                loadingSubject.onNext(isEndReached)
            }.addTo(disposables)

            productsSubject.subscribeBy {
                this@ProductsViewModel.productsSubject.onNext(it)
            }.addTo(disposables)

            // The subscriptions are attached before these emissions, so the cleared list and the
            // false flag reach this class before the first page loads.
            pageNumber = 1
            products = ArrayList()
            productsSubject.onNext(listOf())
            endReachedSubject.onNext(false)
            loadNextPage()
        }
    }

    private val productRepository = CartRepository
}
