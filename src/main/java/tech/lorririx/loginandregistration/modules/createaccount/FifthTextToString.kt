/*
 * RxJava mapping function that hands on each emitted CharSequence as a String.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import io.reactivex.functions.Function

object FifthTextToString : Function<CharSequence, String> {

    override fun apply(sequence: CharSequence): String {
        return sequence.toString()
    }

}
