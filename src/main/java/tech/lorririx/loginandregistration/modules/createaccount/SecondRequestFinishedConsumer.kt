/*
 * Emits Marker on requestFinishedSubject whenever it receives a value of any type, ignoring the
 * value, to mark a request as finished.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

internal class SecondRequestFinishedConsumer<T>(private val viewModel: CreateAccountViewModel) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(t: T) {
        viewModel.requestFinishedSubject.onNext(Marker)
    }
}
