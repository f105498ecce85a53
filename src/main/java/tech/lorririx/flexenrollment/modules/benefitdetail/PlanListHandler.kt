package tech.lorririx.flexenrollment.modules.benefitdetail

import tech.lorririx.android.core.entitlement.EntitlementShort

/**
 * Refreshes the amounts when the list concerns this screen's entitlement.
 */
class PlanListHandler(private val viewModel: BenefitDetailViewModel) : Function1<List<EntitlementShort>, Unit> {
    override fun invoke(p1: List<EntitlementShort>) {
        val pickedEntitlement = p1.firstOrNull()
        // Only the first entry decides whether the list applies. An empty list yields null, which
        // never equals the non-null entitlementId, so last() is never reached on an empty list.
        if (pickedEntitlement?.entitlementId == viewModel.entitlementId) {
            p1.last().apply {
                // For example, an amount of 100 with a deduction of 30 passes 70 here.
                viewModel.setEmployerAmount(convertedPoints.amount - convertedPoints.deduction)
                viewModel.setEmployeeAmount(convertedPoints.amount)
                viewModel.setDeductAmount(convertedPoints.deduction)
            }
        }
    }

}
