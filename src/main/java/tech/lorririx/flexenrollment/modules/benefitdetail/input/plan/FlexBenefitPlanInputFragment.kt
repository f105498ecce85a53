/*
 * Plan input field on the benefit detail screen that opens a picker matching the plan type.
 * onCreateView copies the fragment arguments into PlanInputViewModel before it delegates to the
 * base class. setupViews makes taps on the plan settings row launch FlexBenefitPlanChoiceActivity
 * for "personal" plans or FlexBenefitPlanDependentsActivity for "dependent" plans, and it sends
 * the options along as JSON. onViewReady sets the row's first label, and setupListeners keeps that
 * label and the row's enabled state in step with the view model's streams. Any other plan type
 * gets no tap handler and no first label.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents.FlexBenefitPlanDependentsActivity

class FlexBenefitPlanInputFragment : FlexBenefitInputFragment() {

    override val layoutId = R.layout.fragment_flex_plan_input

    override val viewModel = PlanInputViewModel()

    override fun setupListeners(view: View) {
        // Every value from changes overwrites the label, whatever the plan type.
        viewModel.changes
            .subscribeBy(onNext = { value ->
                view.findViewById<View>(R.id.layoutPlanSettings)
                    .findViewById<TextView>(R.id.txtViewMoreLabel).text = value
            })
            .addTo(disposables)

        // Only personal plans react to openSubject; a dependent row's enabled state is left as it
        // is.
        viewModel.openSubject
            .subscribeBy(onNext = { value -> if (viewModel.planType == "personal") {
                view.findViewById<View>(R.id.layoutPlanSettings).isEnabled = value
            }})
            .addTo(disposables)
    }

    override fun setupViews(view: View) {
        // Serialized once here, so later changes to planOptions do not reach the extras sent on a
        // tap.
        val json = Gson().toJson(viewModel.planOptions)

        if (viewModel.planType == "personal") {
            RxView.clicks(view.findViewById<View>(R.id.layoutPlanSettings))
                .subscribeBy(onNext = {
                    val intent = Intent(activity, FlexBenefitPlanChoiceActivity::class.java)
                        .putExtra("flex_benefit_input_fragment_plan_options", json)
                        .putExtra("flex_summary_enrollment_period_id", viewModel.enrollmentPeriodId)
                        .putExtra("flex_summary_entitlement_id", viewModel.entitlementId)
                        .putExtra("flex_benefit_input_fragment_selected_option", viewModel.planOption)
                    activity.startActivityForResult(intent, 122)
                })
                .addTo(disposables)
        } else if  (viewModel.planType == "dependent") {
            RxView.clicks(view.findViewById<View>(R.id.layoutPlanSettings))
                .subscribeBy(onNext = {
                    val intent = Intent(activity, FlexBenefitPlanDependentsActivity::class.java)
                        .putExtra("flex_benefit_input_fragment_plan_options", json)
                        .putExtra("flex_summary_enrollment_period_id", viewModel.enrollmentPeriodId)
                        .putExtra("flex_summary_entitlement_id", viewModel.entitlementId)
                        .putExtra("flex_summary_enrollment_period_status", viewModel.enrollmentPeriodStatus)

                    activity.startActivityForResult(intent, 123)
                })
                .addTo(disposables)
        }
    }

    override fun onViewReady(view: View) {
        if (viewModel.planType == "personal") {
            view.findViewById<View>(R.id.layoutPlanSettings).findViewById<TextView>(R.id.txtViewMoreLabel).text =
                    viewModel.planOption ?: getString(R.string.personal_label)
        } else if (viewModel.planType == "dependent") {
            view.findViewById<View>(R.id.layoutPlanSettings).findViewById<TextView>(R.id.txtViewMoreLabel).text =
                    getString(R.string.dependents_label)
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = object : TypeToken<List<PlanOption>>() {}.type
        // arguments is used without a null check, so creating the fragment without arguments
        // throws here.
        val optionValue = arguments.getString("flex_benefit_input_fragment_plan_options")

        viewModel.planType = arguments.getString("flex_benefit_input_fragment_plan_type")
        viewModel.planOptions = Gson().fromJson(optionValue, type)
        viewModel.entitlementId = arguments.getString("flex_summary_entitlement_id")
        viewModel.enrollmentPeriodId = arguments.getString("flex_summary_enrollment_period_id")
        viewModel.planOption = arguments.getString("flex_benefit_input_fragment_selected_option")
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
