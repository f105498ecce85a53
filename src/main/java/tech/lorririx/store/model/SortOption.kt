/*
 * Wraps a SortOrder and builds a fixed display label once, at construction, from its field and
 * direction.
 */
package tech.lorririx.store.model

import tech.lorririx.android.core.store.SortOrder

class SortOption(val sortOrder: SortOrder) {
    val label: String

    init {
        val sortField = sortOrder.field
        // Any direction other than exactly "ASC", including lowercase "asc", gives the descending
        // label.
        val ascending = sortOrder.direction == "ASC"
        label = when (sortField) {
            "name" -> if (ascending) "Name A to Z" else "Name Z to A"
            "brand" -> if (ascending) "Brand A to Z" else "Brand Z to A"
            "price" -> if (ascending) "Price Lowest to Highest" else "Price Highest to Lowest"
            else -> ""
        }
    }
}
