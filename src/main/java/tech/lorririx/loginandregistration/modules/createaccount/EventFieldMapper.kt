/*
 * Gives the label of each CivilStatus; EventPairFactory uses it with EventIdentityMapper.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.user2.CivilStatus

object EventFieldMapper : (CivilStatus) -> String {

    override fun invoke(from: CivilStatus): String = from.label

}
