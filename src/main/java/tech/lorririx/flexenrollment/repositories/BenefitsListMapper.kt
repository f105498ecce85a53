/*
 * Sends a result list to the subject as its one value, with null results becoming an empty list.
 * It then completes the subject, which is what lets subscribers receive the value.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.response.ResultList

class BenefitsListMapper(private val subject: AsyncSubject<List<Entitlement>>) : Function1<ResultList<Entitlement>, Unit> {
    override fun invoke(res: ResultList<Entitlement>) {
        subject.onNext(res.results.orEmpty())
        subject.onComplete()
    }
}
