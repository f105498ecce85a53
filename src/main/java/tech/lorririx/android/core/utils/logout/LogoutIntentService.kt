/*
 * Clears saved preferences, empties the Realm database, then opens the login screen through a
 * browsable deep link in a fresh task. IntentService runs onHandleIntent on its own worker thread,
 * so the blocking Realm work stays off the main thread.
 */
package tech.lorririx.android.core.utils.logout

import android.app.IntentService
import android.content.Intent
import android.net.Uri
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.utils.RealmProvider

class LogoutIntentService : IntentService(serviceName) {

    companion object {
        /**
         * Passed to the IntentService constructor, which uses it to name the worker thread.
         */
        private val serviceName = LogoutIntentService::class.java.name
    }

    override fun onHandleIntent(intent: Intent?) {
        // Remove all preferences except the encryption key
        val editor = AppPrefs.preferences.edit()
        AppPrefs.preferenceKeys.filterNot {
            it == "realm_encryption_key"
        }.forEach {
            editor.remove(it)
        }
        // apply() writes to disk asynchronously, but the removals are visible in memory at once.
        editor.apply()

        // Close the realm
        val realm = RealmProvider.getRealmInstance()
        // Everything is deleted in one transaction before close(), which must come last.
        realm.beginTransaction()
        realm.deleteAll()
        realm.commitTransaction()
        realm.close()

        val uri = Uri.parse("${getString(R.string.scheme)}://app-host.example/login")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }
}
