/*
 * Turns any value it receives into a cancel marker on the summary view model; the value itself is
 * ignored.
 */
package tech.lorririx.flexenrollment.modules.summary

import tech.lorririx.android.core.sort.Marker

internal class CancelHandler(
        private val viewModel: EnrollmentSummaryViewModel): (Any) -> Unit {
    override fun invoke(t: Any) {
        viewModel.cancelSignal.onNext(Marker)
    }
}
