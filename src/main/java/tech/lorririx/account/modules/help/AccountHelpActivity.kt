/*
 * Displays the static account help screen: once the content view is set, the toolbar becomes the
 * action bar with a localized title and an up arrow.
 */
package tech.lorririx.account.modules.help

import kotlinx.android.synthetic.main.activity_account_help.*
import tech.lorririx.account.R
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.base.BaseViewModel

class AccountHelpActivity : BaseActivity() {

    override val screenName = "Account Help Activity"
    override val snackbarViewId = R.id.corAccountHelp
    override val layoutResId = R.layout.activity_account_help
    /**
     * A bare BaseViewModel is enough because the observer and view setup hooks below stay empty.
     */
    override val viewModel = BaseViewModel()

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.account_help_title)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun setupObservers() {
    }

    override fun initViews() {
    }
}
