/*
 * Holds the dropdown screen's state: the incoming form value and choice, the tapped label, and two
 * subjects the activity observes.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.dropdown

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.android.core.entitlement.SourceFormValueOptions

class FlexBenefitDropDownChoicesActivityViewModel : BaseViewModel() {

    var selectedOption: String? = null
    var selectedValue: String? = null

    val choicesSubject = BehaviorSubject.create<List<SourceFormValueOptions>>()
    val submitSubject = BehaviorSubject.create<Marker>()

    lateinit var formValue: SourceFormValue

    override fun onCreate() {
        // formValue must be set first. The BehaviorSubject keeps this list for observers that
        // subscribe later, and a null options list becomes empty.
        choicesSubject.onNext(formValue.formOptions.orEmpty())
    }
}
