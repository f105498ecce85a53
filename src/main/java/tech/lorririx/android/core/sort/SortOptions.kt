/*
 * Fixed sort orders that pair a field name with ASC or DESC, for name, brand and price.
 */
package tech.lorririx.android.core.sort

import tech.lorririx.android.core.store.SortOrder

object SortOptions {
    val nameAsc = SortOrder("name", "ASC")
    val nameDesc = SortOrder("name", "DESC")
    val brandAsc = SortOrder("brand", "ASC")
    val brandDesc = SortOrder("brand", "DESC")
    val priceAsc = SortOrder("price", "ASC")
    val priceDesc = SortOrder("price", "DESC")
}
