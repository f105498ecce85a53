/*
 * Runs validation for the date field whose picker was dismissed without a pick.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import android.content.DialogInterface

class DialogCancelListener(
        private val activity: CreateAccountActivity
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {
        // An unknown dateFieldName runs no validation at all.
        when (activity.dateFieldName) {
            "birthday" -> activity.viewModel.validateBirthday()
            "date_hired" -> activity.viewModel.validateDateHired()
        }
    }

}
