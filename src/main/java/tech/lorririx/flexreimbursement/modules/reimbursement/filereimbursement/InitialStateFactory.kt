/*
 * Each call returns a new ProductListAdapter built with the argument true, so no adapter instance
 * is shared.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

object InitialStateFactory : () -> ProductListAdapter {

    override fun invoke(): ProductListAdapter = ProductListAdapter(true)

}
