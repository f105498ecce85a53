/*
 * Turns a form value's minimum, maximum and increment into seek bar steps, and publishes the
 * bounds, the step count and the current step through behavior subjects that replay their latest
 * value to late subscribers. formValue must be set before start runs.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.seekbar

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputViewModel

class FlexBenefitSeekBarFragmentViewModel : FlexBenefitInputViewModel() {

    lateinit var formValue: SourceFormValue
    var lowerBound: Int = 0
    private var upperBound = 0
    private var progress = 0
    private var stepCount = 0

    val maxSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val progressSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val lowerLimitSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val upperLimitSubject: BehaviorSubject<String> = BehaviorSubject.create()

    var stepSize = 1F

    override fun start() {
        super.start()

        upperBound = formValue.maximum?.toInt() ?: 0
        lowerBound = formValue.minimum?.toInt() ?: 0
        stepSize = formValue.increment ?: 1F
        // Whole steps between the bounds, truncated: minimum 100, maximum 500 and increment 50
        // give 400 / 50 = 8.
        stepCount = upperBound.minus(lowerBound).div(stepSize).toInt()

        upperLimitSubject.onNext(upperBound.toString())
        lowerLimitSubject.onNext(lowerBound.toString())
        maxSubject.onNext(stepCount)

        pointsLabel?.let {
            // Maps the enrolled points to a step: 250 with those bounds gives (250 - 100) / 50 =
            // 3.
            updateProgress((it.toFloat().minus(lowerBound)).div(stepSize).toInt())
        }

        if (pointsLabel == null) updateProgress(0)
    }

    private fun updateProgress(newProgress: Int) {
        progress = newProgress
        progressSubject.onNext(progress)
    }

}
