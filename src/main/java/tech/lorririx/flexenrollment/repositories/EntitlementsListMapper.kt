package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.flexenrollment.R

/**
 * Emits the first of the results (the one entitlement asked for). Completing afterwards is what releases the
 * value to subscribers.
 */
class EntitlementsListMapper(private val subject: AsyncSubject<Entitlement>) : Function1<ResultList<Entitlement>, Unit> {
    override fun invoke(res: ResultList<Entitlement>) {
        val entitlement = res.results.orEmpty().firstOrNull()
        if (entitlement == null) {
            subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
        } else {
            subject.onNext(entitlement)
            subject.onComplete()
        }
    }
}
