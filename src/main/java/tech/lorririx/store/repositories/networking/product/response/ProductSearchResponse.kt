/*
 * Gson-mapped body of the store-products search: the overall total_count, the current page's
 * items, and the echoed search_criteria.
 */
package tech.lorririx.store.repositories.networking.product.response

import com.google.gson.annotations.SerializedName
import tech.lorririx.store.model.ProductListItem
import tech.lorririx.store.model.SearchCriteria

data class ProductSearchResponse(
        @field:SerializedName("total_count") var totalCount: Int,
        @field:SerializedName("items") var items: List<ProductListItem>,
        @SerializedName("search_criteria") private var searchCriteria: SearchCriteria)
