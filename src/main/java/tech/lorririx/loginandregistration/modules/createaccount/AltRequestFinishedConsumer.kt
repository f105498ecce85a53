/*
 * Signals the end of a request by emitting Marker on the view model's requestFinishedSubject,
 * whatever value it receives.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

internal class AltRequestFinishedConsumer<T>(private val viewModel: CreateAccountViewModel) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(t: T) {
        viewModel.requestFinishedSubject.onNext(Marker)
    }
}
