/*
 * Builds the display text for one benefit row from an entitlement: its name, and a points string
 * computed on first use.
 */
package tech.lorririx.flexenrollment.modules.benefits

import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.utils.formatFloat

class BenefitItem(benefitViewType: String, entitlement: Entitlement) {

    val periodDate = entitlement.benefitName

    val pointsAmount by lazy {

        val pointsSignal = if (benefitViewType == "deduct") "-" else ""

        // Without an enrolled amount the points text is empty; missing converted points count as
        // 0.
        if (entitlement.enrolledAmount == null) {
            ""
        } else {
            entitlement.enrolledAmount!!.toFloat()

            val points = entitlement.convertedPoints?.beforeTax ?: 0f
            when {
                // Only positive points get the minus sign in deduct mode; zero shows unsigned.
                points > 0 -> pointsSignal + points.formatFloat()
                else -> points.formatFloat()
            }
        }
    }
}
