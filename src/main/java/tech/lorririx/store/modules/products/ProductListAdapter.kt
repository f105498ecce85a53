/*
 * Shows a product list in which every row after the data is a single trailing marker string used
 * as the loading footer. Assigning items appends that marker and switches the base adapter between
 * its Empty and Normal states. Products are bound through the base class's loading-item hook:
 * name, prices, thumbnail and a click subscription per row. Clicks are pushed into productClicks,
 * so observers get the product behind the row that was tapped.
 */
package tech.lorririx.store.modules.products

import android.graphics.Paint
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v7.widget.RecyclerView
import android.webkit.URLUtil
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.list_item_product.view.*
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.store.R
import tech.lorririx.store.model.ProductListItem

class ProductListAdapter : StatefulListAdapter(false) {

    /**
     * isLoadingFooterItem compares against the literal "loading", so the appended row is only seen
     * as the loading footer while this keeps that value.
     */
    var loadingMarker = "loading"
    val productClicks: BehaviorSubject<ProductListItem> = BehaviorSubject.create()

    // The marker is always appended as the last entry so the footer row can be rendered
    var items: List<Any> = emptyList()
        /**
         * The JVM getter is renamed so it does not clash with the getItems() override below.
         */
        @JvmName("itemList") get
        set(value) {
            // For example, three products give four entries with the marker last; an empty list
            // gives just the marker and the Empty state.
            field = value + loadingMarker
            state = if (value.isEmpty()) ViewState.Empty else ViewState.Normal
        }

    override fun getItems(): List<Any> = items

    /**
     * Products are bound in bindLoadingItem, so the loading layout is the product row itself.
     */
    override fun getLoadingItemLayoutRes() = R.layout.list_item_product

    @LayoutRes
    override fun getFooterLayoutRes(): Int = R.layout.list_end_footer

    @StringRes
    override fun getEmptyMessageRes(): Int = R.string.no_products_label

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int): Unit = holder.itemView.run {
        // Adds strike-through while keeping the other paint flags on this view.
        txtActualPrice.paintFlags = txtActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The cast relies on isLoadingItem having been true for this position.
        val productData = items[position] as ProductListItem
        val productItem = ProductItem(productData)
        txtProductName.text = productItem.name
        txtSalePrice.text = productItem.priceText
        txtActualPrice.text = productItem.originalPriceText

        // A missing or malformed URL skips image loading and clears any previous image.
        if (URLUtil.isValidUrl(productItem.thumbnailUrl)) {
            GlideApp.with(context)
                    .load(productItem.thumbnailUrl)
                    .placeholder(R.drawable.image_placeholder_storm)
                    .into(imgProduct)
        } else {
            GlideApp.with(context).clear(imgProduct)
        }

        (tag as? Disposable)?.let { disposables.remove(it) }
        // The view's tag keeps its click subscription, so a recycled row drops the old one from
        // disposables before subscribing again and emits only for its current product.
        tag = RxView.clicks(this).subscribeBy {
            // Being a BehaviorSubject, a later subscriber also receives the most recently clicked
            // product.
            productClicks.onNext(productData)
        }.addTo(disposables)
    }

    override fun isContentItem(position: Int) = false

    /**
     * Only ProductListItem entries count as loading items here; the appended marker is a String.
     */
    override fun isLoadingItem(position: Int): Boolean = items[position] is ProductListItem

    override fun isFooterItem(position: Int): Boolean = items[position] as String == "endOfList"

    override fun isLoadingFooterItem(position: Int): Boolean = items[position] as String == "loading"
}
