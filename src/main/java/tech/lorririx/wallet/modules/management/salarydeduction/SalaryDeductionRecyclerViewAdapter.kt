/*
 * Renders a mixed item list made of deduction objects followed by one footer String, either
 * "loading" or "endOfList". The position predicates classify each entry by its type or value, and
 * the StatefulListAdapter base uses them to pick a row kind. Deduction rows are bound by
 * bindLoadingItem using itemLayoutRes.
 */
package tech.lorririx.wallet.modules.management.salarydeduction

import android.support.v7.widget.RecyclerView
import kotlinx.android.synthetic.main.list_item_salary_deduction.view.*
import tech.lorririx.android.core.user.wallet.request.sent.SentPaymentRequest as PendingCreditSalaryDeduction
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.wallet.R

class SalaryDeductionRecyclerViewAdapter : StatefulListAdapter(packedList = true) {

    override fun getEmptyMessageRes() = emptyMessageRes
    override fun getLoadingItemLayoutRes() = itemLayoutRes
    override fun getItems() = itemList
    /**
     * Every deduction entry counts as a loading item, which is the row kind bound below with
     * list_item_salary_deduction.
     */
    override fun isLoadingItem(position: Int) = itemList[position] is PendingCreditSalaryDeduction
    /**
     * Expects the position to hold the footer String, since the entry is cast to String before
     * comparing.
     */
    override fun isLoadingFooterItem(position: Int) = (itemList[position] as String) == "loading"
    override fun isFooterItem(position: Int) = (itemList[position] as String) == "endOfList"
    override fun isContentItem(position: Int) = false

    var itemList: List<Any> = listOf()
    /**
     * Set by the fragment from the view model's endOfList and appended as the list's last entry.
     */
    var footerState: String = "loading"
    private val itemLayoutRes = R.layout.list_item_salary_deduction
    private val emptyMessageRes = R.string.salary_deduction_empty_message

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position] as PendingCreditSalaryDeduction

        holder.itemView.txtDate.text = DateUtils.formatLongDate(item.dateRequested)
        // A null status leaves the text null.
        holder.itemView.txtStatus.text = item.status?.displayName
        holder.itemView.txtOrderId.text = item.referenceId
    }

}
