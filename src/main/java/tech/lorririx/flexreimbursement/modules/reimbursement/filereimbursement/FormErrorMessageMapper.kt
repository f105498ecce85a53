/*
 * Maps the form-error flag to a string resource id: the form error message when true, otherwise
 * the empty string resource.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import io.reactivex.functions.Function

import tech.lorririx.flexreimbursement.R

object FormErrorMessageMapper : Function<Boolean, Int> {

    override fun apply(formError: Boolean): Int {
        return if (formError) R.string.file_reimbursement_form_error_message else R.string.empty_string
    }

}
