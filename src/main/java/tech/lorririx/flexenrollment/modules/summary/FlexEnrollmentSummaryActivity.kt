/*
 * Shows the summary of one flex enrollment period and lets the user open its benefit lists, open a
 * tax simulation or submit the enrollment. The period id, status, name and date are copied from
 * the launching intent into the view model in onBeforeContentView. The header and click handlers
 * later read these fields. initViews turns clicks into navigation or into pushes onto view model
 * subjects. setupObservers binds every view model stream to views, dialogs or new screens.
 * Submission runs through the options menu, and the enroll request drives the progress, dismiss,
 * success and error streams observed below.
 */
package tech.lorririx.flexenrollment.modules.summary

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_flex_enrollment_summary.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefits.FlexEnrollmentBenefitsActivity
import tech.lorririx.flexenrollment.modules.fulltaxsimulation.FlexEnrollmentFullTaxSimulationActivity
import tech.lorririx.flexenrollment.modules.taxsimulation.FlexEnrollmentTaxSimulationActivity

class FlexEnrollmentSummaryActivity : BaseActivity() {

    /**
     * Created on first access, which happens in onBeforeContentView when the intent extras are
     * stored.
     */
    override val viewModel by lazy { EnrollmentSummaryViewModel() }

    /**
     * Starts false, so no submit action is inflated until openState emits true (see the openState
     * observer at the end).
     */
    private var optionsMenuVisible = false

    override fun onBeforeContentView() {
        // The four period values read here are shown in the header and passed unchanged as extras
        // to the benefits and tax simulation screens.
        viewModel.enrollmentId = intent.getStringExtra("flex_summary_enrollment_period_id")
        viewModel.enrollmentPeriodStatus = intent.getStringExtra("flex_summary_enrollment_period_status")
        viewModel.enrollmentPeriodTitle = intent.getStringExtra("flex_summary_enrollment_period_name")
        viewModel.enrollmentPeriodDate = intent.getStringExtra("flex_summary_enrollment_period_date")
    }

    override val screenName = "Flex Enrollment Summary"

    override val layoutResId = R.layout.activity_flex_enrollment_summary

    override val snackbarViewId = R.id.corEnrollmentSummary

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Runs again each time invalidateOptionsMenu is called, so the submit item appears or
        // disappears with the current flag.
        if (optionsMenuVisible) menuInflater.inflate(R.menu.menu_flex_enrollment_summary, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the submit item is handled here; it opens a confirmation dialog, and only its
        // positive action starts the enroll request.
        if (item.itemId == R.id.action_submit) {
        // Choosing the negative label does nothing else, so the enrollment stays unsubmitted.
        DialogUtils.showConfirmDialog(this, getString(R.string.confirm_enrollment_dialog_title),
                          getString(R.string.confirm_enrollment_dialog_message),
                          positiveLabel = getString(R.string.continue_label),
                          negativeLabel = getString(R.string.cancel),
                          onPositive = {
                              // Submit the enrollment and relay its result to the view model's signals.
                              // The request is only sent when a user is signed in.
                              val success = viewModel.flexRepository.enroll(viewModel.enrollmentId)
                              success
                                  .doOnSubscribe { viewModel.retrySignal.onNext(RxVoid.INSTANCE) }
                                  .doOnNext { viewModel.dismissSignal.onNext(RxVoid.INSTANCE) }
                                  .doOnError { viewModel.dismissSignal.onNext(RxVoid.INSTANCE) }
                                  .subscribeBy(onNext = { viewModel.cancelSignal.onNext(RxVoid.INSTANCE) },
                                               onError = { viewModel.errorMessages.onNext(it.message ?: "") })
                                  .addTo(disposables)
                          })

            // Returning true marks the submit item as handled whether or not the user confirms.
            return true
        }

        // Every other item, including the up arrow, goes to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onAfterContentView() {
        // Setup toolbar.
        setSupportActionBar(toolbar)
        // supportActionBar can be null, in which case the up arrow and title are skipped.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.flex_enrollment_summary_title)
        }

        txtEnrollmentTitle.text = viewModel.enrollmentPeriodTitle
        txtEnrollmentDate.text = viewModel.enrollmentPeriodDate

        // Populate all static texts.
        layoutTotalPoints.findViewById<TextView>(R.id.txtPointsLabel).text = getString(R.string.flex_enrollment_summary_total_converted_points)
        // Both point amounts start as the zero placeholder and are replaced once creditAmountText
        // and debitAmountText emit.
        layoutTotalPoints.findViewById<TextView>(R.id.txtPointsAmount).text = getString(R.string.flex_enrollment_summary_zero_points)

        layoutAvailablePoints.findViewById<TextView>(R.id.txtPointsLabel).text = getString(R.string.flex_enrollment_summary_available_for_use)
        layoutAvailablePoints.findViewById<TextView>(R.id.txtPointsAmount).text = getString(R.string.flex_enrollment_summary_zero_points)

        // The three benefit rows reuse the same inner ids, so each lookup is scoped to its own row
        // layout.
        layoutAddBenefits.findViewById<TextView>(R.id.txtBenefitTitle).text = getString(R.string.flex_enrollment_benefits_add_title)
        layoutDeductBenefits.findViewById<TextView>(R.id.txtBenefitTitle).text = getString(R.string.flex_enrollment_benefits_deduct_title)
        layoutTaxSimulation.findViewById<TextView>(R.id.txtBenefitTitle).text = getString(R.string.flex_enrollment_summary_tax_simulation)
    }

    override fun initViews() {
        // The add and deduct rows open the same benefits activity and differ only in the view type
        // extra, "add" or "deduct".
        RxView.clicks(layoutAddBenefits)
            .subscribeBy {
                // Navigate to the additional benefits list activity.
                startActivity(Intent(this@FlexEnrollmentSummaryActivity,
                                     FlexEnrollmentBenefitsActivity::class.java)
                                  .putExtra("flex_enrollment_benefits_benefit_view_type", "add")
                                  .putExtra("flex_summary_enrollment_period_id", viewModel.enrollmentId)
                                  .putExtra("flex_summary_enrollment_period_name", viewModel.enrollmentPeriodTitle)
                                  .putExtra("flex_summary_enrollment_period_date", viewModel.enrollmentPeriodDate)
                                  .putExtra("flex_summary_enrollment_period_status", viewModel.enrollmentPeriodStatus))
            }
            .addTo(disposables)

        RxView.clicks(layoutDeductBenefits)
            .subscribeBy {
                // Navigate to the deduction benefits list activity.
                startActivity(Intent(this@FlexEnrollmentSummaryActivity,
                                     FlexEnrollmentBenefitsActivity::class.java)
                                  .putExtra("flex_enrollment_benefits_benefit_view_type", "deduct")
                                  .putExtra("flex_summary_enrollment_period_id", viewModel.enrollmentId)
                                  .putExtra("flex_summary_enrollment_period_name", viewModel.enrollmentPeriodTitle)
                                  .putExtra("flex_summary_enrollment_period_date", viewModel.enrollmentPeriodDate)
                                  .putExtra("flex_summary_enrollment_period_status", viewModel.enrollmentPeriodStatus))
            }
            .addTo(disposables)

        // Does nothing while the view model has no summary.
        RxView.clicks(layoutTaxSimulation)
            .subscribeBy {
                // Navigate to the benefit tax simulation activity.
                viewModel.summary?.run {
                    // When full tax details exist they go to statusUpdates, which opens the full
                    // tax simulation; otherwise the whole summary goes to summaryUpdates, which
                    // opens the plain tax simulation. The !! follows the null check because the
                    // property cannot be smart cast.
                    if (fullTaxDetails !== null) viewModel.statusUpdates.onNext(fullTaxDetails!!)
                    else viewModel.summaryUpdates.onNext(this)
                }
            }
            .addTo(disposables)

        // Retries the summary load; the load signals below then switch the visible panel back to
        // progress and then to content or the empty view.
        RxView.clicks(viewEmpty.findViewById<TextView>(R.id.txtTryAgain))
            .subscribeBy { viewModel.loadSummary() }
            .addTo(disposables)
    }

    override fun setupObservers() {
        // Any error message, including the message of a failed enroll request, is shown as an
        // alert.
        viewModel.errorMessages
            .subscribeBy {
                DialogUtils.showAlertDialog(this, getString(R.string.error_dialog_title), it)
            }
            .addTo(disposables)

        viewModel.summaryUpdates
            .subscribeBy {
                // The summary is serialized to JSON so it can travel as a string extra; the
                // receiving screen must use the same key.
                startActivity(Intent(this, FlexEnrollmentTaxSimulationActivity::class.java)
                                  .putExtra("flex_enrollment_tax_simulation_details_key", Gson().toJson(it))
                                  .putExtra("flex_summary_enrollment_period_name", viewModel.enrollmentPeriodTitle)
                                  .putExtra("flex_summary_enrollment_period_date", viewModel.enrollmentPeriodDate))
            }
            .addTo(disposables)

        // Opens the full tax simulation with the full tax details serialized to JSON under their
        // own key.
        viewModel.statusUpdates
            .subscribeBy {
                startActivity(Intent(this, FlexEnrollmentFullTaxSimulationActivity::class.java)
                                  .putExtra("flex_enrollment_full_tax_details", Gson().toJson(it))
                                  .putExtra("flex_summary_enrollment_period_name", viewModel.enrollmentPeriodTitle)
                                  .putExtra("flex_summary_enrollment_period_date", viewModel.enrollmentPeriodDate))
            }
            .addTo(disposables)

        // Each boolean visibility stream maps true to VISIBLE and false to GONE, so hidden rows
        // also take no layout space. Each row's divider follows the row.
        viewModel.hasEnrollments
            .map { if (it) View.VISIBLE else View.GONE }
            .subscribeBy {v ->
                txtEnrolledTitle.visibility = v
                viewBenefitsDivider1.visibility = v
            }
            .addTo(disposables)

        // The add benefits row and its divider are shown only when there are primary items.
        viewModel.hasPrimaryItems
            .map { if (it) View.VISIBLE else View.GONE }
            .subscribeBy {v ->
                layoutAddBenefits.visibility = v
                viewBenefitsDivider2.visibility = v
            }
            .addTo(disposables)

        // A count of 0 shows the fixed "no enrolled benefits" text. Any other count picks a plural
        // form and also fills it in; for example, 3 selects the form for 3 and puts 3 into its
        // placeholder.
        viewModel.primaryCountSubject
            .map { if (it == 0) getString(R.string.flex_enrollment_summary_no_enrolled_benefits)
                    else resources.getQuantityString(R.plurals.flex_enrollment_summary_enrolled_benefit, it, it) }
            .subscribeBy {
                layoutAddBenefits.findViewById<TextView>(R.id.txtBenefitDescription).text = it
            }
            .addTo(disposables)

        // The deduct benefits row and its divider follow hasSecondaryItems in the same way.
        viewModel.hasSecondaryItems
            .map { if (it) View.VISIBLE else View.GONE }
            .subscribeBy {
                layoutDeductBenefits.visibility = it
                viewBenefitsDivider3.visibility = it
            }
            .addTo(disposables)

        // Same count-to-text rule as for the primary count, applied to the deduct benefits row.
        viewModel.secondaryCountSubject
            .map { if (it == 0) getString(R.string.flex_enrollment_summary_no_enrolled_benefits)
                    else resources.getQuantityString(R.plurals.flex_enrollment_summary_enrolled_benefit, it, it) }
            .subscribeBy {
                layoutDeductBenefits.findViewById<TextView>(R.id.txtBenefitDescription).text = it
            }
            .addTo(disposables)

        // The tax simulation row shows the total count with the same rule.
        viewModel.totalCountSubject
            .map { if (it == 0) getString(R.string.flex_enrollment_summary_no_enrolled_benefits)
                    else resources.getQuantityString(R.plurals.flex_enrollment_summary_enrolled_benefit, it, it) }
            .subscribeBy {
                layoutTaxSimulation.findViewById<TextView>(R.id.txtBenefitDescription).text = it
            }
            .addTo(disposables)

        // detailsText fills the points amount of the add benefits row; amountText fills the amount
        // of the deduct row.
        viewModel.detailsText
            .subscribeBy {
                layoutAddBenefits.findViewById<TextView>(R.id.txtBenefitPointsAmount).text = it
            }
            .addTo(disposables)

        viewModel.amountText
            .subscribeBy {
                layoutDeductBenefits.findViewById<TextView>(R.id.txtBenefitPointsAmount).text = it
            }
            .addTo(disposables)

        // creditAmountText replaces the total points placeholder, and debitAmountText replaces the
        // available points placeholder.
        viewModel.creditAmountText
            .subscribeBy {
                layoutTotalPoints.findViewById<TextView>(R.id.txtPointsAmount).text = it
            }
            .addTo(disposables)

        viewModel.debitAmountText
            .subscribeBy {
                layoutAvailablePoints.findViewById<TextView>(R.id.txtPointsAmount).text = it
            }
            .addTo(disposables)

        // Each of the three load signals leaves exactly one of progress, content and empty view
        // visible.
        viewModel.loadStartedSignal
            .subscribeBy {
                prgLoading.visibility = View.VISIBLE
                scrContent.visibility = View.GONE
                viewEmpty.visibility = View.GONE
            }
            .addTo(disposables)

        // A successful load shows the scrolling content.
        viewModel.loadSuccessSignal
            .subscribeBy {
                prgLoading.visibility = View.GONE
                scrContent.visibility = View.VISIBLE
                viewEmpty.visibility = View.GONE
            }
            .addTo(disposables)

        // A failed load shows the empty view, whose try again button reloads.
        viewModel.loadErrorSignal
            .subscribeBy {
                viewEmpty.visibility = View.VISIBLE
                prgLoading.visibility = View.GONE
                scrContent.visibility = View.GONE
            }
            .addTo(disposables)

        // Emitted when the enroll request succeeds: the event is logged to both analytics
        // services, then a success dialog closes this screen when acknowledged.
        viewModel.cancelSignal
            .subscribeBy {
                mixpanel.track("enrollment_successful")
                firebaseAnalytics.logEvent("enrollment_successful", null)

                DialogUtils.showAlertDialog(this, title = getString(R.string.success_dialog_title),
                                message = getString(R.string.enrollment_success_message),
                                onAction = { finish() })
            }
            .addTo(disposables)

        // Emitted when the enroll request is subscribed, so the progress dialog appears before any
        // result. dismissSignal closes it on either success or error.
        viewModel.retrySignal
            .subscribeBy { DialogUtils.showProgressDialog(this, getString(R.string.enroll_progress_message)) }
            .addTo(disposables)

        viewModel.dismissSignal
            .subscribeBy {
                DialogUtils.dismissProgressDialog()
            }
            .addTo(disposables)

        // The tax simulation row and its divider are shown only when hasAdjustments is true.
        viewModel.hasAdjustments
            .map { if (it) View.VISIBLE else View.GONE }
            .subscribeBy {v ->
                layoutTaxSimulation.visibility = v
                viewBenefitsDivider4.visibility = v
            }
            .addTo(disposables)

        // Stores the flag and rebuilds the options menu so the submit item matches the latest open
        // state.
        viewModel.openState
            .subscribeBy {
                optionsMenuVisible = it
                invalidateOptionsMenu()
            }
            .addTo(disposables)
    }
}
