package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.entitlement.EntitlementsSummary
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.flexenrollment.R

/**
 * Emits the first of the results (the one summary), then completes. AsyncSubject ignores any onNext that arrives after
 * onComplete.
 */
class EnrollmentBenefitsMapper(private val subject: AsyncSubject<EntitlementsSummary>) : Function1<ResultList<EntitlementsSummary>, Unit> {
    override fun invoke(res: ResultList<EntitlementsSummary>) {
        val summary = res.results.orEmpty().firstOrNull()
        if (summary == null) {
            subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
        } else {
            subject.onNext(summary)
            subject.onComplete()
        }
    }
}
