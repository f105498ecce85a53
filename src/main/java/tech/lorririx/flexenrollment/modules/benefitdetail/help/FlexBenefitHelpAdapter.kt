/*
 * RecyclerView adapter that shows each HelpItem as one inflated row with its keyword and
 * description. The owner replaces items as a whole list and must call notifyDataSetChanged itself,
 * since the property has no custom setter.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.help

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.list_item_flex_help.view.*
import tech.lorririx.android.core.entitlement.HelpItem
import tech.lorririx.flexenrollment.R

class FlexBenefitHelpAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    //region --------------- Logic Variables ---------------

    var items = listOf<HelpItem>()

    //endregion


    //region --------------- RecyclerView.Adapter Overrides ---------------

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_flex_help, parent, false)

        // The holder keeps no view references; binding finds the row's text views through the
        // synthetic view accessors on itemView.
        return FlexHelpViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.txtKeyword.text = item.keyword
        holder.itemView.txtDescription.text = item.description
    }

    //endregion


    //region --------------- ViewHolders ---------------

    class FlexHelpViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    //endregion

}
