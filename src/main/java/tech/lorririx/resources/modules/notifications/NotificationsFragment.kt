package tech.lorririx.resources.modules.notifications

import android.view.View
import tech.lorririx.android.core.R
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel

/**
 * The Notifications tab of the main screen: its toolbar and a note that notifications are not
 * available yet. It loads nothing.
 */
class NotificationsFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_notifications

    override val pageName: String = "Notifications Fragment"

    override val fragmentViewModel = BaseFragmentViewModel()

    override fun setupListeners(view: View) {}

    override fun setupViews(view: View) {}
}
