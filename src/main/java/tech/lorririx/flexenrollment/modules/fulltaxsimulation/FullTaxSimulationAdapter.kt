/*
 * Shows a flat list that mixes String section headers and BenefitAmount rows, and the type of each
 * entry decides how it is bound. Strings count as content items and fill txtHeaderTitle in
 * bindItem. BenefitAmount entries count as loading items and fill the title and amount in
 * bindLoadingItem.
 */
package tech.lorririx.flexenrollment.modules.fulltaxsimulation

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import tech.lorririx.android.core.entitlement.BenefitAmount
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.flexenrollment.R

class FullTaxSimulationAdapter : StatefulListAdapter(false) {

  override fun getLoadingLayoutRes() = R.layout.list_header_flex_full_tax
  override fun getLoadingItemLayoutRes() = R.layout.list_item_flex_full_tax_subitem
  override fun getEmptyLayoutRes() = R.layout.list_item_flex_full_tax_subitem

  // Mixes String section headers and BenefitAmount rows
  private var rows: List<Any> = listOf()

  override fun getItems() = rows

  /**
   * Setting the rows also switches the state: an empty list gives ViewState.Empty, and anything
   * else gives Normal.
   */
  fun setItems(value: List<Any>) {
        rows = value
        state = when {
          value.isEmpty() -> ViewState.Empty
          else -> ViewState.Normal
        }
      }

  override fun bindItem(holder: RecyclerView.ViewHolder,
      position: Int) {
    // Entries of another type leave the view as it is.
    val header = rows[position] as? String
        ?: return
    holder.itemView.run {
      findViewById<TextView>(R.id.txtHeaderTitle).text = header
    }
  }

  override fun bindLoadingItem(holder: RecyclerView.ViewHolder,
      position: Int) {
    val benefit = rows[position] as? BenefitAmount
        ?: return
    holder.itemView.run {
      findViewById<TextView>(R.id.txtTitle).text = benefit.benefitName
      val amount = benefit.amount
      var amountStr = ""
      // Positive amounts are shown as deductions, so 25 gives "-" before 25.formatFloat(); zero or
      // below gets no prefix.
      if (amount > 0) {
        amountStr = "-"
      }
      amountStr += amount.formatFloat()
      findViewById<TextView>(R.id.txtAmount).text = amountStr
    }
  }

  override fun isContentItem(position: Int) = rows[position] is String
  override fun isLoadingItem(position: Int) = rows[position] is BenefitAmount
  override fun isFooterItem(position: Int) = false
}
