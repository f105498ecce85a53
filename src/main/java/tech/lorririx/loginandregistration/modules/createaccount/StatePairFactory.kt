/*
 * Each call builds a new ItemSelectAdapter from the Gender identity and label mappers, returned
 * only as Any.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter

object StatePairFactory : () -> Any {

    override fun invoke(): Any =
            ItemSelectAdapter(
                    StateIdentityMapper,
                    StateFieldMapper
            )

}
