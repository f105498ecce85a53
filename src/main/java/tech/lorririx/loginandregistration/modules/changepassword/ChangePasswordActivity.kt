/*
 * Runs a password change screen where the user types the current password, a new password and its
 * repeat. Each edit is pushed into ChangePasswordViewModel and checked again at once. The view
 * model's validation events come back as error texts on each field, and its request, success and
 * error subjects drive a progress dialog and alert dialogs. A button click re-runs all three
 * checks and builds a ChangePasswordRequest with the stored user id. The repository result is then
 * fed through a local PublishSubject into those view model subjects. When the screen was opened
 * from login, Back asks for confirmation and logs out instead of leaving.
 */
package tech.lorririx.loginandregistration.modules.changepassword

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.widget.EditText
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlinx.android.synthetic.main.activity_change_password.*
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.logout.AutoLogout
import tech.lorririx.loginandregistration.R
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ChangePasswordRequest

class ChangePasswordActivity : BaseActivity(false) {

    /**
     * Set in onBeforeContentView from the intent extra and read only by onBackPressed; reading it
     * before that hook runs throws UninitializedPropertyAccessException.
     */
    lateinit var source: String

    override val viewModel = ChangePasswordViewModel()

    /**
     * Created on first use, which is the first requestStarted emission; show and dismiss then act
     * on this same dialog instance.
     */
    private val changePasswordProgress: ProgressDialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.change_password_progress_message))
    }

    override val screenName: String
        get() {
            return "Change Password Activity"
        }

    override val layoutResId: Int
        get() {
            return R.layout.activity_change_password
        }

    override val snackbarViewId: Int
        get() {
            return R.id.corChangePassword
        }

    override fun onBeforeContentView() {
        // The !! throws a NullPointerException if the activity is started with no extras at all.
        source = intent.extras!!.getString("change_password_source")
    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returning false without calling super means the Up arrow enabled in onAfterContentView
     * performs no navigation here.
     */
    override fun onSupportNavigateUp(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Only the exact value "login" gets the confirmation; any other source falls through to
        // the default back handling.
        if (source == "login") {
            val confirmMessage = getString(R.string.registration_go_back_confirmation_message)
            val yesText = getString(R.string.yes)
            val noText = getString(R.string.no)
            DialogUtils.showConfirmDialog(this, "", confirmMessage, yesText, noText, { AutoLogout.logout() })
            // Skipping super keeps the activity open while the dialog is shown; leaving happens
            // only through the logout in the lambda.
            return
        }
        super.onBackPressed()
    }

    override fun setupObservers() {
        // Every emitted message opens a new alert, including an empty string when a failure
        // carried no message.
        viewModel.errorMessages
                .subscribeBy(onNext = { message: String ->
                    DialogUtils.showAlertDialog(
                            this@ChangePasswordActivity,
                            getString(R.string.error_dialog_title),
                            message
                    )
                })
                .addTo(disposables)

        // After a successful change, the success dialog's action opens a web page in an external
        // viewer rather than closing this screen.
        viewModel.passwordChanged
                .subscribeBy(onNext = {
                    DialogUtils.showAlertDialog(
                            context = this@ChangePasswordActivity,
                            title = getString(R.string.success_dialog_title),
                            message = getString(R.string.change_password_success_dialog_message),
                            onAction = {
                                with(Intent(Intent.ACTION_VIEW, Uri.parse("https://webapp.example/main"))) {
                                    // BROWSABLE limits the targets to activities that accept links
                                    // opened from a browser. SINGLE_TOP reuses the target if it is
                                    // already on top of its task.
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    startActivity(this)
                                }
                            }
                    )
                })
                .addTo(disposables)

        // true maps to the required-field text and false to an empty string, so filling the field
        // replaces the error with an empty message.
        viewModel.currentPasswordEmptyEvents
                .map {
                    if (it) getString(R.string.required_field_error) else ""
                }
                .subscribeBy(onNext = { message: String ->
                    etlOldPassword.setErrorText(message)
                })
                .addTo(disposables)

        viewModel.newPasswordEmptyEvents
                .map {
                    if (it) getString(R.string.required_field_error) else ""
                }
                .subscribeBy(onNext = { message: String ->
                    etlNewPassword.setErrorText(message)
                })
                .addTo(disposables)

        viewModel.repeatEmptyEvents
                .map {
                    if (it) getString(R.string.required_field_error) else ""
                }
                .subscribeBy(onNext = { message: String ->
                    etlNewPasswordVerify.setErrorText(message)
                })
                .addTo(disposables)

        // repeatEmptyEvents and repeatMismatchEvents both write to the same etlNewPasswordVerify
        // error text, so whichever emits later decides what is shown.
        viewModel.repeatMismatchEvents
                .map {
                    if (it) getString(R.string.new_password_match_error) else ""
                }
                .subscribeBy(onNext = { message: String ->
                    etlNewPasswordVerify.setErrorText(message)
                })
                .addTo(disposables)

        viewModel.requestStarted
                .subscribeBy(onNext = {
                    changePasswordProgress.show()
                })
                .addTo(disposables)

        viewModel.requestFinished
                .subscribeBy(onNext = {
                    changePasswordProgress.dismiss()
                })
                .addTo(disposables)
    }

    override fun initViews() {
        // skipInitialValue stops the view model from being fed and checked with the initial empty
        // text on subscription, so no required error shows before the user types.
        RxTextView.textChanges(etlOldPassword.edtInput)
                .skipInitialValue()
                .map { it.toString() }
                .subscribeBy(onNext = { text ->
                    viewModel.currentPassword = text
                    viewModel.checkCurrentPassword()
                })
                .addTo(disposables)

        RxTextView.textChanges(etlNewPassword.edtInput)
                .skipInitialValue()
                .map { it.toString() }
                .subscribeBy(onNext = { text ->
                    viewModel.newPassword = text
                    viewModel.checkNewPassword()
                })
                .addTo(disposables)

        RxTextView.textChanges(etlNewPasswordVerify.edtInput)
                .skipInitialValue()
                .map { it.toString() }
                .subscribeBy(onNext = { text ->
                    viewModel.repeatPassword = text
                    viewModel.checkRepeatPassword()
                })
                .addTo(disposables)

        // The checks run again here because a field that was never edited has never been checked.
        // Without this, its flags would not match the current text.
        RxView.clicks(btnChangePassword)
                .subscribeBy(onNext = {
                    viewModel.checkCurrentPassword()
                    viewModel.checkNewPassword()
                    viewModel.checkRepeatPassword()
                    if (!viewModel.currentPasswordEmpty && !viewModel.newPasswordEmpty && !viewModel.repeatInvalid) {
                        // Reached only when none of the three view model flags is set after the
                        // checks above.
                        val repository = viewModel.repository
                        // A new subject is made on each click, so a result from an earlier click
                        // never reaches this click's observers.
                        val success = PublishSubject.create<Boolean>()
                        // A missing user falls through to the else branch.
                        val userId = AppPrefs.user?.userId
                        if (userId != null) {
                            // The request holds the three typed texts and the user id. Its last
                            // argument is a fresh random UUID string, so no two clicks send the
                            // same value.
                            val request = ChangePasswordRequest(
                                    viewModel.currentPassword,
                                    viewModel.newPassword,
                                    viewModel.repeatPassword,
                                    userId,
                                    UUID.randomUUID().toString()
                            )
                            // Each repository emission becomes a true on the subject and an error
                            // is passed on as is. Completion is not forwarded, so the subject
                            // never completes.
                            repository.changePassword(request)
                                    .subscribeBy(
                                            onError = { success.onError(it) },
                                            onNext = { success.onNext(true) }
                                    )
                                    .addTo(disposables)
                        } else {
                            // Without a signed-in user the request cannot be made, so the session is ended
                            success.onError(Throwable())
                            // The subject already holds the error at this point, so the logout
                            // runs after the failure has been signalled.
                            AutoLogout.logout()
                        }
                        // The API result is observed on the main thread, which is busy running
                        // this click handler, so it cannot reach the subject before this
                        // subscription. In the no-user branch the error is already stored, and a
                        // late PublishSubject subscriber receives it at once, so the error path
                        // still runs.
                        success
                                .doOnSubscribe {
                                    // The requestStarted observer shows the progress dialog. The
                                    // requestFinished calls below dismiss it on either outcome, and do
                                    // so before the success or error dialog opens.
                                    viewModel.requestStarted.onNext(Marker)
                                }
                                .doOnNext {
                                    // Dismissing here, before the outer onNext, closes the
                                    // progress dialog before the success dialog opens.
                                    viewModel.requestFinished.onNext(Marker)
                                }
                                .doOnError {
                                    // The no-user branch's Throwable() has no message, so the
                                    // error observer gets an empty string and the alert opens with
                                    // an empty body.
                                    viewModel.requestFinished.onNext(Marker)
                                }
                                .subscribeBy(
                                        onNext = {
                                            viewModel.passwordChanged.onNext(Marker)
                                        },
                                        onError = { t: Throwable ->
                                            viewModel.errorMessages.onNext(t.message ?: "")
                                        }
                                )
                                .addTo(disposables)
                    }
                })
                .addTo(disposables)

        // Focus changes skip their initial value, so clearIfEmpty runs only on real focus gains
        // and losses.
        RxView.focusChanges(etlOldPassword.edtInput)
                .skipInitialValue()
                .subscribeBy(onNext = { hasFocus ->
                    clearIfEmpty(hasFocus, etlOldPassword.edtInput)
                })
                .addTo(disposables)

        RxView.focusChanges(etlNewPassword.edtInput)
                .skipInitialValue()
                .subscribeBy(onNext = { hasFocus: Boolean ->
                    clearIfEmpty(hasFocus, etlNewPassword.edtInput)
                })
                .addTo(disposables)

        RxView.focusChanges(etlNewPasswordVerify.edtInput)
                .skipInitialValue()
                .subscribeBy(onNext = { hasFocus: Boolean ->
                    clearIfEmpty(hasFocus, etlNewPasswordVerify.edtInput)
                })
                .addTo(disposables)
    }

    // Re-sets the text of an empty field once it loses focus.
    fun clearIfEmpty(hasFocus: Boolean, editText: EditText) {
        // The non-short-circuit and evaluates both operands, which is harmless here. When a field
        // that was left empty loses focus, setText fires the field's text watcher. The matching
        // textChanges stream then emits "" and re-runs that field's check, so the required-field
        // error appears without any typing.
        if (!hasFocus and editText.text.isEmpty()) {
            editText.setText(SpannableStringBuilder(""))
        }
    }

    /**
     * Looks up the child with id edtInput on every access. Each of the three layouts has its own
     * child with that id, so the receiver decides which field is returned.
     */
    private val StormEditTextLayout.edtInput: EditText
        get() = findViewById(R.id.edtInput)
}
