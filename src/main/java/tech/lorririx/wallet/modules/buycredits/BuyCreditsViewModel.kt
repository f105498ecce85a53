/*
 * Drives the buy-credits screen by loading payment options from getCreditWallet or from a JSON
 * string supplied by the caller. It exposes screen state and events through RxJava subjects.
 * onCreate picks the source from paymentOption and pushes options into paymentOptionsSubject. For
 * JSON input it also pushes the needed amount into amountSubject, and in every case it fetches the
 * client token. The nested classes are small Rx callbacks that turn results and errors into pushes
 * on successSubject, completeSubject, enabledSubject and errorSubject. Subscriptions made in
 * onCreate go into the inherited disposables.
 */
package tech.lorririx.wallet.modules.buycredits

import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.UUID
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.repositories.BuyCreditsRepository
import tech.lorririx.android.core.repositories.networking.networking.buycredits.request.pendingcredit.PendingCreditPaypalRequest
import tech.lorririx.android.core.store.payment.PaymentInformation
import tech.lorririx.android.core.store.payment.PaymentOption
import tech.lorririx.android.core.store.payment.PaymentOptionDetails

class BuyCreditsViewModel : BaseViewModel() {
    /**
     * Must be assigned before onCreate, which reads it and would otherwise throw
     * UninitializedPropertyAccessException. An empty string selects the wallet request, and
     * anything else is parsed as PaymentInformation JSON.
     */
    lateinit var paymentOption: String
    // data
    var selectedPaymentOption: PaymentOption? = null
    /**
     * Becomes true only on the JSON branch of onCreate.
     */
    var jsonLoaded: Boolean = false

    // subjects
    val paymentOptionsSubject: BehaviorSubject<List<PaymentOption>> = BehaviorSubject.create()
    /**
     * BehaviorSubjects replay their latest value to late subscribers. PublishSubjects below
     * deliver only what is emitted after subscription.
     */
    val creditSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Filled only from JSON input, as a two-decimal US-format string.
     */
    val amountSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val selectedOptionSubject: PublishSubject<PaymentOption> = PublishSubject.create()
    val payClickSubject: PublishSubject<Marker> = PublishSubject.create()
    val retrySubject: PublishSubject<Marker> = PublishSubject.create()
    val referenceSubject: PublishSubject<String> = PublishSubject.create()
    val successSubject: PublishSubject<Marker> = PublishSubject.create()
    val completeSubject: PublishSubject<Marker> = PublishSubject.create()
    val enabledSubject: PublishSubject<Boolean> = PublishSubject.create()
    val buyCreditResult: PublishSubject<String> = PublishSubject.create()
    val buyCreditResultPaypal: PublishSubject<String> = PublishSubject.create()
    val paymentOptionError: PublishSubject<Int> = PublishSubject.create()
    val amountError: PublishSubject<Int> = PublishSubject.create()
    val errorSubject: PublishSubject<String> = PublishSubject.create()

    val ecPayDetails: PublishSubject<PaymentOptionDetails> = PublishSubject.create()
    val bankDepositDetails: PublishSubject<PaymentOptionDetails> = PublishSubject.create()
    val otherPaymentMethodDescription: PublishSubject<Int> = PublishSubject.create()

    // repositories
    var repository = BuyCreditsRepository

    override fun onCreate() {
        super.onCreate()
        if (paymentOption.isEmpty()) {
            // The repository handlers are given this subject. An AsyncSubject delivers only its
            // last value, once it completes, or else its error.
            val paymentOptionsAsync: AsyncSubject<List<PaymentOption>> = AsyncSubject.create()

            val userId = AppPrefs.getUser()?.userId
            val companyId = AppPrefs.getUser()?.companyId
            // With no stored user or companyId, no request is made. The AsyncSubject then never
            // completes, so no options or error are emitted.
            if (userId != null && companyId != null) {
                repository.repositoryApi.getCreditWallet(userId, companyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = BuyCreditsRepository.BuyCreditsErrorHandler(paymentOptionsAsync),
                                onSuccess = BuyCreditsRepository.BuyCreditsListMapper(paymentOptionsAsync))
                        .addTo(disposables)
            }

            // Errors without a message are dropped rather than shown.
            paymentOptionsAsync
                    .subscribeBy(
                            onError = { errorMessage -> errorMessage.message?.let { errorSubject.onNext(it) } },
                            onNext = { paymentOptions ->
                                paymentOptionsSubject.onNext(paymentOptions)
                            }).addTo(disposables)
        } else {
            jsonLoaded = true
            // Malformed JSON makes Gson throw from onCreate.
            val paymentInformation = Gson().fromJson(paymentOption, PaymentInformation::class.java)
            val stormCreditNeeded = paymentInformation.stormCreditNeeded
            val paymentOptions = paymentInformation.paymentOptions
            // A missing option list leaves paymentOptionsSubject without a value.
            if (paymentOptions != null) {
                paymentOptionsSubject.onNext(paymentOptions)
            }
            // For example, 12.5 becomes "12.50". Zero or a negative amount emits nothing.
            if (stormCreditNeeded > 0) {
                amountSubject.onNext(String.format(Locale.US, "%.2f", stormCreditNeeded))
            }
        }

        // The PayPal client token is loaded in both branches.
        BuyCreditsRepository.fetchClientToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { errorMessage -> errorMessage.message?.let { errorSubject.onNext(it) } },
                        onNext = { amount -> creditSubject.onNext(amount) })
                .addTo(disposables)
    }

    /**
     * Ignores the result and signals successSubject.
     */
    private class PaymentSuccessConsumer<T : Any>(private val viewModel: BuyCreditsViewModel) : Consumer<T> {
        override fun accept(result: T) {
            viewModel.successSubject.onNext(Marker)
        }
    }

    /**
     * Ignores its value and signals completeSubject, the same as PaymentCompleteAction.
     */
    private class PaymentRetryConsumer<T : Any>(private val viewModel: BuyCreditsViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.completeSubject.onNext(Marker)
        }
    }

    private class PaymentCompleteAction(private val viewModel: BuyCreditsViewModel) : Action {
        override fun run() {
            viewModel.completeSubject.onNext(Marker)
        }
    }

    /**
     * Re-enables the UI for any value it receives.
     */
    private class EnableLoadingFunction(private val viewModel: BuyCreditsViewModel) : Function1<Any, Unit> {
        override fun invoke(t: Any) {
            viewModel.enabledSubject.onNext(true)
        }
    }

    /**
     * Forwards the error message, or nothing when the message is null.
     */
    private class PaymentErrorMessageHandler(private val viewModel: BuyCreditsViewModel) : Function1<Throwable, Unit> {
        override fun invoke(errorMessage: Throwable) {
            errorMessage.message?.let { viewModel.errorSubject.onNext(it) }
        }
    }

    /**
     * Signals successSubject for each value it accepts.
     */
    private class ReferenceConsumer<T : Any>(private val viewModel: BuyCreditsViewModel, val reference : String) : Consumer<T> {
        override fun accept(reference: T) {
            viewModel.successSubject.onNext(Marker)
        }
    }

    /**
     * Maps each upstream Boolean to an AsyncSubject that reports the outcome of
     * updatePendingCreditPaypal. The request carries the option's PayPal transaction info and a
     * fresh random UUID.
     */
    private class UpdatePaypalCreditMapper(private val paymentOption: PaymentOption, private val viewModel: BuyCreditsViewModel, val amount: String) : Function<Boolean, AsyncSubject<Boolean>> {
        override fun apply(flag: Boolean): AsyncSubject<Boolean> {
            // The amount must parse as a float, for example "12.50" becomes 12.5. Otherwise
            // toFloat throws NumberFormatException inside apply.
            val amountValue = amount.toFloat()
            val asyncSubject: AsyncSubject<Boolean> = AsyncSubject.create()
            val companyId = AppPrefs.getUser()?.companyId
            val userId = AppPrefs.getUser()?.userId

            // Without a stored user, no request is sent. The returned subject then never emits or
            // completes.
            if (companyId != null && userId != null) {
                val pendingPaypalCredit = PendingCreditPaypalRequest(
                        amountValue,
                        AppPrefs.getUser()?.companyId,
                        "referenceId",
                        AppPrefs.getUser()?.userId,
                        paymentOption.paypalTransactionInfo,
                        UUID.randomUUID().toString())

                // The error and completion handlers are given asyncSubject, so that subject
                // carries this call's result.
                viewModel.repository.repositoryApi.updatePendingCreditPaypal(pendingPaypalCredit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = BuyCreditsRepository.BuyCreditsHttpErrorHandler(asyncSubject),
                                onComplete = BuyCreditsRepository.BuyCreditsFinishAction(asyncSubject))
            }
            // Returned before the request finishes, so callers must subscribe to it to see the
            // outcome.
            return asyncSubject
        }
    }

    /**
     * Signals completion first, then re-enables the UI.
     */
    private class CompleteAndEnableFunction(private val viewModel: BuyCreditsViewModel, val reference: String) : Function1<Any, Unit> {
        override fun invoke(paypalCredit: Any) {
            viewModel.completeSubject.onNext(Marker)
            viewModel.enabledSubject.onNext(true)
        }
    }

    /**
     * Forwards a non-null error message to errorSubject.
     */
    private class PaypalErrorMessageHandler(private val viewModel: BuyCreditsViewModel, val reference: String) : Function1<Throwable, Unit> {
        override fun invoke(errorMessage: Throwable) {
            errorMessage.message?.let { viewModel.errorSubject.onNext(it) }
        }
    }
}
