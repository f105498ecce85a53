/*
 * Shows reimbursement claims and per-status summary lines in one RecyclerView list, and reports
 * which claim the user taps. Each entry is told apart by its runtime type and by two reserved
 * marker strings. ReimbursementClaim entries are sent down the base adapter's loading-item path
 * and filled by bindLoadingItem. Plain summary strings count as content items and are filled by
 * bindItem. Taps on claim rows go out through itemClicks.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.ReimbursementStatusMapper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.flexreimbursement.R
import tech.lorririx.flexreimbursement.models.ReimbursementClaim

/**
 * Pages one flat list in which each entry is either a ReimbursementClaim or a String (a summary header
 * or a marker).
 */
class ReimbursementAdapter : StatefulListAdapter(true) {
    /**
     * Emits the bound claim each time its row is tapped; the click listener that feeds it is set
     * in bindLoadingItem.
     */
    internal val itemClicks = PublishSubject.create<ReimbursementClaim>()

    override fun getLoadingItemLayoutRes(): Int = R.layout.list_item_reimbursement

    override fun getLoadingLayoutRes(): Int = R.layout.list_header_reimbursement

    override fun getEmptyMessageRes(): Int = R.string.list_empty_reimbursement_message

    // claims mixed with summary headers and the "loading" / "endOfList" marker strings
    internal var items: List<Any> = emptyList()
    /**
     * Holds the same text that isContentItem and isLoadingFooterItem treat as the loading marker.
     */
    internal var loadingItem: String = "loading"

    override fun getItems(): List<Any> = items

    /**
     * True only for summary strings, not claims or markers. For example, in ["3 pending", claim,
     * "loading"] only position 0 is a content item.
     */
    override fun isContentItem(position: Int): Boolean = items[position] is String
            && items[position] != "endOfList"
            && items[position] != "loading"

    /**
     * The cast throws ClassCastException if the entry at position is a ReimbursementClaim.
     */
    override fun isFooterItem(position: Int): Boolean =
            (items[position] as String) == "endOfList"

    /**
     * Claim rows go through the loading-item path, so bindLoadingItem binds them.
     */
    override fun isLoadingItem(position: Int): Boolean = items[position] is ReimbursementClaim

    /**
     * Matches only the exact "loading" text, so other strings fall through to the other checks.
     */
    override fun isLoadingFooterItem(position: Int): Boolean =
            (items[position] as String) == "loading"

    /**
     * Fills a claim row from the ReimbursementClaim at that position: date, receipt number,
     * category, amount, status colour and label, and the click listener.
     */
    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val claim = items[position] as ReimbursementClaim
        val txtDate = holder.itemView.findViewById<TextView>(R.id.txtDate)
        txtDate.text = DateUtils.formatFullDate(claim.orDate)

        val txtReceipt = holder.itemView.findViewById<TextView>(R.id.txtReceipt)
        txtReceipt.text = claim.orNumber

        val txtCategory = holder.itemView.findViewById<TextView>(R.id.txtCategory)
        txtCategory.text = claim.reimbursementCategoryName

        val txtAmount = holder.itemView.findViewById<TextView>(R.id.txtAmount)
        // The plural form is chosen from the amount truncated to Int, while the text shows the
        // full value. For example, 1.5 selects quantity 1 but displays 1.5 formatted.
        txtAmount.text = holder.itemView.context.resources
                .getQuantityString(R.plurals.points_prefix, claim.amount.toInt(),
                        claim.amount.formatFloat())

        val txtStatus = holder.itemView.findViewById<TextView>(R.id.txtStatus)
        // The background colour comes from the raw status through the mapper, separately from the
        // label chosen below, so an unknown status still gets whatever colour the mapper returns.
        txtStatus.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,
                ReimbursementStatusMapper.getStatusColorResId(claim.status)))

        val imgWarning = holder.itemView.findViewById<ImageView>(R.id.imgWarning)
        // Rows are recycled, so the warning is hidden on every bind and shown again only for
        // "pending"; otherwise an icon left from an earlier pending claim would stay visible.
        imgWarning.visibility = View.GONE

        // Known status codes map to localized titles. "pending" reuses the for-approval title and
        // is marked only by the warning icon. "refunded" and any unrecognised code show the
        // claim's own statusName.
        when (claim.status) {
            "failed" -> {
                txtStatus.text = holder.itemView.context.getString(R.string.reimbursement_status_failed_title)
            }
            "for_approval" -> {
                txtStatus.text = holder.itemView.context.getString(R.string.reimbursement_status_for_approval_title)
            }
            "refunded" -> {
                txtStatus.text = claim.statusName
            }
            "pending" -> {
                txtStatus.text = holder.itemView.context.getString(R.string.reimbursement_status_for_approval_title)
                imgWarning.visibility = View.VISIBLE
            }
            "rejected" -> {
                txtStatus.text = holder.itemView.context.getString(R.string.reimbursement_status_rejected_title)
            }
            "paid" -> {
                txtStatus.text = holder.itemView.context.getString(R.string.reimbursement_status_paid)
            }
            "filed" -> {
                txtStatus.text = holder.itemView.context.getString(R.string.reimbursement_status_filed)
            }
            "approved" -> {
                txtStatus.text = holder.itemView.context.getString(R.string.reimbursement_status_approved_title)
            }
            else -> txtStatus.text = claim.statusName
        }

        // Setting the listener on every bind replaces the one from the view's previous claim, so a
        // recycled row emits the claim it shows now.
        holder.itemView?.setOnClickListener { itemClicks.onNext(claim) }
    }

    /**
     * Puts the summary string into the reimbursement_summary_count format and shows it in the
     * header's txtTotalPerStatus view.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val summaryString = items[position] as String
        val txtTotalPerStatus = holder.itemView.findViewById<TextView>(R.id.txtTotalPerStatus)
        txtTotalPerStatus.text = holder.itemView.context
                .getString(R.string.reimbursement_summary_count, summaryString)
    }

}
