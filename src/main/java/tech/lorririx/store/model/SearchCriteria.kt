/*
 * Gson model of search parameters: sort orders, untyped filter groups, and paging through
 * current_page and page_size. Every field is nullable, so Gson's default settings leave unset
 * fields out of the JSON.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.store.SortOrder

data class SearchCriteria private constructor(
        @SerializedName("sort_orders") private val sortOrders: List<SortOrder>? = null,
        @SerializedName("filter_groups") private val filterGroups: List<Any>? = null,
        @SerializedName("current_page") private val currentPage: Int? = null,
        @SerializedName("page_size") private val pageSize: Int? = null
)
