/*
 * RxJava mapping function that wraps each emitted String in a new SpannableStringBuilder holding
 * the same characters.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import android.text.SpannableStringBuilder

import io.reactivex.functions.Function

object FirstStringToSpannable : Function<String, SpannableStringBuilder> {
    override fun apply(s: String): SpannableStringBuilder {
        return SpannableStringBuilder(s)
    }
}
