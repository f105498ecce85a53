/*
 * Lists credit rules as rows in the bottom sheet and emits the tapped row's rule on
 * walletSelected. Rows are bound by position from the mutable items list, which the activity
 * replaces before calling notifyDataSetChanged. A null list counts as zero rows.
 */
package tech.lorririx.wallet.modules.information

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.user.wallet.credit.CreditRule
import tech.lorririx.wallet.R

class WalletTypeAdapter(var items: List<CreditRule>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val walletSelected = PublishSubject.create<CreditRule>()

    class WalletTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = holder.itemView.findViewById<TextView>(R.id.txtName)
        // items is read at bind time, so it must still match the size getItemCount reported.
        val rule = items?.get(position)
        pos?.let { it.text = rule?.name }

        // Each bind makes a new click subscription that is not kept; a null rule emits nothing.
        RxView.clicks(holder.itemView).subscribeBy(
                onNext = {
                    rule?.let { walletSelected.onNext(it) }
                }
        )
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WalletTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_bottom_sheet, parent, false))
    }
}
