/*
 * Shows a full tax simulation for a flex enrollment period. onBeforeContentView copies the
 * launching intent's extras (a JSON-encoded FullTaxDetails plus the period name and date) and two
 * section titles into the view model. onAfterContentView labels the fixed summary rows and
 * attaches one adapter to each benefit list. setupObservers then subscribes to the view model's
 * streams, writing amounts into those rows, item lists into the adapters and visibility into each
 * benefit section, all held in disposables.
 */
package tech.lorririx.flexenrollment.modules.fulltaxsimulation

import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_flex_enrollment_full_tax_simulation.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.entitlement.FullTaxDetails
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.flexenrollment.R

class FlexEnrollmentFullTaxSimulationActivity : BaseActivity() {

    /*
     * lazy init object
     */

    private val nonTaxableBenefitsAdapter by lazy { FullTaxSimulationAdapter() }
    /**
     * Each list gets its own FullTaxSimulationAdapter instance, so items set for non-taxable
     * benefits never mix with items for limited benefits.
     */
    private val limitedBenefitsAdapter by lazy { FullTaxSimulationAdapter() }
    override val viewModel by lazy { FullTaxSimulationViewModel() }


    /*
     * overrides
     */

    // Screen name
    override val screenName = "Flex Enrollment Full Tax Simulation Activity"

    // Layout resource identifier
    override val layoutResId = R.layout.activity_flex_enrollment_full_tax_simulation

    // Snackbar view ID
    override val snackbarViewId = R.id.corFullTaxSimulation

    override fun onBeforeContentView() {
        intent.run {
            // The details arrive as one JSON string under this key and are parsed with Gson into
            // FullTaxDetails, so the sender must serialize a structure whose fields match that
            // class.
            val fullTaxDetailString = extras.getString("flex_enrollment_full_tax_details")
            viewModel.fullTaxDetails = Gson().fromJson(fullTaxDetailString, FullTaxDetails::class.java)
            viewModel.enrollmentPeriodTitle = getStringExtra("flex_summary_enrollment_period_name")
            viewModel.enrollmentPeriodDate = getStringExtra("flex_summary_enrollment_period_date")
            // Intent has no getString(Int), so this call inside intent.run resolves to the
            // activity's resource lookup rather than to an extra.
            viewModel.limitedBenefitsTitle = getString(R.string.flex_enrollment_full_tax_non_taxable_benefits_with_limits)
            viewModel.nonTaxableBenefitsTitle = getString(R.string.flex_enrollment_full_tax_non_taxable_source_benefits)
        }
    }

    override fun onAfterContentView() {
        // Set the action bar
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.flex_enrollment_tax_simulation_title)
        }

        txtEnrollmentTitle.text = viewModel.enrollmentPeriodTitle
        txtEnrollmentDate.text = viewModel.enrollmentPeriodDate

        // Several rows reuse the same inner view ids (txtTitle, txtAmount), so each lookup is
        // scoped to its row container with apply and findViewById instead of a single synthetic
        // reference.
        layoutTotalConvertedBalance.apply {
            findViewById<TextView>(R.id.txtTitle).text = getString(R.string.flex_enrollment_full_tax_total_converted_balance_title)
        }
        layoutTaxableBalance.apply {
            findViewById<TextView>(R.id.txtTitle).text = getString(R.string.flex_enrollment_full_tax_taxable_balance_title)
        }
        layoutTaxPercent.apply {
            findViewById<TextView>(R.id.txtTitle).text = getString(R.string.flex_enrollment_full_tax_percent_title)
        }
        layoutTotalDeductions.apply {
            findViewById<TextView>(R.id.txtTotalTitle).text = getString(R.string.flex_enrollment_full_tax_total_non_taxable_points_title)
        }
        layoutTaxComputation.apply {
            findViewById<TextView>(R.id.txtTaxTitle).text = getString(R.string.flex_enrollment_full_tax_computation_title)
            findViewById<TextView>(R.id.txtTaxDescription).text = getString(R.string.flex_enrollment_full_tax_computation_subtitle)
        }

        // The lazily built adapters are first created here and passed through
        // AdapterHelper.bindAdapter before being assigned, and setupObservers later fills the same
        // instances through setItems.
        listNonTaxableBenefits.adapter = AdapterHelper.bindAdapter(nonTaxableBenefitsAdapter)
        listLimitedBenefits.adapter = AdapterHelper.bindAdapter(limitedBenefitsAdapter)
    }

    override fun initViews() {
    }

    /**
     * Every subscription is added to disposables so it is released together with the
     * activity's other subscriptions.
     */
    override fun setupObservers() {
        // Each text stream writes into the txtAmount view of one row: total tax goes to the total
        // converted balance row, and federal tax goes to the taxable balance row.
        viewModel.totalTaxText
            .subscribeBy(onNext = { layoutTotalConvertedBalance.findViewById<TextView>(R.id.txtAmount).text = it })
            .addTo(disposables)
        viewModel.federalTaxText
            .subscribeBy(onNext = { layoutTaxableBalance.findViewById<TextView>(R.id.txtAmount).text = it })
            .addTo(disposables)
        viewModel.taxPercentText
            .subscribeBy(onNext = { layoutTaxPercent.findViewById<TextView>(R.id.txtAmount).text = it })
            .addTo(disposables)
        // The state tax value is passed as the format argument of a string resource before
        // display, unlike the other amounts, which are shown exactly as emitted.
        viewModel.stateTaxText
            .map { getString(R.string.reimbursement_summary_total_points, it) }
            .subscribeBy(onNext = { layoutTaxComputation.findViewById<TextView>(R.id.txtTaxAmount).text = it })
            .addTo(disposables)

        viewModel.nonTaxableItems
            .subscribeBy(onNext = { nonTaxableBenefitsAdapter.setItems(it) })
            .addTo(disposables)
        viewModel.limitedItems
            .subscribeBy(onNext = { limitedBenefitsAdapter.setItems(it) })
            .addTo(disposables)


        // A false emission maps to GONE, hiding the list, its divider and its total row together,
        // so an empty section takes up no space; true restores all three.
        viewModel.hasNonTaxableItems
            .map {
                when(it) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }.subscribeBy(onNext = {
                listNonTaxableBenefits.visibility = it
                viewBackgroundDivider3.visibility = it
                layoutTotalNonTaxableBenefits.visibility = it
            })
            .addTo(disposables)

        // Mirrors the non-taxable branch for the limited-benefits list, its divider and its total
        // row.
        viewModel.hasLimitedItems
            .map {
                when(it) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
            .subscribeBy(onNext = {
                listLimitedBenefits.visibility = it
                viewBackgroundDivider4.visibility = it
                layoutTotalLimitedBenefits.visibility = it
            })
            .addTo(disposables)

        // Section totals land in the txtAmount view of each section's total row, so they are
        // hidden whenever the matching has-items stream emits false.
        viewModel.nonTaxableTotalText
            .subscribeBy(onNext = { layoutTotalNonTaxableBenefits.findViewById<TextView>(R.id.txtAmount).text = it })
            .addTo(disposables)
        viewModel.limitedTotalText
            .subscribeBy(onNext = { layoutTotalLimitedBenefits.findViewById<TextView>(R.id.txtAmount).text = it })
            .addTo(disposables)
        // Savings text is written into the total deductions row, which uses txtTotalAmount rather
        // than txtAmount.
        viewModel.savingsText
            .subscribeBy(onNext = { layoutTotalDeductions.findViewById<TextView>(R.id.txtTotalAmount).text = it })
            .addTo(disposables)
    }

}
