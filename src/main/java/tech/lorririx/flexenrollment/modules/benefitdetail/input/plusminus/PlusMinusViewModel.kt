/*
 * Keeps a float amount inside limits and steps taken from a SourceFormValue and publishes the
 * resulting UI state through BehaviorSubjects. start applies the limits, shows them, starts at the
 * minimum and then moves to any enrolled pointsLabel. Every change goes through setAmount, which
 * updates the button flags and forwards the amount to updatePoints.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plusminus

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputViewModel

class PlusMinusViewModel: FlexBenefitInputViewModel() {

    override fun start() {
        super.start()
        // Limits must be set before setAmount, which clamps against minAmount and maxAmount.
        setBoundary(formValue)
        lowerLimitSubject.onNext(minAmount.toString())
        upperLimitSubject.onNext(maxAmount.toString())
        setAmount(minAmount)

        // pointsLabel must parse as a float. The raw label text, not the snapped value, is what
        // goes to amountSubject.
        pointsLabel?.let { value ->
            setAmount(value.toFloat())
            amountSubject.onNext(value)
        }

    }

    lateinit var formValue: SourceFormValue

    var currentAmount = 0f

    var minAmount = 0f
        private set(value) { field = value }
    private var maxAmount = 0f

    private var lastAmount = 0f

    val minusEnabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val plusEnabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val upperLimitSubject: BehaviorSubject<String> = BehaviorSubject.create()

    val lowerLimitSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val amountSubject: BehaviorSubject<String> = BehaviorSubject.create()
    var step = 1f
        private set(value) { field = value }
    var inputText = ""

    private fun setBoundary(value: SourceFormValue) {
        // A missing maximum or minimum defaults to 0, so both limits of 0 pin the amount at 0 and
        // disable both buttons.
        val ceil = value.maximum ?: 0
        val floor = value.minimum ?: 0
        val step = value.increment ?: 1f

        minAmount = floor.toFloat()
        maxAmount = ceil.toFloat()
        this.step = step
    }

    private var minusEnabled: Boolean = true
        set(value) { field = value}

    private var plusEnabled: Boolean = true
        set(value) { field = value}

    // Clamps to the limits and rounds down to a multiple of the step
    fun setAmount(value: Float) {
        // Values beyond a limit take the limit unrounded. Inside the limits, a positive remainder
        // is dropped but never below the minimum: with min 1 and step 2, 1.5 has remainder 1.5 and
        // 0 is lifted to 1.
        val rAmount = when {
            value > maxAmount -> maxAmount
            value < minAmount -> minAmount
            else -> {
                val mod = value.rem(step)
                if (mod > 0) {
                    maxOf(value - mod, minAmount)
                } else {
                    value
                }
            }
        }
        currentAmount = rAmount
        // Each button is enabled only while the amount lies strictly inside its limit.
        val minus = rAmount > minAmount
        minusEnabled = minus
        minusEnabledSubject.onNext(minus)
        val plus = rAmount < maxAmount
        plusEnabled = plus
        plusEnabledSubject.onNext(plus)
        lastAmount = currentAmount
        updatePoints(lastAmount.toString())
    }

}
