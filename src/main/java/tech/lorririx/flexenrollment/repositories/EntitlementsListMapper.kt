package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.response.ResultList

/**
 * Converts the results to a List before emitting them. Completing afterwards is what releases the
 * value to subscribers.
 */
class EntitlementsListMapper(private val subject: AsyncSubject<List<Entitlement>>) : Function1<ResultList, Unit> {
    override fun invoke(res: ResultList) {
        subject.onNext(res.results.toList())
        subject.onComplete()
    }
}
