/*
 * Shows a read-only summary of a reimbursement claim and lets the user submit it. The claim
 * arrives as JSON in the launching intent and is parsed into the view model before the layout is
 * set. setupObservers binds each view-model subject to one view, so the screen fills in as the
 * view model emits values. Saving asks for confirmation, then submitReimbursement either uploads
 * local receipt images first or passes the receipts on as they are. Success and error subjects
 * close the progress dialog and show the result, with the error dialog offering a retry.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_reimbursement_detail.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.flexreimbursement.R
import tech.lorririx.flexreimbursement.modules.reimbursement.ReimbursementActivity
import tech.lorririx.flexreimbursement.repositories.networking.reimbursement.file.FileReimbursement

class FileReimbursementSummaryActivity : BaseActivity() {

    override val viewModel by lazy { FileReimbursementSummaryViewModel() }

    override val screenName: String
        get() = "File Reimbursement Summary Activity"

    override val layoutResId: Int
        get() = R.layout.activity_reimbursement_detail

    override val snackbarViewId: Int
        get() = R.id.corReimbursementDetail

    /**
     * Both adapters are created on first use, when onAfterContentView attaches them, and later
     * receive lists from the products and receipts observers.
     */
    private val productAdapter by lazy { ProductListAdapter(false) }
    private val receiptAdapter by lazy { ReceiptListAdapter(false) }

    override fun onBeforeContentView() {
        // The !! throws if the launching intent has no string under this key, so the screen cannot
        // open without a serialized claim.
        val reimbursementJson = intent.getStringExtra("file_reimbursement_key")!!
        // submitReimbursement later reads the receipt images from the claim stored here.
        viewModel.fileReimbursement = Gson().fromJson<FileReimbursement>(reimbursementJson, FileReimbursement::class.java)
    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            this.title = this@FileReimbursementSummaryActivity.resources.getString(R.string.file_reimbursement_summary_title)
            setDisplayHomeAsUpEnabled(true)
        }

        // The status text in this layout is hidden here, and no observer below sets it again.
        txtStatus.visibility = View.GONE

        recProducts.adapter = productAdapter
        recReceipts.adapter = receiptAdapter
    }

    override fun initViews() {}

    // region Setup Views functions

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Marks the result as cancelled before leaving, so any caller waiting for a result
                // sees the back arrow as a cancel; returning true stops further handling.
                setResult(Activity.RESULT_CANCELED)
                onBackPressed()
                return true
            }
            // Submission only starts from the dialog's positive action. After the dialog is shown,
            // the branch falls through to the superclass call.
            R.id.action_save -> {
                val title = getString(R.string.confirm_file_reimbursement_title)
                val message = getString(R.string.confirm_file_reimbursement_message)
                val confirmLabel = getString(R.string.confirm)
                val cancelLabel = getString(R.string.cancel)

                DialogUtils.showConfirmDialog(this, title, message, confirmLabel, cancelLabel, onPositive = {
                    submitReimbursement()
                }, onNegative = {})
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region Setup ViewModel functions

    override fun setupObservers() {
        viewModel.categoryNameSubject.subscribeBy(onNext = {
            txtCategoryTitle.text = it
        }).addTo(disposables)

        // Each has-subject is mapped to VISIBLE or GONE, so the matching views take no space when
        // the value is false.
        viewModel.hasSubCategorySubject.map { if (it) View.VISIBLE else View.GONE }.subscribeBy(onNext = {
            txtSubCategoryTitle.visibility = it
        }).addTo(disposables)

        viewModel.subCategoryNameSubject.subscribeBy(onNext = {
            txtSubCategoryTitle.text = it
        }).addTo(disposables)

        viewModel.hasReimbursementForSubject.map { if (it) View.VISIBLE else View.GONE }.subscribeBy(onNext = {
            viewDivider.visibility = it
            txtReimbursementForTitle.visibility = it
            txtReimbursementFor.visibility = it
        }).addTo(disposables)

        viewModel.reimbursementForSubject.subscribeBy(onNext = {
            txtReimbursementFor.text = it
        }).addTo(disposables)

        viewModel.dateSubject.subscribeBy(onNext = {
            txtReceiptDate.text = it
        }).addTo(disposables)

        viewModel.receiptNumberSubject.subscribeBy(onNext = {
            txtReceiptNumber.text = it
        }).addTo(disposables)

        viewModel.tinSubject.subscribeBy(onNext = {
            txtTin.text = it
        }).addTo(disposables)

        viewModel.merchantSubject.subscribeBy(onNext = {
            txtMerchant.text = it
        }).addTo(disposables)

        viewModel.amountSubject
                .map { resources.getQuantityString(R.plurals.points_prefix, it.toInt(), it.formatFloat()) }
                .subscribeBy(onNext = {
                    txtTotalAmount.text = it
                }).addTo(disposables)

        viewModel.productsSubject.subscribeBy(onNext = {
            productAdapter.setProducts(it)
        }).addTo(disposables)

        viewModel.receiptsSubject.subscribeBy(onNext = {
            receiptAdapter.setReceiptImages(it)
        }).addTo(disposables)

        // Fires once the view model reports the claim as submitted. It closes the progress dialog
        // opened in submitReimbursement and records the success event.
        viewModel.claimSubmittedSubject.subscribeBy(onNext = {
            DialogUtils.dismissProgressDialog()

            mixpanel.track("reimbursement_submit_successful")
            firebaseAnalytics.logEvent("reimbursement_submit_successful", null)

            val successTitle = getString(R.string.success_dialog_title)
            val successMessage = getString(R.string.file_reimbursement_result_success_message)

            DialogUtils.showAlertDialog(this, successTitle, successMessage, onAction = {
                val intent = Intent(this, ReimbursementActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            })
        }).addTo(disposables)

        // Each error message closes the progress dialog and offers a retry, which runs the whole
        // submission again, including any upload.
        viewModel.errorSubject.subscribeBy(
                onNext = {
                    DialogUtils.dismissProgressDialog()

                    val errorTitle = getString(R.string.error)
                    val retry = getString(R.string.retry)
                    val cancel = getString(R.string.cancel)

                    DialogUtils.showConfirmDialog(this, errorTitle, it, retry, cancel, onPositive = {
                        submitReimbursement()
                    }, onNegative = {})
                }
        ).addTo(disposables)

        viewModel.hasRemarksSubject.map { if (it) View.VISIBLE else View.GONE }.subscribeBy(onNext = {
            txtRemarksTitle.visibility = it
            txtRemarks.visibility = it
        }).addTo(disposables)

        viewModel.remarksSubject.subscribeBy(onNext = {
            txtRemarks.text = it
        }).addTo(disposables)
    }

    // endregion

    // region Action functions

    private fun submitReimbursement() {
        // The progress dialog stays open until either the claim-submitted observer or the error
        // observer closes it.
        DialogUtils.showProgressDialog(this, getString(R.string.loading))

        viewModel.fileReimbursement.run {
            // With no receipts, an empty list is passed straight to the view model.
            if (receiptImages.isEmpty()) {
                viewModel.setReceipts(arrayListOf())
            }
            // Receipts without any remote URL are local images that have to be uploaded first
            else if (receiptImages.none { URLUtil.isValidUrl(it.imageUrl) }) {
                // Uploads the image paths under the "reimbursement_claim" label. The uploaded
                // result goes to onReceiptsUploaded, and a failure is sent to errorSubject as its
                // localized message, or an empty string if there is none.
                viewModel.coreRepository
                        .uploadFiles(receiptImages.map { it.imageUrl }, "reimbursement_claim")
                        .subscribeBy(
                                onError = { viewModel.errorSubject.onNext(it.localizedMessage ?: "") },
                                onNext = { viewModel.onReceiptsUploaded(it) }
                        )
                        .addTo(viewModel.disposables)
            }
            else {
                // This branch runs when at least one receipt has a valid URL, and it passes every
                // receipt on unchanged.
                viewModel.setReceipts(receiptImages)
            }
        }
    }

    // endregion
}
