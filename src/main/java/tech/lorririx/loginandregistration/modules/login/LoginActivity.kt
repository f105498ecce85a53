package tech.lorririx.loginandregistration.modules.login

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

import java.util.UUID

import kotlinx.android.synthetic.main.activity_login.*

import tech.lorririx.android.core.R as CoreR
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.common.AppConfig
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.repositories.LoginRepository.LoginErrorHandler
import tech.lorririx.android.core.repositories.LoginRepository.LoginSuccessHandler
import tech.lorririx.android.core.repositories.networking.login.request.LoginRequest
import tech.lorririx.android.core.user.User as LoginResult
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.PageBundleFactory
import tech.lorririx.loginandregistration.R
import tech.lorririx.loginandregistration.modules.changepassword.ChangePasswordActivity
import tech.lorririx.loginandregistration.modules.forgotpassword.ForgotPasswordActivity
import tech.lorririx.loginandregistration.modules.privacypolicy.PrivacyPolicyActivity
import tech.lorririx.loginandregistration.modules.verifyaccount.VerifyAccountActivity

/**
 * Activity to handle all views and interactions for the Login screen.
 */
class LoginActivity : BaseActivity(false) {

    override val screenName = "Login Activity"
    /**
     * A new view model is created with each activity instance, so typed input and ids from a login
     * do not outlive it.
     */
    override val viewModel = LoginViewModel()
    override val layoutResId = R.layout.activity_login
    override val snackbarViewId = R.id.corLogin

    /**
     * Each flow has its own dialog, so a cancel from one flow never hides another flow's dialog.
     * The lazy delegate builds a dialog on first use, whether that use is show or cancel.
     */
    private val loginProgressDialog: ProgressDialog by lazy {
        DialogUtils.createProgressDialog(this,
            getString(R.string.logging_in_progress_message))
    }

    private val checkUserAgreementProgressDialog: ProgressDialog by lazy {
        DialogUtils.createProgressDialog(this,
            getString(R.string.check_user_agreement_progress_message))
    }

    private val createAccountProgressDialog: ProgressDialog by lazy {
        DialogUtils.createProgressDialog(this,
            getString(R.string.create_account_progress_message))
    }

    private val forgotPasswordProgressDialog: ProgressDialog by lazy {
        DialogUtils.createProgressDialog(this,
            getString(R.string.forgot_password_progress_message))
    }

    /**
     * Every show or hide below is tied to its own view model stream. Most subscriptions go into
     * disposables so they end with the activity's disposables.
     */
    override fun setupObservers() {
        // Registers an observer to handle all error messages.
        viewModel.errorMessages
            .subscribeBy(onNext = { message ->
                DialogUtils.showAlertDialog(
                    context = this,
                    title = getString(R.string.error_dialog_title),
                    message = message)
            })
            .addTo(disposables)

        // Registers an observer to open the requested activity.
        viewModel.destinations
            .subscribeBy(onNext = { destination ->
                startActivity(Intent(this, destination))
            })
            .addTo(disposables)

        // Shows the login progress dialog.
        viewModel.loginStarted
            .subscribeBy(onNext = { loginProgressDialog.show() })
            .addTo(disposables)

        // Hides the login progress dialog.
        viewModel.loginFinished
            .subscribeBy(onNext = { loginProgressDialog.cancel() })
            .addTo(disposables)

        // Shows the user agreement check progress dialog.
        viewModel.agreementCheckStarted
            .subscribeBy(onNext = { checkUserAgreementProgressDialog.show() })
            .addTo(disposables)

        // Hides the user agreement check progress dialog.
        viewModel.agreementCheckFinished
            .subscribeBy(onNext = { checkUserAgreementProgressDialog.cancel() })
            .addTo(disposables)

        // Shows the create account progress dialog.
        viewModel.createAccountStarted
            .subscribeBy(onNext = { createAccountProgressDialog.show() })
            .addTo(disposables)

        // Hides the create account progress dialog.
        viewModel.createAccountFinished
            .subscribeBy(onNext = { createAccountProgressDialog.cancel() })
            .addTo(disposables)

        // Opens the landing page and closes this screen.
        viewModel.agreementAccepted
            .subscribeBy(onNext = {
                val scheme = getString(CoreR.string.scheme)
                val landingPage = getString(CoreR.string.landing_page)
                val host = "landing.example"
                val landingPageUri = Uri.parse("$scheme://$host/$landingPage")
                val intent = Intent(Intent.ACTION_VIEW, landingPageUri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                startActivity(intent)
                finish()
            })
            .addTo(disposables)

        // Opens the account verification screen.
        viewModel.openVerifyAccount
            .subscribeBy(onNext = { startActivity(Intent(this, VerifyAccountActivity::class.java)) })
            .addTo(disposables)

        // Opens the privacy policy screen for a default registration.
        viewModel.userAdded
            .subscribeBy(onNext = {
                val intent = Intent(this, PrivacyPolicyActivity::class.java)
                    .putExtra("registration_type", "default")
                    .putExtra("company_id", viewModel.companyId)
                    .putExtra("user_id", viewModel.userId)
                startActivity(intent)
            })
            .addTo(disposables)

        // Opens the change password screen.
        viewModel.userApproved
            .subscribeBy(onNext = {
                val intent = Intent(this, ChangePasswordActivity::class.java)
                    .putExtra("change_password_source", "login")
                    .putExtra("user_id", viewModel.userId)
                startActivity(intent)
            })
            .addTo(disposables)

        // Opens the privacy policy screen.
        viewModel.agreementDeclined
            .subscribeBy(onNext = {
                val intent = Intent(this, PrivacyPolicyActivity::class.java)
                    .putExtra("company_id", viewModel.companyId)
                    .putExtra("user_id", viewModel.userId)
                startActivity(intent)
            })
            .addTo(disposables)

        // Shows an error when the email or password is empty.
        viewModel.emptyCredentials
            .subscribeBy(onNext = {
                DialogUtils.showAlertDialog(
                    context = this,
                    title = getString(R.string.error_dialog_title),
                    message = getString(R.string.email_password_empty_error_message))
            })
            .addTo(disposables)

        // Registers an observer to track failures.
        viewModel.failures
            .subscribeBy(onNext = {
                mixpanel.track("login_failed")
                firebaseAnalytics.logEvent(
                    "login_failed",
                    PageBundleFactory.createPageBundle(screenName))
            })
            .addTo(disposables)

        // Shows the forgot password progress dialog.
        viewModel.forgotPasswordStarted
            .subscribeBy(onNext = { forgotPasswordProgressDialog.show() })
            .addTo(disposables)

        // Hides the forgot password progress dialog.
        viewModel.forgotPasswordFinished
            .subscribeBy(onNext = { forgotPasswordProgressDialog.cancel() })
            .addTo(disposables)

        // Opens the forgot password screen.
        viewModel.openForgotPassword
            .subscribeBy(onNext = { startActivity(Intent(this, ForgotPasswordActivity::class.java)) })
            .addTo(disposables)
    }

    /**
     * RxBinding's textChanges emits the current text as soon as it is subscribed, so the view
     * model's email and password match the fields before any typing, including text restored into
     * them.
     */
    override fun initViews() {
        // Add a Change Listener to EditText to capture strings as it is entered.
        RxTextView.textChanges(edtEmail)
            .map { input -> input.toString() }
            .subscribeBy(onNext = { viewModel.email = it })
            .addTo(disposables)

        // Add a Change Listener to EditText to capture strings as it is entered.
        RxTextView.textChanges(edtPassword)
            .map { input -> input.toString() }
            .subscribeBy(onNext = { viewModel.password = it })
            .addTo(disposables)

        // Add a Click Listener to Button to submit input.
        RxView.clicks(btnLogin)
            .subscribeBy(onNext = {
                if (viewModel.email.isNotEmpty() && viewModel.password.isNotEmpty()) {
                    val username = viewModel.email
                    val password = viewModel.password
                    // The API result is relayed through this subject to the view model handlers.
                    val loginSubject = AsyncSubject.create<LoginResult>()
                    // A fresh device id is made on every tap and given to both the request and
                    // LoginSuccessHandler, so both see the same value; nothing keeps it between
                    // attempts.
                    val deviceId = UUID.randomUUID().toString()
                    // Client id and secret come from AppConfig on each tap rather than being kept
                    // in this activity.
                    val clientId = AppConfig.clientId()
                    val clientSecret = AppConfig.clientSecret()
                    // The request id is a second random UUID, separate from the device id, so two
                    // logins from one tap sequence never share it.
                    val requestId = UUID.randomUUID().toString()
                    // LoginRequest takes these strings by position in the order client id, client
                    // secret, password, request id, device id, username; swapping any two still
                    // compiles, so keep this order in step with the constructor.
                    val loginRequest = LoginRequest(clientId, clientSecret, password, requestId, deviceId, username)
                    viewModel.loginRepository.repositoryApi.login(loginRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(LoginErrorHandler(loginSubject), LoginSuccessHandler(deviceId, loginSubject))
                        .addTo(disposables)
                    // AsyncSubject passes on only its last value, and only once the subject
                    // completes; a subscriber that arrives after that still gets the value, so
                    // results are not lost even though this chain subscribes after the request has
                    // started.
                    loginSubject
                        .doOnSubscribe(LoginViewModel.LoginStartHandler(viewModel))
                        .doOnNext(LoginViewModel.LoadingHandler(viewModel))
                        .doOnError(LoginViewModel.LoadingRetryHandler(viewModel))
                        .subscribeBy(LoginViewModel.FailureHandler(viewModel), onNext = LoginViewModel.UserStatusHandler(viewModel))
                        .addTo(disposables)
                } else {
                    // An empty email or password never reaches the network; the Marker on
                    // emptyCredentials triggers the empty-field alert set up in setupObservers. The
                    // check uses isNotEmpty, so input made only of spaces still counts as filled.
                    viewModel.emptyCredentials.onNext(Marker)
                }
            })
            .addTo(disposables)

        // Add a Click Listener to Button to request an access token.
        RxView.clicks(btnCreateAccount)
            .subscribeBy(onNext = {
                viewModel.oAuthRepository.requestAccessToken()
                    .doOnSubscribe(LoginViewModel.LoadedHandler(viewModel))
                    .doOnError(LoginViewModel.CompletionHandler(viewModel))
                    .doOnComplete(LoginViewModel.CompletionAction(viewModel))
                    .subscribeBy(LoginViewModel.ErrorMessageFunction(viewModel), LoginViewModel.ApprovalShowAction(viewModel))
                    .addTo(disposables)
            })
            .addTo(disposables)

        // Add a Click Listener to TextView to request an access token.
        RxView.clicks(txtForgotPassword)
            .subscribeBy(onNext = {
                viewModel.oAuthRepository.requestAccessToken()
                    .doOnSubscribe(LoginViewModel.CancelHandler(viewModel))
                    .doOnError(LoginViewModel.FinishHandler(viewModel))
                    .doOnComplete(LoginViewModel.FinishAction(viewModel))
                    .subscribeBy(LoginViewModel.ErrorLogHandler(viewModel), LoginViewModel.RetryAction(viewModel))
                    .addTo(disposables)
            })
            .addTo(disposables)
    }
}
