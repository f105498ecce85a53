/*
 * Base state for benefit input screens: point text changes flow into pointsChanged, and start
 * turns the enrollment period status into an open flag.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel

/**
 * A base class for benefit input view models
 */
open class FlexBenefitInputViewModel : BaseFragmentViewModel() {

    var pointsLabel: String? = null

    var pointsHint: String? = null

    /**
     * Starts true until start emits the status-based value.
     */
    val openSubject = BehaviorSubject.createDefault<Boolean>(true)

    val pointsChanged = BehaviorSubject.create<String>()

    lateinit var enrollmentPeriodStatus: String

    fun updatePoints(value: String) {
        pointsChanged.onNext(value)
    }

    override fun start() {
        // Only the exact string "Open" yields true; enrollmentPeriodStatus must be assigned first,
        // since reading it unset throws.
        openSubject.onNext(enrollmentPeriodStatus == "Open")
    }
}
