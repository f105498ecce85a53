/*
 * Gives the label of each Gender; StatePairFactory uses it with StateIdentityMapper.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.user2.Gender

object StateFieldMapper : (Gender) -> String {

    override fun invoke(from: Gender): String = from.label

}
