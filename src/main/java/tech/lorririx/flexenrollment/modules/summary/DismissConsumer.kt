/*
 * RxJava Consumer that ignores each item it receives and emits a dismiss marker on the view
 * model's dismissSignal.
 */
package tech.lorririx.flexenrollment.modules.summary

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

internal class DismissConsumer<T : Any>(
        private val viewModel: EnrollmentSummaryViewModel): Consumer<T> {
    override fun accept(t: T) {
        viewModel.dismissSignal.onNext(Marker)
    }
}
