/*
 * Consumer for onNext items that discards each value and pushes a retry marker into retrySignal,
 * just as RetryConsumer does.
 */
package tech.lorririx.flexenrollment.modules.summary

import io.reactivex.functions.Consumer
import tech.lorririx.android.core.sort.Marker

internal class RetryOnNextConsumer<T : Any>(
        private val viewModel: EnrollmentSummaryViewModel): Consumer<T> {
    override fun accept(t: T) {
        viewModel.retrySignal.onNext(Marker)
    }
}
