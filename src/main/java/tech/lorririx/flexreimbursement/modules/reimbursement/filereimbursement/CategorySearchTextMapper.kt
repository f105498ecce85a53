package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import com.a.a.d.g

import io.reactivex.functions.Function

/**
 * Returns a String copy of b() so downstream operators receive plain text.
 */
object CategorySearchTextMapper : Function<g, String> {

    override fun apply(queryTextChangeEvent: g): String {
        return queryTextChangeEvent.b().toString()
    }

}
