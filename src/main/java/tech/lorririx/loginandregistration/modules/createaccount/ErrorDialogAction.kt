/*
 * Shows the error alert when account creation fails, with an ErrorDialogLoginRedirect attached as
 * the dialog's callback.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.loginandregistration.R

class ErrorDialogAction(
        private val activity: CreateAccountActivity
) : (Any?) -> Unit {

    /**
     * The result passed in is not read, so the same dialog shows for every failure.
     */
    override fun invoke(result: Any?) {
        DialogUtils.showAlertDialog(
                activity,
                activity.getString(R.string.error_dialog_title),
                activity.getString(R.string.user_created_error_message),
                null,
                ErrorDialogLoginRedirect(activity),
                true,
                false
        )
    }

}
