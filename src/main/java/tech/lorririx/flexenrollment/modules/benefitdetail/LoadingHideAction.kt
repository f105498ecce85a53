/*
 * Runs as an RxJava Action, pushing false onto the view model's loading-state stream.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail

import io.reactivex.functions.Action

class LoadingHideAction(private val viewModel: BenefitDetailViewModel) : Action {
    override fun run() {
        viewModel.loadingStateSubject.onNext(false)
    }

}
