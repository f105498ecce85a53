/*
 * Each call runs DialogUtils.dismissProgressDialog; the dialog argument it receives is ignored, so
 * any value, including null, has the same effect.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.android.core.utils.DialogUtils

object DismissActionHandler : (Any?) -> Unit {

    override fun invoke(alertDialog: Any?) {
        DialogUtils.dismissProgressDialog()
    }

}
