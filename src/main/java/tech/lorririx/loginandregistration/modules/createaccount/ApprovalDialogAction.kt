/*
 * Shows the success alert for an account that awaits approval once creation finishes, and hands
 * the dialog an ApprovalDialogLoginRedirect.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.loginandregistration.R

class ApprovalDialogAction(
        private val activity: CreateAccountActivity
) : (Any?) -> Unit {

    /**
     * The result value is ignored; only the fact that the call happened matters.
     */
    override fun invoke(result: Any?) {
        DialogUtils.showAlertDialog(
                activity,
                activity.getString(R.string.success_dialog_title),
                activity.getString(R.string.user_for_approval_message),
                null,
                ApprovalDialogLoginRedirect(activity),
                true,
                false
        )
    }

}
