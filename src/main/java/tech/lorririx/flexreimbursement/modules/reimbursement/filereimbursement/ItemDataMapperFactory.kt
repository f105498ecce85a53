/*
 * Each call builds a new ItemSelectAdapter for ReimbursementSubCategory items. It pairs
 * ItemDataIdentityMapper, which passes each item through as its value, with ItemDataValueMapper,
 * which supplies the name as the label, or an empty string when the name is null.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.flexreimbursement.models.ReimbursementSubCategory

object ItemDataMapperFactory : () -> ItemSelectAdapter<ReimbursementSubCategory, ReimbursementSubCategory> {

    override fun invoke(): ItemSelectAdapter<ReimbursementSubCategory, ReimbursementSubCategory> {
        return ItemSelectAdapter(ItemDataIdentityMapper, ItemDataValueMapper)
    }

}
