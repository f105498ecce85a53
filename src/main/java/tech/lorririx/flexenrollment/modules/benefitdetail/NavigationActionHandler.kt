/*
 * Whatever argument it receives, it emits one selection marker on the view model's
 * entitlement-selected stream.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail

import tech.lorririx.android.core.sort.Marker

class NavigationActionHandler(private val viewModel: BenefitDetailViewModel, private val id: String) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        viewModel.entitlementSelectedSubject.onNext(Marker.INSTANCE)
    }

}
