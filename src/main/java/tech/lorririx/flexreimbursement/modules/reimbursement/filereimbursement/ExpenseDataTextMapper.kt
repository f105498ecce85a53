/*
 * Gives the display label for a ReimbursementFor: its name, or an empty string when the name is
 * null, so the label is never null.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.flexreimbursement.models.ReimbursementFor

object ExpenseDataTextMapper : (ReimbursementFor) -> String {

    override fun invoke(receptItem: ReimbursementFor): String {
        return receptItem.name ?: ""
    }

}
