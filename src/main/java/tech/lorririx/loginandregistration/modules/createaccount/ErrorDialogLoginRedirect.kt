/*
 * Returns the user to LoginActivity after the error dialog calls this.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import android.content.Intent

import tech.lorririx.loginandregistration.modules.login.LoginActivity

class ErrorDialogLoginRedirect(
        private val activity: CreateAccountActivity
) : () -> Unit {

    override fun invoke() {
        // CLEAR_TOP closes activities above an existing LoginActivity in the task.
        activity.startActivity(Intent(activity, LoginActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        ))
    }

}
