/*
 * Each call builds a new FileReimbursementViewModel with its no-argument constructor, so no view
 * model instance is shared between calls.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

object ReimbursementStateFactory : () -> FileReimbursementViewModel {

    override fun invoke(): FileReimbursementViewModel = FileReimbursementViewModel()

}
