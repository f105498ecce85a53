/*
 * Binds a mixed list of SquareCategory headers, Square rows and a "Footer" marker to the layouts
 * given to StatefulListAdapter, and picks each row's kind from the runtime type of its entry in
 * items. Square rows show the name with case-insensitive highlights of query when highlightMatches
 * is set, a badge when the square has updates, and an image loaded through GlideApp. A tap on a
 * bound row is forwarded to the clicks subject as that row's Square, with one subscription kept
 * per item view.
 */
package tech.lorririx.grid.squares

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.list_header_square.view.txtHeaderSquare
import kotlinx.android.synthetic.main.list_item_square.view.imgSquare
import kotlinx.android.synthetic.main.list_item_square.view.txtBadge
import kotlinx.android.synthetic.main.list_item_square.view.txtSquareName
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.grid.R
import tech.lorririx.grid.square.Square
import tech.lorririx.grid.square.SquareCategory

internal class SquareAdapter : StatefulListAdapter(true) {
    override fun getLoadingLayoutRes() = R.layout.list_header_square
    override fun getLoadingItemLayoutRes() = R.layout.list_item_square
    override fun getFooterLayoutRes() = R.layout.list_footer_square
    override fun getEmptyMessageRes() = R.string.squares_empty_message
    /**
     * The type checks and bind casts read this list by position, so a position classed as content
     * must hold a SquareCategory and one classed as loading must hold a Square.
     */
    @JvmField
    var items: List<Any> = emptyList()
    var highlightMatches: Boolean = false
    /**
     * Emits the Square of a tapped row; as a PublishSubject it delivers only to observers already
     * subscribed when the tap happens.
     */
    val clicks = PublishSubject.create<Square>()
    /**
     * Maps each item view to its current click subscription so that a rebind can drop the old one.
     */
    private val clickDisposables = HashMap<View, Disposable>()
    var query: String = ""

    override fun isContentItem(position: Int): Boolean {
        return items[position] is SquareCategory
    }

    override fun isFooterItem(position: Int): Boolean {
        // The footer is marked by the literal string "Footer" in items, compared by equality.
        return items[position] == "Footer"
    }

    override fun isLoadingItem(position: Int): Boolean {
        return items[position] is Square
    }

    override fun getItems() = items

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val category = items[position] as SquareCategory
        holder.itemView.txtHeaderSquare.text = category.name
    }

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        val textHighlightColor = ContextCompat.getColor(context, R.color.textHighlightColor)

        // Highlight matches
        val square = items[position] as Square
        val spannableString = SpannableStringBuilder(square.name)
        if (highlightMatches) {
            var searchFrom = 0

            // Spans leave the text unchanged, so this check stays true once it passes, and the
            // loop ends through the break. For example, the name "Storm Storm" with query "storm"
            // gets spans 0..5 and then 6..11, and the next search from 11 returns -1.
            while (spannableString.contains(query, true)) {
                val start = spannableString.indexOf(query, searchFrom, true)
                if (start == -1) {
                    break
                }
                searchFrom = start + query.length
                spannableString.setSpan(BackgroundColorSpan(textHighlightColor),
                        start,
                        searchFrom,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        holder.itemView.txtSquareName.text = spannableString

        // Bind item data.
        holder.itemView.txtBadge.visibility = if (square.hasUpdates) View.VISIBLE else View.GONE

        GlideApp.with(context)
                .load(square.imageUrl)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.image_placeholder_storm)
                .into(holder.itemView.imgSquare)

        // Each bind adds a new subscription to disposables that emits the Square bound at this
        // position, replacing the one from the view's previous bind.
        clickDisposables.remove(holder.itemView)?.let { disposables.remove(it) }
        clickDisposables[holder.itemView] = RxView.clicks(holder.itemView)
                .subscribeBy(onNext = { clicks.onNext(square) })
                .addTo(disposables)
    }

    /**
     * Ids follow position, so an entry that moves to another position gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
