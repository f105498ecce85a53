/*
 * Ignores whatever value arrives and ends the subject with true, then completes it.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject

class CompletionHandler(private val subject: AsyncSubject<Boolean>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        subject.onNext(true)
        subject.onComplete()
    }
}
