/*
 * Shows a paged list of reimbursement claims for one status, driven by the streams of
 * ReimbursementViewModel. newInstance stores the status in the arguments, and onCreateView copies
 * it into the view model's query. The setupListeners and setupViews overrides subscribe to view
 * model and adapter streams, and add each subscription to disposables. Each new items list is
 * shown with the adapter's loading item appended. Both new data and vertical scrolling run a check
 * that asks the paginator for the next page once the last row is fully visible. Tapping a claim
 * opens ReimbursementDetailActivity with the claim as Gson JSON.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.gson.Gson
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.flexreimbursement.R
import tech.lorririx.flexreimbursement.modules.reimbursement.detail.ReimbursementDetailActivity

class ReimbursementFragment : BaseFragment() {
    val viewModel by lazy {
        ReimbursementViewModel()
    }

    private val reimbursementAdapter by lazy {
        ReimbursementAdapter()
    }

    override val fragmentViewModel get() = viewModel

    override val layoutId: Int = R.layout.fragment_reimbursement

    override fun setupListeners(view: View) {
        viewModel.refreshSignal.subscribeBy(
            onNext = {
                reimbursementAdapter.setState(StatefulListAdapter.ViewState.EmptyLoading)
            }
        ).addTo(disposables)

        viewModel.nextPageSignal.subscribeBy(
            onNext = {
                reimbursementAdapter.setState(StatefulListAdapter.ViewState.EmptyError)
            }
        ).addTo(disposables)

        viewModel.retrySignal.subscribeBy(onNext = { reimbursementAdapter.scrollToLoadingView() }).addTo(disposables)

        // The mapped string becomes the loadingItem that the items handler appends, so a change
        // only reaches the list with the next items emission.
        viewModel.loading.map { if (it) "endOfList" else "loading" }.subscribeBy(
            onNext = {
                reimbursementAdapter.loadingItem = it
            }
        ).addTo(disposables)

        // The Empty or Normal state is chosen from the list before the loading item is appended,
        // so an empty result shows the empty state even though the adapter holds one item.
        viewModel.items.subscribeBy(
            onNext = {
                reimbursementAdapter.items = it + listOf(reimbursementAdapter.loadingItem)
                reimbursementAdapter.setState(if (it.isEmpty()) StatefulListAdapter.ViewState.Empty else StatefulListAdapter.ViewState.Normal)

                val recReimbursement = view.findViewById<RecyclerView>(R.id.recReimbursement)
                loadNextPageIfNeeded(recReimbursement)
            }
        ).addTo(disposables)

        viewModel.errorMessage
            .subscribeBy(
                onNext = { message ->
                    context?.let { ctx -> Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show() }
                }
            ).addTo(disposables)
    }

    override fun setupViews(view: View) {
        reimbursementAdapter.itemClicks
            .subscribeBy(onNext = {
                val intent = Intent(activity, ReimbursementDetailActivity::class.java)
                intent.putExtra("reimbursement_detail_claim_key", Gson().toJson(it))
                activity?.startActivity(intent)
            }).addTo(disposables)

        // Retry rebuilds the paginator with the same status query that onCreateView read from the
        // arguments.
        reimbursementAdapter.retrySubject.subscribeBy(onNext = {
            viewModel.bindPaginator(viewModel.query)
        }).addTo(disposables)

        // Load the next page when the list is scrolled to its end
        val recReimbursement = view.findViewById<RecyclerView>(R.id.recReimbursement)
        RxRecyclerView.scrollEvents(recReimbursement).subscribeBy(onNext = { event ->
            if (event.dy() != 0) {
                loadNextPageIfNeeded(event.view())
            }
        }).addTo(disposables)
    }

    override fun onViewReady(view: View) {
        val recReimbursement = view.findViewById<RecyclerView>(R.id.recReimbursement)
        recReimbursement.adapter = AdapterHelper.bindStateAdapter(reimbursementAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is null when the fragment was created without newInstance's arguments.
        viewModel.query = arguments?.getString("reimbursement_status_key")
        val v = super.onCreateView(inflater, container, savedInstanceState)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The check is skipped without a LinearLayoutManager, or when the adapter has at most one
     * item. For example, with an item count of 11, the next page loads only once position 10 is
     * completely visible; a partly visible last row does not trigger it.
     */
    private fun loadNextPageIfNeeded(view: RecyclerView) {
        val layoutManager = view.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            val listSize = view.adapter?.itemCount ?: 0
            if (listSize > 1) {
                val lastVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
                if (lastVisibleItemPosition == listSize - 1) {
                    viewModel.reimbursementPaginator.loadNextPage()
                }
            }
        }
    }

    companion object {
        fun newInstance(type: String): ReimbursementFragment {
            return ReimbursementFragment().apply {
                val args = Bundle()
                // This key must match the one that onCreateView reads.
                args.putString("reimbursement_status_key", type)
                arguments = args
            }
        }
    }
}
