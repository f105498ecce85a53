/*
 * Hosts the enrollment period picker: a toolbar, a divided list backed by
 * FlexEnrollmentPeriodAdapter, and reactive wiring to its view model. setupObservers turns the
 * view model's emissions into adapter data and states. initViews turns row taps into a launch of
 * the summary screen and retries into a reload. Every subscription, including the adapter's own
 * click subscriptions, goes into disposables, so it is released with the screen.
 */
package tech.lorririx.flexenrollment.modules.selectperiod

import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_select_enrollment_period.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.summary.FlexEnrollmentSummaryActivity

class FlexSelectEnrollmentPeriodActivity : BaseActivity() {

    /**
     * UI bindings.
     */
    override val viewModel: FlexSelectEnrollmentPeriodActivityViewModel by lazy { FlexSelectEnrollmentPeriodActivityViewModel() }

    /**
     * Lazy, so the RecyclerView, the click subscriptions and the observers all share this one
     * adapter instance.
     */
    private val enrollmentPeriodAdapter by lazy { FlexEnrollmentPeriodAdapter() }

    override val screenName = "Flex Select Enrollment Period Activity"

    override val layoutResId = R.layout.activity_select_enrollment_period

    override val snackbarViewId = R.id.corSelectEnrollmentPeriod

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.select_enrollment_periods_title)
        }

        recPeriods.addItemDecoration(
                DividerItemDecoration(recPeriods.context, DividerItemDecoration.VERTICAL))
        recPeriods.adapter = AdapterHelper.bindStateAdapter(enrollmentPeriodAdapter)
    }

    override fun initViews() {
        // The summary screen gets the period's id and name, a status label, and a date range built
        // as "start - end" from the formatted dates. Only the status extra differs from the closed
        // handler below.
        enrollmentPeriodAdapter.openClickSubject.subscribeBy { enrollmentPeriod ->
            val startDate = viewModel.formatDate(enrollmentPeriod.startDate)
            val endDate = viewModel.formatDate(enrollmentPeriod.endDate)
            startActivity(Intent(this, FlexEnrollmentSummaryActivity::class.java)
                    .putExtra("flex_summary_enrollment_period_id",
                            enrollmentPeriod.id)
                    .putExtra("flex_summary_enrollment_period_status", "Open")
                    .putExtra("flex_summary_enrollment_period_name",
                            enrollmentPeriod.name)
                    .putExtra("flex_summary_enrollment_period_date", "$startDate - $endDate"))
        }.addTo(disposables)

        // A retry from the adapter reruns the same load that the view model starts in onResume.
        enrollmentPeriodAdapter.retrySubject.subscribeBy {
            viewModel.loadEnrollmentPeriods()
        }.addTo(disposables)

        enrollmentPeriodAdapter.closedClickSubject.subscribeBy { enrollmentPeriod ->
            val startDate = viewModel.formatDate(enrollmentPeriod.startDate)
            val endDate = viewModel.formatDate(enrollmentPeriod.endDate)
            startActivity(Intent(this, FlexEnrollmentSummaryActivity::class.java)
                    .putExtra("flex_summary_enrollment_period_id",
                            enrollmentPeriod.id)
                    .putExtra("flex_summary_enrollment_period_status", "Closed")
                    .putExtra("flex_summary_enrollment_period_name",
                            enrollmentPeriod.name)
                    .putExtra("flex_summary_enrollment_period_date", "$startDate - $endDate"))
        }.addTo(disposables)

        // Ties the adapter's per-row click subscriptions to this screen's lifetime.
        enrollmentPeriodAdapter.disposables.addTo(disposables)
    }

    override fun setupObservers() {
        // The subject starts with an empty list, so the first emission on subscribing sets the
        // Empty state. A later list of, say, two periods switches it to Normal.
        viewModel.enrollmentPeriodsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { enrollmentPeriodAdapter.enrollmentPeriods = it
                    enrollmentPeriodAdapter.state = if (it.isEmpty())
                        StatefulListAdapter.ViewState.Empty
                    else StatefulListAdapter.ViewState.Normal }.addTo(disposables)

        // Loading is signalled only while no periods are held, so a reload over shown rows keeps
        // them visible.
        viewModel.startedLoadingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    enrollmentPeriodAdapter.state = StatefulListAdapter.ViewState.EmptyLoading
                }.addTo(disposables)

        // Reached when a load fails while there are no periods to show.
        viewModel.emptyErrorSubject
                .subscribeBy {
                    enrollmentPeriodAdapter.state = StatefulListAdapter.ViewState.EmptyError
                }.addTo(disposables)

        // Errors while content is already shown are not surfaced on this screen.
        viewModel.contentErrorSubject
                .subscribeBy { }.addTo(disposables)
    }

}
