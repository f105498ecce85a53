/*
 * Drives a registration form: it copies the agreement, company, login settings and optional user
 * id from the launching intent into CreateAccountViewModel, sends each text field's edits to view
 * model setters and validators, and binds the view model's subjects back to field error texts, the
 * progress dialog and result dialogs. Gender and civil status are picked from bottom sheets backed
 * by item-select adapters, and the two date fields share one date picker. On send it runs the
 * validators that the login settings name and stops if any flag in the view model is set.
 * Otherwise it sends a create-user or register-user request through the view model's repository
 * and passes each resulting user to ProviderStatusHandler. Every subscription goes into the base
 * activity's disposables, and datePickerDialog must be assigned in onAfterContentView before
 * either date field is tapped.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import android.app.DatePickerDialog
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.android.core.user.LoginSettings
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.user.User
import tech.lorririx.android.core.user2.CivilStatus
import tech.lorririx.android.core.user2.Gender
import tech.lorririx.android.core.user2.PersonalIdData
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.loginandregistration.R
import tech.lorririx.loginandregistration.modules.login.LoginActivity
import tech.lorririx.loginandregistration.repositories.networking.registration.request.CreateUserRequest
import tech.lorririx.loginandregistration.repositories.networking.registration.request.RegisterUserRequest

/**
 * Keeps no form values of its own apart from dateFieldName; field values, validation flags,
 * request subjects and the repository all live in viewModel, which this screen reads and writes.
 */
class CreateAccountActivity : BaseActivity(false) {

    /**
     * Built on first access, which is the first emission of requestStartedSubject; the same dialog
     * instance is then shown and dismissed for every later request.
     */
    private val createAccountProgress by lazy {
        DialogUtils.createProgressDialog(
            this, getString(R.string.creating_account_progress_message)
        )
    }


    /**
     * Lazy because getString needs the activity's resources, which are not usable while the
     * activity object is still being constructed. Each entry pairs a label, which is written into
     * the field, with a value, which is stored in viewModel.gender.
     */
    private val GENDER_CHOICES by lazy {
        listOf(
            Gender(
                getString(R.string.male_gender_choice_label),
                getString(R.string.male_gender_choice_value)
            ),
            Gender(
                getString(R.string.female_gender_choice_label),
                getString(R.string.female_gender_choice_value)
            )
        )
    }
    /**
     * Six civil statuses. As with genders, the label goes into the field and the value goes into
     * viewModel.civilStatus when one is picked.
     */
    private val CIVIL_STATUS_CHOICES by lazy {
        listOf(
            CivilStatus(
                getString(R.string.single_civil_status_label),
                getString(R.string.single_civil_status_choice_value)
            ),
            CivilStatus(
                getString(R.string.married_civil_status_choice_label),
                getString(R.string.married_civil_status_choice_value)
            ),
            CivilStatus(
                getString(R.string.divorced_civil_status_choice_label),
                getString(R.string.divorced_civil_status_choice_value)
            ),
            CivilStatus(
                getString(R.string.widowed_civil_status_choice_label),
                getString(R.string.widowed_civil_status_choice_value)
            ),
            CivilStatus(
                getString(R.string.separated_civil_status_choice_label),
                getString(R.string.separated_civil_status_choice_value)
            ),
            CivilStatus(
                getString(R.string.solo_parent_civil_status_choice_label),
                getString(R.string.solo_parent_civil_status_choice_value)
            )
        )
    }

    /**
     * Both adapters are created on first use in onAfterContentView, where each is attached to its
     * bottom sheet's list and given its items.
     */
    @Suppress("UNCHECKED_CAST")
    private val genderAdapter by lazy { StatePairFactory() as ItemSelectAdapter<Gender, Gender> }
    @Suppress("UNCHECKED_CAST")
    private val civilStatusAdapter by lazy { EventPairFactory() as ItemSelectAdapter<CivilStatus, CivilStatus> }


    /**
     * One bottom sheet per picker. onAfterContentView puts the matching adapter into its
     * recBottomSheet list, and each selection dismisses the sheet before the value is applied.
     */
    val genderBottomSheetDialog by lazy {
        DialogUtils.createBottomSheetDialog(
            this,
            getString(R.string.gender_title)
        )
    }

    val civilStatusBottomSheetDialog by lazy {
        DialogUtils.createBottomSheetDialog(
            this,
            getString(R.string.civil_status_title)
        )
    }


    /**
     * Assigned in onAfterContentView. The birthday and date-hired click handlers call show() on
     * it, so it must be set before either field can be clicked.
     */
    lateinit var datePickerDialog: DatePickerDialog

    /**
     * Created together with the activity instance, so the values and flags it holds last only as
     * long as this activity object does.
     */
    override val viewModel = CreateAccountViewModel()
    override val screenName: String = "Create Account Activity"
    override val layoutResId: Int = R.layout.activity_create_account
    override val snackbarViewId: Int = R.id.corCreateAccount

    /**
     * Names the date field that opened the shared picker: "birthday" or "date_hired" when the
     * picker is opened, and an empty string again when the picker is cancelled.
     */
    var dateFieldName = ""

    /**
     * Copies launch extras into the view model. The send handler later reads the agreement id,
     * company id, the fields list and uploadUserInformation flag of the parsed settings, and the
     * user id.
     */
    override fun onBeforeContentView() {
        with(viewModel) {
            agreementId = intent.getStringExtra("agreement_id")
            companyId = intent.getStringExtra("company_id")
            // The settings arrive as a JSON string, and Gson maps that string onto LoginSettings.
            loginSettings = Gson().fromJson(
                intent.getStringExtra("login_settings"), LoginSettings::class.java
            )
            // userId is assigned only when the extra is present. Otherwise the view model keeps
            // its own value, and the create-user branch in the send handler runs only if that
            // value is not null.
            if (intent.hasExtra("user_id")) {
                userId = intent.getStringExtra("user_id")
            }
        }
    }

    /**
     * Back never leaves the screen directly; it always asks for confirmation first.
     */
    override fun onBackPressed() = confirmGoBack()

    override fun setupObservers() {

        viewModel
            .requiredFieldsSubject
            .subscribeBy { fieldTags ->
                for (tag in fieldTags) {
                    // Each emitted tag is looked up inside cstCreateAccount and that view is made
                    // visible. A tag with no matching view is skipped by the safe call. Views are
                    // only shown here and never hidden again.
                    findViewById<ConstraintLayout>(R.id.cstCreateAccount)
                        .findViewWithTag<View>(tag)
                        ?.visibility =
                        View.VISIBLE
                }
            }
            .addTo(disposables)

        viewModel.goBack
            .subscribeBy {
                confirmGoBack()
            }
            .addTo(disposables)

        // The approval, approved and rejected subjects are each handled by their own action
        // object, and each of these objects receives this activity.
        viewModel.forApprovalSubject
            .subscribeBy(onNext = ApprovalDialogAction(this))
            .addTo(disposables)

        viewModel.approvedSubject
            .subscribeBy(onNext = CreatedDialogAction(this))
            .addTo(disposables)

        viewModel.rejectedSubject
            .subscribeBy(onNext = ErrorDialogAction(this))
            .addTo(disposables)


        // Both subjects are fed by the send handler's request chain: "started" fires when that
        // chain subscribes, and "finished" fires on the first user or on an error.
        viewModel.requestStartedSubject
            .subscribeBy { createAccountProgress.show() }
            .addTo(disposables)

        viewModel.requestFinishedSubject
            .subscribeBy { createAccountProgress.dismiss() }
            .addTo(disposables)


        viewModel.birthdayText
            .map { SpannableStringBuilder(it) }
            .subscribeBy {
                // Setting the text here also makes this field's textChanges subscription in
                // initViews emit, so the same text is passed back to viewModel.updateBirthday.
                findViewById<StormEditTextLayout>(R.id.etlBirthday)
                    .findViewById<EditText>(R.id.edtInput)
                    .text = it
            }
            .addTo(disposables)

        viewModel.dateHiredText
            .map { SpannableStringBuilder(it) }
            .subscribeBy {
                // Same pattern as birthday. The text written here reaches
                // viewModel.updateDateHired through the field's text subscription.
                findViewById<StormEditTextLayout>(R.id.etlDateHired)
                    .findViewById<EditText>(R.id.edtInput)
                    .text = it
            }
            .addTo(disposables)

        // This mapping and every later EmptySubject or RequiredError mapping turn true into the
        // required-field message and false into an empty string, so an emission of false clears an
        // error already shown.
        viewModel.firstNameEmptySubject
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlFirstName)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.middleNameEmptySubject
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlMiddleName)
                    .setErrorText(it)
            }
            .addTo(disposables)

        viewModel.lastNameEmptySubject
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlLastName)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.auxiliaryNameRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlAuxiliaryName)
                    .setErrorText(it)
            }
            .addTo(disposables)

        viewModel.genderRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlGender)
                    .setErrorText(it)
            }
            .addTo(disposables)

        viewModel.birthdayEmptySubject
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlBirthday)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.mobileNumberEmptySubject
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlMobileNumber)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.emailEmptySubject
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlEmail)
                    .setErrorText(it)
            }
            .addTo(disposables)

        viewModel.civilStatusRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlCivilStatus)
                    .setErrorText(it)
            }
            .addTo(disposables)

        viewModel.sssRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlSssNumber)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.gsisRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlGsisNumber)
                    .setErrorText(it)
            }
            .addTo(disposables)

        viewModel.tinRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlTinNumber)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.philHealthRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlPhilHealth)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.pagIbigRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlPagIbig)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.hmoRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlHmo)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.employeeNumberEmptySubject
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlEmployeeNumber)
                    .setErrorText(it)
            }
            .addTo(disposables)

        viewModel.dateHiredRequiredError
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlDateHired)
                    .setErrorText(it)
            }
            .addTo(disposables)


        viewModel.costCenterEmptySubject
            .map { if (it) getString(R.string.required_field_error) else "" }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlCostCenter)
                    .setErrorText(it)
            }
            .addTo(disposables)



        // Request errors from the send chain arrive here as the throwable's message, or as an
        // empty string when it has none, and are shown in an alert dialog.
        viewModel.errorMessageSubject
            .subscribeBy {
                DialogUtils.showAlertDialog(
                    this,
                    getString(R.string.error_dialog_title),
                    it
                )
            }
            .addTo(disposables)
    }

    /**
     * Field wiring comes in three groups: text subscriptions that store each value in the view
     * model and validate it, focus subscriptions that scroll the field into view, and click
     * subscriptions for the pickers and buttons.
     */
    override fun initViews() {

        // textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
        // first emission. A field is therefore stored and validated only after it actually
        // changes; without the skip, every empty field would run its validator as soon as the
        // screen opens.
        findViewById<StormEditTextLayout>(R.id.etlFirstName)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.firstName = it
                        viewModel.validateFirstName()
                    }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlMiddleName)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.middleName = it
                        viewModel.validateMiddleName()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlLastName)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.lastName = it
                        viewModel.validateLastName()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlAuxiliaryName)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.auxiliaryName = it
                        viewModel.validateAuxiliaryName()
                    }
                    .addTo(disposables)
            }



        // Birthday and date hired go through update methods instead of a setter plus validator.
        // They also get no focus subscription, because they are filled by clicking to open the
        // date picker.
        findViewById<StormEditTextLayout>(R.id.etlBirthday)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy { viewModel.updateBirthday(it) }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlMobileNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.mobileNumber = it
                        viewModel.validateMobileNumber()
                    }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlEmail)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.email = it
                        viewModel.validateEmail()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlSssNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.sssNumber = it
                        viewModel.validateSssNumber()
                    }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlGsisNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.gsisNumber = it
                        viewModel.validateGsisNumber()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlTinNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.tinNumber = it
                        viewModel.validateTinNumber()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlPhilHealth)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.philHealthNumber = it
                        viewModel.validatePhilHealth()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlPagIbig)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.pagIbigNumber = it
                        viewModel.validatePagIbig()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlHmo)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.hmo = it
                        viewModel.validateHmo()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlEmployeeNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.employeeNumber = it
                        viewModel.validateEmployeeNumber()
                    }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlDateHired)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy { viewModel.updateDateHired(it) }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlCostCenter)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .subscribeBy {
                        viewModel.costCenter = it
                        viewModel.validateCostCenter()
                    }
                    .addTo(disposables)
            }

        //Checking For focus


        findViewById<StormEditTextLayout>(R.id.etlFirstName)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }


        // focusChanges also emits the current focus state when subscribed, and skip(1) drops it,
        // so onFieldFocusChanged runs only on real focus moves.
        findViewById<StormEditTextLayout>(R.id.etlMiddleName)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlLastName)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlAuxiliaryName)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlMobileNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlEmail)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlSssNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlGsisNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlTinNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }

        findViewById<StormEditTextLayout>(R.id.etlPhilHealth)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlPagIbig)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }



        findViewById<StormEditTextLayout>(R.id.etlHmo)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlEmployeeNumber)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }



        findViewById<StormEditTextLayout>(R.id.etlCostCenter)
            .findViewById<EditText>(R.id.edtInput)
            .let { field ->
                field.focusChanges()
                    .skip(1)
                    .subscribeBy { onFieldFocusChanged(it, field) }
                    .addTo(disposables)
            }


        findViewById<StormEditTextLayout>(R.id.etlBirthday)
            .findViewById<EditText>(R.id.edtInput)
            .clicks()
            .subscribeBy {
                // Records which field opened the shared picker before showing it, since one dialog
                // serves both date fields.
                dateFieldName = "birthday"
                datePickerDialog.show()
            }.addTo(disposables)


        findViewById<StormEditTextLayout>(R.id.etlDateHired)
            .findViewById<EditText>(R.id.edtInput)
            .clicks()
            .subscribeBy {
                dateFieldName = "date_hired"
                datePickerDialog.show()
            }.addTo(disposables)


        // The gender and civil status fields open their bottom sheets on click. The chosen item is
        // written back by the adapter subscriptions at the end of this method.
        findViewById<StormEditTextLayout>(R.id.etlGender)
            .findViewById<EditText>(R.id.edtInput)
            .clicks()
            .subscribeBy {
                genderBottomSheetDialog.show()
            }.addTo(disposables)



        findViewById<StormEditTextLayout>(R.id.etlCivilStatus)
            .findViewById<EditText>(R.id.edtInput)
            .clicks()
            .subscribeBy {
                civilStatusBottomSheetDialog.show()
            }.addTo(disposables)



        (findViewById<Button>(R.id.btnSend))
            .clicks()
            .subscribeBy {

                // Inside apply, bare names such as firstName, loginSettings, repository, userId
                // and the subjects all resolve to the view model.
                viewModel.apply {

                    // Fields the company marks as required are validated in reverse order
                    loginSettings.fields?.let { requiredFields ->

                        val list =
                            if (requiredFields.count() > 1) requiredFields.reversed() else requiredFields.toList()

                        // With fields ["email", "SSS"], the loop validates SSS first and then
                        // email. A single entry, or an empty list, is used unchanged, which gives
                        // the same result as reversing it. A null fields list skips the loop, and
                        // names not listed in the when, such as first and last name, are ignored
                        // here.
                        for (required in list) {
                            when (required) {
                                "middle_name" -> validateMiddleName()
                                "auxiliary_name" -> validateAuxiliaryName()
                                "gender" -> validateGender()
                                "birthday" -> validateBirthday()
                                "mobile" -> validateMobileNumber()
                                "email" -> validateEmail()
                                "civil_status" -> validateCivilStatus()
                                "SSS" -> validateSssNumber()
                                "GSIS" -> validateGsisNumber()
                                "TIN" -> validateTinNumber()
                                "philhealth" -> validatePhilHealth()
                                "pag_ibig" -> validatePagIbig()
                                "HMO" -> validateHmo()
                                "employee_number" -> validateEmployeeNumber()
                                "date_hired" -> validateDateHired()
                                "cost_center" -> validateCostCenter()
                            }
                        }
                    }

                    // Last and first name are validated on every send, whatever the settings list
                    // contains, last name first.
                    validateLastName()
                    validateFirstName()

                    // Any set flag ends this click without a request. The flags are held by the
                    // view model and set by its validators. Those validators run from the loop
                    // above, from the two calls just before this check, and from each field's text
                    // or picker subscription; a flag for a field that was never validated keeps
                    // whatever initial value the view model gives it.
                    if (firstNameEmpty ||
                        middleNameEmpty ||
                        lastNameEmpty ||
                        auxiliaryNameEmpty ||
                        genderEmpty ||
                        birthdayEmpty ||
                        mobileNumberEmpty ||
                        emailEmpty ||
                        civilStatusEmpty ||
                        sssNumberEmpty ||
                        gsisNumberEmpty ||
                        tinNumberEmpty ||
                        philHealthNumberEmpty ||
                        pagIbigNumberEmpty ||
                        hmoEmpty ||
                        employeeNumberEmpty ||
                        dateHiredEmpty ||
                        costCenterEmpty ||
                        otherFlag1 ||
                        otherFlag2 ||
                        otherFlag3 ||
                        otherFlag4
                    ) {
                        return@subscribeBy
                    }

                    // Uploading user information completes an existing user; otherwise a new user registers
                    if (loginSettings.uploadUserInformation) {
                        // The check makes userId!! below non-null; only this branch sends the user
                        // id.
                        if (userId != null) {
                            // The subject relays the repository's user or error into the chain
                            // below, which drives the progress dialog and the result handling.
                            val user = PublishSubject.create<User>()

                            // The five government id numbers are grouped into PersonalIdData;
                            // every other field goes into the request directly.
                            val personalIdData = PersonalIdData(
                                sss = sssNumber,
                                gsis = gsisNumber,
                                tin = tinNumber,
                                pagIbig = pagIbigNumber,
                                philHealth = philHealthNumber
                            )

                            // email is passed in two argument positions of CreateUserRequest, and
                            // the request carries the company and agreement ids read from the
                            // intent.
                            repository
                                .createUser(
                                    CreateUserRequest(
                                        firstName,
                                        middleName,
                                        lastName,
                                        auxiliaryName,
                                        gender,
                                        birthday,
                                        mobileNumber,
                                        email,
                                        civilStatus,
                                        personalIdData,
                                        hmo,
                                        employeeNumber,
                                        dateHired,
                                        costCenter,
                                        companyId,
                                        userId!!,
                                        email,
                                        agreementId
                                    )
                                )
                                .subscribeBy(
                                    onError = { user.onError(it) },
                                    onNext = { user.onNext(it) }
                                )
                                .addTo(disposables)

                            // doOnSubscribe shows the progress dialog when this chain subscribes,
                            // and the first user or an error hides it. Each user is handed to
                            // ProviderStatusHandler together with the view model, and an error's
                            // message, or empty text, goes to errorMessageSubject for the alert in
                            // setupObservers.
                            user
                                .doOnSubscribe { requestStartedSubject.onNext(Marker) }
                                .doOnNext { requestFinishedSubject.onNext(Marker) }
                                .doOnError { requestFinishedSubject.onNext(Marker) }
                                .subscribeBy(
                                    onError = { errorMessageSubject.onNext(it.message.orEmpty()) },
                                    onNext = ProviderStatusHandler(viewModel)
                                )
                                .addTo(disposables)
                        }
                    } else {
                        // Registering a new user builds the same data as the create-user branch
                        // but sends RegisterUserRequest, which takes no user id.
                        val user = PublishSubject.create<User>()

                        val personalIdData = PersonalIdData(
                            sss = sssNumber,
                            gsis = gsisNumber,
                            tin = tinNumber,
                            pagIbig = pagIbigNumber,
                            philHealth = philHealthNumber
                        )

                        repository
                            .registerUser(
                                RegisterUserRequest(
                                    firstName,
                                    middleName,
                                    lastName,
                                    auxiliaryName,
                                    gender,
                                    birthday,
                                    mobileNumber,
                                    email,
                                    civilStatus,
                                    personalIdData,
                                    hmo,
                                    employeeNumber,
                                    dateHired,
                                    costCenter,
                                    companyId,
                                    email,
                                    agreementId
                                )
                            )
                            .subscribeBy(
                                onError = { user.onError(it) },
                                onNext = { user.onNext(it) }
                            )
                            .addTo(disposables)

                        // Same progress and result handling as the create-user branch.
                        user
                            .doOnSubscribe { requestStartedSubject.onNext(Marker) }
                            .doOnNext { requestFinishedSubject.onNext(Marker) }
                            .doOnError { requestFinishedSubject.onNext(Marker) }
                            .subscribeBy(
                                onError = { errorMessageSubject.onNext(it.message.orEmpty()) },
                                onNext = ProviderStatusHandler(viewModel)
                            )
                            .addTo(disposables)
                    }
                }


            }.addTo(disposables)

        (findViewById<TextView>(R.id.txtGoBackToLogin))
            .clicks()
            .subscribeBy { confirmGoBack() }
            .addTo(disposables)

        // Each selection closes the sheet first. It then shows the label in the field, stores the
        // value in the view model and validates it, which clears or sets the gender error through
        // genderRequiredError.
        genderAdapter.selectedValue
            .doOnNext { genderBottomSheetDialog.dismiss() }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlGender)
                    .findViewById<EditText>(R.id.edtInput)
                    .text = SpannableStringBuilder(it.label)

                viewModel.gender = it.value
                viewModel.validateGender()
            }
            .addTo(disposables)

        // The adapter's own subscriptions join the activity's set, so they are cleared together
        // with it.
        genderAdapter.disposables
            .addTo(disposables)

        // Mirrors the gender picker: dismiss the sheet, show the label, store the value in
        // viewModel.civilStatus and validate it.
        civilStatusAdapter.selectedValue
            .doOnNext { civilStatusBottomSheetDialog.dismiss() }
            .subscribeBy {
                findViewById<StormEditTextLayout>(R.id.etlCivilStatus)
                    .findViewById<EditText>(R.id.edtInput)
                    .text = SpannableStringBuilder(it.label)

                viewModel.civilStatus = it.value
                viewModel.validateCivilStatus()
            }
            .addTo(disposables)
        civilStatusAdapter.disposables
            .addTo(disposables)
    }

    /**
     * Shows a confirmation dialog with an empty title. On yes it starts LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, so if LoginActivity is already in the task, the activities above
     * it, including this one, are finished. This method does not call finish itself.
     */
    fun confirmGoBack() {
        DialogUtils.showConfirmDialog(
            this, "",
            getString(
                R.string.registration_go_back_confirmation_message
            ),
            positiveLabel = getString(R.string.yes),
            negativeLabel = getString(R.string.no),
            onPositive = {
                startActivity(
                    Intent(
                        this,
                        LoginActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
            }
        )
    }

    /**
     * Runs for every focus change after the initial one. When the user leaves an empty field, its
     * empty text is assigned again, which makes the field's textChanges subscription emit; the
     * view model value is then set to an empty string and that field's validator runs, so a field
     * the user never touched shows its error once they leave it. Gaining focus, or leaving a field
     * that has text, scrolls the edit text's grandparent view into the visible area.
     */
    fun onFieldFocusChanged(hasFocus: Boolean, editText: EditText) {

        val content = editText.text

        if (!hasFocus && content.isEmpty()) {
            editText.text = SpannableStringBuilder("")
            return
        }

        scrollToView(
            editText.parent.parent as View
        )
    }

    /**
     * Compares the on-screen positions of the scroll view and the target, vertically only.
     * Example: a scroll view top at y=200 with height 1000 gives bottomScroll 1200; a view at
     * y=1150 with height 120 ends at 1270, so the content scrolls down by 70. A view at y=150
     * starts above 200, so it scrolls by -50, upward. A view lying fully between 200 and 1200
     * causes no scroll.
     */
    fun scrollToView(view: View) {
        val scrollBounds = IntArray(2)
        val viewBounds = IntArray(2)

        val scrollViews =
            findViewById<NestedScrollView>(R.id.scrContent)

        // getLocationOnScreen fills index 0 with x and index 1 with y; only index 1 is used below.
        scrollViews.getLocationOnScreen(scrollBounds)
        view.getLocationOnScreen(viewBounds)

        val topScroll = scrollBounds[1]
        val bottomScroll = topScroll + scrollViews.height

        val bottomChild = viewBounds[1] + view.height

        val viewTop = viewBounds[1] - scrollBounds[1]
        val viewBottom = bottomChild - bottomScroll

        // The top check comes first, so a view that sticks out at both ends gets only the upward
        // correction.
        if (scrollBounds[1] > viewBounds[1]) {
            scrollViews.smoothScrollBy(0, viewTop)
        } else if (bottomScroll < bottomChild) {
            scrollViews.smoothScrollBy(0, viewBottom)
        }
    }

    /**
     * Creates the dialogs and fills the pickers. The date picker gets a DatePickedListener built
     * with this activity, and cancelling the picker resets dateFieldName. Reading the lazy bottom
     * sheets here builds them. Each adapter is attached to its sheet's recBottomSheet list before
     * its items are set.
     */
    override fun onAfterContentView() {
        val onDateSet =
            DatePickedListener(this)


        datePickerDialog =
            DialogUtils.createDatePickerDialog(this, onDateSet).apply {
                setOnCancelListener {
                    dateFieldName = ""
                }
            }

        genderBottomSheetDialog.findViewById<RecyclerView>(R.id.recBottomSheet).adapter =
            genderAdapter

        civilStatusBottomSheetDialog.findViewById<RecyclerView>(R.id.recBottomSheet).adapter =
            civilStatusAdapter

        genderAdapter.setItems(
            GENDER_CHOICES
        )

        civilStatusAdapter.setItems(
            CIVIL_STATUS_CHOICES
        )
    }

    companion object
}
