package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputViewModel

/**
 * planType must be assigned before start() runs, because reading an unset lateinit property
 * throws.
 */
class PlanInputViewModel : FlexBenefitInputViewModel() {

    lateinit var planType: String
    lateinit var planOptions: List<PlanOption>
    lateinit var enrollmentPeriodId: String
    lateinit var entitlementId: String

    /**
     * The chosen option's name, shown in the row and passed on as the option to highlight.
     */
    var planOption: String? = null

    val changes = BehaviorSubject.create<String>()

    override fun start() {
        super.start()

        // Personal plans should use a 0 value
        if (planType == "personal") {
            // Personal plans always start at zero points, set after super.start() has run.
            updatePoints(0.toString())
        }
    }
}
