/*
 * Collects a dependent's first name, last name, birth date, relationship and plan option, then
 * creates or updates that dependent through the repository API. Intent extras are decoded with
 * Gson into DependentDetailViewModel and the plan-option picker. The view model's subjects then
 * drive each field's text, error text and enabled state. User edits flow back through RxBinding
 * into the view model's fields and validate methods. On save, all five fields are validated and a
 * create or update request is sent. Its result goes through an AsyncSubject either to
 * errorMessage, which shows an alert, or to events, which closes the screen with RESULT_OK. Every
 * subscription is added to disposables.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents.detail

import android.app.Activity
import android.app.DatePickerDialog
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

import java.util.GregorianCalendar
import java.text.SimpleDateFormat
import java.util.UUID

import kotlinx.android.synthetic.main.activity_flex_benefit_plan_dependent.*

import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.entitlement.Dependent
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.android.core.entitlement.Relationship
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.repositories.BooleanCompletionHandler
import tech.lorririx.flexenrollment.repositories.ErrorResponseHandler
import tech.lorririx.flexenrollment.repositories.networking.flex.request.CreateDependentRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.UpdateDependentRequest

class FlexBenefitPlanDependentDetailActivity : BaseActivity() {

    /**
     * Reported as screenName; it is not shown as the toolbar title.
     */
    private val activityTitle = "Flex Benefit Plan Dependent Detail Activity"
    private val layoutId: Int = R.layout.activity_flex_benefit_plan_dependent
    /**
     * Returned as snackbarViewId, so snackbars attach to the dependent details container.
     */
    private val detailsViewId = R.id.corDependentDetails

    override val viewModel = DependentDetailViewModel()
    /**
     * The lazy delegate builds the dialog on first access, after the Activity exists, because it
     * needs the Activity as context and getString.
     */
    private val relationshipBottomSheetDialog by lazy {
        DialogUtils.createBottomSheetDialog(this, getString(R.string.select_relationship_label))
    }
    /**
     * Relationships are both the item and the selected value (transform is identity), and each row
     * is labelled with the relationship's name.
     */
    private val relationshipAdapter by lazy {
        ItemSelectAdapter<Relationship, Relationship>(
            transform = { it },
            itemName = { it.name }
        )
    }
    private val planOptionBottomSheetDialog by lazy {
        DialogUtils.createBottomSheetDialog(this, getString(R.string.select_plan_option_label))
    }
    /**
     * A plan option with a null name is listed with an empty label instead of failing.
     */
    private val planOptionAdapter by lazy {
        ItemSelectAdapter<PlanOption, PlanOption>(
            transform = { it },
            itemName = { it.name.orEmpty() }
        )
    }
    /**
     * Assigned in onAfterContentView; the birthday field's click handler shows it, so that
     * assignment must happen before a click can arrive.
     */
    lateinit var datePickerDialog: DatePickerDialog

    override val screenName: String = activityTitle

    override val layoutResId: Int = layoutId

    override val snackbarViewId: Int = detailsViewId

    override fun onBeforeContentView() {
        // These ids are copied straight into every create or update request sent from this screen.
        viewModel.enrollmentPeriodId = intent.getStringExtra("flex_summary_enrollment_period_id")
        viewModel.entitlementId = intent.getStringExtra("flex_summary_entitlement_id")
        // Without this extra, detailState and action are left as the view model sets them, and no
        // field is prefilled.
        if (intent.hasExtra("flex_benefit_plan_dependent")) {
            viewModel.detailState = Gson().fromJson(
                intent.getStringExtra("flex_benefit_plan_dependent"),
                Dependent::class.java
            )
            // A JSON value that decodes to null leaves detailState null, which selects "add"; any
            // decoded dependent selects "edit".
            viewModel.action = viewModel.detailState?.let {
                "edit"
            } ?: "add"
            viewModel.detailState?.let {
                // Nullable dependent fields become empty strings, so the inputs are cleared rather
                // than showing the text "null".
                viewModel.titleText.onNext(it.firstName.orEmpty())
                viewModel.subtitleText.onNext(it.lastName.orEmpty())
                viewModel.descriptionText.onNext(it.birthdate.orEmpty())
                viewModel.planName.onNext(it.planDependentName.orEmpty())
                viewModel.benefitName.onNext(it.planOption?.name.orEmpty())
                // The stored relationship is rebuilt from the dependent's planDependentName and
                // planDependentId, so a save without reselecting sends the existing relationship
                // id.
                viewModel.setPlan(Relationship(it.planDependentName.orEmpty(), it.planDependentId.orEmpty()))
                it.planOption?.let { option -> viewModel.setBenefit(option) }
            }
        }
        viewModel.enrollmentPeriodStatus = intent.getStringExtra("flex_summary_enrollment_period_status")
    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = getString(R.string.add_dependents_label)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // The bottom sheet's layout must contain recBottomSheet; otherwise the !! throws while the
        // screen starts.
        relationshipBottomSheetDialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!.apply {
            adapter = relationshipAdapter
        }
        // Picking a relationship stores it in the view model and closes the sheet in one step.
        relationshipAdapter.selectedValue.subscribeBy(onNext = {
            viewModel.setPlan(it)
            relationshipBottomSheetDialog.dismiss()
        }).addTo(disposables)
        // Adding the adapter's own disposables here ties their lifetime to this activity.
        relationshipAdapter.disposables.addTo(disposables)

        // An anonymous TypeToken subclass keeps the List<PlanOption> element type, which Gson
        // needs to build PlanOption objects rather than untyped maps.
        val planOptionType = object : TypeToken<List<PlanOption>>() {}.type
        planOptionBottomSheetDialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!.apply {
            adapter = planOptionAdapter
        }
        // The options come only from this intent extra and are set once; unlike relationships, no
        // view model stream refreshes them.
        planOptionAdapter.setItems(Gson().fromJson<List<PlanOption>>(
            intent.getStringExtra("flex_benefit_input_fragment_plan_options"),
            planOptionType
        ))
        planOptionAdapter.selectedValue.subscribeBy(onNext = {
            viewModel.setBenefit(it)
            planOptionBottomSheetDialog.dismiss()
        }).addTo(disposables)
        planOptionAdapter.disposables.addTo(disposables)

        // DatePicker and Calendar both number January as month 0, so m is passed to calendar.set
        // with no offset.
        datePickerDialog =
            DialogUtils.createDatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, y, m, d ->
                val calendar = GregorianCalendar()
                calendar.set(y, m, d)
                // The pattern gives a zero-padded date, so month index 2 and day 5 format as
                // -03-05 after the year.
                val format = SimpleDateFormat("yyyy-MM-dd")
                // Pushing the date into descriptionText sets the birthday input's text, and that
                // change in turn updates birthDate and validates it.
                viewModel.descriptionText.onNext( format.format(calendar.time))
            })
        // Dismissing the picker without choosing still validates, so an empty birthday shows its
        // required-field error.
        datePickerDialog.setOnCancelListener {
            viewModel.validateBirthDate()
        }
    }

    override fun setupObservers() {
        // Each missing-state flag is mapped to the required-field message, or to an empty string
        // when the field is filled.
        viewModel.firstNameEmptyState.map { isEmpty ->
            if (isEmpty) getString(R.string.required_field_error) else ""
        }.subscribeBy(onNext = {
            etlFirstName.setErrorText(it)
        }).addTo(disposables)

        viewModel.lastNameEmptyState.map { isEmpty ->
            if (isEmpty) getString(R.string.required_field_error) else ""
        }.subscribeBy(onNext = {
            etlLastName.setErrorText(it)
        }).addTo(disposables)

        viewModel.birthDateEmptyState.map { isEmpty ->
            if (isEmpty) getString(R.string.required_field_error) else ""
        }.subscribeBy(onNext = {
            etlBirthday.setErrorText(it)
        }).addTo(disposables)

        viewModel.planMissingState.map { isEmpty ->
            if (isEmpty) getString(R.string.required_field_error) else ""
        }.subscribeBy(onNext = {
            etlRelationship.setErrorText(it)
        }).addTo(disposables)

        viewModel.benefitMissingState.map { isEmpty ->
            if (isEmpty) getString(R.string.required_field_error) else ""
        }.subscribeBy(onNext = {
            etlPlanOption.setErrorText(it)
        }).addTo(disposables)

        // Setting text here also fires the matching textChanges subscription in initViews once it
        // is active, which copies the value into the view model.
        viewModel.titleText.subscribeBy(onNext = {
            etlFirstName.findViewById<EditText>(R.id.edtInput).setText(it)
        }).addTo(disposables)

        viewModel.subtitleText.subscribeBy(onNext = {
            etlLastName.findViewById<EditText>(R.id.edtInput).setText(it)
        }).addTo(disposables)

        viewModel.descriptionText.subscribeBy(onNext = {
            etlBirthday.findViewById<EditText>(R.id.edtInput).setText(it)
        }).addTo(disposables)

        viewModel.planName.subscribeBy(onNext = {
            etlRelationship.findViewById<EditText>(R.id.edtInput).setText(it)
        }).addTo(disposables)

        viewModel.benefitName.subscribeBy(onNext = {
            etlPlanOption.findViewById<EditText>(R.id.edtInput).setText(it)
        }).addTo(disposables)

        // A failed save whose error has no message arrives here as an empty string, giving an
        // alert with an empty body.
        viewModel.errorMessage.subscribeBy(onNext = {
            DialogUtils.showAlertDialog(
                this,
                getString(R.string.error_dialog_title),
                it
            )
        }).addTo(disposables)

        viewModel.relationships.subscribeBy(onNext = {
            relationshipAdapter.setItems(it)
        }).addTo(disposables)

        // Any emission counts as a successful save, whatever its value.
        viewModel.events.subscribeBy(onNext = {
            setResult(Activity.RESULT_OK)
            finish()
        }).addTo(disposables)

        // When enrollment is closed all five inputs are disabled, and invalidateOptionsMenu
        // rebuilds the menu so the save action is dropped.
        viewModel.enrollmentOpen.subscribeBy(onNext = {
            etlFirstName.findViewById<EditText>(R.id.edtInput).isEnabled = it
            etlLastName.findViewById<EditText>(R.id.edtInput).isEnabled = it
            etlBirthday.findViewById<EditText>(R.id.edtInput).isEnabled = it
            etlRelationship.findViewById<EditText>(R.id.edtInput).isEnabled = it
            etlPlanOption.findViewById<EditText>(R.id.edtInput).isEnabled = it
            editable = it
            invalidateOptionsMenu()
        }).addTo(disposables)
    }

    override fun initViews() {
        // RxBinding's textChanges emits the current text on subscribe; skip(1) drops that first
        // value, so validation runs only after a later change.
        RxTextView.textChanges(etlFirstName.findViewById<EditText>(R.id.edtInput)).skip(1).map { it.toString() }.subscribeBy(onNext = {
            viewModel.firstName = it
            viewModel.validateFirstName()
        }).addTo(disposables)
        RxTextView.textChanges(etlLastName.findViewById<EditText>(R.id.edtInput)).skip(1).map { it.toString() }.subscribeBy(onNext = {
            viewModel.lastName = it
            viewModel.validateLastName()
        }).addTo(disposables)
        RxTextView.textChanges(etlBirthday.findViewById<EditText>(R.id.edtInput)).skip(1).map { it.toString() }.subscribeBy(onNext = {
            viewModel.birthDate = it
            viewModel.validateBirthDate()
        }).addTo(disposables)
        // Only first name, last name and relationship react to focus; the birthday and plan option
        // inputs do not call scrollToEditText.
        RxView.focusChanges(etlFirstName.findViewById<EditText>(R.id.edtInput)).skip(1).subscribeBy(onNext = {
            scrollToEditText(it, etlFirstName.findViewById<EditText>(R.id.edtInput))
        }).addTo(disposables)
        RxView.focusChanges(etlLastName.findViewById<EditText>(R.id.edtInput)).skip(1).subscribeBy(onNext = {
            scrollToEditText(it, etlLastName.findViewById<EditText>(R.id.edtInput))
        }).addTo(disposables)
        RxView.focusChanges(etlRelationship.findViewById<EditText>(R.id.edtInput)).skip(1).subscribeBy(onNext = {
            scrollToEditText(it, etlRelationship.findViewById<EditText>(R.id.edtInput))
        }).addTo(disposables)
        // Clicking these inputs opens a picker, so their values come only from dialog selections.
        RxView.clicks(etlBirthday.findViewById<EditText>(R.id.edtInput)).subscribeBy(onNext = {
            datePickerDialog.show()
        }).addTo(disposables)
        RxView.clicks(etlPlanOption.findViewById<EditText>(R.id.edtInput)).subscribeBy(onNext = {
            planOptionBottomSheetDialog.show()
        }).addTo(disposables)
        RxView.clicks(etlRelationship.findViewById<EditText>(R.id.edtInput)).subscribeBy(onNext = {
            relationshipBottomSheetDialog.show()
        }).addTo(disposables)
    }

    /**
     * Read by onCreateOptionsMenu; changed only by the enrollmentOpen stream.
     */
    var editable = true

    /**
     * Stops a second create from being sent while one is pending. It is set just before sending
     * and cleared only when the create fails.
     */
    private var createInFlight = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The save item is inflated only while editable, so a closed enrollment shows no save
        // action.
        if (editable) menuInflater.inflate(R.menu.menu_flex_benefit_plan_add_dependent, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Marks the result as cancelled before finishing, so the caller can tell a back press from
        // a save.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // All five validators run before the check, so every invalid field shows its error
                // at once.
                viewModel.validateFirstName()
                viewModel.validateLastName()
                viewModel.validateBirthDate()
                viewModel.validatePlan()
                viewModel.validateBenefit()
                // A null selection blocks the save even if hasErrors is false; after this check
                // the !! below cannot fail.
                if (!viewModel.hasErrors && viewModel.selectedBenefit != null && viewModel.selectedPlan != null) {
                    val planOption = viewModel.selectedBenefit!!
                    val relationship = viewModel.selectedPlan!!
                    when (viewModel.action) {
                        "add" -> if (!createInFlight) {
                            // An AsyncSubject passes on only its last value, and only after it
                            // completes, so the subscription below still gets the outcome when it
                            // arrives.
                            val success = AsyncSubject.create<Boolean>()
                            val userId = AppPrefs.user?.userId
                            // A new random request id is generated for every create that is sent,
                            // so each request is distinct.
                            val requestId = UUID.randomUUID().toString()
                            // The request is only sent when a user is signed in
                            if (userId != null) {
                                // The flag is set only when a request is actually sent; without a
                                // user it stays false, so another tap can retry.
                                createInFlight = true
                                val request = CreateDependentRequest(
                                    requestId,
                                    viewModel.enrollmentPeriodId,
                                    viewModel.entitlementId,
                                    userId,
                                    planOption.planOptionId.orEmpty(),
                                    viewModel.firstName,
                                    viewModel.lastName,
                                    viewModel.birthDate,
                                    relationship.id
                                )
                                // The call runs on the IO scheduler and its result is delivered on
                                // the main thread, where the handlers feed success.
                                viewModel.repository.repositoryApi.createDependent(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = ErrorResponseHandler(success),
                                        onSuccess = BooleanCompletionHandler(success)
                                    ).addTo(disposables)
                            }
                            // The AsyncSubject keeps the result, and the error carries the
                            // server's message, for this subscription. When no user is signed in, nothing is ever
                            // emitted, so the screen stays open and shows no message. A failure
                            // with no message shows an empty error dialog body.
                            success.subscribeBy(
                                onError = {
                                    createInFlight = false
                                    viewModel.errorMessage.onNext(it.message ?: "")
                                },
                                onNext = { viewModel.events.onNext(Marker) }
                            ).addTo(disposables)
                        }
                        "edit" -> viewModel.detailState?.let {
                            // Unlike the add branch, this path keeps no in-flight flag, so each
                            // tap sends another update request.
                            val success = AsyncSubject.create<Boolean>()
                            // As in the add branch, with no signed-in user nothing is sent and
                            // success never emits.
                            val userId = AppPrefs.user?.userId
                            val requestId = UUID.randomUUID().toString()
                            // The request is only sent when a user is signed in
                            if (userId != null) {
                                // The update also carries the dependent's enrolledPlanId from the
                                // decoded detail, or an empty string when it is null.
                                val request = UpdateDependentRequest(
                                    requestId,
                                    viewModel.enrollmentPeriodId,
                                    viewModel.entitlementId,
                                    userId,
                                    planOption.planOptionId.orEmpty(),
                                    it.enrolledPlanId.orEmpty(),
                                    viewModel.firstName,
                                    viewModel.lastName,
                                    viewModel.birthDate,
                                    relationship.id
                                )
                                viewModel.repository.repositoryApi.updateDependent(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = ErrorResponseHandler(success),
                                        onSuccess = BooleanCompletionHandler(success)
                                    ).addTo(disposables)
                            }
                            // A failure shows the server's message and keeps the screen open; a
                            // result ends it through events.
                            success.subscribeBy(
                                onError = { error -> viewModel.errorMessage.onNext(error.message ?: "") },
                                onNext = { viewModel.events.onNext(Marker) }
                            ).addTo(disposables)
                        }
                    }
                }
                // Tapping save is always reported as handled, even when validation fails or no
                // request is sent.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Clears an empty field when it loses focus, otherwise scrolls the content so the field is fully visible
    private fun scrollToEditText(
        hasFocus: Boolean,
        editText: EditText
    ) {
        // Resetting an empty field's text on blur fires a text change, which reruns that field's
        // validation.
        if (!hasFocus && editText.text.isEmpty()) {
            editText.setText(SpannableStringBuilder(""))
            return
        }
        // The field's grandparent is treated as the visible row, so its bounds, not the bare
        // EditText's, are compared with the scroll view.
        val layout = editText.parent.parent as View
        val scrollBounds = IntArray(2)
        val editTextBounds = IntArray(2)
        scrContent.getLocationOnScreen(scrollBounds)
        layout.getLocationOnScreen(editTextBounds)
        // With the scroll view's top at 100 and height 800, its bottom is 900; a row at 850 with
        // height 100 ends at 950.
        val scrollBottom = scrollBounds[1] + scrContent.height
        val editTextBottom = editTextBounds[1] + layout.height
        val distToTop = editTextBounds[1] - scrollBounds[1]
        val distToBottom = editTextBottom - scrollBottom
        // A row whose top is above the scroll view's top scrolls by the negative distToTop, for
        // example 60 − 100 = −40, moving the content up 40 pixels.
        if (scrollBounds[1] > editTextBounds[1]) {
            scrContent.smoothScrollBy(0, distToTop)
        } else if (scrollBottom < editTextBottom) {
            scrContent.smoothScrollBy(0, distToBottom)
        }
    }
}
