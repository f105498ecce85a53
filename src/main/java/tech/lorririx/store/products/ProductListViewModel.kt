/*
 * Pages through a category's products in a given sort order, merges each page into one list, and
 * publishes list, empty, error and end states through BehaviorSubjects that replay to late
 * subscribers. Callers keep calling loadNextPage. pageNumber moves on only after a page succeeds,
 * so a failed page is requested again on the next call.
 */
package tech.lorririx.store.products

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.store.SortOrder
import tech.lorririx.android.core.user.CategoryFilters
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.exceptions.NoResultsException
import tech.lorririx.store.model.ProductListItem
import tech.lorririx.store.repositories.StoreProductRepository

class ProductListViewModel(private val categoryId: Int, private val sortOrder: SortOrder) {

    private var repository = StoreProductRepository
    internal var products: MutableList<ProductListItem> = mutableListOf()

    /**
     * Starts as an empty list, so the non-null reads of its value below always succeed.
     */
    val productsSubject: BehaviorSubject<List<ProductListItem>> = BehaviorSubject.createDefault(listOf())
    val emptyStateSubject: BehaviorSubject<Marker> = BehaviorSubject.create()
    val errorStateSubject: BehaviorSubject<Marker> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<Marker> = BehaviorSubject.create()
    val endReachedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val errorMessageSubject: BehaviorSubject<String> = BehaviorSubject.create()

    internal var pageNumber = 1
    private var isLoading = false

    fun loadNextPage() {
        // The flag starts false, so the non-null read is valid. Once it is true, no further pages
        // are requested, and none while one is loading.
        if (endReachedSubject.value!! || isLoading) {
            return
        }

        // Set before the request, so a second call made while the request is pending returns
        // early.
        isLoading = true
        repository.loadProducts(repository, CategoryFilters.forCategory(categoryId), sortOrder, pageNumber)
                .doOnSubscribe {
                    // Fires whenever a request starts while no products are shown, for example
                    // before the first page.
                    if (productsSubject.value!!.isEmpty()) {
                        emptyStateSubject.onNext(Marker)
                    }
                }
                .subscribe({ productSearchResponse ->
                    isLoading = false
                    pageNumber++

                    products.addAll(productSearchResponse.items)

                    // Keep only the first item for each SKU
                    products = products.distinctBy { it.sku }.toMutableList()

                    // With 20 total and 10 per page, this turns true with the second response.
                    endReachedSubject.onNext(productSearchResponse.totalCount <= products.size)

                    // Publishes the deduplicated list. For example, holding A, B and receiving a
                    // page of B, C gives A, B, C.
                    productsSubject.onNext(products)
                }, {
                    isLoading = false
                    // NoResultsException publishes an empty list. Any other error shows the full
                    // error state when nothing is listed yet; otherwise the list is kept and
                    // errorSubject fires, followed by the message if there is one.
                    when (it) {
                        is NoResultsException -> {
                            productsSubject.onNext(listOf())
                        }
                        else -> {
                            if (productsSubject.value!!.isEmpty()) {
                                errorStateSubject.onNext(Marker)
                            } else {
                                errorSubject.onNext(Marker)
                                it.message?.let(errorMessageSubject::onNext)
                            }
                        }
                    }
                })
    }
}
