/*
 * Ends the subject with true for any input; completing is what releases the value.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject

class ConfirmHandler(private val subject: AsyncSubject<Boolean>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        subject.onNext(true)
        subject.onComplete()
    }
}
