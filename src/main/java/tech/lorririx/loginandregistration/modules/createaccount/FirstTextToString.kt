/*
 * RxJava mapping function that turns each emitted CharSequence into a String.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import io.reactivex.functions.Function

object FirstTextToString : Function<CharSequence, String> {

    override fun apply(sequence: CharSequence): String {
        return sequence.toString()
    }

}
