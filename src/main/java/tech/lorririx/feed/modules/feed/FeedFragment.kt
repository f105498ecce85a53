/*
 * Shows the feed in a RecyclerView and links it both ways with FeedViewModel. setupViews turns
 * adapter clicks, retries, scrolling and pull-to-refresh into navigation or view-model calls.
 * setupListeners maps view-model streams onto adapter state, snackbars, the logo and the refresh
 * spinner on the main thread. Every subscription is added to disposables. loadMoreIfNeeded
 * requests older posts once the last row is fully visible.
 */
package tech.lorririx.feed.modules.feed

import android.content.Intent
import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding2.support.v4.widget.refreshes
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.utils.showSnackbar
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter.ViewState
import tech.lorririx.feed.R
import tech.lorririx.feed.modules.feed.detail.FeedDetailActivity

class FeedFragment : BaseFragment() {

    override val fragmentViewModel = FeedViewModel()

    private var adapter: FeedAdapter = FeedAdapter()

    override val layoutId: Int
        get() = R.layout.fragment_feed

    override fun setupViews(view: View) {
        adapter.readMoreClicks.subscribeBy {
            startActivity(
                Intent(
                    activity,
                    FeedDetailActivity::class.java
                ).putExtra("feed_item_id", it)
            )
        }.addTo(disposables)

        // Opens the same detail screen as read-more, plus an extra asking it to start the video.
        adapter.playClicks.subscribeBy {
            startActivity(
                Intent(
                    activity,
                    FeedDetailActivity::class.java
                ).putExtra("feed_item_id", it)
                    .putExtra("feed_should_auto_play_video", true)
            )
        }.addTo(disposables)

        // A retry from the adapter reloads the newest posts, not older ones.
        adapter.retrySubject.subscribeBy { fragmentViewModel.fetchNewestPosts() }.addTo(disposables)
        view.findViewById<RecyclerView>(R.id.lstFeed)
            .scrollEvents()
            .subscribeBy { event ->
                if (event.dy() != 0) {
                    loadMoreIfNeeded(event.view())
                }
            }
            .addTo(disposables)

        val swpLayout = view.findViewById<SwipeRefreshLayout>(R.id.swpLayout)
        swpLayout.refreshes()
            .subscribeBy {
                fragmentViewModel.refreshFeed()
            }.addTo(disposables)
    }

    override fun setupListeners(view: View) {
        fragmentViewModel.feedPosts.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            with(adapter) {
                items = it
                state = if (it.isEmpty()) ViewState.Empty else ViewState.Normal
            }
            // Checks again after new data in case the list is too short to scroll, since then no
            // scroll event would ever request the next page.
            loadMoreIfNeeded(view.findViewById(R.id.lstFeed))
        }.addTo(disposables)

        fragmentViewModel.emptyFeedSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            adapter.state = ViewState.EmptyLoading
        }.addTo(disposables)

        fragmentViewModel.fetchCompleteSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            with(adapter) {
                // On completion the state follows the current items, so an empty result ends as
                // Empty, not loading.
                state = if (items.isEmpty()) ViewState.Empty else ViewState.Normal
            }
        }.addTo(disposables)

        // With no posts, the error replaces the list. With posts shown, the next handler keeps
        // them and offers a snackbar retry of the newest posts.
        fragmentViewModel.errorEmptySubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            adapter.state = ViewState.EmptyError
        }.addTo(disposables)

        fragmentViewModel.errorWithPostsSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            view.findViewById<CoordinatorLayout>(R.id.corFeed).showSnackbar(getString(R.string.list_error_message), R.string.try_again_label) {
                fragmentViewModel.fetchNewestPosts()
            }
        }.addTo(disposables)

        fragmentViewModel.olderErrorSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            with(adapter) {
                // Marks paging as failed; the snackbar's retry then asks for older posts again.
                onLoadMoreFailed()
            }
            view.findViewById<CoordinatorLayout>(R.id.corFeed).showSnackbar(getString(R.string.list_error_message), R.string.try_again_label) {
                fragmentViewModel.fetchOlderPosts()
            }
        }.addTo(disposables)

        fragmentViewModel.messageSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // Each emission is loaded as an image into the logo view, circle-cropped, with a
            // placeholder.
            GlideApp.with(this@FeedFragment)
                .load(it)
                .centerInside()
                .circleCrop()
                .placeholder(R.drawable.ic_storm_logo_toolbar)
                .into(view.findViewById<ImageView>(R.id.imgCompanyLogo))
        }.addTo(disposables)

        fragmentViewModel.isFetchingOlder.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // Rebinds the last row so it is redrawn once older-post fetching stops.
            if (!it && adapter.items.isNotEmpty()) adapter.notifyItemChanged(adapter.items.lastIndex)
        }.addTo(disposables)

        fragmentViewModel.isOlderLoading.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            view.findViewById<SwipeRefreshLayout>(R.id.swpLayout).isRefreshing = it
        }.addTo(disposables)
    }

    override fun onViewReady(view: View) {
        // Replaces the instance made at construction. Click streams subscribed in setupViews stay
        // tied to whichever instance adapter held then, while setupListeners lambdas read the
        // field when they run.
        adapter = FeedAdapter()
        adapter.setHasStableIds(true)
        // The list gets the AdapterHelper wrapper, so itemCount in loadMoreIfNeeded is the
        // wrapper's count, not FeedAdapter's.
        view.findViewById<RecyclerView>(R.id.lstFeed).adapter = AdapterHelper.bindStateAdapter(adapter)
    }

    private fun loadMoreIfNeeded(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            with(recyclerView.adapter ?: return) {
                itemCount.let { count ->
                    if (count > 1) {
                        if (it.findLastCompletelyVisibleItemPosition() == count - 1) {
                            fragmentViewModel.fetchOlderPosts()
                        }
                    }
                }
            }
            Unit
        }
    }
}
