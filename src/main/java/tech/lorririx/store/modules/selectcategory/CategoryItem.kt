/*
 * Turns one category into display values: a null name becomes an empty string, null children
 * become an empty list, and the chevron is visible only when there are children.
 */
package tech.lorririx.store.modules.selectcategory

import android.view.View
import tech.lorririx.android.core.category.Category as StoreCategory

internal class CategoryItem(private val category: StoreCategory) {

    val name: String
    val level: Int
    private val children: List<StoreCategory>

    val chevronVisibility: Int

    init {
        name = category.name ?: ""
        level = category.level
        children = category.childrenData ?: emptyList()

        chevronVisibility = if (children.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
