package tech.lorririx.store.modules.promocode

import android.widget.EditText
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import kotlinx.android.synthetic.main.activity_promo_code.*
import tech.lorririx.android.core.R as CoreR
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.store.R
import tech.lorririx.store.repositories.CartUpdateFailureHandler

class PromoCodeActivity : BaseActivity() {

    override val viewModel: PromoCodeViewModel by lazy { PromoCodeViewModel() }
    override val screenName: String = "Promo Code Activity"
    override val layoutResId: Int = R.layout.activity_promo_code
    override val snackbarViewId: Int = R.id.corPromoCode

    /**
     * The dialog is created on its first show and reused for every later request.
     */
    private val loadingProgressDialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.loading))
    }


    override fun onBeforeContentView() {
        // If the "store_cart_id" extra is missing, the cart id stays at -1, and the API still
        // receives it as the string "-1".
        viewModel.cartId = intent.getIntExtra("store_cart_id", -1)
    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.promo_code_title)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Each click builds its own CompletableSubject. It keeps its terminal event, so the
     * missing-store error raised before the subscribe call below still reaches that subscriber.
     */
    override fun initViews() {
        /* Method name: Apply Promo Code
     * Flow: Calls Cart API's UpdateCoupon endpoint. Sets success and error signals according to the response.
     * @param: nil
     * @return: nil */
        RxView.clicks(btnApplyPromoCode).subscribeBy(onNext = {
            val promoCode = etlPromoCode.findViewById<EditText>(R.id.edtInput).text.toString()
            val cartId = viewModel.cartId.toString()
            val success = CompletableSubject.create()
            val storeId = AppPrefs.store?.storeId
            if (storeId != null) {
                // A refused code fails with the server's message.
                viewModel.repository.repositoryApi.updateCoupon(cartId, storeId, promoCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = CartUpdateFailureHandler(success), onComplete = { success.onComplete() })
            } else {
                // No store available: fail with the generic error message
                success.onError(Throwable(StormApplication.appContext.getString(CoreR.string.generic_error_message)))
            }
            success.doOnSubscribe {
                // This runs at subscription, which happens after the update request has already
                // started.
                viewModel.showLoadingSignal.onNext(Marker.INSTANCE)
            }.doFinally {
                // This runs after completion, error or disposal, so the dialog is hidden even if
                // the view model's disposables are cleared mid-request.
                viewModel.hideLoadingSignal.onNext(Marker.INSTANCE)
            }.doOnError {
                viewModel.hideLoadingSignal.onNext(Marker.INSTANCE)
            }.subscribeBy(
                onError = {
                    it.message?.let { it1 -> viewModel.errorSignal.onNext(it1) }
                }, onComplete = {
                    viewModel.successSignal.onNext(Marker.INSTANCE)
                }).addTo(viewModel.disposables)
        }).addTo(disposables)

        /* Method name: Promo Code
         * Flow: Sets empty as Error Message when user edits the previously set error message.
         * @param: nil
         * @return: nil */
        RxTextView.textChangeEvents(etlPromoCode.findViewById<EditText>(R.id.edtInput)).filter {
            // The error is cleared only while one is showing, so ordinary typing never reassigns
            // the error text.
            etlPromoCode.errorText != null
        }.subscribeBy {
            etlPromoCode.errorText = null
        }.addTo(disposables)
    }

    override fun setupObservers() {
        /* Method name: Setup Observers
         * Flow: Sets observers for displaying progress dialog, observing success signal and error signal.
         * @param: nil
         * @return: nil */
        viewModel.showLoadingSignal.subscribeBy {
            loadingProgressDialog.show()
        }.addTo(disposables)

        viewModel.hideLoadingSignal.subscribeBy {
            loadingProgressDialog.cancel()
        }.addTo(disposables)

        viewModel.successSignal.subscribeBy {
            // Dismissing the success dialog closes this screen.
            DialogUtils.showAlertDialog(this, getString(R.string.success),
                getString(R.string.apply_promo_code_success), onAction = {
                    finish()
                }, invokeOnDismiss = true)
        }.addTo(disposables)

        viewModel.errorSignal.subscribeBy {
            // Errors with a null message never reach here, so they leave the field unchanged.
            etlPromoCode.errorText = it
        }.addTo(disposables)
    }
}
