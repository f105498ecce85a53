/*
 * Login screen state and events: each UI-facing signal is a PublishSubject, and the nested handler
 * classes are small callbacks that push into those subjects when passed to Rx streams.
 * UserStatusHandler is the main branch point: it stores the user's ids and routes on statusCode,
 * and for "activated" it starts a privacy agreement request. That request runs on the io scheduler
 * and its result is observed on the main thread. Both of its callbacks are built around an
 * AsyncSubject, and that subject then drives the agreement start, finish, accept and decline
 * signals. userId and companyId are lateinit and are set only by UserStatusHandler, so reading
 * them before it runs throws UninitializedPropertyAccessException.
 */
package tech.lorririx.loginandregistration.modules.login

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.repositories.AgreementRepository
import tech.lorririx.android.core.repositories.LoginRepository
import tech.lorririx.android.core.repositories.OAuthRepository
import tech.lorririx.android.core.repositories.ValidateErrorHandler
import tech.lorririx.android.core.repositories.ValidateSuccessHandler
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.user.User
import tech.lorririx.loginandregistration.repositories.RegistrationRepository

class LoginViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "a"
    }

    /**
     * Carries Throwable messages to the view; a throwable whose message is null adds nothing here.
     */
    val errorMessages : PublishSubject<String> = PublishSubject.create()

    val destinations : PublishSubject<Class<*>> = PublishSubject.create()
    /**
     * These subjects carry RxVoid.INSTANCE as a value-less "it happened" signal; being
     * PublishSubjects, they give a subscriber only events emitted after it subscribed, so the view
     * must subscribe before the work it watches starts.
     */
    val agreementAccepted: PublishSubject<RxVoid> = PublishSubject.create()
    val agreementDeclined: PublishSubject<RxVoid> = PublishSubject.create()
    val loginStarted: PublishSubject<RxVoid> = PublishSubject.create()
    val loginFinished: PublishSubject<RxVoid> = PublishSubject.create()
    val agreementCheckStarted: PublishSubject<RxVoid> = PublishSubject.create()
    val agreementCheckFinished: PublishSubject<RxVoid> = PublishSubject.create()
    val failures: PublishSubject<RxVoid> = PublishSubject.create()
    val createAccountStarted: PublishSubject<RxVoid> = PublishSubject.create()
    val createAccountFinished: PublishSubject<RxVoid> = PublishSubject.create()
    val forgotPasswordStarted: PublishSubject<RxVoid> = PublishSubject.create()
    val forgotPasswordFinished: PublishSubject<RxVoid> = PublishSubject.create()
    val openForgotPassword: PublishSubject<RxVoid> = PublishSubject.create()
    val userApproved: PublishSubject<RxVoid> = PublishSubject.create()
    val userAdded: PublishSubject<RxVoid> = PublishSubject.create()
    val openVerifyAccount: PublishSubject<RxVoid> = PublishSubject.create()
    val orgLookupEnds: PublishSubject<RxVoid> = PublishSubject.create()
    val emptyCredentials: PublishSubject<RxVoid> = PublishSubject.create()

    var email = ""

    var password = ""

    lateinit var userId : String

    lateinit var companyId : String

    /**
     * The repositories are assigned object instances, and all but registrationRepository are
     * public vars that callers can reassign.
     */
    private var registrationRepository = RegistrationRepository

    var repository = AgreementRepository

    var loginRepository : LoginRepository = LoginRepository

    var oAuthRepository : OAuthRepository = OAuthRepository

    /**
     * Implements Function1 so an instance can be handed straight to subscribeBy as an onNext or
     * onSuccess callback.
     */
    internal class UserStatusHandler(private val viewModel : LoginViewModel) : Function1<User, Unit> {
        override fun invoke(user: User) {
            // The !! asserts throw NullPointerException on a missing id before any status is
            // examined, so no signal is emitted for such a user.
            viewModel.userId = user.userId!!
            viewModel.companyId = user.companyId!!
            // Matching is exact and case-sensitive; any status other than these three strings
            // emits nothing.
            when (user.statusCode) {
                "approved" -> viewModel.userApproved.onNext(RxVoid.INSTANCE)
                "added" -> viewModel.userAdded.onNext(RxVoid.INSTANCE)
                "activated" -> {
                    // Ask whether the user has already agreed to the privacy statement
                    val agreementSubject = AsyncSubject.create<Boolean>()
                    viewModel.repository.repositoryApi
                            .getUserAgreement(viewModel.userId, viewModel.companyId, "privacy_statement")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onError = ValidateErrorHandler(agreementSubject),
                                    onSuccess = ValidateSuccessHandler(agreementSubject))
                    // doOnSubscribe fires agreementCheckStarted on subscription, and RequestAction
                    // runs before the final handlers. For example, a result of true emits
                    // agreementCheckFinished and then agreementAccepted, while an error emits
                    // agreementCheckFinished and then the error message.
                    agreementSubject
                            .doOnSubscribe(SubscribeAction(viewModel))
                            .doOnNext(RequestAction(viewModel))
                            .doOnError(RequestAction(viewModel))
                            .subscribeBy(onError = ErrorLogHandler(viewModel),
                                    onNext = AgreementAcceptHandler(viewModel))
                }
            }
        }

    }

    internal class ErrorLogHandler(private val viewModel : LoginViewModel) : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            throwable.message?.let { viewModel.errorMessages.onNext(it) }
        }
    }

    internal class AgreementAcceptHandler(private val viewModel : LoginViewModel) : Function1<Boolean, Unit> {
        override fun invoke(accepted: Boolean) {
            if (accepted) {
                viewModel.agreementAccepted.onNext(RxVoid.INSTANCE)
            } else {
                viewModel.agreementDeclined.onNext(RxVoid.INSTANCE)
            }
        }
    }

    /**
     * Typed Consumer<Any> because doOnSubscribe passes a Disposable, which is ignored.
     */
    internal class SubscribeAction(private val viewModel : LoginViewModel) : Consumer<Any> {
        override fun accept(it: Any) {
            viewModel.agreementCheckStarted.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * Typed as Consumer<Any> so one class serves doOnNext (Boolean) and doOnError (Throwable).
     * agreementCheckFinished therefore fires whether the request succeeds or fails.
     */
    internal class RequestAction(private val viewModel : LoginViewModel) : Consumer<Any> {
        override fun accept(it: Any) {
            viewModel.agreementCheckFinished.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * failures is emitted before the message check, so it fires even when the throwable has no
     * message.
     */
    internal class FailureHandler(private val viewModel : LoginViewModel) : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            viewModel.failures.onNext(RxVoid.INSTANCE)
            throwable.message?.let { viewModel.errorMessages.onNext(it) }
        }
    }

    /**
     * T is the element type of the stream it is handed to; the value is ignored.
     */
    internal class LoadedHandler<T>(private val viewModel : LoginViewModel) : Consumer<T> {
        override fun accept(it: T) {
            viewModel.createAccountStarted.onNext(RxVoid.INSTANCE)
        }
    }

    internal class CompletionHandler<T>(private val viewModel : LoginViewModel) : Consumer<T> {
        override fun accept(it: T) {
            viewModel.createAccountFinished.onNext(RxVoid.INSTANCE)
        }
    }

    internal class CancelHandler<T>(private val viewModel : LoginViewModel) : Consumer<T> {
        override fun accept(it: T) {
            viewModel.forgotPasswordStarted.onNext(RxVoid.INSTANCE)
        }
    }

    internal class FinishHandler<T>(private val viewModel : LoginViewModel) : Consumer<T> {
        override fun accept(it: T) {
            viewModel.forgotPasswordFinished.onNext(RxVoid.INSTANCE)
        }
    }

    internal class LoadingHandler<T>(private val viewModel : LoginViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.loginFinished.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * Emits only the message, without the failures signal that FailureHandler adds.
     */
    internal class ErrorMessageFunction(private val viewModel : LoginViewModel) : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            throwable.message?.let { viewModel.errorMessages.onNext(it) }
        }
    }

    /**
     * A no-argument Function0, so it fits an onComplete slot in subscribeBy and opens account
     * verification when a stream completes.
     */
    internal class ApprovalShowAction(private val viewModel : LoginViewModel) : Function0<Unit> {
        override fun invoke() {
            viewModel.openVerifyAccount.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * Generic over T so the same class fits a doOnSubscribe or doOnNext of any element type.
     */
    internal class LoginStartHandler<T>(private val viewModel : LoginViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.loginStarted.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * Like ApprovalShowAction, usable as an onComplete callback; it signals that the
     * forgot-password view should open.
     */
    internal class RetryAction(private val viewModel : LoginViewModel) : Function0<Unit> {
        override fun invoke() {
            viewModel.openForgotPassword.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * Emits the same loginFinished signal as LoadingHandler.
     */
    internal class LoadingRetryHandler<T>(private val viewModel : LoginViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.loginFinished.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * Action form of FinishHandler for callbacks that receive no value, such as doOnComplete.
     */
    internal class FinishAction(private val viewModel : LoginViewModel) : Action {
        override fun run() {
            viewModel.forgotPasswordFinished.onNext(RxVoid.INSTANCE)
        }
    }

    /**
     * Action form of CompletionHandler, emitting createAccountFinished when a stream completes
     * rather than per item.
     */
    internal class CompletionAction(private val viewModel : LoginViewModel) : Action {
        override fun run() {
            viewModel.createAccountFinished.onNext(RxVoid.INSTANCE)
        }
    }

}
