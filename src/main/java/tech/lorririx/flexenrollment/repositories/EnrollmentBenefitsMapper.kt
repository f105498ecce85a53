package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.entitlement.EntitlementsSummary
import tech.lorririx.android.core.response.ResultList

/**
 * Emits the first of the results (the one summary), then completes. AsyncSubject ignores any onNext that arrives after
 * onComplete.
 */
class EnrollmentBenefitsMapper(private val subject: AsyncSubject<EntitlementsSummary>) : Function1<ResultList<EntitlementsSummary>, Unit> {
    override fun invoke(res: ResultList<EntitlementsSummary>) {
        FlexEnrollmentRepository.emitFirst(subject, res.results)
    }
}
