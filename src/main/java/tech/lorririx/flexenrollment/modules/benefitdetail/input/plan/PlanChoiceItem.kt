/*
 * Turns a PlanOption into a row's display text: its name and formatFloat of its value.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan

import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.android.core.utils.formatFloat

class PlanChoiceItem(option: PlanOption) {
    val name = option.name

    val points = option.value.formatFloat()
}
