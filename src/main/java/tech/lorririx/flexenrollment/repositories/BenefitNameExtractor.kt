/*
 * Maps an entitlement to its benefit name for joinToString, with an empty name when it is null.
 */
package tech.lorririx.flexenrollment.repositories

import tech.lorririx.android.core.entitlement.Entitlement

object BenefitNameExtractor : Function1<Entitlement, CharSequence> {
    override fun invoke(entitlement: Entitlement): CharSequence {
        return entitlement.benefitName.orEmpty()
    }
}
