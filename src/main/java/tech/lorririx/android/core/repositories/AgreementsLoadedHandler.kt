/*
 * Emits the first agreement of a loaded result list and then completes the subject. If the results
 * are null or empty, it throws instead of emitting.
 */
package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.user.Agreement

class AgreementsLoadedHandler(private val subject: io.reactivex.subjects.AsyncSubject<Agreement>) : (ResultList<Agreement>) -> Unit {

    override fun invoke(result: ResultList<Agreement>) {
        subject.onNext(result.results!!.first())
        subject.onComplete()
    }
}
