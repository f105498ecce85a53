package tech.lorririx.store.repositories

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import tech.lorririx.android.core.category.Category
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.android.core.repositories.realm.ItemRepository
import tech.lorririx.android.core.utils.RealmProvider
import tech.lorririx.store.repositories.networking.category.StoreCategoryApi

object CategoryRepository : BaseRepository<StoreCategoryApi>(StoreCategoryApi::class.java, "https://store.example/rest/") {
    private val categoryCache = ItemRepository

    /**
     * Reads only the local cache and makes no API call, so the result is null when findById finds
     * nothing.
     */
    fun getCategory(realm: Realm, categoryId: Int): Category? = categoryCache.findById(realm, categoryId)

    /**
     * Fetches the category tree under the root and stores every node of it in the local cache
     * (on the main thread, where the screens read it), so getCategory finds each one by id.
     */
    fun loadCategories(): Completable = repositoryApi.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { tree ->
                val nodes = mutableListOf<Category>()
                fun collect(categories: List<Category>): Unit = categories.forEach { nodes += it; it.childrenData?.let(::collect) }
                collect(tree)
                RealmProvider.getRealmInstance().executeTransaction { it.copyToRealmOrUpdate(nodes) }
            }
            .ignoreElement()
}
