/*
 * No-argument callback that only completes the wrapped CompletableSubject.
 */
package tech.lorririx.store.repositories

import io.reactivex.subjects.CompletableSubject

class CartUpdateCompleteAction(private val subject: CompletableSubject) : () -> Unit {
    override fun invoke() {
        subject.onComplete()
    }
}
