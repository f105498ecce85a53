/*
 * start calls updatePoints with "0". When a hint was passed in, start also pushes it to
 * selectedChoiceSubject, which replays it to the fragment's text observer.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.dropdown

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputViewModel

class FlexBenefitDropDownChoicesFragmentViewModel : FlexBenefitInputViewModel() {

    override fun start() {
        super.start()
        updatePoints("0")

        pointsHint?.let {
            selectedChoiceSubject.onNext(it)
        }
    }

    lateinit var formValue: SourceFormValue

    val selectedChoiceSubject = BehaviorSubject.create<String>()
}
