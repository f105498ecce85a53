package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.flexreimbursement.models.ReimbursementSubCategory

/**
 * Unlike the other text mappers, name is returned directly with no empty-string fallback.
 */
object ItemDataValueMapper : (ReimbursementSubCategory) -> String {

    override fun invoke(itemDataEntry: ReimbursementSubCategory): String {
        return itemDataEntry.name
    }

}
