/*
 * Turns one option into display values: its label with null read as empty, its selected flag, and
 * its value formatted by formatFloat.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.multiplechoice

import tech.lorririx.android.core.entitlement.SourceFormValueOptions
import tech.lorririx.android.core.utils.formatFloat

class ChoiceItem(choice: SourceFormValueOptions) {

    var name: String = choice.label.orEmpty()

    var selected: Boolean = choice.selected

    private val points = choice.value

    var formattedPoints: String = points.formatFloat()

}
