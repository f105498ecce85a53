/*
 * Ignores the result value, sets the user's agreed flag in AppPrefs and only then completes the
 * subject. Observers therefore see the flag already set.
 */
package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.app.AppPrefs

class ConfirmSuccessHandler(private val success: io.reactivex.subjects.CompletableSubject) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        AppPrefs.userHasAgreed = true
        success.onComplete()
    }
}
