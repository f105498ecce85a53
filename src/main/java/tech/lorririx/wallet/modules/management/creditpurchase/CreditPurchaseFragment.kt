/*
 * Shows pending credit purchases in a paged RecyclerView and lets the user attach a deposit-slip
 * photo to one of them. setupListeners maps view-model streams to the adapter state, the footer
 * row, progress and alert dialogs, and toasts. setupViews sends image clicks to the photo picker
 * and scroll events to paging. onActivityResult confirms the picked photo, uploads it, then links
 * it to the selected credit and reports progress through the view model's subjects.
 * loadMoreIfAtEnd asks for the next page once the last row is fully visible, with loadingPage
 * blocking overlapping requests.
 */
package tech.lorririx.wallet.modules.management.creditpurchase

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.FilePickerConst
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter.ViewState as AdapterViewState
import tech.lorririx.android.core.utils.hasPermissions
import tech.lorririx.wallet.R

class CreditPurchaseFragment : BaseFragment() {

    private val viewModel by lazy { CreditPurchaseViewModel() }
    override val fragmentViewModel: BaseFragmentViewModel get() = viewModel
    val adapter by lazy { CreditPurchaseAdapter() }
    /**
     * Set true before a page request and cleared in both onNext and onError, so scroll events
     * during a request do not start a second one.
     */
    private var loadingPage = false

    /**
     * Created on first show, so it needs the fragment attached to an activity at that point.
     */
    private val uploadPhotoProgressDialog by lazy {
        DialogUtils.createProgressDialog(
            activity!!,
            getString(R.string.upload_message)
        )
    }

    override val layoutId = R.layout.fragment_credit_purchase

    override fun setupListeners(view: View) {
        viewModel.showEmptyState.subscribeBy { adapter.setState(AdapterViewState.EmptyLoading) }.addTo(disposables)
        viewModel.showErrorState.subscribeBy { adapter.setState(AdapterViewState.EmptyError) }.addTo(disposables)
        viewModel.showFailure.subscribeBy {
            adapter.scrollToLoadingView()
        }.addTo(disposables)

        // The end check is posted so it runs after the new items are laid out. If a page is too
        // short to fill the screen, its last row is already visible, and the next page loads
        // without the user scrolling.
        viewModel.pendingCredits.doOnNext {
            view.findViewById<RecyclerView>(R.id.recCreditPurchase).let { list -> list.post { loadMoreIfAtEnd(list) } }
        }.subscribeBy {
                // The footer state is added as the final item, so 10 credits produce 11 rows.
                adapter.items = it + listOf(adapter.footerState)
                adapter.setState(if (it.isEmpty()) AdapterViewState.Empty else AdapterViewState.Normal)
            }.addTo(disposables)

        viewModel.uploadStarted.subscribeBy { uploadPhotoProgressDialog.show() }.addTo(disposables)
        viewModel.uploadFinished.subscribeBy { uploadPhotoProgressDialog.dismiss() }.addTo(disposables)
        // Credits are reloaded before the success alert appears, so the list shows the newly
        // attached slip.
        viewModel.uploadSucceeded.doOnNext { viewModel.loadCredits() }.map { getString(R.string.credit_purchase_upload_success) }
            .subscribeBy {
                DialogUtils.showAlertDialog(
                    activity!!, getString(R.string.success), it
                )
            }.addTo(disposables)
        viewModel.uploadErrorSubject.subscribeBy {
            DialogUtils.showAlertDialog(
                activity!!, getString(R.string.error), it
            )
        }.addTo(disposables)

        // Paging failures from loadMoreIfAtEnd arrive here as toasts.
        viewModel.errorMessages.subscribeBy {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }.addTo(disposables)

        // footer row of the list: end reached or still loading
        viewModel.endOfPendingCredits.map { if (it) "endOfList" else "loading" }
            .subscribeBy { adapter.footerState = it }.addTo(disposables)
    }

    override fun setupViews(view: View) {

        adapter.imageClicks.subscribeBy {
            // Stored before the picker opens, so onActivityResult can still find which credit the
            // photo belongs to.
            viewModel.selectedCredit = it
            if (activity!!.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                // Starting from an empty selection with a maximum of one means at most one photo
                // comes back. onActivityResult reads only the first path.
                FilePickerBuilder.getInstance().setSelectedFiles(ArrayList())
                    .setMaxCount(1)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .enableCameraSupport(true).pickPhoto(this)
            } else {
                // Without both permissions, the picker does not open on this click. Only the
                // request with code 121 is made.
                ActivityCompat.requestPermissions(
                    activity!!,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                    121
                )
            }
        }.addTo(disposables)

        // Events with no vertical movement are skipped, so only real scrolling triggers the end
        // check.
        view.findViewById<RecyclerView>(R.id.recCreditPurchase).scrollEvents()
            .subscribeBy { event ->
                if (event.dy() != 0) loadMoreIfAtEnd(event.view())
            }.addTo(disposables)

        adapter.imageClicks.subscribeBy {
            viewModel.loadCredits()
        }.addTo(disposables)
    }

    override fun onViewReady(view: View) {
        view.findViewById<RecyclerView>(R.id.recCreditPurchase)?.apply {
            // The list is given the wrapper from AdapterHelper, so recyclerView.adapter in
            // loadMoreIfAtEnd refers to that wrapper, not to the raw adapter.
            adapter = AdapterHelper.bindStateAdapter(this@CreditPurchaseFragment.adapter)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or an empty result leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (FilePickerConst.REQUEST_CODE_PHOTO == requestCode) {
                val photoPaths = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA)
                val firstPhotoPath = photoPaths.first()
                DialogUtils.showConfirmDialog(
                    activity!!,
                    getString(R.string.pending_credit_upload_image_title),
                    getString(R.string.pending_credit_upload_image_message),
                    getString(R.string.ok), getString(R.string.cancel),
                    {
                        // upload the chosen photo as the bank deposit of the selected pending credit
                        val creditId = viewModel.selectedCredit?.paymentId
                        // If no credit is selected, or it has no paymentId, OK only closes the
                        // dialog.
                        if (creditId != null) {
                            // The file upload runs first, and its result is passed through flatMap
                            // to uploadDepositSlip. doOnSubscribe shows the progress dialog. On
                            // error, uploadFinished fires before the message, so the progress
                            // dialog is dismissed before the error alert appears. The subscription
                            // belongs to the view model's disposables.
                            viewModel.uploadRepository.uploadFiles(listOf(firstPhotoPath), "bank_deposit")
                                .doOnSubscribe { viewModel.uploadStarted.onNext(Unit) }
                                .flatMap { viewModel.walletManagementRepository.uploadDepositSlip(creditId, it) }
                                .subscribeBy(
                                    onNext = { viewModel.uploadSucceeded.onNext(RxVoid.INSTANCE) },
                                    onComplete = { viewModel.uploadFinished.onNext(RxVoid.INSTANCE) },
                                    onError = {
                                        viewModel.uploadFinished.onNext(RxVoid.INSTANCE)
                                        viewModel.uploadErrorSubject.onNext(it.message ?: it.javaClass.simpleName)
                                    }
                                )
                                .addTo(viewModel.disposables)
                        }
                    }, {})
            }
        }
    }

    private fun loadMoreIfAtEnd(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            val totalItems = recyclerView.adapter!!.itemCount
            // Example: 10 credits plus the footer give totalItems 11. When the last completely
            // visible position is 10, page viewModel.pageNumber is requested and the result goes
            // to loadNextPageSubject. A footer of "endOfList", or a list holding only the footer,
            // stops any request.
            if (!loadingPage && adapter.footerState != "endOfList" && totalItems > 1 && findLastCompletelyVisibleItemPosition() == totalItems - 1) {
                loadingPage = true
                viewModel.walletManagementRepository
                    .loadPendingCredits(page = viewModel.pageNumber)
                    .subscribeBy(
                        onNext = { loadingPage = false; viewModel.loadNextPageSubject.onNext(it) },
                        onError = { loadingPage = false; viewModel.errorMessages.onNext(it.message ?: it.javaClass.simpleName) }
                    )
                    .addTo(viewModel.disposables)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
