/*
 * Ignores each consumed value, of any type, and pushes true onto the view model's loading-state
 * stream.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail

import io.reactivex.functions.Consumer

class LoadingShowConsumer<T>(private val viewModel: BenefitDetailViewModel) : Consumer<T> {
    override fun accept(t: T) {
        viewModel.loadingStateSubject.onNext(true)
    }
}
