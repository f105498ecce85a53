/*
 * Shows the plan options passed in as JSON and returns the one the user taps. onBeforeContentView
 * fills PlanChoiceViewModel from the launching intent, and the view model publishes the options
 * sorted by hierarchy. setupObservers copies each published list into PlanChoiceAdapter, and the
 * adapter's click subject sets the result and closes the screen. All subscriptions, including the
 * adapter's per-row ones, end up in the activity's disposables.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan

import android.app.Activity
import android.support.v7.widget.DividerItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_flex_benefit_plan_choices.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.flexenrollment.R

class FlexBenefitPlanChoiceActivity : BaseActivity() {
    override val layoutResId = R.layout.activity_flex_benefit_plan_choices

    override val screenName = "Flex Benefit Plan Choice Activity"

    override val snackbarViewId = R.id.corPlanChoices

    override val viewModel by lazy { PlanChoiceViewModel() }

    /**
     * Lazy, so the adapter keeps selectedOption as it is on first access; the selection must be
     * read from the intent before anything touches the adapter.
     */
    private val flexBenefitPlanChoiceAdapter by lazy { PlanChoiceAdapter(viewModel.selectedOption) }

    override fun onBeforeContentView() {
        // TypeToken keeps the generic List<PlanOption> type that erasure would drop, so Gson
        // builds PlanOption elements.
        val type = object : TypeToken<List<PlanOption>>() {}.type
        viewModel.planOptions =
            Gson().fromJson(
                intent.extras.getString("flex_benefit_input_fragment_plan_options"),
                type
            )
        viewModel.selectedOption = intent.extras.getString("flex_benefit_input_fragment_selected_option")
    }

    override fun onBackPressed() {
        // An explicit cancel lets the caller tell backing out from a choice, which returns
        // RESULT_OK.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onAfterContentView() {
        bindAdapterDisposables()
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.set_personal_plan_label)
        }

        recChoices.addItemDecoration(DividerItemDecoration(recChoices.context, DividerItemDecoration.VERTICAL))
        recChoices.adapter = AdapterHelper.bindAdapter(flexBenefitPlanChoiceAdapter)
    }

    override fun setupObservers() {
        viewModel.optionsSubject
            .subscribeBy(onNext = { list ->
                flexBenefitPlanChoiceAdapter.items = list
                flexBenefitPlanChoiceAdapter.notifyDataSetChanged()
            })
            .addTo(disposables)
    }

    override fun initViews() {
        flexBenefitPlanChoiceAdapter.clickSubject
            .subscribeBy(onNext = { option ->
                setResult(Activity.RESULT_OK, intent
                    .putExtra("flex_benefit_dropdown_selection_value", option.planOptionId)
                    .putExtra("flex_benefit_dropdown_selection_label", option.name))
                finish()
            })
            .addTo(disposables)
    }

    // Ties the adapter's click subscriptions to the activity's disposables.
    private fun bindAdapterDisposables() {
        flexBenefitPlanChoiceAdapter.disposables.addTo(disposables)
    }
}
