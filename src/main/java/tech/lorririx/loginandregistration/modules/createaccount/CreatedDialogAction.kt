/*
 * Shows the success alert after an account is created, with a CreatedDialogLoginRedirect attached
 * as the dialog's callback.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.loginandregistration.R

class CreatedDialogAction(
        private val activity: CreateAccountActivity
) : (Any?) -> Unit {

    /**
     * The result value is never read, so any value, null included, gives the same dialog.
     */
    override fun invoke(result: Any?) {
        DialogUtils.showAlertDialog(
                activity,
                activity.getString(R.string.success_dialog_title),
                activity.getString(R.string.user_created_message),
                null,
                CreatedDialogLoginRedirect(activity),
                true,
                false
        )
    }

}
