/*
 * Serves a mixed list to StatefulListAdapter: refund records first, then one String footer marker.
 * Refund rows go through the loading-item hooks and show the status display name and a long-format
 * request date. The String in the last slot is matched against "endOfList" or "loading". The
 * fragment rebuilds requests and sets footerState.
 */
package tech.lorririx.wallet.modules.management.refund

import android.support.v7.widget.RecyclerView
import kotlinx.android.synthetic.main.list_item_refund_request.view.*
import tech.lorririx.android.core.user.wallet.request.received.ReceivedPaymentRequest as Refund
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.wallet.R

class RefundRequestAdapter : StatefulListAdapter(packedList = true) {

    override fun getLoadingItemLayoutRes() = R.layout.list_item_refund_request
    override fun getEmptyMessageRes(): Int = R.string.refund_request_empty_message

    /**
     * The fragment reassigns this on every list emission as the refunds plus the current
     * footerState.
     */
    var requests: List<Any> = emptyList()

    // Footer marker appended after the refunds: "loading" or "endOfList"
    var footerState: String = "loading"

    override fun getItems() = requests

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val request = requests[position] as Refund
        with(holder.itemView) {
            txtStatus.text = request.status?.displayName
            txtDateRequested.text = DateUtils.formatLongDate(request.dateRequested)
        }
    }

    override fun isContentItem(position: Int) = false

    /**
     * A position holding a Refund is the only case that reaches bindLoadingItem.
     */
    override fun isLoadingItem(position: Int) = requests[position] is Refund

    override fun isFooterItem(position: Int) = (requests[position] as String) == "endOfList"

    override fun isLoadingFooterItem(position: Int) = (requests[position] as String) == "loading"
}
