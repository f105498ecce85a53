/*
 * Returns the same ReimbursementSubCategory it receives, unchanged, and serves as the item mapper
 * that ItemDataMapperFactory passes to ItemSelectAdapter.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.flexreimbursement.models.ReimbursementSubCategory

object ItemDataIdentityMapper: (ReimbursementSubCategory) -> ReimbursementSubCategory {

    override fun invoke(itemDataEntry: ReimbursementSubCategory): ReimbursementSubCategory {
        return itemDataEntry
    }

}
