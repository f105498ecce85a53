/*
 * Each call builds a new ItemSelectAdapter for ReimbursementCategory items. It pairs
 * ReceiptDataIdentityMapper, which passes each item through as its value, with
 * ReceiptDataTextMapper, which supplies the category name, or an empty string, as the label.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.flexreimbursement.models.ReimbursementCategory

object ReceiptDataMapperFactory : () -> ItemSelectAdapter<ReimbursementCategory, ReimbursementCategory> {

    override fun invoke(): ItemSelectAdapter<ReimbursementCategory, ReimbursementCategory> {
        return ItemSelectAdapter(ReceiptDataIdentityMapper, ReceiptDataTextMapper)
    }

}
