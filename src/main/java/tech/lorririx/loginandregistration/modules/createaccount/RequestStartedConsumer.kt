/*
 * Emits Marker on the view model's requestStartedSubject for each value it receives, ignoring that
 * value, to signal a request has begun.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

internal class RequestStartedConsumer<T>(private val viewModel: CreateAccountViewModel) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(t: T) {
        viewModel.requestStartedSubject.onNext(Marker)
    }
}
