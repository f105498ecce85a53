/*
 * RxJava mapping function that puts each emitted String into a new SpannableStringBuilder with the
 * same characters.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import android.text.SpannableStringBuilder

import io.reactivex.functions.Function

object SecondStringToSpannable : Function<String, SpannableStringBuilder> {
    override fun apply(s: String): SpannableStringBuilder {
        return SpannableStringBuilder(s)
    }
}
