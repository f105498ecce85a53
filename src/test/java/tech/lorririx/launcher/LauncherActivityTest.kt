/*
 * Tests the launcher's version gate. Before each launch, the remote.config system property points
 * at a temporary properties file with required and latest version codes, or at a file that does
 * not exist. launchWith builds and sets up the activity and idles the main looper so posted work
 * runs before the checks. Each case then checks which dialog shows and whether the activity starts
 * the login URI. The After method clears the property so it does not leak into other tests.
 */
package tech.lorririx.launcher

import android.content.DialogInterface
import android.net.Uri
import android.support.v7.app.AlertDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tech.lorririx.launcher.modules.launcher.LauncherActivity
import tech.lorririx.loginandregistration.title

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private val login = Uri.parse("storm://launcher-app.example/login")

    @After
    fun clearSettings() {
        System.clearProperty("remote.config")
    }

    /**
     * latest defaults to 30. With required 30 and latest 30, no dialog shows and the launcher
     * routes straight on.
     */
    private fun launchWith(required: Int?, latest: Int = 30): LauncherActivity {
        if (required == null) {
            System.setProperty("remote.config", "no-such-remote-config.properties")
        } else {
            // Each call writes a new temporary file with both codes as key=value lines.
            val settings = File.createTempFile("remote-config", ".properties")
            settings.writeText("required_version_code=$required\nlatest_version_code=$latest\n")
            System.setProperty("remote.config", settings.path)
        }
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Idling runs the posted dialog or routing work before the caller inspects the activity.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun versionGateThenRoutingToLogin() {
        // below the required version: a dialog that can't be dismissed, and no routing
        val blocked = launchWith(required = 31)
        val required = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(required.isShowing)
        assertEquals("Update required", required.title())
        // A back press must leave the required-update dialog showing.
        required.onBackPressed()
        assertTrue(required.isShowing)
        assertNull(shadowOf(blocked).nextStartedActivity)

        // below only the latest version: "update available", whose No routes on to login
        val offered = launchWith(required = 30, latest = 31)
        val available = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update available", available.title())
        available.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(login, shadowOf(offered).nextStartedActivity.data)
        assertTrue(offered.isFinishing)

        // up to date: no dialog, routed to login
        ShadowDialog.reset()
        val current = launchWith(required = 30)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(login, shadowOf(current).nextStartedActivity.data)

        // the fetch fails: routed to login
        val offline = launchWith(required = null)
        assertEquals(login, shadowOf(offline).nextStartedActivity.data)
        // The blocked activity still has not finished after all the later launches.
        assertFalse(blocked.isFinishing)
    }
}
