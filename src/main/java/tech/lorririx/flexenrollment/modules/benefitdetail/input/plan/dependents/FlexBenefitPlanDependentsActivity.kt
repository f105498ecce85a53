/*
 * Shows a plan's dependents in a stateful list and lets the user open help, add or edit a
 * dependent on the detail screen, or remove one after confirming. onBeforeContentView copies the
 * plan options and enrollment identifiers from the intent into the view model, and initViews
 * forwards the same values to the detail screen under the same extra keys. setupObservers turns
 * the view model's dependent list, loading, error and enrollment-open streams into adapter view
 * states and row actions. The adapter's click streams drive navigation and removal, and every
 * subscription joins the activity's disposables.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import kotlinx.android.synthetic.main.activity_flex_plan_dependents.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.entitlement.Dependent
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter.ViewState
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.help.FlexBenefitHelpActivity
import tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents.detail.FlexBenefitPlanDependentDetailActivity
import tech.lorririx.flexenrollment.repositories.ErrorResponseHandler
import tech.lorririx.flexenrollment.repositories.VoidCompletionHandler
import tech.lorririx.flexenrollment.repositories.networking.flex.request.RemoveDependentRequest
import java.util.UUID

class FlexBenefitPlanDependentsActivity : BaseActivity() {

    /**
     * Built when the activity object is constructed, so it already exists when onBeforeContentView
     * writes the intent extras into it and when the observers and click handlers later read them
     * back.
     */
    override val viewModel = FlexBenefitPlanDependentsViewModel()

    /**
     * Created on first access and then reused, so the adapter bound to recDependents, the one
     * updated in setupObservers and the one whose click streams initViews subscribes to are the
     * same object.
     */
    val flexBenefitPlanDependentsAdapter by lazy { FlexBenefitPlanDependentsAdapter() }

    override val screenName: String = "Flex Benefit Plan Dependents Activity"

    override val layoutResId = R.layout.activity_flex_plan_dependents

    override val snackbarViewId = R.id.corDependents

    override fun onBeforeContentView() {
        // Parse plan options from intent
        val listType = object : TypeToken<List<PlanOption>>() {
        }.type
        // The anonymous TypeToken subclass keeps the List<PlanOption> element type, which a plain
        // class literal would lose to erasure, so Gson builds PlanOption objects instead of
        // generic maps. The same key and JSON form are used when initViews serialises the options
        // for the detail screen.
        viewModel.planOptions = Gson()
                .fromJson(intent.getStringExtra("flex_benefit_input_fragment_plan_options"),
                        listType)
        // These three strings are stored unchanged and later sent on to the detail screen; apart
        // from that, only the enrollment period id is read again in this activity, for the removal
        // request.
        viewModel.entitlementId = intent.getStringExtra("flex_summary_entitlement_id")
        viewModel.enrollmentPeriodId = intent.getStringExtra("flex_summary_enrollment_period_id")
        viewModel.enrollmentPeriodStatus = intent.getStringExtra("flex_summary_enrollment_period_status")
    }

    /**
     * Only one request code is handled: a dependent edit started with 122 also returns here but
     * matches no branch, so this method does not reload after it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or other non-OK result is ignored, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 124 is the request code initViews uses when it opens the help screen.
                124 -> viewModel.loadDependents()
            }
        }
    }

    /**
     * The result has to be set before super finishes the activity, or the caller would not receive
     * it, so every back press reports RESULT_OK whether or not any dependent changed.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Each subscription goes into disposables. A dependents emission replaces the adapter's
     * itemList and then picks the view state from its size: exactly one item selects Empty, while
     * zero, two or more items select Normal. Any loadingState emission, whatever its value,
     * switches to EmptyLoading. The errorMessages and isEnrollmentOpen subscriptions have no
     * observeOn, so their handlers run on whichever thread emits.
     */
    override fun setupObservers() {
        // Errors
        viewModel.errorMessages
                .subscribeBy(onNext = {
                    DialogUtils.showAlertDialog(this,
                            getString(R.string.error_dialog_title),
                            it)
                })
                .addTo(disposables)

        // Subscribe dependents
        viewModel.dependents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    flexBenefitPlanDependentsAdapter.itemList = it
                    if (it.count() == 1)
                        flexBenefitPlanDependentsAdapter.setState(ViewState.Empty)
                    else
                        flexBenefitPlanDependentsAdapter.setState(ViewState.Normal)
                })
                .addTo(disposables)

        // Subscribe views state changes
        viewModel.loadingState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    flexBenefitPlanDependentsAdapter.setState(ViewState.EmptyLoading)
                })
                .addTo(disposables)

        // Any errorEmptyState emission moves the adapter to EmptyError, the only place that state
        // is set in this activity.
        viewModel.errorEmptyState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    flexBenefitPlanDependentsAdapter.setState(ViewState.EmptyError)
                })
                .addTo(disposables)

        viewModel.errorListState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                })
                .addTo(disposables)

        // Calling notifyDataSetChanged after setting showActions makes every row that is already
        // bound rebind and pick up the new value.
        viewModel.isEnrollmentOpen
                .subscribeBy(onNext = {
                    flexBenefitPlanDependentsAdapter.showActions = it
                    flexBenefitPlanDependentsAdapter.notifyDataSetChanged()
                })
                .addTo(disposables)
    }

    /**
     * The toolbar, layoutHelp and recDependents references come from the synthetic layout import
     * and resolve against the inflated content, so this setup depends on running after the content
     * view is in place.
     */
    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        // supportActionBar is nullable, so the title and up button are set only when an action bar
        // exists.
        supportActionBar?.let {
            it.title = getString(R.string.enroll_benefits_label)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Help view label
        layoutHelp.findViewById<TextView>(R.id.txtViewMoreLabel).text =
                getString(R.string.help_label)

        // recDependents
        recDependents.addItemDecoration(
                DividerItemDecoration(recDependents.context, DividerItemDecoration.VERTICAL))
        // The RecyclerView receives whatever AdapterHelper.bindStateAdapter returns, whereas item
        // lists, view states and showActions are always set on flexBenefitPlanDependentsAdapter
        // itself.
        recDependents.adapter = AdapterHelper.bindStateAdapter(flexBenefitPlanDependentsAdapter)
    }

    /**
     * Help opens with request code 124, so returning from it with RESULT_OK reloads the
     * dependents. Adding a dependent uses startActivity, so nothing here refreshes when it
     * returns. Editing a dependent sends the same extras plus that dependent as JSON, with request
     * code 122. Deleting asks for confirmation first. Each removal request gets a fresh random
     * UUID as its request id. Completion is pushed into an AsyncSubject: true triggers a refresh,
     * and an error shows the server's message, or an empty string when there is none. The
     * adapter's own disposables are added last, so they are cleared together with this activity's.
     */
    override fun initViews() {
        // layoutHelp
        RxView.clicks(layoutHelp)
                .subscribeBy(onNext = {
                    startActivityForResult(Intent(this, FlexBenefitHelpActivity::class.java)
                            .putExtra("flex_help_type", "plan"),
                            124)
                })
                .addTo(disposables)

        // Add clicks
        flexBenefitPlanDependentsAdapter
                .addDependentsClicks
                .subscribeBy(onNext = {
                    startActivity(
                            Intent(this, FlexBenefitPlanDependentDetailActivity::class.java)
                                    .putExtra("flex_benefit_input_fragment_plan_options",
                                            Gson().toJson(viewModel.planOptions))
                                    .putExtra("flex_summary_enrollment_period_id",
                                            viewModel.enrollmentPeriodId)
                                    .putExtra("flex_summary_entitlement_id",
                                            viewModel.entitlementId)
                                    .putExtra("flex_summary_enrollment_period_status",
                                            viewModel.enrollmentPeriodStatus))
                })
                .addTo(disposables)

        // Dependent clicks
        flexBenefitPlanDependentsAdapter
                .dependentClicks
                .subscribeBy(onNext = { dependent: Dependent ->
                    startActivityForResult(
                            Intent(this, FlexBenefitPlanDependentDetailActivity::class.java)
                                    .putExtra("flex_benefit_input_fragment_plan_options",
                                            Gson().toJson(viewModel.planOptions))
                                    .putExtra("flex_summary_enrollment_period_id",
                                            viewModel.enrollmentPeriodId)
                                    .putExtra("flex_summary_entitlement_id",
                                            viewModel.entitlementId)
                                    .putExtra("flex_benefit_plan_dependent",
                                            Gson().toJson(dependent))
                                    .putExtra("flex_summary_enrollment_period_status",
                                            viewModel.enrollmentPeriodStatus),
                            122)
                })
                .addTo(disposables)

        // Delete clicks
        flexBenefitPlanDependentsAdapter
                .removeDependentClicks
                .subscribeBy(onNext = { dependent: Dependent ->
                    // Show delete modal
                    DialogUtils.showConfirmDialog(this,
                            title = getString(R.string.delete_dependent_title),
                            message = getString(R.string.delete_dependent_message,
                                    "${dependent.firstName} ${dependent.lastName}"),
                            positiveLabel = getString(R.string.delete_label),
                            onPositive = {
                                // Try to remove dependent from plan
                                val enrolledPlanId = dependent.enrolledPlanId
                                val success = AsyncSubject.create<Boolean>()
                                val requestId = UUID.randomUUID().toString()
                                viewModel.flexRepository
                                        .repositoryApi
                                        .removeDependent(RemoveDependentRequest(
                                                requestId = requestId,
                                                enrollmentPeriodId = viewModel.enrollmentPeriodId,
                                                enrolledPlanId = enrolledPlanId.orEmpty()))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy(
                                                onError = ErrorResponseHandler(success),
                                                onComplete = VoidCompletionHandler(success))
                                        .addTo(disposables)
                                success
                                        .subscribeBy(
                                                onError = {
                                                    viewModel.errorMessages.onNext(it.localizedMessage ?: "")
                                                },
                                                onNext = { viewModel.loadDependents() })
                                        .addTo(disposables)
                            })
                })
                .addTo(disposables)

        // Adapter subscriptions
        flexBenefitPlanDependentsAdapter
                .disposables
                .addTo(disposables)
    }
}
