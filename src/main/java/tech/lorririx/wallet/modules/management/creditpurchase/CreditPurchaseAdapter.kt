/*
 * Shows a mix of payment requests and the string markers "loading" and "endOfList" in a
 * RecyclerView. Payment requests count as loading items, so bindLoadingItem fills each one into
 * the loading-item layout with its payment method, status and file image. Rows with status
 * waiting_for_upload send taps on their add-image view out through imageClicks.
 */
package tech.lorririx.wallet.modules.management.creditpurchase

import android.support.v7.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.list_item_credit_purchase.view.*
import tech.lorririx.android.core.user.wallet.request.payment.PaymentRequest as PendingCredit
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.wallet.R

class CreditPurchaseAdapter : StatefulListAdapter(true) {

    override fun getLoadingItemLayoutRes() = R.layout.list_item_credit_purchase

    override fun getEmptyMessageRes() = R.string.credit_purchase_empty_message

    @JvmField
    var items: List<Any> = emptyList()
    var footerState: String = "loading"
    /**
     * As a PublishSubject, it gives each tapped request only to observers subscribed at that
     * moment and replays nothing.
     */
    val imageClicks = PublishSubject.create<PendingCredit>()

    override fun getItems() = items

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val transaction = items[position] as PendingCredit

        holder.itemView.txtPaymentMethod.text = transaction.paymentOption?.name
        holder.itemView.txtStatus.text = transaction.status?.displayName

        // Only status code waiting_for_upload enables the add-image view and sets its listener;
        // every other status disables the view.
        if (transaction.status?.code == "waiting_for_upload") {
            holder.itemView.imgAddImage.isEnabled = true
            holder.itemView.imgAddImage.setOnClickListener { imageClicks.onNext(transaction) }
        } else {
            holder.itemView.imgAddImage.isEnabled = false
        }

        Glide.with(holder.itemView.context).load(transaction.file)
            .apply(RequestOptions().placeholder(R.drawable.image_placeholder))
            .into(holder.itemView.imgCreditPurchaseImage)
    }

    override fun isFooterItem(position: Int) = items[position] as String == "endOfList"

    /**
     * No position counts as content, so payment requests are shown through the loading-item path
     * instead.
     */
    override fun isContentItem(position: Int) = false

    override fun isLoadingItem(position: Int) = items[position] is PendingCredit

    override fun isLoadingFooterItem(position: Int) = items[position] as String == "loading"
}
