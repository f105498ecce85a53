/*
 * Checks that StormApplication.onCreate makes a 64-byte Realm encryption key and saves it
 * Base64-encoded in AppPrefs. A second onCreate must reuse that stored key rather than make a new
 * one.
 */
package tech.lorririx.android.core.app

import org.robolectric.RuntimeEnvironment
import android.util.Base64
import io.realm.Realm
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StormApplicationTest {

    @Test
    fun encryptionKeyIsMadeOnceSavedAndReusedOnTheNextStart() {
        val app = RuntimeEnvironment.getApplication() as StormApplication
        // Cleared first, so the first onCreate finds no stored key and must create one.
        AppPrefs.preferences.edit().clear().commit()

        app.onCreate()
        val key = Realm.getDefaultConfiguration()!!.encryptionKey
        assertEquals(64, key.size)
        assertArrayEquals(key, Base64.decode(AppPrefs.getString("realm_encryption_key"), Base64.DEFAULT))

        app.onCreate()
        assertArrayEquals(key, Realm.getDefaultConfiguration()!!.encryptionKey)
        assertEquals("storm.realm", Realm.getDefaultConfiguration()!!.realmFileName)
    }
}
