/*
 * Tests the privacy policy screen and the account validation it leads to: the statement is loaded
 * and accepted, and the validation result decides the next screen. policy() starts the screen,
 * waits until its WebView has been given data, then calls onPageFinished itself, since the shadow
 * WebView loads no real page. accept() checks that the button starts disabled, turns on the
 * agreement switch and taps accept. The validation test feeds each returned intent into the next
 * start call, as Android would pass it on.
 */
package tech.lorririx.loginandregistration

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.Switch
import io.reactivex.rxkotlin.subscribeBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.repositories.OAuthRepository
import tech.lorririx.loginandregistration.modules.changepassword.ChangePasswordActivity
import tech.lorririx.loginandregistration.modules.createaccount.CreateAccountActivity
import tech.lorririx.loginandregistration.modules.privacypolicy.PrivacyPolicyActivity
import tech.lorririx.loginandregistration.modules.validateaccount.ValidateAccountActivity

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyAndValidateTest {

    /** The privacy policy screen with the statement loaded into its page. */
    private fun policy(intent: Intent): PrivacyPolicyActivity {
        val screen = start(PrivacyPolicyActivity::class.java, intent)
        val web = screen.findViewById<WebView>(R.id.webContent)
        // lastLoadData stays null until the screen has handed the statement to the WebView, so
        // this waits for the statement request to finish.
        await { shadowOf(web).lastLoadData != null }
        // A null URL is passed because the test only needs the screen's reaction to the page
        // finishing.
        shadowOf(web).webViewClient.onPageFinished(web, null)
        return screen
    }

    private fun PrivacyPolicyActivity.accept(): Intent {
        // The accept button must stay disabled until the agreement switch is on.
        assertFalse(findViewById<View>(R.id.btnAccept).isEnabled)
        findViewById<Switch>(R.id.swtAgreement).isChecked = true
        tap(R.id.btnAccept)
        // The !! fails the test if accepting shows an alert instead of starting a screen.
        return awaitOutcome()!!
    }

    @Test
    fun thePrivacyStatementShowsAndIsAccepted() {
        val server = TestBackend.reset()
        val user = TestBackend.signIn("gwen.uy@harborlane.example").value!!
        val intent = Intent().putExtra("company_id", user.companyId).putExtra("user_id", user.userId)
        val screen = policy(intent)
        // The page data must contain text from the statement the server returned, not a
        // placeholder.
        assertTrue(shadowOf(screen.findViewById<WebView>(R.id.webContent)).lastLoadData.data.contains("only to run your employment benefits"))
        // The content container becomes visible once the page has finished.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.scrContent).visibility)

        val main = screen.accept()
        assertEquals(Uri.parse("https://web-app.example/main"), main.data)
        // Both flags together start the main page in a new task that replaces the current one, so
        // back does not return to the policy screen.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && main.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Accepting must be recorded on the server as this user's agreement to the privacy
        // statement.
        assertTrue(server.state().hasAgreed(user.userId, "privacy_statement"))
    }

    /**
     * Fills the employee number and birthday and submits; returns null when the result is an
     * alert.
     */
    private fun ValidateAccountActivity.identify(employeeNumber: String, year: Int, month: Int, day: Int): Intent? {
        type(R.id.etlEmployeeNumber, employeeNumber)
        pickDate(R.id.etlBirthday, year, month, day)
        tap(R.id.btnValidateAccount)
        return awaitOutcome()
    }

    @Test
    fun validationGoesOnByTheReturnedStatus() {
        TestBackend.reset()
        var token = false
        // The access token is fetched and awaited first, because the open-registration path below
        // runs without anyone signed in.
        OAuthRepository.requestAccessToken().subscribeBy(onError = { throw it }, onComplete = { token = true })
        await { token }

        // open registration of a company that checks employees against its records
        val next = policy(Intent().putExtra("company_id", "cmp-1001").putExtra("registration_type", "open")).accept()
        assertEquals(ValidateAccountActivity::class.java.name, next.component!!.className)
        val screen = start(ValidateAccountActivity::class.java, next)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.etlEmployeeNumber).visibility)
        // For this company the employee-number field is shown and the TIN field is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.etlTinNumber).visibility)

        screen.tap(R.id.btnValidateAccount)
        assertEquals("This field is required.", screen.errorOf(R.id.etlEmployeeNumber))
        // An empty submit marks both fields as required without sending anything.
        assertEquals("This field is required.", screen.errorOf(R.id.etlBirthday))

        // Each pair of details gives its own alert, which is dismissed before the next attempt;
        // months are zero-based, so 1990, 3, 12 picks 12 April 1990.
        for ((details, message) in listOf(
                listOf("E-9999", 1990, 0, 1) to "We could not find these details in your company's records.",
                listOf("E-1001", 1990, 3, 12) to "This account is already activated. Please log in.",
                listOf("E-2006", 1989, 11, 1) to "This account is disabled or pending approval.")) {
            assertEquals(null, screen.identify(details[0] as String, details[1] as Int, details[2] as Int, details[3] as Int))
            assertEquals(message, alert()!!.apply { dismiss() }.message())
        }
        val create = screen.identify("E-2005", 1994, 7, 22)!!
        assertEquals(CreateAccountActivity::class.java.name, create.component!!.className)
        assertEquals("usr-2005", create.getStringExtra("user_id"))
        // A match that can be registered leads to account creation, carrying the user's id and the
        // agreement id from the validation result.
        assertEquals("agr-ps-2", create.getStringExtra("agreement_id"))

        // the default registration of a signed-in user who was added: on to a new password
        TestBackend.signIn("dan.lim@harborlane.example", "Welcome#1")
        val mine = policy(Intent().putExtra("registration_type", "default").putExtra("company_id", "cmp-1001").putExtra("user_id", "usr-1004")).accept()
        assertEquals("default", mine.getStringExtra("registration_type"))
        val own = start(ValidateAccountActivity::class.java, mine)
        // For a default registration a successful validation goes on to a new password instead of
        // account creation.
        val change = own.identify("E-1004", 1998, 1, 14)!!
        assertEquals(ChangePasswordActivity::class.java.name, change.component!!.className)
        assertEquals("usr-1004", change.getStringExtra("user_id"))
    }
}
