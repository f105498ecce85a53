/*
 * Runs the buy-credits screen. The user picks a payment option from a bottom sheet and enters an
 * amount. When the view model's jsonLoaded flag is set, the chosen option goes back to the caller
 * as JSON; otherwise a top-up is posted straight to the repository. The credit_card option goes
 * through PayPal by way of a Braintree fragment. initViews turns taps and selections into events
 * on the view model's subjects, and setupObservers subscribes to those subjects to drive text,
 * dialogs and the activity result. Most subscriptions are collected in disposables, which
 * onDestroy disposes.
 */
package tech.lorririx.wallet.modules.buycredits

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

import java.util.UUID

import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.android.core.user.payment.PaymentRequest
import tech.lorririx.android.core.store.payment.PaymentOption
import tech.lorririx.android.core.repositories.BuyCreditsRepository
import tech.lorririx.android.core.repositories.networking.networking.buycredits.request.pendingcredit.PendingCreditRequest
import tech.lorririx.android.core.repositories.networking.networking.buycredits.request.topup.TopupRequest
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter as BottomSheetListAdapter
import tech.lorririx.wallet.R

class BuyCreditsActivity : BaseActivity() {

    override val screenName = "Buy Credits Activity"
    override val snackbarViewId = R.id.corBuyCredits
    override val layoutResId: Int = R.layout.activity_buy_credits
    /**
     * Built lazily on first access, which is the option-key assignment in onBeforeContentView, so
     * every later hook sees the same instance.
     */
    override val viewModel by lazy { BuyCreditsViewModel() }
    /**
     * Assigned in onAfterContentView and then shown by payClickSubject and hidden by retrySubject.
     * onDestroy dismisses it, so it must be assigned before the activity is torn down.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * The first lambda passes each PaymentOption through unchanged. The second gives its name, or
     * an empty string when the name is null.
     */
    private val adapter by lazy { BottomSheetListAdapter<PaymentOption, PaymentOption>({ it }, { it.name.orEmpty() }) }
    /**
     * Stays null until startBraintree builds it from a client token. While it is null, a PayPal
     * request ends in an error dialog instead.
     */
    private var braintreeFragment: BraintreeFragment? = null

    override fun onBeforeContentView() {
        // Read before the layout is inflated, so the view model already holds the option key when
        // the views and observers are set up. Without the extra (the account menu sends none) the
        // options come from the credit wallet.
        viewModel.paymentOption = intent.getStringExtra("buy_credit_payment_option_key") ?: ""
    }

    override fun onAfterContentView() {
        super.onAfterContentView()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.wallet_credit_purchase_title)
        }

        bottomSheetDialog = DialogUtils.createBottomSheetDialog(this, getString(R.string.select_payment_method_title))
        // The `!!` throws if the sheet layout has no recBottomSheet list, so the layout and this
        // id must stay in step.
        bottomSheetDialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!.adapter = adapter
    }

    override fun initViews() {

        // A tap on the payment-method input does not edit it. The tap is relayed through
        // payClickSubject, whose observer opens the bottom sheet.
        RxView.clicks(findViewById<StormEditTextLayout>(R.id.etlPaymentMethod)
                .findViewById<EditText>(R.id.edtInput))
                .subscribeBy(onNext = { viewModel.payClickSubject.onNext(RxVoid.INSTANCE) })
                .addTo(disposables)

        // Validation checks the option first and the amount only once an option exists. For
        // example, with no option and an empty amount, only the option error is shown.
        RxView.clicks(findViewById<Button>(R.id.btnBuyCredits))
                .subscribeBy(onNext = {
                    val amountEditText = findViewById<StormEditTextLayout>(R.id.etlAmount)
                            .findViewById<EditText>(R.id.edtInput)
                    val amountText = amountEditText.text.toString()
                    val paymentOption = viewModel.selectedPaymentOption
                    var hasError = false
                    if (paymentOption == null) {
                        viewModel.paymentOptionError.onNext(R.string.buy_credit_payment_option_empty_error)
                        hasError = true
                    } else if (amountText.isEmpty()) {
                        viewModel.amountError.onNext(R.string.buy_credit_amount_empty_error)
                        hasError = true
                    }

                    if (!hasError) {
                        // Sending the empty-string resource clears both field errors before any
                        // request goes out.
                        viewModel.run {
                            amountError.onNext(R.string.empty_string)
                            paymentOptionError.onNext(R.string.empty_string)
                        }
                        paymentOption?.let {
                            // With jsonLoaded set, nothing is posted here. A non-card option is
                            // serialised and returned to the caller through buyCreditResult, which
                            // finishes the activity. A card option starts PayPal with the raw
                            // amount text.
                            if (viewModel.jsonLoaded) {
                                when {
                                    it.code != "credit_card" -> {
                                        viewModel.buyCreditResult.onNext(Gson().toJson(it))
                                    }
                                    else -> {
                                        viewModel.referenceSubject.onNext(amountText)
                                    }
                                }
                            } else {
                                when {
                                    it.code != "credit_card" -> {
                                        // If the amount fails to parse, for example "12,50" or
                                        // "abc" (both yield null), the amount error is shown. The
                                        // return leaves only this click handler, so later taps
                                        // still arrive. "12.5" parses to 12.5f.
                                        val amount = amountText.toFloatOrNull() ?: run {
                                            viewModel.amountError.onNext(R.string.buy_credit_amount_empty_error)
                                            return@subscribeBy
                                        }
                                        val paymentOptionId = it.id
                                        val topupSubject = AsyncSubject.create<Boolean>()
                                        val userId = AppPrefs.user?.userId
                                        val companyId = AppPrefs.user?.companyId
                                        val referenceId = UUID.randomUUID().toString()
                                        // The top-up is only sent for a signed-in user; the subject relays its outcome
                                        if (userId != null && companyId != null) {
                                            BuyCreditsRepository.repositoryApi
                                                    .postTopup(TopupRequest(amount, companyId, userId, paymentOptionId, referenceId))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeBy(onError = { error -> topupSubject.onError(error) },
                                                            onComplete = {
                                                                topupSubject.onNext(true)
                                                                topupSubject.onComplete()
                                                            })
                                        } else {
                                            topupSubject.onError(Throwable(getString(R.string.generic_error_message)))
                                        }
                                        // Subscribing shows the progress dialog, and either
                                        // outcome dismisses it. Completion emits true, and
                                        // enabledSubject turns that into the success dialog.
                                        topupSubject
                                                .doOnSubscribe { viewModel.successSubject.onNext(RxVoid.INSTANCE) }
                                                .doOnError { viewModel.completeSubject.onNext(RxVoid.INSTANCE) }
                                                .doOnComplete { viewModel.completeSubject.onNext(RxVoid.INSTANCE) }
                                                .subscribeBy(onError = { error ->
                                                            viewModel.errorSubject.onNext(error.message.orEmpty())
                                                        },
                                                        onNext = { success ->
                                                            viewModel.enabledSubject.onNext(success)
                                                        })
                                    }
                                    else -> viewModel.referenceSubject.onNext(amountText)
                                }
                            }
                        }
                    }
                })
                .addTo(disposables)

        // Each selection stores the option, echoes its name into the field and picks a description
        // by code. An unknown code leaves the previous description shown. retrySubject then hides
        // the sheet.
        adapter.selectedValue.subscribeBy(onNext = {
            viewModel.selectedPaymentOption = it
            viewModel.selectedOptionSubject.onNext(it)
            when (it.code) {
                "cod" -> viewModel.otherPaymentMethodDescription.onNext(R.string.cash_on_delivery_payment_method_description)
                "salary_deduction" -> viewModel.otherPaymentMethodDescription.onNext(R.string.salary_deduction_payment_method_description)
                "ecpay" -> {
                    // Only the first detail entry is used. A null or empty list sends nothing, so
                    // the previous description stays on screen.
                    val paymentOptionDetails = it.paymentOptionDetails?.firstOrNull()
                    paymentOptionDetails?.let {
                        viewModel.ecPayDetails.onNext(it)
                    }
                }
                "credit_card" -> viewModel.otherPaymentMethodDescription.onNext(R.string.paypal_payment_method_description)
                "bank_deposit" -> {
                    val paymentOptionDetails = it.paymentOptionDetails?.firstOrNull()
                    paymentOptionDetails?.let {
                        viewModel.bankDepositDetails.onNext(it)
                    }
                }
            }
            viewModel.retrySubject.onNext(RxVoid.INSTANCE)
        }).addTo(disposables)
    }

    override fun setupObservers() {

        // Each new list replaces the sheet's items wholesale.
        viewModel.paymentOptionsSubject.subscribeBy(onNext = { adapter.setItems(it) }).addTo(disposables)

        viewModel.selectedOptionSubject.subscribeBy(onNext = {
            findViewById<StormEditTextLayout>(R.id.etlPaymentMethod)
                    .findViewById<EditText>(R.id.edtInput)
                    .setText(it.name)
        }).addTo(disposables)

        viewModel.bankDepositDetails
                .map {
                    // The resource gets bank name, account name and account number in that order.
                    // The result is parsed as HTML, so the resource may carry markup.
                    val string = getText(R.string.bank_deposit_payment_method_description) as String
                    string.format(it.bankName, it.accountName, it.accountNumber)
                }
                .map { htmlToSpanned(it) }
                .subscribeBy(onNext = {
                    findViewById<TextView>(R.id.txtPaymentMethodDescription).setText(it)
                    findViewById<TextView>(R.id.txtPaymentMethodDescription).visibility = View.VISIBLE
                })
                .addTo(disposables)

        // The EC Pay text is plain: it is formatted with the account name only and not parsed as
        // HTML.
        viewModel.ecPayDetails
                .map { getString(R.string.ecpay_payment_method_description).format(it.accountName) }
                .subscribeBy(onNext = {
                    findViewById<TextView>(R.id.txtPaymentMethodDescription).text = it
                    findViewById<TextView>(R.id.txtPaymentMethodDescription).visibility = View.VISIBLE
                })
                .addTo(disposables)

        // Carries a string resource id, resolved here, for the codes that have fixed descriptions.
        viewModel.otherPaymentMethodDescription
                .map { getString(it) }
                .subscribeBy(onNext = {
                    findViewById<TextView>(R.id.txtPaymentMethodDescription).text = it
                    findViewById<TextView>(R.id.txtPaymentMethodDescription).visibility = View.VISIBLE
                })
                .addTo(disposables)

        viewModel.payClickSubject.subscribeBy(onNext = { bottomSheetDialog.show() }).addTo(disposables)

        viewModel.retrySubject.subscribeBy(onNext = { bottomSheetDialog.hide() }).addTo(disposables)

        // The emitted string is the amount text, sent as a USD authorisation. The outcome comes
        // back through the listeners added in startBraintree.
        viewModel.referenceSubject.subscribeBy(onNext = {
            braintreeFragment?.let { _ ->
                val paypalRequest = PayPalRequest(it)
                        .currencyCode("USD")
                        .intent(PayPalRequest.INTENT_AUTHORIZE)
                PayPal.requestOneTimePayment(braintreeFragment, paypalRequest)
            } ?: kotlin.run {
                DialogUtils.showAlertDialog(this, getString(R.string.error),
                        getString(R.string.error_paypal_message))
            }
        })

        // This subject shows the progress dialog; completeSubject dismisses it. The network flows
        // pair them so the dialog closes on both success and error.
        viewModel.successSubject.subscribeBy(onNext = {
            DialogUtils.showProgressDialog(this, getString(R.string.loading))
        }).addTo(disposables)

        viewModel.completeSubject.subscribeBy(onNext = {
            DialogUtils.dismissProgressDialog()
        }).addTo(disposables)

        // A false value shows nothing. A true value shows a success dialog that takes finish as
        // its action, with invokeOnDismiss set.
        viewModel.enabledSubject.subscribeBy(onNext = {
            if (it) {
                DialogUtils.showAlertDialog(this, getString(R.string.success),
                        getString(R.string.success_buy_credits_message),
                        onAction = { finish() }, invokeOnDismiss = true)
            }
        }).addTo(disposables)

        // The result JSON goes back under the same key that onBeforeContentView reads as the
        // incoming option key.
        viewModel.buyCreditResult
                .map {
                    Intent().putExtra("buy_credit_payment_option_key", it)
                }.subscribeBy(onNext = {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                })
                .addTo(disposables)

        viewModel.buyCreditResultPaypal
                .map {
                    Intent().putExtra("buy_credit_payment_option_key", it)
                }.subscribeBy(onNext = {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                })
                .addTo(disposables)

        // Each client token builds a new Braintree fragment, replacing any earlier one in
        // braintreeFragment.
        viewModel.creditSubject.subscribeBy(onNext = {
            startBraintree(it)
        }).addTo(disposables)

        viewModel.paymentOptionError
                .map { getString(it) }
                .subscribeBy(onNext = {
                    findViewById<StormEditTextLayout>(R.id.etlPaymentMethod).setErrorText(it)
                })
                .addTo(disposables)

        viewModel.amountError
                .map { getString(it) }
                .subscribeBy(onNext = {
                    findViewById<StormEditTextLayout>(R.id.etlAmount).setErrorText(it)
                })
                .addTo(disposables)

        // The amount is prefilled and then locked, so a caller-supplied amount cannot be changed.
        viewModel.amountSubject.subscribeBy(onNext = {
            findViewById<StormEditTextLayout>(R.id.etlAmount)
                    .run {
                        findViewById<EditText>(R.id.edtInput).setText(it)
                        enableEdit = false
                    }
        }).addTo(disposables)

        viewModel.errorSubject.subscribeBy(onNext = {
            DialogUtils.showAlertDialog(this, getString(R.string.error), it)
        }).addTo(disposables)
    }

    /**
     * If newInstance throws, a toast shows the message and braintreeFragment keeps its previous
     * value, possibly null.
     */
    private fun startBraintree(clientToken: String) {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, clientToken)
            braintreeFragment?.run {
                addListener(PaymentMethodNonceCreatedListener {
                    // Only PayPal nonces are handled; any other nonce type is ignored. The amount
                    // is read again from the field at nonce time, not taken from the earlier tap.
                    if (it is PayPalAccountNonce) {
                        val amount = findViewById<StormEditTextLayout>(R.id.etlAmount)
                                .findViewById<EditText>(R.id.edtInput).text.toString()
                        viewModel.run {
                            selectedPaymentOption?.let { paymentOption ->
                                if (jsonLoaded) {
                                    // With jsonLoaded set, the payer id, nonce and client token
                                    // are attached to the option, and the caller receives them as
                                    // JSON.
                                    paymentOption.paypalTransactionInfo = PaymentRequest(it.payerId, it.nonce, clientToken)
                                    buyCreditResult.onNext(Gson().toJson(paymentOption))
                                } else {
                                    // toFloat throws on text that does not parse, so this relies
                                    // on the field holding a number when the nonce arrives.
                                    val amountValue = amount.toFloat()
                                    val paymentOptionId = paymentOption.id
                                    val pendingSubject = AsyncSubject.create<Boolean>()
                                    val userId = AppPrefs.user?.userId
                                    val referenceId = UUID.randomUUID().toString()
                                    val companyId = AppPrefs.user?.companyId
                                    // Inside viewModel.run, repository is the view model's own.
                                    // The same referenceId goes into the pending-credit request
                                    // and the later updatePaypalCredit call, which ties the two
                                    // together.
                                    repository.repositoryApi
                                            .postPendingCredit(PendingCreditRequest(amountValue, companyId, referenceId,
                                                    userId, "", paymentOptionId, UUID.randomUUID().toString()))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeBy(onError = { error -> pendingSubject.onError(error) },
                                                    onComplete = {
                                                        pendingSubject.onNext(true)
                                                        pendingSubject.onComplete()
                                                    })
                                    // The PayPal credit update starts only after the pending
                                    // credit completes, because flatMap waits for the true value.
                                    // Both outcome branches dismiss the progress dialog first.
                                    pendingSubject
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnSubscribe { successSubject.onNext(RxVoid.INSTANCE) }
                                            .flatMap { _ -> repository.updatePaypalCredit(amountValue, referenceId, PaymentRequest(it.payerId, it.nonce, clientToken)) }
                                            .subscribeBy(onError = { error ->
                                                        completeSubject.onNext(RxVoid.INSTANCE)
                                                        errorSubject.onNext(error.message.orEmpty())
                                                    },
                                                    onNext = { success ->
                                                        completeSubject.onNext(RxVoid.INSTANCE)
                                                        enabledSubject.onNext(success)
                                                    })
                                }
                            }
                        }
                    }
                })
                // A cancelled PayPal flow only shows a toast, and the screen stays as it was.
                addListener(BraintreeCancelListener {
                    Toast.makeText(this@BuyCreditsActivity, this@BuyCreditsActivity.getString(R.string.paypal_cancel_message), Toast.LENGTH_SHORT).show()
                })
                addListener(BraintreeErrorListener {
                    // Only an expiration-month error under creditCard is surfaced. Any other
                    // Braintree error passes without feedback.
                    if (it is ErrorWithResponse) {
                        val cardErrors = it.errorFor("creditCard")
                        cardErrors?.let {
                            val expirationMonthError = it.errorFor("expirationMonth")
                            expirationMonthError?.let {
                                Toast.makeText(this@BuyCreditsActivity, "Error: " + it.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
            }
        } catch (e: InvalidArgumentException) {
            Toast.makeText(this, getString(R.string.error_paypal_message) + " " + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

        /**
         * API 24 and later need the overload that takes a mode flag; older versions use the
         * single-argument form.
         */
        fun htmlToSpanned(string: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(string)
            }
        }
    }

    /**
     * Disposing stops the observers from touching views after destruction. The sheet is dismissed
     * so it does not outlive the activity, and the listeners are detached from the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        bottomSheetDialog.dismiss()
        braintreeFragment?.listeners?.forEach { braintreeFragment?.removeListener(it) }
    }
}
