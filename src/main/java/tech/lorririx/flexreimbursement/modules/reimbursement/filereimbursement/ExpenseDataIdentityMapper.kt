/*
 * Returns the same ReimbursementFor it receives, unchanged, and serves as the item mapper that
 * ExpenseDataMapperFactory passes to ItemSelectAdapter.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.flexreimbursement.models.ReimbursementFor

object ExpenseDataIdentityMapper: (ReimbursementFor) -> ReimbursementFor {

    override fun invoke(receptItem: ReimbursementFor): ReimbursementFor {
        return receptItem
    }

}
