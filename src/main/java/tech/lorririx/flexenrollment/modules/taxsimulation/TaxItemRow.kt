/*
 * Computes one row's text: the benefit name, the tax amount (beforeTax minus afterTax) and the
 * after-tax amount. The sign of each amount depends on the "add" tag.
 */
package tech.lorririx.flexenrollment.modules.taxsimulation

import tech.lorririx.android.core.entitlement.EntitlementShort
import tech.lorririx.android.core.utils.formatFloat

class TaxItemRow(entitlement: EntitlementShort) {

    val name: String = entitlement.benefitName.orEmpty()

    private val tax: Float = (entitlement.convertedPoints?.beforeTax ?: 0f) - (entitlement.convertedPoints?.afterTax ?: 0f)

    /**
     * Only positive values get a sign. For example, an "add" row with beforeTax 50 and afterTax 40
     * shows info as "-" before the formatted 10, and taxed as "+" before the formatted 40. A
     * deduction row shows the opposite signs.
     */
    val info: String = if (tax > 0) {
        if (entitlement.displayName == "add")
            "-${tax.formatFloat()}"
        else "+${tax.formatFloat()}"
    } else {
        tax.formatFloat()
    }

    val taxed: String = if ((entitlement.convertedPoints?.afterTax ?: 0f) > 0) {
        if (entitlement.displayName == "add")
            "+${(entitlement.convertedPoints?.afterTax ?: 0f).formatFloat()}"
        else
            "-${(entitlement.convertedPoints?.afterTax ?: 0f).formatFloat()}"
    } else {
        (entitlement.convertedPoints?.afterTax ?: 0f).formatFloat()
    }
}
