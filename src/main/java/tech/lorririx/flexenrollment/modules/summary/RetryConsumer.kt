/*
 * RxJava Consumer that ignores its item and emits a retry marker on the view model's retrySignal.
 */
package tech.lorririx.flexenrollment.modules.summary

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

internal class RetryConsumer<T : Any>(
        private val viewModel: EnrollmentSummaryViewModel): Consumer<T> {
    override fun accept(t: T) {
        viewModel.retrySignal.onNext(Marker)
    }
}
