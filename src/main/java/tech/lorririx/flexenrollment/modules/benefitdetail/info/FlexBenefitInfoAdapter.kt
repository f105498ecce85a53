/*
 * Binds a list of strings to a RecyclerView, inflating one row per item and writing the string
 * into its text view. Items are replaced from outside, so the caller must notify the adapter after
 * each replacement.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.info

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.list_item_benefit_info.view.*
import tech.lorririx.flexenrollment.R

class FlexBenefitInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<String> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_benefit_info, parent, false)

        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position is bounded by getItemCount, so it stays within items as long as every
        // replacement is followed by a notify.
        val item = items[position]
        holder.itemView.txtInfoName.text = item
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
