/*
 * Shows additions first and deductions after them in a single list. Each bind turns one
 * entitlement into a TaxItemRow for its text. The activity replaces both lists and then has to
 * notify the adapter.
 */
package tech.lorririx.flexenrollment.modules.taxsimulation

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.list_item_flex_tax.view.*
import tech.lorririx.android.core.entitlement.EntitlementShort
import tech.lorririx.flexenrollment.R

class TaxAdapter : RecyclerView.Adapter<TaxAdapter.TaxViewHolder>() {

    var additions: List<EntitlementShort> = listOf()

    var deductions: List<EntitlementShort> = listOf()

    override fun onBindViewHolder(holder: TaxViewHolder, position: Int) {

        // Positions below additions.size map to additions, and the rest are offset into
        // deductions. With 3 additions and 2 deductions, position 4 reads deductions[1].
        val item = if (position < additions.size) {
            additions[position]
        } else {
            deductions[position - additions.size]
        }

        val itemRow = TaxItemRow(item)

        holder.itemView.apply {
            txtBenefitName.text = itemRow.name
            txtTaxValue.text = itemRow.info
            txtPointsAmount.text = itemRow.taxed
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_flex_tax, parent, false)

        return TaxViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count must match the indexing in onBindViewHolder, or a bind would read past the end
        // of a list.
        return additions.size + deductions.size
    }

    class TaxViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
