/*
 * Turns an item-selected flag into a view visibility constant: View.VISIBLE when an item is
 * selected and View.GONE otherwise, which also removes the view from layout.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.view.View

import io.reactivex.functions.Function

object ReceiptNumberVisibilityMapper : Function<Boolean, Int> {

    override fun apply(isItemSelected: Boolean): Int {
        return if (isItemSelected) View.VISIBLE else View.GONE
    }

}
