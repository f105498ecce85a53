/*
 * When the dialog is cancelled, runs validateCategory on the activity's view model, so the
 * category is checked even though no item was picked.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.content.DialogInterface

class FileReimbursementCancelListener(private val activityInstance: FileReimbursementActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface) {
        activityInstance.viewModel.validateCategory()
    }

}
