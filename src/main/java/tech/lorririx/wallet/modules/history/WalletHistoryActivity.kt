/*
 * Hosts the wallet history screen. Once the layout is set, it installs the toolbar with an up
 * arrow and a title. It then fills a pager with two WalletHistoryFragment tabs, created with the
 * type strings "current" and "pending", and links the tab strip to that pager. It uses a plain
 * BaseViewModel and leaves setupObservers and initViews empty, because each tab's fragment loads
 * its own data.
 */
package tech.lorririx.wallet.modules.history

import android.os.Bundle
import android.view.MenuItem
import kotlinx.android.synthetic.main.activity_wallet_history.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.base.FragmentTabAdapter
import tech.lorririx.wallet.R
import tech.lorririx.wallet.modules.history.transactions.WalletHistoryFragment

class WalletHistoryActivity : BaseActivity() {
    override val screenName = "Wallet History"
    override val viewModel by lazy { BaseViewModel() }
    override val layoutResId = R.layout.activity_wallet_history
    override val snackbarViewId = R.id.corWalletHistory

    override fun setupObservers() {
    }

    override fun initViews() {
    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.wallet_history_title)
        }
        val adapter = FragmentTabAdapter(supportFragmentManager)
        adapter.addTab(WalletHistoryFragment.newInstance("current"), resources.getString(R.string.wallet_history_current))
        adapter.addTab(WalletHistoryFragment.newInstance("pending"), resources.getString(R.string.wallet_history_pending))
        pager.adapter = adapter
        tab.setupWithViewPager(pager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so the event is sent again each time the activity is recreated, for
        // example after a rotation.
        mixpanel.track("wallet_history_page_visit")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow arrives as android.R.id.home and is handled as a back press;
            // returning true marks the item as consumed.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
