package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.response.ResultList

/**
 * Emits the first of the results (the one entitlement asked for). Completing afterwards is what releases the
 * value to subscribers.
 */
class EntitlementsListMapper(private val subject: AsyncSubject<Entitlement>) : Function1<ResultList<Entitlement>, Unit> {
    override fun invoke(res: ResultList<Entitlement>) {
        FlexEnrollmentRepository.emitFirst(subject, res.results)
    }
}
