/*
 * Shows wallet transactions in a list whose state handling comes from StatefulListAdapter. The
 * items field holds the list the fragment sets. Every position is reported as a loading item, so
 * each row is drawn by bindLoadingItem using the transaction row layout.
 */
package tech.lorririx.wallet.modules.history.transactions

import android.support.v7.widget.RecyclerView
import kotlinx.android.synthetic.main.list_item_wallet_history.view.*
import tech.lorririx.android.core.user.wallet.transaction.Transaction
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.wallet.R

class WalletHistoryAdapter : StatefulListAdapter(true) {
    override fun getLoadingItemLayoutRes() = R.layout.list_item_wallet_history
    @JvmField
    var items = emptyList<Transaction>()

    override fun getItems(): List<Any> = items

    override fun isContentItem(position: Int): Boolean {
        return false
    }

    override fun isLoadingItem(position: Int): Boolean {
        return true
    }

    override fun isFooterItem(position: Int): Boolean {
        return false
    }

    /**
     * Wraps items[position] in a WalletTransactionItem to get its display strings; the points
     * color is applied only when the transaction has an amount.
     */
    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = WalletTransactionItem(items[position])
        holder.itemView.txtDate.text = item.date
        holder.itemView.txtWalletType.text = item.walletType
        holder.itemView.txtTransactionType.text = item.transactionType
        holder.itemView.txtPoints.text = item.points
        item.pointsColor?.let {
            holder.itemView.txtPoints.setTextColor(it)
        }
    }
}
