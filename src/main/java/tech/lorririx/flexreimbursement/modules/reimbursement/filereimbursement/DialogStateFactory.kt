/*
 * Each call returns a new ReceiptListAdapter built with the argument true, so no adapter instance
 * is shared.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

object DialogStateFactory : () -> ReceiptListAdapter {

    override fun invoke(): ReceiptListAdapter = ReceiptListAdapter(true)

}
