package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.flexreimbursement.models.ReimbursementSubCategory

/**
 * A null name shows as an empty label, as in the other text mappers.
 */
object ItemDataValueMapper : (ReimbursementSubCategory) -> String {

    override fun invoke(itemDataEntry: ReimbursementSubCategory): String {
        return itemDataEntry.name.orEmpty()
    }

}
