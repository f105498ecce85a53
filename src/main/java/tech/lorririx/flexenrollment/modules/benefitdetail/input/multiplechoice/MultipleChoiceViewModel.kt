package tech.lorririx.flexenrollment.modules.benefitdetail.input.multiplechoice

import io.reactivex.subjects.BehaviorSubject

import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.android.core.entitlement.SourceFormValueOptions
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputViewModel

class MultipleChoiceViewModel: FlexBenefitInputViewModel() {

    /**
     * Must be assigned before start(), which reads its options.
     */
    lateinit var formValue: SourceFormValue

    val choicesSubject: BehaviorSubject<List<SourceFormValueOptions>> = BehaviorSubject.create()

    override fun start() {
        super.start()
        // BehaviorSubject holds the list, so a later subscriber still receives it.
        choicesSubject.onNext(formValue.formOptions.orEmpty())
        // With no option chosen yet the list emits nothing before the first tap, so this is the
        // initial value the fragment's skip(1) drops, and the first tap counts.
        if (pointsHint == null && formValue.formOptions.orEmpty().none { it.selected }) updatePoints("")
    }

}
