/*
 * Reads a JSON entitlements summary plus an enrollment period title and date from the launching
 * intent, and hands them to the view model. It then shows a taxable total, an after-tax total and
 * one list of addition and deduction rows. The view model's lateinit fields must be filled here
 * before its onCreate reads them. The setupObservers subscriptions read BehaviorSubjects, so they
 * still get the latest values even if they subscribe after the view model has emitted.
 */
package tech.lorririx.flexenrollment.modules.taxsimulation

import android.support.v7.widget.DividerItemDecoration
import android.widget.TextView
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_flex_enrollment_tax_simulation.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.entitlement.EntitlementsSummary
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.flexenrollment.R

class FlexEnrollmentTaxSimulationActivity : BaseActivity() {


    private val adapter = TaxAdapter()

    override val viewModel by lazy { FlexEnrollmentTaxSimulationActivityViewModel() }

    override val screenName = "Flex Enrollment Tax Simulation Activity"

    override val layoutResId = R.layout.activity_flex_enrollment_tax_simulation

    override val snackbarViewId = R.id.corTaxSimulation

    override fun onBeforeContentView() {

        // The extra holds the summary as a JSON string; Gson rebuilds the EntitlementsSummary from
        // it.
        intent.extras.getString("flex_enrollment_tax_simulation_details_key").let {
            viewModel.entitlementsSummary = Gson().fromJson(it, EntitlementsSummary::class.java)
        }

        viewModel.enrollmentPeriodTitle = intent.getStringExtra("flex_summary_enrollment_period_name")

        viewModel.enrollmentPeriodDate = intent.getStringExtra("flex_summary_enrollment_period_date")

    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.flex_enrollment_tax_simulation_title)
        }

        txtEnrollmentTitle.text = viewModel.enrollmentPeriodTitle

        txtEnrollmentDate.text = viewModel.enrollmentPeriodDate

        // Both totals layouts include the same txtPointsLabel and txtPointsAmount ids, so each
        // lookup is scoped to its own container view.
        layoutTaxableBalance.findViewById<TextView>(R.id.txtPointsLabel).text = getString(R.string.flex_enrollment_tax_simulation_total_taxed_value)

        // Amounts start at the zero-points text and are replaced when the view model's subjects
        // emit.
        layoutTaxableBalance.findViewById<TextView>(R.id.txtPointsAmount).text = getString(R.string.flex_enrollment_summary_zero_points)

        layoutTaxComputation.findViewById<TextView>(R.id.txtPointsLabel).text = getString(R.string.flex_enrollment_tax_simulation_total_value)

        layoutTaxComputation.findViewById<TextView>(R.id.txtPointsAmount).text = getString(R.string.flex_enrollment_summary_zero_points)

        listTax.addItemDecoration(DividerItemDecoration(listTax.context, DividerItemDecoration.VERTICAL))
        listTax.adapter = AdapterHelper.bindAdapter(adapter)
    }


    override fun initViews() {
    }

    override fun setupObservers() {

        // Each subscription is added to disposables, so it can be cleared along with the screen.
        viewModel.taxableBalanceSubject.subscribeBy(onNext = { layoutTaxableBalance.findViewById<TextView>(R.id.txtPointsAmount).text = it }).addTo(disposables)

        viewModel.taxComputationSubject.subscribeBy(onNext = { layoutTaxComputation.findViewById<TextView>(R.id.txtPointsAmount).text = it }).addTo(disposables)

        // Index 0 holds additions and index 1 holds deductions, matching the order in which the
        // view model adds them. Indexing a list shorter than two would throw. The adapter only
        // sees the new lists after notifyDataSetChanged, which rebinds every row.
        viewModel.rowsSubject.subscribeBy(onNext = { rowHolder ->

            val additionList = rowHolder[0]

            val deductionList = rowHolder[1]

            if (null != additionList) adapter.additions = additionList

            if (null != deductionList) adapter.deductions = deductionList

            adapter.notifyDataSetChanged()
        }).addTo(disposables)
    }
}
