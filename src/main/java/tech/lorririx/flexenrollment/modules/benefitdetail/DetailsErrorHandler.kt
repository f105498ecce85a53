/*
 * Forwards a throwable's message to the view model's error stream, dropping errors that have no
 * message.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail

class DetailsErrorHandler(private val viewModel: BenefitDetailViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.message?.apply { viewModel.errorSubject.onNext(this) }
    }

}
