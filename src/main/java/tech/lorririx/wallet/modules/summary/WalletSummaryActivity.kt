/*
 * Shows the wallet summary screen: a toolbar, the current and pending point totals, and a list of
 * amounts per category. The adapter is bound to the RecyclerView in onAfterContentView. initViews
 * wires the adapter's retry events to the view model's fetch. setupObservers maps each view model
 * subject onto an adapter state, a text view or a toast. Every subscription in setupObservers is
 * added to the inherited disposables container.
 */
package tech.lorririx.wallet.modules.summary

import android.os.Bundle
import android.widget.Toast
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_wallet_summary.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter.ViewState
import tech.lorririx.android.core.utils.formatDouble
import tech.lorririx.wallet.R

class WalletSummaryActivity : BaseActivity() {

    /**
     * Lazy delegation creates one view model per activity, on first access.
     */
    override val viewModel by lazy { WalletSummaryActivityViewModel() }
    private val walletSummaryAdapter: WalletSummaryAdapter by lazy { WalletSummaryAdapter() }

    override val screenName: String = "Wallet Summary"
    override val layoutResId = R.layout.activity_wallet_summary
    override val snackbarViewId: Int = R.id.corWalletSummary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mixpanel.track("wallet_summary_page_visit")
    }

    override fun onAfterContentView() {
        // config toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.wallet_summary_toolbar_title)
        }
        // for RecyclerView
        rcvWallet.isFocusable = false
        rcvWallet.adapter = AdapterHelper.bindStateAdapter(walletSummaryAdapter)
    }

    override fun initViews() {
        // A retry from the adapter starts a new balance fetch through the view model.
        walletSummaryAdapter.retrySubject.subscribeBy { viewModel.fetchWalletBalance() }
        // The adapter's own subscriptions join the activity's container, so they are held together
        // with the activity's subscriptions.
        walletSummaryAdapter.disposables.addTo(disposables)
    }

    override fun setupObservers() {
        viewModel.wallets.subscribeBy {
            walletSummaryAdapter.items = it
            // The wallets subject starts with an empty list, so the first emission sets Empty. A
            // later list of three categories switches the adapter to Normal.
            walletSummaryAdapter.setState(if (it.isEmpty()) ViewState.Empty else ViewState.Normal)
        }.addTo(disposables)
        // Marker subjects carry no data, so only the arrival of an emission matters here.
        viewModel.emptyLoading.subscribeBy { walletSummaryAdapter.setState(ViewState.EmptyLoading) }.addTo(disposables)
        viewModel.emptyError.subscribeBy { walletSummaryAdapter.setState(ViewState.EmptyError) }.addTo(disposables)
        // This error fires only when rows are already shown, so a toast appears and the existing
        // list stays on screen.
        viewModel.error.subscribeBy { Toast.makeText(this, R.string.generic_error_message, Toast.LENGTH_SHORT).show() }.addTo(disposables)
        viewModel.empty.subscribeBy { walletSummaryAdapter.setState(ViewState.Empty) }.addTo(disposables)
        viewModel.currentPoints.subscribeBy {
            // Both current-point views show the same formatted value.
            txtCurrentPoints.text = it.formatDouble()
            txtCurrentPointsTop.text = it.formatDouble()
        }.addTo(disposables)
        viewModel.pendingPoints.subscribeBy { txtPendingPoints.text = it?.formatDouble() }.addTo(disposables)
        viewModel.errorMessage.subscribeBy { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }.addTo(disposables)
    }
}
