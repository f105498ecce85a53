/*
 * Each call builds a new ItemSelectAdapter from the CivilStatus identity and label mappers,
 * returned only as Any.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter

object EventPairFactory : () -> Any {

    override fun invoke(): Any =
            ItemSelectAdapter(
                    EventIdentityMapper,
                    EventFieldMapper
            )

}
