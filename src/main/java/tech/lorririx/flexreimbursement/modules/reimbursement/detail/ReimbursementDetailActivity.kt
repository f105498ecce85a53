/*
 * Shows one reimbursement claim read-only. The claim key comes from the launching intent and is
 * handed to the view model in onBeforeContentView. Each view model stream is then bound to one
 * view's text, colour or visibility, or to one of the two list adapters. The activity holds no
 * display state of its own. Every subscription is added to the inherited disposables container, so
 * all of them are released together with it.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.detail

import android.support.v4.content.ContextCompat
import android.view.View
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_reimbursement_detail.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.flexreimbursement.R
import tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement.ProductListAdapter
import tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement.ReceiptListAdapter

class ReimbursementDetailActivity : BaseActivity() {

    /**
     * Created on first access. The claim is stored here before any binding happens.
     */
    override val viewModel by lazy { ReimbursementDetailViewModel() }
    /**
     * Both adapters are created lazily, on first access, and are attached to their RecyclerViews
     * in onAfterContentView.
     */
    private val productAdapter by lazy { ProductListAdapter(false) }
    private val receiptAdapter by lazy { ReceiptListAdapter(false) }

    override val screenName: String = "Reimbursement Detail Activity"
    override val layoutResId: Int = R.layout.activity_reimbursement_detail
    override val snackbarViewId: Int = R.id.corReimbursementDetail

    override fun onBeforeContentView() {
        // The string extra under this key becomes the claim the view model works with. An intent
        // without that extra supplies null here.
        viewModel.reimbursementClaim = intent.getStringExtra("reimbursement_detail_claim_key")
    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.reimbursement_detail_title)
        }

        recProducts.adapter = productAdapter
        recReceipts.adapter = receiptAdapter

        // Neither list can take focus, and the main layout requests focus below. This keeps
        // initial focus off the lists.
        recProducts.isFocusable = false
        recReceipts.isFocusable = false

        // With nested scrolling off, the two lists do not scroll on their own and move with their
        // parent instead.
        recProducts.isNestedScrollingEnabled = false
        recReceipts.isNestedScrollingEnabled = false

        clMainReimbursementDetail.requestFocus()
    }

    override fun initViews() {}

    override fun setupObservers() {
        // statusCode emits colour resource ids, which ContextCompat.getColor resolves to packed
        // colour ints before they are applied as the status background.
        viewModel.statusCode
            .map { ContextCompat.getColor(this, it) }
            .subscribeBy { txtStatus.setBackgroundColor(it) }
            .addTo(disposables)

        viewModel.isPending
            .map {
                // GONE removes the warning icon from the layout instead of leaving an empty gap,
                // as INVISIBLE would.
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            .subscribeBy { imgWarning.visibility = it }
            .addTo(disposables)

        viewModel.statusLabel
            .map {
                // Maps raw status labels to localized titles. "pending" and "for_approval" share
                // one title. Any label not listed is shown exactly as received.
                when (it) {
                    "failed" -> getString(R.string.reimbursement_status_failed_title)
                    "for_approval" -> getString(R.string.reimbursement_status_for_approval_title)
                    "refunded" -> getString(R.string.reimbursement_status_refunded_title)
                    "pending" -> getString(R.string.reimbursement_status_for_approval_title)
                    "rejected" -> getString(R.string.reimbursement_status_rejected_title)
                    "paid" -> getString(R.string.reimbursement_status_paid)
                    "filed" -> getString(R.string.reimbursement_status_filed)
                    "approved" -> getString(R.string.reimbursement_status_approved_title)
                    else -> it
                }
            }
            .subscribeBy { txtStatus.text = it }
            .addTo(disposables)

        // Both categoryNameText and categoryName (further down) write txtCategoryTitle, so the
        // title shows whichever of the two emitted last.
        viewModel.categoryNameText
            .subscribeBy { txtCategoryTitle.text = it }
            .addTo(disposables)

        viewModel.receiptDate
            .subscribeBy { txtReceiptDate.text = it }
            .addTo(disposables)

        viewModel.receiptNumber
            .subscribeBy { txtReceiptNumber.text = it }
            .addTo(disposables)

        viewModel.tin
            .subscribeBy { txtTin.text = it }
            .addTo(disposables)

        viewModel.merchant
            .subscribeBy { txtMerchant.text = it }
            .addTo(disposables)

        // The truncated amount only chooses the plural form, while formatFloat renders the full
        // value. For example, 2.5 selects the form for quantity 2 and fills in the formatted 2.5.
        viewModel.totalAmount
            .map { resources.getQuantityString(R.plurals.points_prefix, it.toInt(), it.formatFloat()) }
            .subscribeBy { txtTotalAmount.text = it }
            .addTo(disposables)

        viewModel.categoryName
            .subscribeBy { txtCategoryTitle.text = it }
            .addTo(disposables)

        // Each emission hands the whole list to the adapter. The product and receipt lists are
        // never edited directly from here.
        viewModel.products
            .subscribeBy { productAdapter.setProducts(it) }
            .addTo(disposables)

        viewModel.attachments
            .subscribeBy { receiptAdapter.setReceiptImages(it) }
            .addTo(disposables)

        viewModel.isRejected
            .map {
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            .subscribeBy {
                // The rejection title, the rejection text and the divider always share one
                // visibility, so they appear or vanish as a group.
                txtReasonForRejectionTitle.visibility = it
                txtReasonForRejection.visibility = it
                viewDivider6.visibility = it
            }
            .addTo(disposables)

        viewModel.rejectionReason
            .subscribeBy { txtReasonForRejection.text = it }
            .addTo(disposables)

        viewModel.hasSubCategory
            .map {
                // Only visibility is bound here. The sub-category text comes from subCategoryName
                // below and stays in the view even while it is hidden.
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            .subscribeBy { txtSubCategoryTitle.visibility = it }
            .addTo(disposables)

        viewModel.subCategoryName
            .subscribeBy { txtSubCategoryTitle.text = it }
            .addTo(disposables)

        viewModel.hasRemarks
            .map {
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            .subscribeBy {
                // The remarks title and body are shown or hidden together. Their text comes from
                // the remarks stream below.
                txtRemarksTitle.visibility = it
                txtRemarks.visibility = it
            }
            .addTo(disposables)

        viewModel.remarks
            .subscribeBy { txtRemarks.text = it }
            .addTo(disposables)

        viewModel.hasReimbursementFor
            .map {
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            .subscribeBy {
                // The divider above the reimbursement-for section is hidden along with the section
                // whenever hasReimbursementFor is false.
                viewDivider.visibility = it
                txtReimbursementForTitle.visibility = it
                txtReimbursementFor.visibility = it
            }
            .addTo(disposables)

        viewModel.reimbursementFor
            .subscribeBy { txtReimbursementFor.text = it }
            .addTo(disposables)
    }
}
