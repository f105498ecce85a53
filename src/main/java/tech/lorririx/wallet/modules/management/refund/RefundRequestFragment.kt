/*
 * Shows paged refund requests in a RecyclerView and fetches further pages as the user reaches the
 * last row. Subscriptions to the view model's subjects switch the adapter's state, show error
 * toasts and keep the footer marker current. Each list emission replaces the adapter items with
 * the refunds plus that marker. Scroll events, and a posted check after each list emission, both
 * call loadNextPageIfAtEnd. That method guards against duplicate requests, loads viewModel.page
 * and hands the results to addRefundRequests, which emits the merged list again.
 */
package tech.lorririx.wallet.modules.management.refund

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.user.wallet.request.received.ReceivedPaymentRequest as Refund
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.wallet.R

class RefundRequestFragment : BaseFragment() {

    override val fragmentViewModel: BaseFragmentViewModel get() = viewModel

    override val layoutId = R.layout.fragment_refund_request

    private val viewModel by lazy { RefundRequestViewModel() }
    private val adapter by lazy { RefundRequestAdapter() }
    /**
     * True while a next-page request is in flight, so scroll events and posted checks don't start
     * a second request for the same page.
     */
    private var nextPageLoading = false

    override fun setupListeners(rootView: View) {
        viewModel.emptyLoading
                .subscribeBy(onNext = {
                    adapter.state = StatefulListAdapter.ViewState.EmptyLoading
                }).addTo(disposables)

        viewModel.emptyError
                .subscribeBy(onNext = {
                    adapter.state = StatefulListAdapter.ViewState.EmptyError
                }).addTo(disposables)

        viewModel.nextPageError
                .subscribeBy(onNext = {
                    adapter.scrollToLoadingView()
                }).addTo(disposables)

        viewModel.refundRequests
                .doOnNext { _ ->
                    val recyclerView: RecyclerView =
                            rootView.findViewById(R.id.recRefundRequest)
                    // doOnNext runs before the subscriber below replaces adapter.requests, so the
                    // check is posted to run after the new items are in place. This also covers a
                    // short page that doesn't fill the screen and so produces no scroll event.
                    recyclerView.post { loadNextPageIfAtEnd(recyclerView) }
                }
                .subscribeBy(onNext = { requests: List<Refund> ->
                    adapter.requests = requests + listOf(adapter.footerState)

                    adapter.state = if (requests.isEmpty()) {
                        StatefulListAdapter.ViewState.Empty
                    } else {
                        StatefulListAdapter.ViewState.Normal
                    }
                }).addTo(disposables)

        viewModel.errorMessage
                .subscribeBy(onNext = { message: String ->
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }).addTo(disposables)

        // Turns the last-page flag into the adapter's footer marker string.
        viewModel.endOfRefundRequests
                .map { endOfList ->
                    if (endOfList) {
                        "endOfList"
                    } else {
                        "loading"
                    }
                }
                .subscribeBy(onNext = { adapter.footerState = it })
                .addTo(disposables)
    }

    override fun setupViews(view: View) {
        val recyclerView: RecyclerView = view.findViewById(R.id.recRefundRequest)

        RxRecyclerView.scrollEvents(recyclerView)
                .subscribeBy(onNext = { event ->
                    if (event.dy() != 0) {
                        loadNextPageIfAtEnd(event.view())
                    }
                }).addTo(disposables)

        // A retry reloads the first page; loadFirstPage merges the results into the requests
        // already held.
        adapter.retrySubject
                .subscribeBy(onNext = { viewModel.loadFirstPage() })
                .addTo(disposables)
    }

    override fun onViewReady(view: View) {
        view.findViewById<RecyclerView>(R.id.recRefundRequest)?.apply {
            this.adapter = AdapterHelper.bindStateAdapter(this@RefundRequestFragment.adapter)
        }
    }

    private fun loadNextPageIfAtEnd(view: RecyclerView) {
        (view.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val totalItemCount = view.adapter!!.itemCount
            // An item count of 0 or 1 skips paging entirely.
            if (totalItemCount > 1) {
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // For example, with 10 refunds plus the footer (11 items), position 10 must be
                // completely visible.
                val endOfList = lastVisibleItem == totalItemCount - 1

                // All three guards must pass: the last row is showing, no request is running, and
                // the last page hasn't been reached.
                if (endOfList && !nextPageLoading && adapter.footerState != "endOfList") {
                    nextPageLoading = true
                    // The request is added to the view model's disposables, not the fragment's.
                    viewModel.repository
                            .loadRefunds(viewModel.page).subscribeBy(
                                    onError = { error ->
                                        nextPageLoading = false
                                        viewModel.nextPageError.onNext(RxVoid.INSTANCE)
                                        error.message?.let { viewModel.errorMessage.onNext(it) }
                                    },
                                    onNext = { requests ->
                                        viewModel.page++
                                        nextPageLoading = false
                                        viewModel.addRefundRequests(requests)
                                    }
                            ).addTo(viewModel.disposables)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
