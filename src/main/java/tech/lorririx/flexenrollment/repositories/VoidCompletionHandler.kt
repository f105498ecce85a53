/*
 * Takes no value; it ends the subject with true and completes it, which releases the value.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject

class VoidCompletionHandler(private val subject: AsyncSubject<Boolean>) : Function0<Unit> {
    override fun invoke() {
        subject.onNext(true)
        subject.onComplete()
    }
}
