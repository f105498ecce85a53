/*
 * Ends the subject with true for any input, and completes it so AsyncSubject delivers the value.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject

class TrueCompletionHandler(private val subject: AsyncSubject<Boolean>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        subject.onNext(true)
        subject.onComplete()
    }
}
