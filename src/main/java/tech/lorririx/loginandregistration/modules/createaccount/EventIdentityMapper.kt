/*
 * Returns the given CivilStatus unchanged; EventPairFactory pairs it with EventFieldMapper.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.user2.CivilStatus

object EventIdentityMapper : (CivilStatus) -> CivilStatus {

    override fun invoke(from: CivilStatus): CivilStatus = from

}
