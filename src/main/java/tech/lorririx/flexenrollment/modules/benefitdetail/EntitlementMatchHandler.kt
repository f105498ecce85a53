/*
 * Routes a save response by entitlement id: a match with the entitlement on screen emits a
 * selection marker, and any other id emits a match-click marker instead.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail

import tech.lorririx.android.core.entitlement.EnrollmentSaveResponse
import tech.lorririx.android.core.sort.Marker

class EntitlementMatchHandler(private val viewModel: BenefitDetailViewModel)
    : Function1<EnrollmentSaveResponse, Unit> {

    override fun invoke(p1: EnrollmentSaveResponse) {
        if (p1.entitlementId == viewModel.entitlementId) {
            viewModel.entitlementSelectedSubject.onNext(Marker.INSTANCE)
        } else {
            viewModel.matchClickSubject.onNext(Marker.INSTANCE)
        }
    }

}
