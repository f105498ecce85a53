/*
 * Gives the display label for a ReimbursementCategory: its name, or an empty string when the name
 * is null, so the label is never null.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.flexreimbursement.models.ReimbursementCategory

object ReceiptDataTextMapper : (ReimbursementCategory) -> String {

    override fun invoke(receptItem: ReimbursementCategory): String {
        return receptItem.name ?: ""
    }

}
