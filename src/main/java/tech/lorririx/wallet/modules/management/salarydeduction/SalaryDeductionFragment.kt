/*
 * Shows a paged list of salary deductions in a RecyclerView, driven by the view model's subjects.
 * setupListeners subscribes to those subjects and pushes their values into the adapter's list,
 * footer state and view state. New pages are requested by loadNextPageIfAtEnd, both after each
 * list update and on vertical scroll. The loadingPage flag and the adapter's footerState decide
 * whether a request may start. Each subscription is added to the fragment's disposables; page
 * requests are added to the view model's disposables.
 */
package tech.lorririx.wallet.modules.management.salarydeduction

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.wallet.R

class SalaryDeductionFragment : BaseFragment() {

    companion object {

        /**
         * Loads the next page only when the footer row is fully visible. count > 1 requires at
         * least one deduction plus the footer. For example, 10 deductions plus the footer give 11
         * items, so the request fires when the last completely visible position is 10. A footer of
         * "endOfList" or a request already running blocks it.
         */
        private fun loadNextPageIfAtEnd(fragment: SalaryDeductionFragment, recyclerView: RecyclerView) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val count = recyclerView.adapter!!.itemCount
                if (count > 1
                        && !fragment.loadingPage
                        && fragment.adapter.footerState != "endOfList"
                        && layoutManager.findLastCompletelyVisibleItemPosition() == count - 1) {
                    // Set before subscribing so that further scroll events during the request do
                    // not start a duplicate load; each terminal callback clears it again.
                    fragment.loadingPage = true
                    // Requests viewModel.page. On success, page is incremented before the result
                    // is merged, so the next call asks for the following page. On error, the list
                    // scrolls to the loading footer and the message is toasted.
                    fragment.viewModel.repository.loadSalaryDeductions(fragment.viewModel.page).subscribeBy(
                            onNext = { result ->
                                fragment.loadingPage = false
                                ++fragment.viewModel.page
                                SalaryDeductionFragmentViewModel.updateSalaryDeductions(fragment.viewModel, result)
                            },
                            onError = { ex ->
                                fragment.loadingPage = false
                                fragment.viewModel.scrollToLoading.onNext(RxVoid.INSTANCE)
                                ex.message?.let { message ->
                                    fragment.viewModel.errorMessage.onNext(message)
                                }
                            },
                            onComplete = {
                                fragment.loadingPage = false
                            }
                    ).addTo(fragment.viewModel.disposables)
                }
            }
        }

    }

    /**
     * Lazy, and read by the companion through the fragment instance, so both always refer to the
     * same adapter and view model.
     */
    private val adapter: SalaryDeductionRecyclerViewAdapter by lazy { SalaryDeductionRecyclerViewAdapter() }
    private val viewModel: SalaryDeductionFragmentViewModel by lazy { SalaryDeductionFragmentViewModel() }
    private var loadingPage = false

    override val fragmentViewModel: BaseFragmentViewModel get() = viewModel
    override val layoutId = R.layout.fragment_salary_deduction

    override fun setupListeners(view: View) {
        viewModel.emptyLoading.subscribeBy {
            adapter.state = StatefulListAdapter.ViewState.EmptyLoading
        }.addTo(disposables)
        viewModel.emptyError.subscribeBy {
            adapter.state = StatefulListAdapter.ViewState.EmptyError
        }.addTo(disposables)
        viewModel.scrollToLoading.subscribeBy {
            adapter.scrollToLoadingView()
        }.addTo(disposables)
        // The current footerState is appended as the last item, so the list always ends with the
        // footer. The check is posted to run after layout, so a first page too short to fill the
        // screen still loads the next page without a scroll.
        viewModel.salaryDeductionsSubject
                .subscribeBy(
                        onNext = { result ->
                            adapter.itemList = result + listOf(adapter.footerState)

                            adapter.state = if (result.isEmpty())
                                StatefulListAdapter.ViewState.Empty
                            else
                                StatefulListAdapter.ViewState.Normal

                            val recView = view.findViewById<RecyclerView>(R.id.recSalaryDeduction)
                            recView.post { loadNextPageIfAtEnd(this, recView) }
                        }
                )
                .addTo(disposables)
        viewModel.errorMessage.subscribeBy {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }.addTo(disposables)
        // updateSalaryDeductions emits on endOfList before it emits the list. Because the subjects
        // deliver synchronously, the footer state is already updated when the list handler appends
        // it.
        viewModel.endOfList.map { if (it) "endOfList" else "loading" }
                .subscribeBy { endOfList ->
                    adapter.footerState = endOfList
                }
                .addTo(disposables)
    }

    override fun setupViews(view: View) {
        view.findViewById<RecyclerView>(R.id.recSalaryDeduction).also { recyclerView ->
            recyclerView.scrollEvents()
                    .subscribeBy { event ->
                        if (event.dy() != 0)
                            // Events with dy of 0 are ignored, so only vertical movement can
                            // trigger paging.
                            loadNextPageIfAtEnd(this, event.view())
                    }
                    .addTo(disposables)
        }
        // A retry from the adapter reloads page one. Its results are merged into the current list
        // rather than replacing it.
        adapter.retrySubject.subscribeBy {
            viewModel.loadFirstPage()
        }.addTo(disposables)
    }

    override fun onViewReady(view: View) {
        view.findViewById<RecyclerView>(R.id.recSalaryDeduction).also { recyclerView ->
            recyclerView.adapter = AdapterHelper.bindStateAdapter(adapter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
