/*
 * Ignores the response and ends the subject with true; the value reaches subscribers only once
 * onComplete runs.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject

class BooleanCompletionHandler(private val subject: AsyncSubject<Boolean>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        subject.onNext(true)
        subject.onComplete()
    }
}
