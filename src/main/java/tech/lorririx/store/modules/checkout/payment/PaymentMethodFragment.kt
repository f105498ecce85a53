/*
 * Drives the checkout payment step. It binds the wallet and points texts to views, shows one of
 * three group layouts for the points state, and lists payment options through
 * PaymentMethodAdapter. User actions leave the fragment through two public PublishSubjects: a Next
 * click on placeOrderSubject and a chosen option on paymentOptionSubject. Description clicks open
 * PaymentMethodDetailsActivity, and every subscription is added to disposables.
 */
package tech.lorririx.store.modules.checkout.payment

import android.content.Intent
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_payment_method.view.*
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.store.payment.PaymentOption
import tech.lorririx.store.R
import tech.lorririx.store.modules.walletfaq.WalletFaqActivity

class PaymentMethodFragment : BaseFragment() {
  override val layoutId: Int = R.layout.fragment_payment_method

  /**
   * This is a getter, not an initializer. Properties initialize in declaration order, so an
   * initializer here would run before viewModel below is assigned and would hold null; the getter
   * reads viewModel on each access.
   */
  override val fragmentViewModel: BaseFragmentViewModel get() = viewModel

  override fun onViewReady(view: View) {
    // Every use of adapter in this class reaches the one lazily created instance.
    view.recPaymentMethod.adapter = adapter
    view.recPaymentMethod.isNestedScrollingEnabled = false
  }

  /**
   * Each state handler below sets all three groups and the Next button, so the last state emitted
   * decides the screen.
   */
  override fun setupListeners(view: View) {
    // Only the sufficient-points section is shown; the next button is enabled
    viewModel.sufficientPoints
        .subscribeBy(onNext = {
          view.groupForSufficientPoints.visibility = View.VISIBLE
          view.groupForInsufficientWithPaymentOption.visibility = View.GONE
          view.groupForInsufficientWithoutPaymentOption.visibility = View.GONE
          view.btnPaymentMethodNext.isEnabled = true
        })
        .addTo(disposables)

    // A payment option must be chosen before the next button is enabled
    viewModel.insufficientWithPaymentOptions
        .subscribeBy(onNext = {
          view.groupForSufficientPoints.visibility = View.VISIBLE
          view.groupForInsufficientWithPaymentOption.visibility = View.VISIBLE
          view.groupForInsufficientWithoutPaymentOption.visibility = View.GONE
          view.btnPaymentMethodNext.isEnabled = false
        })
        .addTo(disposables)

    // This shows only the insufficient-without-option group and disables the next button.
    viewModel.insufficientWithoutPaymentOptions
        .subscribeBy(onNext = {
          view.groupForSufficientPoints.visibility = View.GONE
          view.groupForInsufficientWithPaymentOption.visibility = View.GONE
          view.groupForInsufficientWithoutPaymentOption.visibility = View.VISIBLE
          view.btnPaymentMethodNext.isEnabled = false
        })
        .addTo(disposables)

    // Each text subject writes straight into its text view; the fragment formats nothing itself.
    viewModel.orderTotalText
        .subscribeBy(onNext = {
          view.txtOrderTotal.text = it
        })
        .addTo(disposables)

    viewModel.walletText
        .subscribeBy(onNext = {
          view.txtWallet.text = it
        })
        .addTo(disposables)

    viewModel.pointsChargeToWalletText
        .subscribeBy(onNext = {
          view.txtPointsChargeToWallet.text = it
        })
        .addTo(disposables)

    viewModel.balanceAfterPurchaseText
        .subscribeBy(onNext = {
          view.txtWalletBalanceAfterPurchased.text = it
        })
        .addTo(disposables)

    viewModel.stormCreditsNeededText
        .subscribeBy(onNext = {
          view.txtStormCreditsNeeded.text = it
        })
        .addTo(disposables)

    // Each emission replaces the whole item list and redraws every row.
    viewModel.paymentMethods
        .subscribeBy(onNext = {
          adapter.items = it
          adapter.notifyDataSetChanged()
        })
        .addTo(disposables)
  }

  /**
   * The description-click intent uses the same extra key that PaymentMethodDetailsActivity reads
   * its JSON from, so the two strings must stay equal.
   */
  override fun setupViews(view: View) {
    // A next click only emits a marker; the checkout then marks the payment step done.
    RxView.clicks(view.btnPaymentMethodNext)
        .subscribeBy(onNext = {
          placeOrderSubject.onNext(Marker)
        })
        .addTo(disposables)

    adapter.selectionSubject
        .doOnNext {
          // Enabling runs before forwarding, so picking an option re-enables a Next button that
          // the insufficient-with-options state disabled.
          view.btnPaymentMethodNext.isEnabled = true
        }
        .subscribeBy(onNext = {
          paymentOptionSubject.onNext(it)
        })
        .addTo(disposables)

    // How points work: the wallet FAQ
    RxView.clicks(view.txtWalletFaq)
        .subscribeBy(onNext = { startActivity(Intent(activity, WalletFaqActivity::class.java)) })
        .addTo(disposables)

    // Opens the details screen with the payment option passed as JSON
    adapter.descriptionClicks
        .subscribeBy(onNext = {
          val intent = Intent(activity,
              PaymentMethodDetailsActivity::class.java
          )
          intent.putExtra("payment_method_description_key",
              it
          )
          startActivity(intent)
        })
        .addTo(disposables)
  }

  /**
   * This is a val created with the fragment; fragmentViewModel hands this same instance to
   * BaseFragment.
   */
  val viewModel = PaymentMethodViewModel()

  /**
   * PublishSubjects replay nothing, so only subscribers attached before a click or selection
   * receive it, unlike the details screen's BehaviorSubjects.
   */
  val placeOrderSubject = PublishSubject.create<Marker>()
  val paymentOptionSubject = PublishSubject.create<PaymentOption>()

  private val adapter by lazy {
    PaymentMethodAdapter()
  }
}
