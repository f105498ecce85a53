/*
 * Pushes a throwable's message into the view model's errorMessages; throwables without a message
 * are dropped.
 */
package tech.lorririx.flexenrollment.modules.summary

internal class ErrorMessageHandler(
        private val viewModel: EnrollmentSummaryViewModel): (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.message?.let { viewModel.errorMessages.onNext(it) }
    }
}
