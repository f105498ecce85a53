/*
 * Returns the same ReimbursementCategory it receives, unchanged, and serves as the item mapper
 * that ReceiptDataMapperFactory passes to ItemSelectAdapter.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.flexreimbursement.models.ReimbursementCategory

object ReceiptDataIdentityMapper : (ReimbursementCategory) -> ReimbursementCategory {

    override fun invoke(receptItem: ReimbursementCategory): ReimbursementCategory {
        return receptItem
    }

}
