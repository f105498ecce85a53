/*
 * Ends the subject with true whatever value arrives, then completes it to release that value.
 */
package tech.lorririx.flexenrollment.repositories

import io.reactivex.subjects.AsyncSubject

class SuccessSignalHandler(private val subject: AsyncSubject<Boolean>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        subject.onNext(true)
        subject.onComplete()
    }
}
