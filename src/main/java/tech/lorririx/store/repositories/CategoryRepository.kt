package tech.lorririx.store.repositories

import io.realm.an
import tech.lorririx.android.core.category.Category
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.android.core.repositories.realm.ItemRepository
import tech.lorririx.store.repositories.networking.category.StoreCategoryApi

object CategoryRepository : BaseRepository<StoreCategoryApi>(StoreCategoryApi::class.java, "https://store.example/rest/") {
    private val categoryCache = ItemRepository

    /**
     * Reads only the local cache and makes no API call, so the result is null when findById finds
     * nothing.
     */
    fun getCategory(realm: an, categoryId: Int): Category? = categoryCache.findById(realm, categoryId)
}
