/*
 * Success callback that ignores its value and only completes the wrapped CompletableSubject.
 */
package tech.lorririx.store.repositories

import io.reactivex.subjects.CompletableSubject

class CartCountCompleteSubscriber(private val subject: CompletableSubject) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        subject.onComplete()
    }
}
