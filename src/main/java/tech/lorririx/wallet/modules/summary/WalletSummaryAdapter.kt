/*
 * Supplies wallet rows to StatefulListAdapter. Every position reports itself as a loading item and
 * never as a content or footer item. As a result, each row uses list_item_wallet_summary and is
 * filled by bindLoadingItem. The activity replaces items as a whole, and getItems exposes that
 * list to the base class.
 */
package tech.lorririx.wallet.modules.summary

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import tech.lorririx.android.core.user.wallet.summary.CategoryAmount
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.android.core.utils.formatDouble
import tech.lorririx.wallet.R

class WalletSummaryAdapter : StatefulListAdapter(false) {

    @JvmField
    var items = listOf<CategoryAmount>()

    override fun getItems(): List<Any> = items

    override fun getLoadingItemLayoutRes(): Int = R.layout.list_item_wallet_summary

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes items directly, so a position outside the list throws.
        val wallet = WalletItem(items[position])
        // The name view is looked up with a safe call and skipped if absent. The amount view must
        // exist, and a null amount leaves its text empty.
        holder.itemView.findViewById<TextView>(R.id.txtWalletName)?.text = wallet.wallet.categoryName
        holder.itemView.findViewById<TextView>(R.id.txtAmount).text = wallet.wallet.amount?.formatDouble()

    }

    override fun isContentItem(position: Int): Boolean = false

    override fun isLoadingItem(position: Int): Boolean = true

    override fun isFooterItem(position: Int): Boolean = false
}
