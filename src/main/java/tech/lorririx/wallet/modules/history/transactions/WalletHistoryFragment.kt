/*
 * Shows one tab of wallet history. newInstance stores the history type in the arguments,
 * onCreateView hands it to a WalletHistoryViewModel, and setupListeners maps that model's subjects
 * onto the adapter's state. A loading signal shows EmptyLoading and an empty signal shows
 * EmptyError. Each list replaces the adapter's items and shows Empty or Normal, and a retry from
 * the adapter starts a new load. Every subscription is added to disposables.
 */
package tech.lorririx.wallet.modules.history.transactions

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_wallet_history.view.*
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.wallet.R

class WalletHistoryFragment : BaseFragment() {
    companion object {
        fun newInstance(type: String): Fragment {
            val fragment = WalletHistoryFragment()
            val args = Bundle()
            // This key must match the one read in onCreateView.
            args.putString("wallet_history_type_key", type)
            fragment.arguments = args
            return fragment
        }
    }

    private val walletHistoryViewModel by lazy { WalletHistoryViewModel() }
    override val fragmentViewModel: BaseFragmentViewModel get() = walletHistoryViewModel

    override val layoutId: Int = R.layout.fragment_wallet_history
    /**
     * One adapter instance serves every view this fragment creates, so a rebuilt view starts from
     * the last items and state.
     */
    private val adapter = WalletHistoryAdapter()

    override fun setupListeners(view: View) {
        walletHistoryViewModel.loadingSubject.subscribeBy(onNext = {
            adapter.state = StatefulListAdapter.ViewState.EmptyLoading
        }).addTo(disposables)
        walletHistoryViewModel.emptySubject.subscribeBy(onNext = {
            adapter.state = StatefulListAdapter.ViewState.EmptyError
        }).addTo(disposables)
        // Subscribed after the states, so on a return to the screen the loaded list, replayed
        // last, decides what shows.
        walletHistoryViewModel.transactions.subscribeBy(onNext = {
            adapter.items = it
            adapter.state = if (it.isEmpty()) {
                StatefulListAdapter.ViewState.Empty
            } else {
                StatefulListAdapter.ViewState.Normal
            }
        }).addTo(disposables)
        adapter.retrySubject.subscribeBy(onNext = {
            walletHistoryViewModel.loadTransactions()
        }).addTo(disposables)
    }

    override fun setupViews(view: View) {
    }

    override fun onViewReady(view: View) {
        view.rcvWalletHistory.adapter = AdapterHelper.bindStateAdapter(adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before super.onCreateView and before any load, because loadTransactions reads this
        // lateinit field; a fragment created without newInstance has no arguments and fails on the
        // !! here.
        walletHistoryViewModel.walletHistoryType =
            arguments!!.getString("wallet_history_type_key")
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
