/*
 * Tests LoginActivity: which screen a successful login opens for each account status, which alert
 * each failure shows, and the no-internet banner that follows connectivity broadcasts. logIn opens
 * the screen by the launcher's deep link, fills both fields and taps login. Callers then use
 * awaitOutcome, which gives the started intent, or null when an alert appears instead. The failure
 * test switches the backend.url system property away from the test server and restores it in
 * finally.
 */
package tech.lorririx.loginandregistration

import android.content.Intent
import android.net.Uri
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import tech.lorririx.TestBackend
import tech.lorririx.loginandregistration.modules.changepassword.ChangePasswordActivity
import tech.lorririx.loginandregistration.modules.login.LoginActivity
import tech.lorririx.loginandregistration.modules.privacypolicy.PrivacyPolicyActivity

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Starts a fresh LoginActivity for each attempt and returns without waiting, so the caller
     * decides whether to await an outcome or read the alert at once.
     */
    private fun logIn(email: String, password: String): LoginActivity {
        val login = start(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("storm://launcher-app.example/login")))
        login.type(R.id.edtEmail, email)
        login.type(R.id.edtPassword, password)
        login.tap(R.id.btnLogin)
        return login
    }

    @Test
    fun aUserLogsInAndGoesOnByStatus() {
        TestBackend.reset()
        // the launcher's and the logout's deep links open this screen
        for (link in listOf("storm://launcher-app.example/login", "storm://app-host.example/login")) {
            // resolveActivity checks the manifest's intent filters, so both deep links must
            // resolve to LoginActivity itself.
            val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0)
            assertEquals(LoginActivity::class.java.name, found!!.activityInfo.name)
        }

        // activated and agreed: the main screen
        val main = logIn(TestBackend.AGREED_USER, TestBackend.PASSWORD).awaitOutcome()!!
        // The main screen is reached by a browsable deep link, not by a component, so the test
        // checks the data and the category instead of a class name.
        assertEquals(Uri.parse("storm://landing.example/main"), main.data)
        assertTrue(main.hasCategory(Intent.CATEGORY_BROWSABLE))

        // approved: the password must be changed first
        val change = logIn("carla.diaz@harborlane.example", "Temp#1234").awaitOutcome()!!
        assertEquals(ChangePasswordActivity::class.java.name, change.component!!.className)
        // A user in the approved state goes to the change-password screen, and the screen is told
        // that the request came from login and which user it is for.
        assertEquals("login", change.getStringExtra("change_password_source"))
        assertEquals("usr-1003", change.getStringExtra("user_id"))

        // activated but not agreed to the privacy statement: the privacy policy
        val policy = logIn("eli.santos@harborlane.example", TestBackend.PASSWORD).awaitOutcome()!!
        assertEquals(PrivacyPolicyActivity::class.java.name, policy.component!!.className)
        assertEquals("usr-2001", policy.getStringExtra("user_id"))
        assertEquals("cmp-1001", policy.getStringExtra("company_id"))
        // An activated user who has not agreed yet gets no registration type, whereas an added
        // user gets "default" below.
        assertNull(policy.getStringExtra("registration_type"))

        // added: the privacy policy of the default registration
        val added = logIn("dan.lim@harborlane.example", "Welcome#1").awaitOutcome()!!
        assertEquals("default", added.getStringExtra("registration_type"))
    }

    @Test
    fun eachFailureShowsItsOwnMessage() {
        val server = TestBackend.reset()
        // A wrong password ends in an alert, so awaitOutcome returns null instead of an intent.
        assertNull(logIn(TestBackend.AGREED_USER, "wrong").awaitOutcome())
        assertEquals("Sorry. Your username/password is invalid. Please try again.", alert()!!.message())
        assertTrue(noProgressShowing())

        logIn(TestBackend.AGREED_USER, "")
        // This alert is read right after the tap without waiting, so the empty-field check must
        // show it before any request is made.
        assertEquals("Please enter your email and password.", alert()!!.message())

        // With backend.url pointing away from the test server, the login must end in the
        // connection alert rather than in a started screen.
        System.setProperty("backend.url", "http://127.0.0.1:9")
        try {
            assertNull(logIn(TestBackend.AGREED_USER, TestBackend.PASSWORD).awaitOutcome())
        } finally {
            // Restored in finally, so a failed assertion inside the try cannot leave later tests
            // pointing at the wrong address.
            System.setProperty("backend.url", server.url())
        }
        assertEquals("Please check your internet connection and try again.", alert()!!.message())
        // Only the connection failure is checked for the "Error" title.
        assertEquals("Error", alert()!!.title())
        assertTrue(noProgressShowing())
    }

    @Test
    fun theNoInternetBannerShowsWhileTheConnectionIsLost() {
        TestBackend.reset()
        val login = start(LoginActivity::class.java)
        val connectivity = login.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets the shadow's active network, broadcasts the connectivity change, then moves the
        // main looper on by two seconds so the receiver and any delayed UI work, such as showing
        // or hiding the snackbar, have run.
        fun connect(state: NetworkInfo.State) {
            val detailed = if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
            login.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // Gives the snackbar's text inside the corLogin layout only while it is shown, and null
        // otherwise, so a hidden banner reads as null.
        fun banner() = (login.findViewById<ViewGroup>(R.id.corLogin).findViewById<TextView>(android.support.design.R.id.snackbar_text))
                ?.takeIf { it.isShown }?.text?.toString()

        connect(NetworkInfo.State.DISCONNECTED)
        assertEquals("No internet connection", banner())
        connect(NetworkInfo.State.CONNECTED)
        assertNull(banner())
        // Losing and then regaining the connection only toggles the banner and does not finish the
        // login screen.
        assertFalse(login.isFinishing)
    }
}
