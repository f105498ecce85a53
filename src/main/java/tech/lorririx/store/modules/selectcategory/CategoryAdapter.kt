/*
 * Shows a flat list of categories as indented rows and turns row taps into navigation events.
 * Every category entry is treated as the base adapter's loading item, so it uses the
 * leveled-category layout and is drawn by bindLoadingItem. That method sets the text, indent,
 * chevron and style, then replaces the holder's click subscription. Taps on rows with children
 * emit an id on categoryIdClicks, and taps on leaf rows emit the category on categoryClicks.
 * indentPx and rootLevel should be set before rows are bound.
 */
package tech.lorririx.store.modules.selectcategory

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.list_item_leveled_category.view.*
import tech.lorririx.android.core.category.Category as StoreCategory
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.store.R

internal class CategoryAdapter : StatefulListAdapter(true) {

    var indentPx: Int = 0
    var rootLevel: Int = 0

    val categoryIdClicks: PublishSubject<Int> = PublishSubject.create()
    val categoryClicks: PublishSubject<StoreCategory> = PublishSubject.create()

    /**
     * Keeps one click subscription per recycled holder, so a rebind can find and drop the one made
     * for the row it showed before.
     */
    private val clickDisposables = HashMap<RecyclerView.ViewHolder, Disposable>()

    @JvmField
    var items: List<Any> = emptyList()
    override fun getLoadingItemLayoutRes(): Int {
        return R.layout.list_item_leveled_category
    }

    override fun getItems(): List<Any> {
        return items
    }

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val category = items[position] as StoreCategory
        val itemVM = CategoryItem(category)
        holder.itemView.apply {
            txtCategoryName.text = itemVM.name
            viewIndent.apply {
                // Multiplication binds first, so the width is (indentPx * level) + 1. With
                // indentPx 15 and level 3 that gives 46 px; level 0 gives 1 px.
                layoutParams.width = indentPx * itemVM.level + 1
            }
            imgChevron.apply {
                visibility = itemVM.chevronVisibility
            }
            // Rows at or above rootLevel are the branch leading to the current category, drawn
            // bold with the chevron turned -90 degrees; deeper rows are normal with an unrotated
            // chevron.
            if (itemVM.level <= rootLevel) {
                txtCategoryName.setTypeface(null, Typeface.BOLD)
                imgChevron.apply {
                    rotation = -90F
                }
            } else {
                txtCategoryName.setTypeface(null, Typeface.NORMAL)
                imgChevron.apply {
                    rotation = 0F
                }
            }
        }
        // Removes the earlier subscription from both the map and the shared disposables before
        // subscribing again. This leaves the holder with a single tracked subscription, for the
        // category it now shows.
        clickDisposables.remove(holder)?.let { disposables.remove(it) }
        val disposable = RxView.clicks(holder.itemView)
                .subscribeBy(
                        onNext = {
                            val hasChildren = if (category.childrenData.isNullOrEmpty()) false else true
                            if (hasChildren) {
                                // A row with children at or above root level emits its parentId,
                                // which leads one level up. A deeper row with children emits its
                                // own id, which leads into it.
                                if (category.level <= rootLevel) {
                                    categoryIdClicks.onNext(category.parentId)
                                } else {
                                    categoryIdClicks.onNext(category.id)
                                }
                            } else {
                                categoryClicks.onNext(category)
                            }
                        }
                )
        clickDisposables[holder] = disposable
        disposables.add(disposable)
    }

    /**
     * Only category entries count as items, and content and footer are always false, so every
     * category row goes through bindLoadingItem.
     */
    override fun isLoadingItem(position: Int): Boolean { return items[(position)] is StoreCategory }
    override fun isContentItem(position: Int): Boolean { return false }
    override fun isFooterItem(position: Int): Boolean { return false }

}
