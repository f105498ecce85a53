/*
 * Sends the user from account creation back to LoginActivity when the approval dialog calls this.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import android.content.Intent

import tech.lorririx.loginandregistration.modules.login.LoginActivity

class ApprovalDialogLoginRedirect(
        private val activity: CreateAccountActivity
) : () -> Unit {

    override fun invoke() {
        // setFlags replaces all flags, which on this new Intent has the same effect as addFlags.
        activity.startActivity(Intent(activity, LoginActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        ))
    }

}
