package tech.lorririx.flexenrollment.modules.benefitdetail

import tech.lorririx.android.core.entitlement.EntitlementShort

/**
 * Refreshes the amounts when the list concerns this screen's entitlement.
 */
class PlanListHandler(private val viewModel: BenefitDetailViewModel) : Function1<List<EntitlementShort>, Unit> {
    override fun invoke(p1: List<EntitlementShort>) {
        val pickedEntitlement = p1.firstOrNull()
        // Only the first entry decides whether the list applies. An empty list yields null, which
        // never equals the non-null entitlementId, so no amounts are set for an empty list.
        if (pickedEntitlement?.entitlementId == viewModel.entitlementId) {
            pickedEntitlement?.convertedPoints?.apply {
                // For example, 100 before tax and 70 after tax passes 30 here.
                viewModel.setEmployeeAmount(beforeTax - afterTax)
                viewModel.setEmployerAmount(beforeTax)
                viewModel.setDeductAmount(afterTax)
            }
        }
    }

}
