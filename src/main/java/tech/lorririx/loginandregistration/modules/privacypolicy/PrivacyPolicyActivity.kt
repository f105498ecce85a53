/*
 * Shows an agreement as HTML in a WebView and lets the user accept it once a switch is turned on.
 * Intent extras are copied into the view model first, and the view model's subjects then drive the
 * screen: they load the HTML, show errors, show and hide two progress dialogs, and open the next
 * screen. The view model's fields (registration type, user, company, agreement and login settings)
 * are shared state: they are read when the Accept button is tapped and again when the next
 * activity's extras are built. Every subscription is added to `disposables`.
 */
package tech.lorririx.loginandregistration.modules.privacypolicy

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Switch

import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.ifNotNull
import tech.lorririx.android.core.utils.logout.AutoLogout
import tech.lorririx.loginandregistration.R
import tech.lorririx.loginandregistration.modules.createaccount.CreateAccountActivity
import tech.lorririx.loginandregistration.modules.login.LoginActivity
import tech.lorririx.loginandregistration.modules.validateaccount.ValidateAccountActivity

class PrivacyPolicyActivity : BaseActivity(false) {
    /**
     * A new view model is created with each activity instance, so its fields start over whenever
     * the activity is recreated.
     */
    override val viewModel = PrivacyPolicyViewModel()

    /**
     * Both progress dialogs are lazy. A dismiss event that arrives before any show event still
     * creates the dialog, and then dismisses it at once.
     */
    private val confirmAgreementProgress by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.accept_agreement_progress_message))
    }

    private val getLoginSettingsProgress by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.get_login_settings_progress_message))
    }

    override val screenName = "Privacy Policy Activity"

    override val layoutResId = R.layout.activity_privacy_policy

    override val snackbarViewId = R.id.corPrivacyPolicy

    override fun onBeforeContentView() {
        // The hasExtra checks keep the view model's existing values when an extra is absent;
        // company_id is read unconditionally and is null when missing.
        if (intent.hasExtra("registration_type"))
            viewModel.registrationType = intent.getStringExtra("registration_type")
        if (intent.hasExtra("user_id"))
            viewModel.userId = intent.getStringExtra("user_id")

        viewModel.companyId = intent.getStringExtra("company_id")
    }

    override fun onAfterContentView() {
        // Only the page start and page finish callbacks are overridden.
        val privacyPolicyWebViewClient = object: WebViewClient() {
            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)

                // This calls `onPageStarted` on the `PrivacyPolicyViewModel` class, not on the
                // `viewModel` instance.
                PrivacyPolicyViewModel.onPageStarted()
            }

            // This does not call `super`. It swaps the spinner for the scroll view each time a
            // load finishes, so the content stays hidden until the first HTML load completes.
            override fun onPageFinished(view: WebView?, s: String?) {
                findViewById<ProgressBar>(R.id.prgSpinner).visibility = View.GONE
                findViewById<NestedScrollView>(R.id.scrContent).visibility = View.VISIBLE
            }
        }

        // The client is set on the same WebView that the `agreementContentSubject` observer loads
        // into, so page start and finish for that HTML go through it.
        findViewById<WebView>(R.id.webContent).webViewClient = privacyPolicyWebViewClient

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle(R.string.privacy_policy_title)
    }

    override fun setupObservers() {
        viewModel.errorMessages.subscribeBy(
            onNext = {
                val title = getString(R.string.error_dialog_title)
                DialogUtils.showAlertDialog(this, title, it)
            }
        ).addTo(disposables)

        // Each emission replaces the whole page with the emitted HTML string, sent with the
        // text/html type and UTF-8 encoding.
        viewModel.agreementContentSubject.subscribeBy(
            onNext = {
                val privacyPolicyWebView = findViewById<WebView>(R.id.webContent)
                privacyPolicyWebView.loadData(it, "text/html", "UTF-8")
            }
        ).addTo(disposables)

        // The browsable VIEW intent is started with NEW_TASK and CLEAR_TASK, so whatever handles
        // the URI opens in a fresh task rather than on top of this screen.
        viewModel.registrationSucceeded.subscribeBy(
            onNext = {
                val openToDashboard = Intent(Intent.ACTION_VIEW, Uri.parse("https://web-app.example/main"))
                openToDashboard.addCategory(Intent.CATEGORY_BROWSABLE)
                openToDashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                openToDashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                openToDashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(openToDashboard)
            }
        ).addTo(disposables)

        // These extras use the same key-to-field pairing that onBeforeContentView reads
        // ("registration_type" to registrationType, "user_id" to userId), so the next screen
        // receives the values under the keys it was given.
        viewModel.openValidateAccount.subscribeBy(
            onNext = {
                val login = Intent(this, ValidateAccountActivity::class.java)
                    .putExtra("agreement_id", viewModel.agreementId)
                    .putExtra("company_id", viewModel.companyId)
                    .putExtra("registration_type", viewModel.registrationType)
                    .putExtra(
                        "login_settings",
                        Gson().toJson(viewModel.loginSettings)
                    ).putExtra("user_id", viewModel.userId)
                startActivity(login)
            }
        ).addTo(disposables)

        // The registration type is always the literal "open" here, and no `user_id` is passed.
        // `Gson().toJson` turns a null `loginSettings` into the text "null" and does not throw.
        viewModel.openCreateAccount.subscribeBy(
            onNext = {
                val createAccountScreen = Intent(this, CreateAccountActivity::class.java)
                    .putExtra("agreement_id", viewModel.agreementId)
                    .putExtra("company_id", viewModel.companyId)
                    .putExtra("registration_type", "open")
                    .putExtra(
                        "login_settings",
                        Gson().toJson(viewModel.loginSettings)
                    )
                startActivity(createAccountScreen)
            }
        ).addTo(disposables)

        // The dialog cannot be cancelled, so leaving is only possible through its action. That
        // action uses CLEAR_TOP, which removes the activities above an existing LoginActivity in
        // the task.
        viewModel.agreementFailed.subscribeBy(
            onNext = {
                val title = getString(R.string.error_dialog_title)
                val message = getString(R.string.privacy_policy_failed_message)
                DialogUtils.showAlertDialog(this, title, message, onAction = {
                    val home = Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(home)
                }, cancelable = false)
            }
        ).addTo(disposables)

        // Each progress dialog is shown and hidden by its own pair of events: acceptStarted with
        // acceptFinished, and loginSettingsLoadStarted with loginSettingsLoadFinished.
        viewModel.acceptStarted.subscribeBy(
            onNext = {
                confirmAgreementProgress.show()
            }
        ).addTo(disposables)

        // Dismissing a dialog that is not showing does nothing, so a finish event without a start
        // event is harmless.
        viewModel.acceptFinished.subscribeBy(
            onNext = {
                confirmAgreementProgress.dismiss()
            }
        ).addTo(disposables)

        viewModel.loginSettingsLoadStarted.subscribeBy(
            onNext = {
                getLoginSettingsProgress.show()
            }
        ).addTo(disposables)

        // For the "open" path, this event is sent on both completion and error, so the dialog
        // closes either way.
        viewModel.loginSettingsLoadFinished.subscribeBy(
            onNext = {
                getLoginSettingsProgress.dismiss()
            }
        ).addTo(disposables)
    }

    override fun initViews() {
        // RxBinding's `checkedChanges` emits the switch's current state as soon as it is
        // subscribed. The Accept button therefore matches the switch from the start, not only
        // after the first toggle.
        val onAgreementConfirmationChecked = findViewById<Switch>(R.id.swtAgreement).checkedChanges()
        onAgreementConfirmationChecked.subscribeBy(
            onNext = {
                val acceptButton = findViewById<Button>(R.id.btnAccept)
                acceptButton.isEnabled = it
            }
        ).addTo(disposables)

        val onAcceptButtonClicked = findViewById<Button>(R.id.btnAccept).clicks()
        // In the "open" branch, each tap subscribes a new `getLoginSettings` request and adds it
        // to `disposables`. Two quick taps run two requests and send two start events. Errors go
        // to `viewModel.ErrorMessageHandler()`, and emitted settings go to
        // `viewModel.LoginSettingsHandler()`.
        onAcceptButtonClicked.subscribeBy(
            onNext = {
                // The registration type decides how the agreement is accepted
                when (viewModel.registrationType) {
                    // A null registration type and "default" both accept the agreement with
                    // userId, and only when it is non-null; "open" fetches login settings
                    // first and goes on by upload_user_information; any other value does nothing.
                    null -> ifNotNull(viewModel.userId) { viewModel.acceptAgreement(it) }
                    "default" -> ifNotNull(viewModel.userId) { viewModel.acceptAgreement(it) }
                    "open" -> viewModel.registrationRepository.getLoginSettings(viewModel.companyId)
                        .doOnSubscribe { viewModel.loginSettingsLoadStarted.onNext(RxVoid.INSTANCE) }
                        .doOnComplete { viewModel.loginSettingsLoadFinished.onNext(RxVoid.INSTANCE) }
                        .doOnError { viewModel.loginSettingsLoadFinished.onNext(RxVoid.INSTANCE) }
                        .subscribeBy(
                            onError = viewModel.ErrorMessageHandler(),
                            onNext = viewModel.LoginSettingsHandler()
                        ).addTo(disposables)
                }
            }
        ).addTo(disposables)

        val onCancelButtonClicked = findViewById<Button>(R.id.btnCancel).clicks()
        // Cancel and back both go through the same confirmation, so neither leaves the screen
        // without asking.
        onCancelButtonClicked.subscribeBy(
            onNext = {
                confirmExit()
            }
        ).addTo(disposables)
    }

    /**
     * `super.onBackPressed()` is not called, so the back key never finishes the activity on its
     * own.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    private fun confirmExit() {
        val title = getString(R.string.confirmation)
        val message = getString(R.string.privacy_policy_confirmation_message)

        // Only the positive button has an action, and it calls `AutoLogout.logout()`. Dismissing
        // the dialog any other way leaves the user on this screen.
        DialogUtils.showConfirmDialog(this, title, message, onPositive = {
            AutoLogout.logout()
        })
    }
}
