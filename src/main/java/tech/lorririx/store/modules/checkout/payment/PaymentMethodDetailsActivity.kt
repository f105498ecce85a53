/*
 * Shows one checkout payment option on its own screen. The option read from the intent is routed
 * by its code into the view model's subjects: bank details or a cash-on-delivery marker, plus its
 * name as the title. Observers then switch between the bank and cash-on-delivery groups. The
 * subjects replay their latest value, so values pushed before subscribing still arrive.
 */
package tech.lorririx.store.modules.checkout.payment

import android.view.View
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_payment_method_details.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.store.payment.PaymentOption
import tech.lorririx.store.R

class PaymentMethodDetailsActivity : BaseActivity() {
  override val screenName = "Payment Method Description Activity"

  override val layoutResId: Int
    get() = R.layout.activity_payment_method_details

  override val snackbarViewId: Int
    get() = R.id.corPaymentMethodDetails

  override val viewModel by lazy {
    PaymentMethodDetailsViewModel()
  }

  override fun initViews() {

  }

  override fun onBeforeContentView() {
    // The selected payment option arrives as JSON in the intent extras
    val paymentMethodDescription = intent.getStringExtra("payment_method_description_key")
    val paymentOption: PaymentOption = Gson().fromJson(paymentMethodDescription, PaymentOption::class.java)

    // Any other code pushes nothing, so neither group's visibility is changed here.
    when(paymentOption.code){
      "bank_deposit" -> {
        paymentOption.paymentOptionDetails?.let {
          // Only the first details entry is shown; a null details list leaves the bank subject
          // empty.
          val bankDetails = it.first()
          viewModel.bankDetailsSubject.onNext(bankDetails)
        }
      }
      "cod" -> {
        viewModel.codSelectedSubject.onNext(Marker)
      }
    }

    // A null name leaves the toolbar title unchanged.
    paymentOption.name?.let {
      viewModel.descriptionSubject.onNext(it)
    }
  }

  override fun onAfterContentView() {
    // The toolbar must be the support action bar before the title observer and the up button can
    // reach it through supportActionBar.
    setSupportActionBar(toolbar)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  override fun setupObservers() {

    viewModel.descriptionSubject
        .subscribeBy(onNext = {
          supportActionBar?.title = it
        })
        .addTo(disposables)

    viewModel.bankDetailsSubject
        .subscribeBy(onNext = {
          groupBankDeposit.visibility = View.VISIBLE
          groupCashOnDelivery.visibility = View.GONE
        })
        .addTo(disposables)

    // This is a second subscriber on the same subject, so each emission both switches the groups
    // and fills the account name, number and bank fields.
    viewModel.bankDetailsSubject
        .subscribeBy(onNext = {
          txtAccountName.text = it.accountName
          txtAccountNumber.text = it.accountNumber
          txtBank.text = it.bankName
        })
        .addTo(disposables)

    viewModel.codSelectedSubject
        .subscribeBy(onNext = {
          groupBankDeposit.visibility = View.GONE
          groupCashOnDelivery.visibility = View.VISIBLE
        })
        .addTo(disposables)
  }
}
