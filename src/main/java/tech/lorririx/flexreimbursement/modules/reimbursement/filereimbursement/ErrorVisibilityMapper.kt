/*
 * Turns an error flag into a view visibility constant: View.GONE when the flag is true and
 * View.VISIBLE when it is false.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.view.View

import io.reactivex.functions.Function

object ErrorVisibilityMapper : Function<Boolean, Int> {

    override fun apply(hasError: Boolean): Int {
        return if (hasError) View.GONE else View.VISIBLE
    }

}
