/*
 * Shows a short toast built from the application context, then starts LogoutIntentService, which
 * does the actual logout work.
 */
package tech.lorririx.android.core.utils.logout

import android.content.Intent
import android.widget.Toast
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication

object AutoLogout {

    @JvmStatic
    fun showMessageAndLogout() {
        Toast.makeText(
            StormApplication.appContext,
            StormApplication.appContext.getString(R.string.auto_logout_message),
            Toast.LENGTH_SHORT
        ).show()

        logout()
    }

    @JvmStatic
    fun logout() {
        val service = Intent(
            StormApplication.appContext,
            LogoutIntentService::class.java
        )
        // Uses the application context, so this can be called when no Activity is at hand.
        StormApplication.appContext.startService(service)
    }
}
