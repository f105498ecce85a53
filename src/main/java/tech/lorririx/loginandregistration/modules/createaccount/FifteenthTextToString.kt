/*
 * RxJava mapping function that converts each emitted CharSequence into a String.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import io.reactivex.functions.Function

object FifteenthTextToString : Function<CharSequence, String> {

    override fun apply(sequence: CharSequence): String {
        return sequence.toString()
    }

}
