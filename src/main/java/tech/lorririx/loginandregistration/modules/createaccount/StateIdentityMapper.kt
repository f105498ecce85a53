/*
 * Returns the given Gender unchanged; StatePairFactory pairs it with StateFieldMapper.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.user2.Gender

object StateIdentityMapper : (Gender) -> Gender {

    override fun invoke(from: Gender): Gender = from

}
