/*
 * Shows the wallet FAQ screen from its layout: BaseActivity does the setup, there are no views to
 * bind and no observers, and after the content view is set the toolbar becomes the action bar with
 * the information title and an up arrow.
 */
package tech.lorririx.store.modules.walletfaq

import kotlinx.android.synthetic.main.activity_wallet_faq.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.store.R

class WalletFaqActivity : BaseActivity() {
    override val viewModel: WalletFaqActivityViewModel by lazy { WalletFaqActivityViewModel() }

    override val screenName = "Wallet FAQ Activity"

    override val layoutResId: Int = R.layout.activity_wallet_faq

    override val snackbarViewId = R.id.corWalletFaq

    override fun initViews() {}

    override fun setupObservers() {}

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.information_label)
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
