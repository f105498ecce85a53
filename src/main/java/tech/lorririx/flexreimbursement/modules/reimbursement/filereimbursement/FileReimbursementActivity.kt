/*
 * Collects a reimbursement claim on one screen: category, optional sub-category and
 * reimbursement-for choices from bottom-sheet lists, a date picker, typed fields, a list of
 * product names and up to three receipt photos. When the claim passes validation, it is handed to
 * a summary screen as JSON. The activity only wires views to FileReimbursementViewModel: initViews
 * turns clicks and text edits into view-model calls, and setupObservers turns the view model's
 * streams back into visibility, error text, dialogs and navigation. Product names and attachments
 * are lists held on the view model and changed here, each change followed by a re-emission so the
 * adapters redraw. Every subscription is added to disposables.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.FilePickerConst
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlinx.android.synthetic.main.activity_file_reimbursement.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.android.core.utils.hasPermissions
import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.flexreimbursement.R
import tech.lorririx.flexreimbursement.models.ReceiptImage
import tech.lorririx.flexreimbursement.models.ReimbursementCategory
import tech.lorririx.flexreimbursement.models.ReimbursementFor
import tech.lorririx.flexreimbursement.models.ReimbursementSubCategory
import tech.lorririx.flexreimbursement.repositories.networking.reimbursement.file.FileReimbursement

class FileReimbursementActivity : BaseActivity() {

    /**
     * Constructed directly rather than through a provider, so each activity instance, including
     * one recreated after a rotation, starts with a fresh view model and empty lists.
     */
    override val viewModel: FileReimbursementViewModel by lazy {
        FileReimbursementViewModel()
    }

    /**
     * Created lazily on first access, which is the assignment to recProducts in
     * onAfterContentView; its productRemovedSubject feeds removals back into viewModel.filePaths.
     */
    private val productAdapter: ProductListAdapter by lazy {
        InitialStateFactory()
    }

    /**
     * Created lazily when assigned to recReceipts; its receiptRemovedSubject feeds removals back
     * into viewModel.attachments.
     */
    private val receiptAdapter: ReceiptListAdapter by lazy {
        DialogStateFactory()
    }

    /**
     * Assigned in onAfterContentView; any use before that throws
     * UninitializedPropertyAccessException, including the dismiss calls in onDestroy and the
     * clicks wired in initViews.
     */
    lateinit var datePickerDialog: DatePickerDialog
    lateinit var reimbursementCategoryDialog: BottomSheetDialog
    lateinit var reimbursementSubCategoryDialog: BottomSheetDialog
    lateinit var reimbursementForDialog: BottomSheetDialog

    /**
     * Each of these adapters sits in its own bottom sheet's recBottomSheet list. Its items come
     * from the matching view-model stream, and its selectedValue drives the matching select call
     * in initViews.
     */
    private val reimbursementCategoryAdapter:
            ItemSelectAdapter<ReimbursementCategory, ReimbursementCategory>
            by lazy {
                ReceiptDataMapperFactory()
            }

    private val reimbursementSubCategoryAdapter:
            ItemSelectAdapter<ReimbursementSubCategory, ReimbursementSubCategory>
            by lazy {
                ItemDataMapperFactory()
            }
    private val reimbursementForAdapter:
            ItemSelectAdapter<ReimbursementFor, ReimbursementFor> by lazy {
        ExpenseDataMapperFactory()
    }

    override val screenName: String = "File Reimbursement Activity"

    override val layoutResId: Int = R.layout.activity_file_reimbursement

    override val snackbarViewId: Int = R.id.corFileReimbursement

    override fun onBeforeContentView() {
        // Read before the layout is set; a missing extra gives null, which is carried unchanged
        // into the FileReimbursement built on Next.
        viewModel.reimbursementPeriodId = intent.getStringExtra("reimbursement_period_id_key")
    }

    override fun onAfterContentView() {
        // The toolbar becomes the action bar first, so that supportActionBar is non-null for the
        // title and the up arrow.
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            title = resources.getString(R.string.file_reimbursement_title)
            setDisplayHomeAsUpEnabled(true)
        }

        recProducts.adapter = productAdapter
        recReceipts.adapter = receiptAdapter

        // Each sheet is built by the same helper and holds a list with id recBottomSheet; the
        // non-null assertion throws if that list is missing from the sheet.
        reimbursementCategoryDialog = DialogUtils.createBottomSheetDialog(this,
                getString(R.string.bottom_sheet_reimbursement_category_title))

        val recReimbursementCategories =
                reimbursementCategoryDialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!
        recReimbursementCategories.adapter = reimbursementCategoryAdapter

        reimbursementSubCategoryDialog = DialogUtils.createBottomSheetDialog(this,
                getString(R.string.bottom_sheet_reimbursement_sub_category_title))

        val recReimbursementSubCategories =
                reimbursementSubCategoryDialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!
        recReimbursementSubCategories.adapter = reimbursementSubCategoryAdapter

        reimbursementForDialog = DialogUtils.createBottomSheetDialog(this,
                getString(R.string.bottom_sheet_reimbursement_for_title))

        val recReimbursementForList =
                reimbursementForDialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!
        recReimbursementForList.adapter = reimbursementForAdapter

        // The listener writes the picked date (MM-dd-yyyy) into the field and the view model.
        datePickerDialog = DialogUtils.createDatePickerDialog(this, FileReimbursementDateSetListener(this))
        datePickerDialog.setOnCancelListener(FileReimbursementCancelListener(this))
    }

    /**
     * Returning true makes the inflated Next action appear in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu?) : Boolean {
        menuInflater.inflate(R.menu.menu_action_next, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // RESULT_CANCELED is set before leaving, so a caller that started this screen for
                // a result sees a cancel. Returning true stops further handling.
                setResult(Activity.RESULT_CANCELED)
                onBackPressed()
                return true
            }
            // Unlike home, this branch does not return and falls through to
            // super.onOptionsItemSelected.
            R.id.action_next -> {
                // Every check runs so that all field errors are shown at once
                // The receipt date is held in categoryText and the chosen category's name in
                // reimbursementNameText.
                val hasErrors = viewModel.validateCategory() or
                        viewModel.validateDate() or
                        viewModel.validateReimbursementName() or
                        viewModel.validateSubCategoryForm() or
                        viewModel.validateReimbursementForm() or
                        viewModel.validateDescription() or
                        viewModel.validateAmount()
                // Each validate call returns true when its field fails, so one failure is enough.
                // For example, an empty amount alone makes hasErrors true, and the error alert is
                // shown via submitEnabled.
                if (hasErrors) {
                    viewModel.submitEnabled.onNext(true)
                } else {
                    // Arguments are positional, so their order must match FileReimbursement's
                    // constructor. Product names are joined with a pipe, e.g. ["Pen", "Ink"]
                    // becomes "Pen|Ink". An amount text that does not parse, such as "" or "12,5",
                    // becomes 0f, while "12.5" becomes 12.5f.
                    viewModel.reimbursementResult.onNext(FileReimbursement(
                            viewModel.reimbursementPeriodId,
                            viewModel.categoryId,
                            viewModel.reimbursementNameText,
                            viewModel.categoryText,
                            viewModel.dateText,
                            viewModel.titleText,
                            viewModel.descriptionText,
                            viewModel.filePaths.joinToString(separator = "|"),
                            viewModel.amountText.toFloatOrNull() ?: 0f,
                            viewModel.attachments,
                            viewModel.selectedSubCategory,
                            viewModel.selectedReimbursement,
                            viewModel.title
                    ))
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only confirmed photo-picker results are handled; a cancelled picker leaves the current
        // attachments untouched.
        if (FilePickerConst.REQUEST_CODE_PHOTO == requestCode && resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                val photos =
                        intent.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA)
                // The list is replaced rather than appended to, because the picker was opened with
                // the current paths preselected and returns the whole selection. Each path becomes
                // a ReceiptImage with its file name, e.g. /sdcard/DCIM/r1.jpg gives r1.jpg.
                viewModel.attachments = ArrayList()
                photos.forEach { photoPath ->
                    val file = File(photoPath)

                    viewModel.attachments.add(ReceiptImage(photoPath, file.name))
                }
                // Re-emitting redraws the receipt list and re-checks the three-attachment limit on
                // the attach button.
                viewModel.attachmentsUpdated.onNext(viewModel.attachments)

                // A non-empty list shows the receipt list with the active background; an empty one
                // hides it through resetForm.
                if(viewModel.attachments.size > 0)
                    viewModel.claimLimitStarted.onNext(Marker)
                else
                    viewModel.resetForm.onNext(Marker)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 122 is the request code used when asking for the file picker permissions
        if (122 == requestCode && grantResults.isNotEmpty()) {
            // A partial grant counts as a refusal. For example, camera granted but storage refused
            // shows the toast and does not open the picker. An empty result array, returned when
            // the request is interrupted, is ignored.
            val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

            if(allGranted)
                // allGranted is always true in this branch, so the view model is told the
                // permissions are held.
                viewModel.emitAttachmentsOrPermissions(allGranted)
            else
                Toast.makeText(this,
                        getString(R.string.permission_denied_to_open_file_picker),
                        Toast.LENGTH_SHORT)
                        .show()
        }
    }

    override fun onDestroy() {
        // Dismissing the bottom sheets before super.onDestroy keeps a showing dialog's window from
        // outliving the activity.
        reimbursementCategoryDialog.dismiss()
        reimbursementSubCategoryDialog.dismiss()
        reimbursementForDialog.dismiss()
        super.onDestroy()
    }

    override fun initViews() {
        RxView.clicks(btnAttachedReceipt)
                .subscribeBy {
                    // The current grant state for camera and storage is passed on.
                    // permissionsRequest and attachmentIds, observed in setupObservers, are the
                    // streams that ask for permissions and open the picker.
                    viewModel.emitAttachmentsOrPermissions(hasPermissions(
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
                .addTo(disposables)

        RxView.clicks(btnAddItem)
                .subscribeBy {
                    val productName = etlProductName.edtInput.text.toString()

                    // The duplicate check trims and ignores case on both sides, so "Pen " is
                    // rejected when "pen" is already listed, though names are stored untrimmed.
                    // The error goes out on dateErrorMessage, which is shown under the
                    // product-name field.
                    val duplicateProducts = viewModel.filePaths.filter { file ->
                        file.toLowerCase().trim() == productName.toLowerCase().trim()
                    }

                    if (duplicateProducts.isNotEmpty()) {
                        viewModel.dateErrorMessage.onNext(R.string.error_duplicate_product_name)
                    } else {
                        // New names go to the front, so the list shows newest first. Re-emitting
                        // the same list makes the adapter redraw, and formSubmitted with false
                        // makes recProducts visible.
                        viewModel.filePaths.add(0, productName)
                        viewModel.pendingFilePaths.onNext(viewModel.filePaths)
                        viewModel.formSubmitted.onNext(viewModel.filePaths.isEmpty())

                        // receiptErrorMessage is observed as setText on the product-name field, so
                        // this replaces the typed name with the empty_string resource. The field's
                        // text watcher then re-evaluates the add button.
                        viewModel.receiptErrorMessage.onNext(R.string.empty_string)
                    }
                }
                .addTo(disposables)

        RxView.clicks(etlReceiptDate.edtInput)
                .subscribeBy {
                    datePickerDialog.show()
                }
                .addTo(disposables)

        RxView.clicks(etlReimbursementCategory.edtInput)
                .subscribeBy {
                    // Categories are requested first, then submitFinished opens the category
                    // sheet, which shows whatever the adapter holds and updates when categories
                    // emits.
                    viewModel.loadCategories()
                    viewModel.submitFinished.onNext(Marker)
                }
                .addTo(disposables)

        RxView.clicks(etlReimbursementSubCategory.edtInput)
                .subscribeBy {
                    reimbursementSubCategoryDialog.show()
                }
                .addTo(disposables)

        RxView.clicks(etlReimbursementFor.edtInput)
                .subscribeBy {
                    reimbursementForDialog.show()
                }
                .addTo(disposables)

        // A pick in any sheet goes to the matching select method; the view model's
        // selection-started streams are what hide that sheet.
        reimbursementCategoryAdapter.selectedValue
                .subscribeBy {
                    viewModel.selectCategory(it)
                }
                .addTo(disposables)

        reimbursementForAdapter.selectedValue
                .subscribeBy {
                    viewModel.selectReimbursement(it)
                }
                .addTo(disposables)

        reimbursementSubCategoryAdapter.selectedValue
                .subscribeBy {
                    viewModel.selectSubCategory(it)
                }
                .addTo(disposables)

        // Removal mutates the same filePaths list and re-emits it; an empty list hides recProducts
        // through formSubmitted.
        productAdapter.productRemovedSubject.subscribeBy {
            viewModel.filePaths.remove(it)
            viewModel.pendingFilePaths.onNext(viewModel.filePaths)
            viewModel.formSubmitted.onNext(viewModel.filePaths.isEmpty())
        }.addTo(disposables)

        // Removing a receipt re-enables the attach button once fewer than 3 remain, and hides the
        // receipt list when none are left.
        receiptAdapter.receiptRemovedSubject.subscribeBy {
            viewModel.attachments.remove(it)
            viewModel.attachmentsUpdated.onNext(viewModel.attachments)

            if (viewModel.attachments.size > 0)
               viewModel.claimLimitStarted.onNext(Marker)
            else
                viewModel.resetForm.onNext(Marker)
        }.addTo(disposables)

        // Cancelling a sheet passes null to the matching select method.
        reimbursementCategoryDialog.setOnCancelListener {
            viewModel.selectCategory(null)
        }

        reimbursementSubCategoryDialog.setOnCancelListener {
            viewModel.selectSubCategory(null)
        }

        reimbursementForDialog.setOnCancelListener {
            viewModel.selectReimbursement(null)
        }

        // RxBinding text-change streams emit the current text on subscribe. Each view-model field
        // is therefore seeded, and the validators below run once when the views are wired, not
        // only on edits.
        RxTextView.textChangeEvents(etRemarks)
                .map { it.text().toString() }
                .subscribeBy {
                    // Remarks feed title and the TIN field feeds titleText. These pairings decide
                    // what FileReimbursement receives, so they must be kept in step if fields
                    // move.
                    viewModel.title = it
                }
                .addTo(disposables)

        RxTextView.textChangeEvents(etlTinNumber.edtInput)
                .map { it.text().toString() }
                .subscribeBy {
                    viewModel.titleText = it
                }
                .addTo(disposables)

        RxTextView.textChangeEvents(etlReceiptNumber.edtInput)
                .map { it.text().toString() }
                .subscribeBy {
                    // dateText is fed from the receipt-number field and validated on every change,
                    // so its error follows typing.
                    viewModel.dateText = it
                    viewModel.validateDate()
                }
                .addTo(disposables)

        RxTextView.textChangeEvents(etlTotalAmount.edtInput)
                .map { it.text().toString() }
                .subscribeBy {
                    // Amount is stored as raw text; it is parsed only when the claim is built.
                    viewModel.amountText = it
                    viewModel.validateAmount()
                }
                .addTo(disposables)

        RxTextView.textChangeEvents(etlMerchantSupplier.edtInput)
                .map { it.text().toString() }
                .subscribeBy {
                    viewModel.descriptionText = it
                    viewModel.validateDescription()
                }
                .addTo(disposables)

        RxTextView.textChangeEvents(etlProductName.edtInput)
                .map { it.text().toString() }
                .subscribeBy {
                    viewModel.subtitleText = it

                    // Empty text disables the add button. Any text enables it and resets the
                    // product-name error, e.g. typing "P" enables Add.
                    if (viewModel.subtitleText.isEmpty())
                        viewModel.receiptRequired.onNext(false)
                    else {
                        viewModel.receiptRequired.onNext(true)
                        viewModel.dateErrorMessage.onNext(R.string.empty_string)
                    }
                }
                .addTo(disposables)
    }

    /**
     * Turns each view-model stream into one view change. It touches the dialogs and adapters, so
     * onAfterContentView must have run first.
     */
    override fun setupObservers() {
        viewModel.permissionsRequest.subscribeBy {
            // 122 must match the request code checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, it, 122)
        }.addTo(disposables)

        // The picker opens with the current paths preselected and a cap of 3, matching the limit
        // that disables btnAttachedReceipt. onActivityResult reads its result under
        // FilePickerConst.REQUEST_CODE_PHOTO.
        viewModel.attachmentIds.subscribeBy { paths ->
            FilePickerBuilder.getInstance()
                    .setSelectedFiles(paths)
                    .setMaxCount(3)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickPhoto(this)
        }.addTo(disposables)

        viewModel.pendingFilePaths.subscribeBy {
            productAdapter.setProducts(it)
        }.addTo(disposables)

        viewModel.formSubmitted
                .map { if (it) View.GONE else View.VISIBLE }
                .subscribeBy {
                    recProducts.visibility = it
                }
                .addTo(disposables)

        viewModel.attachmentsUpdated.subscribeBy {
            receiptAdapter.setReceiptImages(it)
            // With 3 attachments the button is disabled; dropping to 2 enables it again.
            btnAttachedReceipt.isEnabled = it.size < 3
        }.addTo(disposables)

        viewModel.resetForm.subscribeBy {
            recReceipts.visibility = View.GONE
            llAttachedReceipt.setBackgroundColor(ContextCompat
                    .getColor(this, R.color.attached_receipt_bg_color_not_active))
        }.addTo(disposables)

        viewModel.claimLimitStarted.subscribeBy {
            recReceipts.visibility = View.VISIBLE
            llAttachedReceipt.setBackgroundColor(ContextCompat
                    .getColor(this, R.color.attached_receipt_bg_color_active))
        }.addTo(disposables)

        viewModel.submitFinished.subscribeBy {
            reimbursementCategoryDialog.show()
        }.addTo(disposables)

        viewModel.categorySelectionStarted.subscribeBy {
            reimbursementCategoryDialog.hide()
        }.addTo(disposables)

        viewModel.subCategorySelectionStarted.subscribeBy {
            reimbursementSubCategoryDialog.hide()
        }.addTo(disposables)

        viewModel.reimbursementSelectionStarted.subscribeBy {
            reimbursementForDialog.hide()
        }.addTo(disposables)

        viewModel.hasReimbursements
                .map { if (it) View.VISIBLE else View.GONE }
                .subscribeBy {
                    etlReimbursementFor.visibility = it
                }
                .addTo(disposables)

        viewModel.hasSubCategories
                .map { if (it) View.VISIBLE else View.GONE }
                .subscribeBy {
                    etlReimbursementSubCategory.visibility = it
                }
                .addTo(disposables)

        // Error pairs as wired: categoryEmptyError shows on the receipt-date field, dateEmptyError
        // on the receipt-number field, and reimbursementNameEmptyError on the category field. true
        // maps to the required message, false to empty_string.
        viewModel.categoryEmptyError
                .map { if (it) R.string.error_field_required else R.string.empty_string }
                .subscribeBy {
                    etlReceiptDate.setErrorText(getString(it))
                }
                .addTo(disposables)

        viewModel.dateEmptyError
                .map { if (it) R.string.error_field_required else R.string.empty_string }
                .subscribeBy {
                    etlReceiptNumber.setErrorText(getString(it))
                }
                .addTo(disposables)

        viewModel.reimbursementNameEmptyError
                .map { if (it) R.string.error_field_required else R.string.empty_string }
                .subscribeBy {
                    etlReimbursementCategory.setErrorText(getString(it))
                }
                .addTo(disposables)

        viewModel.subCategoryFormRequired
                .map { if (it) R.string.error_field_required else R.string.empty_string }
                .subscribeBy {
                    etlReimbursementSubCategory.setErrorText(getString(it))
                }
                .addTo(disposables)

        viewModel.reimbursementFormRequired
                .map { if (it) R.string.error_field_required else R.string.empty_string }
                .subscribeBy {
                    etlReimbursementFor.setErrorText(getString(it))
                }
                .addTo(disposables)

        viewModel.descriptionEmptyError
                .map { if (it) R.string.error_field_required else R.string.empty_string }
                .subscribeBy {
                    etlMerchantSupplier.setErrorText(getString(it))
                }
                .addTo(disposables)

        // dateErrorMessage carries a string id shown under the product-name field. It receives
        // both the duplicate-name error and the reset from the name watcher.
        viewModel.dateErrorMessage
                .subscribeBy {
                    etlProductName.setErrorText(getString(it))
                }
                .addTo(disposables)

        viewModel.amountErrorMessage
                .subscribeBy {
                    etlTotalAmount.setErrorText(getString(it))
                }
                .addTo(disposables)

        viewModel.receiptRequired.subscribeBy {
            btnAddItem.isEnabled = it
        }.addTo(disposables)

        viewModel.receiptErrorMessage
                .subscribeBy {
                    etlProductName.edtInput.setText(it)
                }
                .addTo(disposables)

        viewModel.categories
                .subscribeBy {
                    reimbursementCategoryAdapter.setItems(it)
                }
                .addTo(disposables)

        viewModel.subCategories
                .subscribeBy {
                    reimbursementSubCategoryAdapter.setItems(it)
                }
                .addTo(disposables)

        viewModel.reimbursements
                .subscribeBy {
                    reimbursementForAdapter.setItems(it)
                }
                .addTo(disposables)

        viewModel.reimbursementResult
                .subscribeBy {
                    // Gson serialises the whole claim, attachments included, under
                    // file_reimbursement_key; the summary screen must read the same key and parse
                    // the same class.
                    val jsonArgument = Gson().toJson(it)

                    val detailsActivity = Intent(this, FileReimbursementSummaryActivity::class.java)
                    detailsActivity.putExtra("file_reimbursement_key", jsonArgument)
                    startActivity(detailsActivity)
                }
                .addTo(disposables)

        // An alert is shown on every emission: true carries the form error body, false an
        // empty_string body under the same title.
        viewModel.submitEnabled
                .map { if (it) R.string.file_reimbursement_form_error_message else R.string.empty_string }
                .subscribeBy {
                    DialogUtils.showAlertDialog(this,
                            getString(R.string.file_reimbursement_form_error_title),
                            getString(it))
                }
                .addTo(disposables)

        viewModel.errorMessage.subscribeBy {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }.addTo(disposables)

        // Each loading emission shows a progress dialog that only claimLimitFinished dismisses, so
        // the two streams must pair up.
        viewModel.claimLimitLoading.subscribeBy {
            DialogUtils.showProgressDialog(this,
                    getString(R.string.loading))
        }.addTo(disposables)

        viewModel.claimLimitFinished.subscribeBy {
            DialogUtils.dismissProgressDialog()
        }.addTo(disposables)

        // A chosen category fills the field, shows its description and reveals the points and
        // limit panels.
        viewModel.categorySelected.subscribeBy {
            etlReimbursementCategory.edtInput.setText(it.name)
            txtDescription.text = it.description

            txtAvailablePointsTitle.visibility = View.VISIBLE
            txtAvailablePoints.visibility = View.VISIBLE

            txtDescriptionTitle.visibility = View.VISIBLE
            txtDescription.visibility = View.VISIBLE

            txtReimbursementLimitTitle.visibility = View.VISIBLE
            txtReimbursementLimit.visibility = View.VISIBLE
        }.addTo(disposables)

        viewModel.subCategoryName.subscribeBy {
            etlReimbursementSubCategory.edtInput.setText(it)
        }.addTo(disposables)

        viewModel.reimbursementName.subscribeBy {
            etlReimbursementFor.edtInput.setText(it)
        }.addTo(disposables)

        // getQuantityString picks the plural form from the truncated value, e.g. 1.75 uses
        // quantity 1 and 2.5 uses 2, while formatFloat supplies the format argument.
        viewModel.claimLimitUpdated
                .map {
                    return@map resources.getQuantityString(R.plurals.points_prefix,
                            it.toInt(),
                            it.formatFloat())
                }
                .subscribeBy {
                    txtAvailablePoints.text = it
                }
                .addTo(disposables)

        viewModel.walletBalanceChanged
                .map {
                    return@map resources.getQuantityString(R.plurals.points_prefix,
                            it.toInt(),
                            it.formatFloat())
                }
                .subscribeBy {
                    txtReimbursementLimitTitle.visibility = View.VISIBLE
                    txtReimbursementLimit.visibility = View.VISIBLE

                    txtReimbursementLimit.text = it
                }
                .addTo(disposables)

        // noWalletBalance hides the limit row; walletBalanceEmpty below shows it again with the
        // limit-reached text in place of an amount.
        viewModel.noWalletBalance.subscribeBy {
            txtReimbursementLimitTitle.visibility = View.GONE
            txtReimbursementLimit.visibility = View.GONE
        }.addTo(disposables)

        viewModel.walletBalanceEmpty
                .doOnNext {
                    txtReimbursementLimitTitle.visibility = View.VISIBLE
                    txtReimbursementLimit.visibility = View.VISIBLE
                }
                .map {
                    getString(R.string.file_reimbursement_limit_reached_message)
                }
                .subscribeBy {
                    txtReimbursementLimit.text = it
                }
                .addTo(disposables)
    }
}

// Input field inside a StormEditTextLayout
private val StormEditTextLayout.edtInput: EditText
    get() = findViewById(R.id.edtInput)
