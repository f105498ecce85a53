/*
 * Looks up one stored Category by id in a Realm the caller supplies.
 */
package tech.lorririx.android.core.repositories.realm

import io.realm.Realm
import tech.lorririx.android.core.category.Category

/**
 * This [Repository] handles fetching [Category]s from disk
 *
 */
object ItemRepository {
    /**
     * Gives null when no Category matches.
     */
    @JvmStatic
    fun findById(realm: Realm, id: Int): Category? =
            realm.where(Category::class.java)
                    .equalTo("id", id)
                    .findFirst()
}
