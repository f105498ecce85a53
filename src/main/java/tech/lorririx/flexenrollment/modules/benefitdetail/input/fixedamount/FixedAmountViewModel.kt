/*
 * When start runs, it replays any pointsLabel into inputSubject; as a BehaviorSubject,
 * inputSubject hands its last value to a fragment that subscribes later.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.fixedamount

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputViewModel

class FixedAmountViewModel : FlexBenefitInputViewModel() {

    override fun start() {
        super.start()
        pointsLabel?.let { value ->
            inputSubject.onNext(value)
        }
    }

    val inputSubject: BehaviorSubject<String> = BehaviorSubject.create()

}
