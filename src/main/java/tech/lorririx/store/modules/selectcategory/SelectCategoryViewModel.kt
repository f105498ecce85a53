/*
 * Loads a category from Realm and publishes the list to show: the path of ancestors from just
 * below the root down to the category, followed by its children. Assigning categoryId drives all
 * of this. The BehaviorSubject keeps the latest list for later subscribers. The Realm instance
 * opened at construction is closed in onDestroy.
 */
package tech.lorririx.store.modules.selectcategory

import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.category.Category as StoreCategory
import tech.lorririx.android.core.utils.RealmProvider
import tech.lorririx.store.repositories.CategoryRepository

class SelectCategoryViewModel : BaseViewModel() {

    private val realm: Realm = RealmProvider.getRealmInstance()

    // 2 is the id of the root store category
    var categoryId: Int = 2
    set(id) {
        field = id
        // An unknown id falls back to the root category 2. If that is missing as well, category is
        // null and the list is empty.
        category =
                CategoryRepository.getCategory(realm, field)
                ?: CategoryRepository.getCategory(realm, 2)
        categories = category?.childrenData ?: emptyList()
        // For category 7 with parent 5, whose parent is 2, the branch is [5, 7] and the list is
        // [5, 7, children of 7]. For the root itself, only its children are listed.
        categories = getBranch(category) + categories
        categoriesSubject.onNext(categories)
    }

    /**
     * The property initializers do not run the setter, so this default instance stays until
     * categoryId is first assigned.
     */
    var category: StoreCategory? = StoreCategory()

    private var categories: List<StoreCategory> = emptyList()

    val categoriesSubject: BehaviorSubject<List<StoreCategory>> = BehaviorSubject.create()

    // Path of categories from the top level down to the given one
    private fun getBranch(category: StoreCategory?): List<StoreCategory> {
        // The recursion stops at a category whose parent is 2 or at 2 itself. A parent that cannot
        // be found yields null, so the path then starts below the gap.
        if (category != null) {
            return if (category.parentId == 2) {
                listOf(category)
            } else {
                if (category.id == 2) {
                    emptyList<StoreCategory>()
                } else {
                    val parent =
                            CategoryRepository.getCategory(realm, category.parentId)
                    getBranch(parent) + listOf(category)
                }
            }
        }
        return emptyList()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

}
