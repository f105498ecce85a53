/*
 * Collects an employee number, TIN, SSS number and birthday, checks that the enabled ones are
 * filled in, sends them through the view model's repository and routes the user according to the
 * result. Launch extras are copied into the view model first. setupObservers turns view-model
 * subjects into navigation, dialogs and field errors, and initViews feeds user input back into the
 * view model. The view model holds the shared state: field texts, empty flags and enabled
 * registration types. Every subscription goes into disposables.
 */
package tech.lorririx.loginandregistration.modules.validateaccount

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText

import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

import java.util.GregorianCalendar

import kotlinx.android.synthetic.main.activity_validate_account.*

import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.user.LoginSettings
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.loginandregistration.R
import tech.lorririx.loginandregistration.modules.changepassword.ChangePasswordActivity
import tech.lorririx.loginandregistration.modules.createaccount.CreateAccountActivity
import tech.lorririx.loginandregistration.modules.login.LoginActivity
import tech.lorririx.loginandregistration.repositories.networking.registration.request.ValidateUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.response.ValidateUserResponse

class ValidateAccountActivity : BaseActivity(
        trackScreenView = false
) {

    override val screenName: String
        get() = "Validate Account Activity"

    override val snackbarViewId = R.id.corValidateAccount
    override val layoutResId = R.layout.activity_validate_account
    /**
     * Assigned in onAfterContentView; reading it before then, for example from the birthday click
     * handler, throws UninitializedPropertyAccessException.
     */
    lateinit var datePickerDialog: DatePickerDialog

    override val viewModel = ValidateAccountViewModel()
    /**
     * Built on the first loadingStartedTrigger and reused afterwards, because
     * loadingFinishedTrigger calls hide rather than dismiss.
     */
    private val validateProgress: ProgressDialog by lazy {
        DialogUtils.createProgressDialog(this,
                getString(R.string.validating_progress_message))
    }

    /**
     * Every extra except user_id is read unconditionally, so a missing key leaves null in the view
     * model. The login settings arrive as a JSON string and are parsed with Gson.
     */
    override fun onBeforeContentView() {
        viewModel.registrationType =
                intent.getStringExtra("registration_type")
        viewModel.companyId =
                intent.getStringExtra("company_id")
        viewModel.agreementId =
                intent.getStringExtra("agreement_id")
        viewModel.loginSettings =
                Gson().fromJson(intent.getStringExtra("login_settings"), LoginSettings::class.java)

        // Guarded so that a newAccountId already held by the view model is kept when the extra is
        // absent.
        if (intent.hasExtra("user_id")) {
            viewModel.newAccountId =
                    intent.getStringExtra("user_id")
        }
    }

    /**
     * Tell OS back button press is overridden
     */
    override fun onBackPressed() {
        // Back never closes the screen directly; leaving happens only through the confirmation
        // dialog.
        showGoBackDialog()
    }

    /**
     * Show dialog asking if user really wants to stop account activation
     */
    private fun showGoBackDialog() {
        val message =
                getString(R.string.registration_go_back_confirmation_message)

        val positiveStringRes =
                getString(R.string.yes)

        val negativeStringRes =
                getString(R.string.no)

        // The title is empty and only the positive choice has an action. FLAG_ACTIVITY_CLEAR_TOP
        // removes the activities above an existing LoginActivity in the task instead of stacking a
        // new one on top.
        DialogUtils.showConfirmDialog(this, "", message, positiveStringRes, negativeStringRes,
                onPositive = {
                    startActivity(Intent(this, LoginActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                })
    }

    override fun setupObservers() {
        // Forwards the identifiers received at launch and serializes the login settings back to
        // JSON, the same form in which they arrived.
        viewModel.openRegistrationTrigger.subscribeBy {
            startActivity(Intent(this, CreateAccountActivity::class.java)
                    .putExtra("user_id", viewModel.newAccountId)
                    .putExtra("agreement_id", viewModel.agreementId)
                    .putExtra("company_id", viewModel.companyId)
                    .putExtra("login_settings", Gson()
                            .toJson(viewModel.loginSettings)))
        }.addTo(disposables)

        viewModel.defaultRegistrationTrigger.subscribeBy {
            startActivity(Intent(this, ChangePasswordActivity::class.java)
                    .putExtra("user_id", viewModel.newAccountId)
                    .putExtra("change_password_source",
                            "login"))
        }.addTo(disposables)

        // Completion reuses the go-back confirmation, so the user leaves through the same dialog
        // as the back button.
        viewModel.registrationCompleteTrigger.subscribeBy {
            showGoBackDialog()
        }.addTo(disposables)

        viewModel.birthdayTextSubject.subscribeBy {
            etlBirthday.findViewById<EditText>(R.id.edtInput)
                    .setText(it)
        }.addTo(disposables)

        // A true flag becomes the required-field message and false becomes an empty string, which
        // clears the error. The same mapping is repeated below for TIN, SSS and birthday.
        viewModel.employeeNumberEmpty.map {
            when (it) {
                true -> getString(R.string.required_field_error)
                false -> ""
            }
        }.subscribeBy {
            etlEmployeeNumber.setErrorText(it)
        }.addTo(disposables)

        viewModel.tinEmpty.map {
            when (it) {
                true -> getString(R.string.required_field_error)
                false -> ""
            }
        }.subscribeBy {
            etlTinNumber.setErrorText(it)
        }.addTo(disposables)

        viewModel.sssEmpty.map {
            when (it) {
                true -> getString(R.string.required_field_error)
                false -> ""
            }
        }.subscribeBy {
            etlSssNumber.setErrorText(it)
        }.addTo(disposables)

        viewModel.birthdayEmpty.map {
            when (it) {
                true -> getString(R.string.required_field_error)
                false -> ""
            }
        }.subscribeBy {
            etlBirthday.setErrorText(it)
        }.addTo(disposables)

        // Each type string is matched against view tags inside cstValidateAccount, and tags with
        // no matching view are skipped by the safe call. Nothing is hidden here, so views shown
        // earlier stay visible.
        viewModel.registrationTypesSubject.subscribeBy {
            it.forEach {
                cstValidateAccount.findViewWithTag<View>(it)?.visibility = View.VISIBLE
            }
        }.addTo(disposables)

        viewModel.errorMessages.subscribeBy {
            DialogUtils.showAlertDialog(
                    context = this,
                    title = getString(R.string.error_dialog_title),
                    message = it)
        }.addTo(disposables)

        viewModel.loadingStartedTrigger.subscribeBy {
            validateProgress.show()
        }.addTo(disposables)

        viewModel.loadingFinishedTrigger.subscribeBy {
            validateProgress.hide()
        }.addTo(disposables)

        viewModel.activatedTrigger.subscribeBy {
            DialogUtils.showAlertDialog(
                    context = this,
                    title = getString(R.string.error_dialog_title),
                    message = getString(R.string.already_activated_account_message))
        }.addTo(disposables)

        viewModel.deactivatedTrigger.subscribeBy {
            DialogUtils.showAlertDialog(
                    context = this,
                    title = getString(R.string.error_dialog_title),
                    message = getString(R.string.account_disabled_message))
        }.addTo(disposables)

    }

    override fun initViews() {

        // textChanges emits the current text as soon as it is subscribed. skip(1) drops that first
        // value so no field is flagged empty before the user types.
        RxTextView.textChanges(etlEmployeeNumber
                .findViewById<EditText>(R.id.edtInput)).skip(1).map { it.toString() }
                .subscribeBy {
                    viewModel.employeeNumberText = it
                    viewModel.updateEmployeeNumberEmpty()
                }.addTo(disposables)

        RxTextView.textChanges(etlTinNumber
                .findViewById<EditText>(R.id.edtInput)).skip(1).map { it.toString() }
                .subscribeBy {
                    viewModel.tinText = it
                    viewModel.updateTinEmpty()
                }.addTo(disposables)

        RxTextView.textChanges(etlSssNumber
                .findViewById<EditText>(R.id.edtInput)).skip(1).map { it.toString() }
                .subscribeBy {
                    viewModel.sssText = it
                    viewModel.updateSssEmpty()
                }.addTo(disposables)

        // focusChanges also emits the current focus state on subscribe, and skip(1) ignores it.
        RxView.focusChanges(etlEmployeeNumber
                .findViewById<EditText>(R.id.edtInput)).skip(1)
                .subscribeBy {
                    scrollToField(it, etlEmployeeNumber
                            .findViewById<EditText>(R.id.edtInput))
                }.addTo(disposables)

        RxView.focusChanges(etlTinNumber
                .findViewById<EditText>(R.id.edtInput)).skip(1)
                .subscribeBy {
                    scrollToField(it, etlTinNumber
                            .findViewById<EditText>(R.id.edtInput))
                }.addTo(disposables)

        RxView.focusChanges(etlSssNumber
                .findViewById<EditText>(R.id.edtInput)).skip(1)
                .subscribeBy {
                    scrollToField(it, etlSssNumber
                            .findViewById<EditText>(R.id.edtInput))
                }.addTo(disposables)

        RxView.clicks(etlBirthday
                .findViewById<EditText>(R.id.edtInput))
                .subscribeBy {
                    // Clearing focus first fires the focused field's focus-loss handler before the
                    // picker opens.
                    currentFocus?.clearFocus()
                    datePickerDialog.show()

                }.addTo(disposables)

        RxView.clicks(btnValidateAccount).subscribeBy {
            validateEnabledFields()

            // The !! requires all four subjects to already hold a value. Types that are not
            // enabled are not refreshed by validateEnabledFields, so whatever value they already
            // hold still counts.
            val errorPresent = viewModel.birthdayEmpty.value!! ||
                    viewModel.employeeNumberEmpty.value!! ||
                    viewModel.sssEmpty.value!! ||
                    viewModel.tinEmpty.value!!
            // When any flag is set, nothing is sent; the empty-flag subscriptions have already
            // shown the errors.
            if (!errorPresent) {
                // The request result is relayed through a subject the view model listens to
                val validationResult = AsyncSubject.create<ValidateUserResponse>()
                // An AsyncSubject keeps only its last item and replays it, together with the
                // terminal event, to later subscribers. A result that arrives before
                // validationResult is subscribed below is therefore still delivered. The first
                // repository item completes the subject, so any later items are ignored.
                viewModel.repository
                        .validateUser(ValidateUserRequest(
                                viewModel.companyId,
                                viewModel.newAccountId,
                                viewModel.employeeNumberText,
                                viewModel.tinText,
                                viewModel.sssText,
                                viewModel.birthdayText))
                        .subscribeBy(
                                onNext = {
                                    validationResult.onNext(it)
                                    validationResult.onComplete()
                                },
                                onError = { validationResult.onError(it) })
                        .addTo(disposables)
                // Loading finishes on both error and completion, so the progress dialog is hidden
                // whichever way the request ends. On success, onNext (the returned status) runs
                // before onComplete (on by the registration type).
                validationResult
                        .doOnSubscribe { viewModel.loadingStartedTrigger.onNext(RxVoid.INSTANCE) }
                        .doOnError { viewModel.loadingFinishedTrigger.onNext(RxVoid.INSTANCE) }
                        .doOnComplete { viewModel.loadingFinishedTrigger.onNext(RxVoid.INSTANCE) }
                        .subscribeBy(
                                onError = ValidateAccountViewModel.RegistrationErrorHandler(viewModel),
                                onComplete = ValidateAccountViewModel.RegistrationTypeHandler(viewModel),
                                onNext = ValidateAccountViewModel.RegistrationResultHandler(viewModel))
                        .addTo(disposables)
            }
        }.addTo(disposables)

        RxView.clicks(txtGoBackToLogin).subscribeBy {
            showGoBackDialog()
        }.addTo(disposables)
    }

    /**
     * Validate enabled registration fields
     */
    private fun validateEnabledFields() {
        // Only enabled types are checked, and unknown type strings match no branch and are
        // ignored.
        for (type in viewModel.enabledRegistrationTypes) {
            when(type) {
                "employee_number" -> viewModel.updateEmployeeNumberEmpty()
                "TIN" -> viewModel.updateTinEmpty()
                "SSS" -> viewModel.updateSssEmpty()
                "birthday" -> viewModel.updateBirthdayEmpty()
            }
        }
    }

    override fun onAfterContentView() {
        datePickerDialog = DialogUtils.createDatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val calendar = GregorianCalendar()
                // DatePicker months are zero-based, like Calendar's, so they pass straight
                // through. The calendar starts at the current moment, so only the date is replaced
                // and the time of day is kept.
                calendar.set(year, month, dayOfMonth)
                val result = DateUtils.formatDashedDate(calendar.time)
                // The text is stored before the flag is refreshed so that the check sees the new
                // date. The subject comes last and writes the value into the visible field.
                viewModel.birthdayText = result
                viewModel.updateBirthdayEmpty()
                viewModel.birthdayTextSubject.onNext(result)
            })
        // Cancelling leaves birthdayText unchanged but refreshes the flag, so dismissing the
        // picker on an empty birthday shows the required error.
        datePickerDialog.setOnCancelListener {
            viewModel.updateBirthdayEmpty()
        }
    }

    /**
     * Clear an empty field that lost focus, otherwise scroll the content
     * so the field's container is fully visible
     */
    private fun scrollToField(hasFocus: Boolean, view: EditText) {

        // `and` evaluates both sides. An unfocused empty field gets a fresh empty text and no
        // scrolling. A non-empty field that loses focus still falls through to the scroll logic.
        if (!hasFocus and (view.text.isEmpty())) {
            view.text = SpannableStringBuilder("")
            return
        }

        // The EditText's grandparent is treated as the field container, and the cast throws if it
        // is not a View.
        val targetView = view.parent.parent as View
        val rect = IntArray(2)
        val targetRect = IntArray(2)

        // getLocationOnScreen fills index 0 with x and index 1 with y, so only index 1 is used
        // below.
        scrContent.getLocationOnScreen(rect)
        targetView.getLocationOnScreen(targetRect)

        val scrYPos = rect[1]
        // scrHeight holds the scroll view's bottom edge on screen, not its height.
        val scrHeight = scrYPos + scrContent.height

        val targetYPos = targetRect[1]
        val targetBottom = targetYPos + targetView.height

        val distanceFromScrYPos = targetRect[1] - rect[1]
        val distanceFromScrHeight = targetBottom - scrHeight

        // Example: the scroll view top is at 200 with height 800, so its bottom is 1000. A target
        // at 950 with height 120 ends at 1070; it is not above 200 and overflows by 70, so the
        // view scrolls down 70. A target at 150 is above the top, so the view scrolls by -50.
        when {
            rect[1] > targetRect[1] -> scrContent.smoothScrollBy(0,
                    distanceFromScrYPos)
            scrHeight < targetBottom -> scrContent.smoothScrollBy(0,
                    distanceFromScrHeight)
        }
    }
}
