/*
 * Runs the privacy statement step of registration. onCreate fetches the "privacy_statement"
 * agreement for companyId, keeps its id and publishes its content. acceptAgreement then confirms
 * that agreement for a user and, depending on registrationType, either reports success or loads
 * login settings and asks to open account validation. Results reach observers only through the
 * public subjects: paired start and finish signals for progress, errorMessages for throwable
 * messages, and navigation signals. companyId must be set before onCreate, and onCreate must have
 * delivered an agreement before acceptAgreement runs, because both values are lateinit.
 */
package tech.lorririx.loginandregistration.modules.privacypolicy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.repositories.AgreementRepository
import tech.lorririx.android.core.repositories.AgreementsErrorHandler
import tech.lorririx.android.core.repositories.AgreementsLoadedHandler
import tech.lorririx.android.core.repositories.UserRepository
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.user.Agreement
import tech.lorririx.android.core.user.LoginSettings
import tech.lorririx.loginandregistration.repositories.RegistrationRepository

class PrivacyPolicyViewModel : BaseViewModel() {

    /**
     * Emitted only by RetryAgreementFlow, after the confirmation completes.
     */
    val registrationSucceeded: PublishSubject<RxVoid>
    /**
     * Emitted by LoginSettingsHandler when uploadUserInformation is true, and by
     * AcceptAgreementFlow for each login settings item it receives.
     */
    val openValidateAccount: PublishSubject<RxVoid>
    val openCreateAccount: PublishSubject<RxVoid>
    /**
     * A BehaviorSubject, so an observer that subscribes after the load still receives the latest
     * content.
     */
    val agreementContentSubject: BehaviorSubject<String>
    val errorMessages: PublishSubject<String>
    val loginSettingsLoadStarted: PublishSubject<RxVoid>
    val loginSettingsLoadFinished: PublishSubject<RxVoid>
    val acceptStarted: PublishSubject<RxVoid>
    val acceptFinished: PublishSubject<RxVoid>
    /**
     * Carries no message. It only marks that agreementSubject ended in error.
     */
    val agreementFailed: PublishSubject<RxVoid>

    val registrationRepository: RegistrationRepository
    private val repository: UserRepository
    private val agreementsRepository: AgreementRepository

    /**
     * Set only inside onCreate's onNext and read by both confirm flows. Reading it before an
     * agreement has arrived throws UninitializedPropertyAccessException.
     */
    lateinit var agreementId: String
    lateinit var loginSettings: LoginSettings
    /**
     * Read by onCreate and AcceptAgreementFlow, so it must be assigned before onCreate.
     */
    lateinit var companyId: String
    /**
     * Picks the flow in acceptAgreement. Only null and "default" match a branch.
     */
    var registrationType: String? = null
    var userId: String? = null

    init {

        this.registrationRepository = RegistrationRepository
        this.repository = UserRepository
        this.agreementsRepository = AgreementRepository

        this.registrationSucceeded = PublishSubject.create<RxVoid>()
        this.openValidateAccount = PublishSubject.create<RxVoid>()
        this.openCreateAccount = PublishSubject.create<RxVoid>()
        this.agreementContentSubject = BehaviorSubject.create()
        this.errorMessages = PublishSubject.create<String>()

        this.loginSettingsLoadStarted = PublishSubject.create<RxVoid>()
        this.loginSettingsLoadFinished = PublishSubject.create<RxVoid>()

        this.acceptStarted = PublishSubject.create<RxVoid>()
        this.acceptFinished = PublishSubject.create<RxVoid>()
        this.agreementFailed = PublishSubject.create<RxVoid>()
    }

    override fun onCreate() {
        // A new subject is created on every onCreate call, so each call wires up an independent
        // load with its own pair of subscriptions.
        val agreementSubject = AsyncSubject.create<Agreement>()

        // It is subscribed with onSuccess, so the result is a single-value source. The fetch
        // starts only at subscribeBy, on the io scheduler.
        val loaded = this.agreementsRepository.repositoryApi.getAgreement(this.companyId, "privacy_statement")

        // Bridges the single API response into the subject observed below
        loaded
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = AgreementsErrorHandler(agreementSubject),
                onSuccess = AgreementsLoadedHandler(agreementSubject)
            )
            .addTo(disposables)

        // AsyncSubject hands over only its last value, after onComplete, so this onNext runs at
        // most once per load. agreementContentSubject carries the agreement content, while agreementId
        // keeps the id that confirmAgreement needs later.
        agreementSubject.subscribeBy(
            onError = { agreementFailed.onNext(RxVoid.INSTANCE) },
            onNext = { agreement ->
                agreementId = agreement.id!!
                agreementContentSubject.onNext(agreement.content!!)
            }
        ).addTo(disposables)
    }

    /**
     * Ignores the item's value and signals loginSettingsLoadStarted for every emission.
     */
    internal fun typingLoginSettings(): Consumer<Any> {
        return Consumer { loginSettingsLoadStarted.onNext(RxVoid.INSTANCE) }
    }

    /**
     * Completion-side counterpart of AgreementDoneConsumer; both emit loginSettingsLoadFinished.
     */
    internal inner class AgreementCompleteAction : Action {

        @Throws(Exception::class)
        override fun run() {
            loginSettingsLoadFinished.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * Accepts any item type. Every item emits loginSettingsLoadFinished, so a stream with three
     * items signals finished three times.
     */
    internal inner class AgreementDoneConsumer : Consumer<Any> {

        @Throws(Exception::class)
        override fun accept(o: Any) {
            loginSettingsLoadFinished.onNext(RxVoid.INSTANCE)
        }
    }

    internal inner class LoginSettingsHandler : (LoginSettings) -> Unit {

        override fun invoke(settings: LoginSettings) {
            // Stored before emitting, so an observer reacting synchronously to either navigation
            // signal already sees these settings.
            loginSettings = settings
            // uploadUserInformation routes to openValidateAccount; otherwise the create account screen is
            // requested.
            if (loginSettings.uploadUserInformation) {
                openValidateAccount.onNext(RxVoid.INSTANCE)
            } else {
                openCreateAccount.onNext(RxVoid.INSTANCE)
            }
        }
    }

    /**
     * A throwable with a null message is dropped, so nothing reaches errorMessages. The confirm
     * flows repeat this same check inline.
     */
    internal inner class ErrorMessageHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            val message = throwable.message
            if (message != null) {
                errorMessages.onNext(message)
            }
        }
    }

    /**
     * Confirms the agreement and nothing more. Success ends with registrationSucceeded, not with a
     * navigation signal.
     */
    internal inner class RetryAgreementFlow : (String) -> Unit {

        override fun invoke(userId: String) {
            // doOnSubscribe fires when subscribeBy attaches, before any result. doOnComplete runs
            // ahead of the subscriber's onComplete, so acceptFinished always comes before
            // registrationSucceeded.
            val confirm = agreementsRepository
                .confirmAgreement(agreementId, userId)
                .doOnSubscribe { acceptStarted.onNext(RxVoid.INSTANCE) }
                .doOnComplete { acceptFinished.onNext(RxVoid.INSTANCE) }
                .doOnError { acceptFinished.onNext(RxVoid.INSTANCE) }

            // No subscribeOn or observeOn is applied here, so the callbacks arrive on whatever
            // thread confirmAgreement's source emits on.
            confirm.subscribeBy(
                onError = { throwable ->
                    val message = throwable.message
                    if (message != null) {
                        errorMessages.onNext(message)
                    }
                },
                onComplete = { registrationSucceeded.onNext(RxVoid.INSTANCE) }
            ).addTo(disposables)
        }
    }

    /**
     * Runs two requests one after the other. The login settings request is built and subscribed
     * only inside the confirmation's onComplete, so a failed confirmation never loads settings. On
     * success the signals come in this order: acceptStarted, acceptFinished,
     * loginSettingsLoadStarted, openValidateAccount for each settings item, then
     * loginSettingsLoadFinished.
     */
    internal inner class AcceptAgreementFlow : (String) -> Unit {

        override fun invoke(userId: String) {
            // acceptFinished fires on both completion and error, so every acceptStarted is paired
            // with an end signal.
            val confirm = agreementsRepository.confirmAgreement(agreementId, userId)
                .doOnSubscribe { acceptStarted.onNext(RxVoid.INSTANCE) }
                .doOnComplete { acceptFinished.onNext(RxVoid.INSTANCE) }
                .doOnError { acceptFinished.onNext(RxVoid.INSTANCE) }

            // Once the agreement is confirmed, the login settings are fetched
            confirm.subscribeBy(
                onError = { throwable ->
                    val message = throwable.message
                    if (message != null) {
                        // Only the confirmation's error reaches this point. acceptFinished has
                        // already fired through doOnError.
                        errorMessages.onNext(message)
                    }
                },
                onComplete = {
                    val loginSettingsRequest = registrationRepository.getLoginSettings(companyId)
                        .doOnSubscribe { loginSettingsLoadStarted.onNext(RxVoid.INSTANCE) }
                        .doOnComplete { loginSettingsLoadFinished.onNext(RxVoid.INSTANCE) }
                        .doOnError { loginSettingsLoadFinished.onNext(RxVoid.INSTANCE) }

                    loginSettingsRequest.subscribeBy(
                        onError = { throwable ->
                            val message = throwable.message
                            if (message != null) {
                                // A failed settings load leaves loginSettings as it was and emits
                                // no navigation signal.
                                errorMessages.onNext(message)
                            }
                        },
                        onNext = { settings ->
                            loginSettings = settings
                            openValidateAccount.onNext(RxVoid.INSTANCE)
                        }
                    ).addTo(disposables)
                }
            ).addTo(disposables)
        }
    }

    /**
     * Accepts the agreement for the user by the registration type kept in registrationType: none (an
     * activated user who has not agreed) confirms only; "default" confirms and then loads the
     * login settings.
     */
    fun acceptAgreement(userId: String) {
        // registrationType is read at call time. Any value other than null or "default" matches no
        // branch, so no request runs and no signal fires.
        when (registrationType) {
            // Creates a new inner instance on each call and invokes it at once through its invoke
            // operator. That instance captures this view model's state.
            null -> RetryAgreementFlow()(userId)
            "default" -> AcceptAgreementFlow()(userId)
        }
    }

    companion object {

        /**
         * Holds the simple class name, "PrivacyPolicyViewModel".
         */
        val TAG: String = PrivacyPolicyViewModel::class.java.simpleName

        /**
         * Called when the web view starts loading the agreement; the spinner is already showing.
         */
        fun onPageStarted() {}
    }
}
