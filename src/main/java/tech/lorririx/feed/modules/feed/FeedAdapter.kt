/*
 * Binds a mixed list of feed posts and a "Footer" marker string. Each FeedItem row takes its text
 * from a FeedItemViewModel, loads a circular avatar, and nests a MediaPagerAdapter with a dot
 * indicator. AppPrefs.isFeedEndOfList decides whether the marker is shown as the end footer or a
 * loading footer. Read-more and play taps leave through the public subjects as the post's itemId.
 */
package tech.lorririx.feed.modules.feed

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.list_item_feed.view.*
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.feed.FeedItem
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.feed.R

/**
 * Adapter that shows the feed items.
 */

class FeedAdapter : StatefulListAdapter(packedList = true) {
    /**
     * Holds FeedItem objects plus the literal "Footer"; any other type matches none of the item
     * checks below.
     */
    internal var items: List<Any> = emptyList()
    /**
     * Both subjects emit the tapped post's itemId; a post with a null itemId emits nothing.
     */
    val readMoreClicks = PublishSubject.create<String>()
    val playClicks = PublishSubject.create<String>()
    private var query = ""
    override fun getItems(): List<Any> = items
    override fun getLoadingLayoutRes(): Int = R.layout.list_header_feed
    override fun getLoadingItemLayoutRes(): Int = R.layout.list_item_feed
    override fun getFooterLayoutRes(): Int = R.layout.list_item_feed_end_marker
    override fun getEmptyMessageRes(): Int = R.string.feed_empty_message

    /**
     * Only FeedItem positions are bound; for any other entry the safe cast makes this a no-op.
     */
    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        (items[position] as? FeedItem)?.let { feedItem ->
            val viewModel = FeedItemViewModel(feedItem)
            holder.itemView.txtAuthor.text = viewModel.authorName
            holder.itemView.txtDatePostedEdited.text = viewModel.datePostedOrEdited
            holder.itemView.txtFeedCategory.text = viewModel.category
            holder.itemView.txtFeedTitle.text = viewModel.title
            holder.itemView.txtFeedContent.text = viewModel.feedContent
            holder.itemView.pgrMedia.findViewById<TabLayout>(R.id.tabDotIndicator)
                .setupWithViewPager(holder.itemView.pgrMedia.findViewById<ViewPager>(R.id.viewpager))
            holder.itemView.pgrMedia.findViewById<TabLayout>(R.id.tabDotIndicator).visibility = viewModel.tabIndicatorVisibility
            holder.itemView.pgrMedia.visibility = viewModel.viewpagerLayoutVisibility

            // A new pager adapter is built on every bind. Its play clicks carry a Media, which is
            // dropped in favour of the post's itemId.
            val mediaAdapter = MediaPagerAdapter()
            mediaAdapter.items = viewModel.imageAndVideoList
            mediaAdapter.playClicks.subscribeBy{
                feedItem.itemId?.apply { playClicks.onNext(this) }
            }
            holder.itemView.pgrMedia.findViewById<ViewPager>(R.id.viewpager).adapter = mediaAdapter
            Glide.with(holder.itemView.context)
                .load(viewModel.avatarUrl)
                .apply(RequestOptions().circleCrop())
                .into(holder.itemView.imgAuthor)
            RxView.clicks(holder.itemView.txtReadMore).subscribeBy {
                feedItem.itemId?.apply { readMoreClicks.onNext(this) }
            }
        }
    }

    /**
     * Ids equal positions, so an id tracks the slot rather than the post.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun isLoadingItem(position: Int): Boolean = items[position] is FeedItem

    /**
     * With isFeedEndOfList true, the "Footer" entry is the end footer; with it false, the same
     * entry becomes the loading footer.
     */
    override fun isFooterItem(position: Int) = items[position] == "Footer" && AppPrefs.isFeedEndOfList

    override fun isLoadingFooterItem(position: Int) = items[position] == "Footer" && !AppPrefs.isFeedEndOfList

    /**
     * No position is a content item; posts are bound through the loading-item path.
     */
    override fun isContentItem(position: Int) = false


}
