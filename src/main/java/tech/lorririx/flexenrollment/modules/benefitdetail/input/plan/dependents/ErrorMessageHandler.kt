package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents

/**
 * An error handler that propagates an error message.
 */
internal class ErrorMessageHandler(private val viewModel: FlexBenefitPlanDependentsViewModel)
    : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // A throwable with a null message emits nothing to errorMessages.
        p1.message?.let { viewModel.errorMessages.onNext(it) }
    }
}
