/*
 * Holds the picker's options and current selection, and on creation publishes the options sorted
 * by ascending hierarchy.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.PlanOption

class PlanChoiceViewModel : BaseViewModel() {
    var selectedOption: String? = null

    /**
     * lateinit: it must be assigned before onCreate, or reading it there throws.
     */
    lateinit var planOptions: List<PlanOption>

    val  optionsSubject = BehaviorSubject.create<List<PlanOption>>()

    override fun onCreate() {
        super.onCreate()
        planOptions = planOptions.sortedWith(compareBy { it.hierarchy })
        optionsSubject.onNext(planOptions)
    }
}
