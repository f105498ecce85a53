/*
 * Drives the forgot-password and company-code screens in Robolectric, starting from the login
 * screen's links, and checks the alert, field error or next-screen intent that each input
 * produces. Each test resets TestBackend, follows a link through fromLogin, then builds the target
 * activity from the returned intent so it gets the extras the login screen set. Waiting goes
 * through awaitOutcome and awaitAlert, which poll until a screen has been started or an alert is
 * showing.
 */
package tech.lorririx.loginandregistration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.loginandregistration.modules.forgotpassword.ForgotPasswordActivity
import tech.lorririx.loginandregistration.modules.login.LoginActivity
import tech.lorririx.loginandregistration.modules.privacypolicy.PrivacyPolicyActivity
import tech.lorririx.loginandregistration.modules.verifyaccount.VerifyAccountActivity

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordAndVerifyTest {

    /** Taps a link of the login screen: the app token first, then the screen it opens. */
    private fun fromLogin(link: Int): android.content.Intent {
        // awaitOutcome gives null when an alert appears instead of a started screen, so the !!
        // fails the test if the link ended in an error.
        val next = start(LoginActivity::class.java).apply { tap(link) }.awaitOutcome()!!
        // Checked only after the outcome, so a progress dialog that the link's request leaves open
        // fails the test here.
        assertTrue(noProgressShowing())
        return next
    }

    @Test
    fun aKnownEmailGetsAResetAndAnUnknownOneAnError() {
        val server = TestBackend.reset()
        val next = fromLogin(R.id.txtForgotPassword)
        assertEquals(ForgotPasswordActivity::class.java.name, next.component!!.className)
        // Passing next lets the new activity read the action and extras that LoginActivity put on
        // it, as a real launch would.
        val screen = start(ForgotPasswordActivity::class.java, next)

        screen.tap(R.id.btnSend)
        // Dismissing the dialog before its message is read means the next awaitAlert waits for a
        // new dialog instead of finding this one still showing.
        assertEquals("Please enter your email address.", awaitAlert().apply { dismiss() }.message())

        screen.type(R.id.etlEmail, "nobody@harborlane.example")
        screen.tap(R.id.btnSend)
        // An address the server does not know gives its own failure alert, and the progress dialog
        // must be gone afterwards.
        assertEquals("We were unable to send an email to your email address.", awaitAlert().apply { dismiss() }.message())
        assertTrue(noProgressShowing())

        screen.type(R.id.etlEmail, "ben.cruz@harborlane.example")
        screen.tap(R.id.btnSend)
        val sent = awaitAlert()
        assertEquals("Email Sent", sent.title())
        // The server state is read directly: a successful send must record exactly one reset for
        // the address, so a second request for one tap would show as 2.
        val resets = server.state().userByUsername("ben.cruz@harborlane.example").getAsJsonArray("password_resets")
        assertEquals(1, resets.size())
        // The positive button of the success alert takes the user back to the login screen.
        sent.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, screen.awaitOutcome()!!.component!!.className)
    }

    @Test
    fun theCompanyCodeIsChecked() {
        TestBackend.reset()
        val next = fromLogin(R.id.btnCreateAccount)
        assertEquals(VerifyAccountActivity::class.java.name, next.component!!.className)
        val screen = start(VerifyAccountActivity::class.java, next)

        screen.tap(R.id.btnSend)
        // A missing code shows as an inline field error, not as an alert.
        assertEquals("This field is required.", screen.errorOf(R.id.etlCompanyRegistrationCode))

        screen.type(R.id.etlCompanyRegistrationCode, "NOPE")
        // Typing clears the inline error to an empty string before anything is sent.
        assertEquals("", screen.errorOf(R.id.etlCompanyRegistrationCode))
        screen.tap(R.id.btnSend)
        assertEquals("Client registration code does not exist.", awaitAlert().apply { dismiss() }.message())

        screen.type(R.id.etlCompanyRegistrationCode, "HARBOR")
        screen.tap(R.id.btnSend)
        val policy = screen.awaitOutcome()!!
        assertEquals(PrivacyPolicyActivity::class.java.name, policy.component!!.className)
        // A valid code passes its company id and the "open" registration type on to the privacy
        // policy screen.
        assertEquals("cmp-1001", policy.getStringExtra("company_id"))
        assertEquals("open", policy.getStringExtra("registration_type"))
        // Polled rather than asserted once, because the progress dialog may close only after the
        // next screen has been started.
        await { noProgressShowing() }
    }
}
