/*
 * Shows three fragments for credit purchase, salary deduction and refund request as swipeable
 * pages with matching tabs. All setup happens in the onAfterContentView hook, which configures the
 * toolbar, fills the lazily created adapter, attaches it to the pager and links the tab strip to
 * that pager.
 */
package tech.lorririx.wallet.modules.management

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.base.BaseViewModel as StormActivityViewModel
import tech.lorririx.android.core.base.FragmentTabAdapter as StormViewPagerTabAdapter
import tech.lorririx.wallet.R
import tech.lorririx.wallet.modules.management.creditpurchase.CreditPurchaseFragment
import tech.lorririx.wallet.modules.management.refund.RefundRequestFragment
import tech.lorririx.wallet.modules.management.salarydeduction.SalaryDeductionFragment

class WalletManagementActivity : BaseActivity() {

    override val viewModel: StormActivityViewModel by lazy { StormActivityViewModel() }
    override val screenName: String = "Wallet Management Activity"
    override val layoutResId: Int = R.layout.activity_wallet_management
    override val snackbarViewId: Int = R.id.corWalletManagement
    /**
     * Lazy, so the adapter and its fragment manager are first touched inside onAfterContentView
     * rather than while the activity is being constructed.
     */
    private val viewPagerAdapter: StormViewPagerTabAdapter by lazy { StormViewPagerTabAdapter(supportFragmentManager) }

    override fun setupObservers() {}

    override fun onAfterContentView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.wallet_management_title)
        }

        // add tabs
        viewPagerAdapter.addTab(CreditPurchaseFragment(), resources.getString(R.string.wallet_management_credit_purchase_title))
        // Pages and tabs follow the order of addTab calls, so credit purchase is first and refund
        // request is last.
        viewPagerAdapter.addTab(SalaryDeductionFragment(), resources.getString(R.string.wallet_management_salary_deduction_title))
        // Adding every tab before the pager gets its adapter lets setupWithViewPager build the
        // tabs from the adapter's full set of pages.
        viewPagerAdapter.addTab(RefundRequestFragment(), resources.getString(R.string.wallet_management_refund_request_title))
        // setup view pager
        findViewById<ViewPager>(R.id.pager).adapter = viewPagerAdapter
        // setup tabs
        findViewById<TabLayout>(R.id.tab).setupWithViewPager(findViewById(R.id.pager))
    }

    override fun initViews() {}
}
