/*
 * Each call builds a new ItemSelectAdapter for ReimbursementFor items. It pairs
 * ExpenseDataIdentityMapper, which passes each item through as its value, with
 * ExpenseDataTextMapper, which supplies the item's label.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.flexreimbursement.models.ReimbursementFor

object ExpenseDataMapperFactory : () -> ItemSelectAdapter<ReimbursementFor, ReimbursementFor> {

    override fun invoke(): ItemSelectAdapter<ReimbursementFor, ReimbursementFor> {
        return ItemSelectAdapter(ExpenseDataIdentityMapper, ExpenseDataTextMapper)
    }

}
