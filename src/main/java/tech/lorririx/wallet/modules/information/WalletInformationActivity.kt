/*
 * Shows one wallet's details and lets the user switch wallets from a bottom-sheet list. The
 * activity subscribes to the view model's subjects and writes each emission into text views, the
 * adapter's list, the sheet's visibility or a toast. Tapping the wallet title sends true into the
 * view model's sheet subject. Picking a row in the adapter updates the wallet and then sends false
 * to close the sheet. Every subscription goes into the shared disposables container, and
 * bottomSheetDialog is lateinit, so onAfterContentView must build it before any visibility value
 * arrives.
 */
package tech.lorririx.wallet.modules.information

import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.RecyclerView
import android.widget.Toast
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_wallet_information.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.wallet.R

class WalletInformationActivity : BaseActivity(){
    /**
     * Starts empty and is filled by walletCategories emissions. Being lazy, one instance serves
     * both the sheet's list and the selection stream.
     */
    val walletAdapter by lazy { WalletTypeAdapter(listOf()) }
    override val viewModel: WalletInformationViewModel by lazy { WalletInformationViewModel() }
    lateinit var bottomSheetDialog: BottomSheetDialog
    private val title = "Wallet Information Activity"

    override val layoutResId: Int = R.layout.activity_wallet_information
    override val snackbarViewId: Int = R.id.corWalletInformation
    override val screenName: String get() = title

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.wallet_information_title)
        }
        // The sheet is built once and then reused; bottomSheetVisible shows and dismisses it
        // instead of creating it again.
        bottomSheetDialog = DialogUtils.createBottomSheetDialog(this, resources.getString(R.string.bottom_sheet_wallet_type_title))
        // The !! throws if the sheet's layout has no view with this id.
        val recyclerView = bottomSheetDialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!
        recyclerView.adapter = walletAdapter
    }

    override fun setupObservers() {
        // A null wallet or null field sets that text to null, which leaves the view blank.
        viewModel.wallet.subscribeBy(
                onNext = {
                    txtStormProduct.text = it?.product?.name
                    txtSharePoints.text = it?.peerToPeer?.maxPerTransaction?.formatFloat()
                    txtSpendType.text = it?.spendingType?.name
                    txtWallet?.text = it?.name

                    if (it?.isCarryOver != null) {
                        // A null flag leaves the earlier text in place instead of clearing it;
                        // true shows yes and false shows no.
                        if (it.isCarryOver == true)
                            txtCarryOver.text = resources.getString(R.string.yes)
                        else
                            txtCarryOver.text = resources.getString(R.string.no)
                    }

                    if (it?.isCombinable != null) {
                        if (it.isCombinable == true)
                            txtCombine.text = resources.getString(R.string.yes)
                        else
                            txtCombine.text = resources.getString(R.string.no)
                    }
                }
        ).addTo(disposables)

        viewModel.validityStartDate.subscribeBy(
                onNext = {
                    txtValidityStartDate.text = it
                }
        ).addTo(disposables)

        viewModel.validityEndDate.subscribeBy(
                onNext = {
                    txtValidityEndDate.text = it
                }
        ).addTo(disposables)

        // Swapping the list and calling notifyDataSetChanged redraws every row, so each row is
        // bound again.
        viewModel.walletCategories.subscribeBy(
                onNext = {
                    walletAdapter.items = it
                    walletAdapter.notifyDataSetChanged()
                }
        ).addTo(disposables)

        // bottomSheetVisible is a PublishSubject, so only values sent after this subscription
        // reach the dialog.
        viewModel.bottomSheetVisible.subscribeBy(
                onNext = {
                    if (it == true)
                        bottomSheetDialog.show()
                    else
                        bottomSheetDialog.dismiss()
                }
        ).addTo(disposables)

        viewModel.errorMessage.subscribeBy(
                onNext = {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
        ).addTo(disposables)

    }

    override fun initViews() {
        // A tap only asks the view model to open the sheet; the observer above does the actual
        // show.
        RxView.clicks(txtWalletTitle).subscribeBy(
                onNext = {
                    viewModel.bottomSheetVisible.onNext(true)
                }
        ).addTo(disposables)

        // A picked row updates the shown wallet, then closes the sheet through the same subject
        // the title tap uses to open it.
        walletAdapter.walletSelected.subscribeBy(
                onNext = {
                    viewModel.updateWallet(it)
                    viewModel.bottomSheetVisible.onNext(false)
                }
        ).addTo(disposables)
    }


}
