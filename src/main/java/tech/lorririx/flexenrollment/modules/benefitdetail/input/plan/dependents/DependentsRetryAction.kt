/*
 * Whatever argument it receives, this function object asks the view model to reload the
 * dependents.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents

/**
 * Reloads the dependents when invoked.
 */
internal class DependentsRetryAction(private val viewModel: FlexBenefitPlanDependentsViewModel)
    : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.loadDependents()
    }
}
