/*
 * Maps the "for" empty-error flag to a string resource id: the "for" empty-error message when
 * true, otherwise the empty string resource.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import io.reactivex.functions.Function

import tech.lorririx.flexreimbursement.R

object ForErrorMessageMapper : Function<Boolean, Int> {

    override fun apply(emptyError: Boolean): Int {
        return if (emptyError) R.string.file_reimbursement_for_empty_error else R.string.empty_string
    }

}
