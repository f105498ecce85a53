/*
 * Retrofit declarations for the product endpoints: one product by SKU, and a paged, filterable
 * product search for a store view. The search builds searchCriteria query parameters, all in
 * filter group 0. Filters 0 and 1 carry fixed defaults, and filter 2 and the sort order are
 * optional. Retrofit omits any query parameter whose argument is null.
 */
package tech.lorririx.store.repositories.networking.product

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tech.lorririx.store.model.Product
import tech.lorririx.store.repositories.networking.product.response.ProductSearchResponse

interface StoreProductApi {

    /**
     * The sku is URL-encoded into the path segment.
     */
    @GET("V1/products/{sku}")
    fun getProduct(@Path("sku") sku: String): Single<Product>

    /**
     * Defaults request page 1 with 10 items and send filter 0 as visibility=4 and filter 1 as
     * status=1. Callers can override these, but passing nothing still applies them. Filter 2 is
     * sent only when its field, value or condition type is non-null. The same holds for the sort
     * order.
     */
    @GET("V1/store-products/{store_view_id}")
    fun getStoreProducts(@Path("store_view_id") storeViewId: String,

                         @Query("searchCriteria[filter_groups][0][filters][2][field]")
                         filter2Field: String? = null,

                         @Query("searchCriteria[filter_groups][0][filters][2][value]")
                         filter2Value: String? = null,

                         @Query("searchCriteria[filter_groups][0][filters][2][conditionType]")
                         filter2ConditionType: String? = null,

                         @Query("searchCriteria[sortOrders][0][field]")
                         sortField: String? = null,

                         @Query("searchCriteria[sortOrders][0][direction]")
                         sortDirection: String? = null,

                         @Query("searchCriteria[pageSize]")
                         pageSize: Int = 10,

                         @Query("searchCriteria[currentPage]")
                         currentPage: Int = 1,

                         // fixed fields and values
                         @Query("searchCriteria[filter_groups][0][filters][1][field]")
                         filter1Field: String = "status",
                         @Query("searchCriteria[filter_groups][0][filters][1][value]")
                         filter1Value: Int = 1,
                         @Query("searchCriteria[filter_groups][0][filters][0][field]")
                         filter0Field: String = "visibility",
                         @Query("searchCriteria[filter_groups][0][filters][0][value]")
                         filter0Value: Int = 4


    ): Single<ProductSearchResponse>
}
