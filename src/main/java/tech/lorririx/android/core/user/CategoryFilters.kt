package tech.lorririx.android.core.user

import tech.lorririx.android.core.store.Filter

object CategoryFilters {
    fun forCategory(categoryId: Int): Filter {
        // Builds a filter that matches the given category id, as text, with the in operator.
        return Filter("category_id", categoryId.toString(), "in")
    }
}
