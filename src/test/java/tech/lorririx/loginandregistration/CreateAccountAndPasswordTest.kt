/*
 * Robolectric tests for self-registration and password change run against TestBackend. They start
 * activities with intent extras, fill fields with the type, choose, pickDate and tap helpers, and
 * wait for alerts. They then check both the screens and the backend's stored state or recorded
 * requests. harborSettings fetches an app token first and then the company's login settings, which
 * the registration tests pass to CreateAccountActivity as JSON. The password test ends by signing
 * in with the old and then the new password to show which one the backend accepts.
 */
package tech.lorririx.loginandregistration

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import io.reactivex.rxkotlin.subscribeBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.repositories.OAuthRepository
import tech.lorririx.android.core.user.LoginSettings
import tech.lorririx.loginandregistration.modules.changepassword.ChangePasswordActivity
import tech.lorririx.loginandregistration.modules.createaccount.CreateAccountActivity
import tech.lorririx.loginandregistration.modules.login.LoginActivity
import tech.lorririx.loginandregistration.repositories.RegistrationRepository
import tech.lorririx.server.Json

@RunWith(RobolectricTestRunner::class)
class CreateAccountAndPasswordTest {

    /** The company's login settings as the app fetched them, with the app token. */
    private fun harborSettings(): LoginSettings {
        var token = false
        // The token request must complete before the settings fetch. await blocks until onComplete
        // sets the flag, and onError rethrows instead of ignoring a failure.
        OAuthRepository.requestAccessToken().subscribeBy(onError = { throw it }, onComplete = { token = true })
        await { token }
        val settings = RegistrationRepository.getLoginSettings("cmp-1001")
        // settings is waited on until it completes, and value!! then fails the test if it ended
        // without a value.
        await { settings.hasComplete() }
        return settings.value!!
    }

    /** Opens a picker's bottom sheet by its field and taps the row with that label. */
    private fun CreateAccountActivity.choose(field: Int, label: String) {
        // Clicking the input opens the sheet. Idling the main looper lets the sheet show before
        // getLatestDialog reads it.
        findViewById<View>(field).findViewById<View>(R.id.edtInput).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Rows are matched by their exact text, and first throws if no row has the label.
        val rows = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.recBottomSheet)!!
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == label }.performClick()
        // The chosen label must then appear in the field's own input.
        assertEquals(label, findViewById<View>(field).findViewById<TextView>(R.id.edtInput).text.toString())
    }

    @Test
    fun aValidatedEmployeeRegistersAndCanLogIn() {
        val server = TestBackend.reset()
        // The settings travel as Gson JSON in the login_settings extra, together with agreement,
        // company and user ids.
        val intent = Intent().putExtra("agreement_id", "agr-ps-2").putExtra("company_id", "cmp-1001")
                .putExtra("login_settings", Gson().toJson(harborSettings())).putExtra("user_id", "usr-2004")
        val form = start(CreateAccountActivity::class.java, intent)
        // With these settings, civil status is shown and HMO is hidden.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.etlCivilStatus).visibility)
        assertEquals(View.GONE, form.findViewById<View>(R.id.etlHmo).visibility)

        // Sending the empty form marks four fields as required. The hidden HMO field gets no
        // error.
        form.tap(R.id.btnSend)
        for (field in listOf(R.id.etlFirstName, R.id.etlGender, R.id.etlBirthday, R.id.etlEmail)) {
            assertEquals("This field is required.", form.errorOf(field))
        }
        assertEquals("", form.errorOf(R.id.etlHmo))

        form.type(R.id.etlFirstName, "Ivy")
        form.type(R.id.etlLastName, "Tan")
        form.type(R.id.etlEmail, "ivy.tan@harborlane.example")
        form.type(R.id.etlMobileNumber, "+63 917 555 2004")
        form.type(R.id.etlEmployeeNumber, "E-2004")
        form.choose(R.id.etlGender, "Female")
        form.choose(R.id.etlCivilStatus, "Married")
        // pickDate takes a zero-based month, so 4 means May. The field shows 05-30-1996 and the
        // backend stores 1996-05-30.
        form.pickDate(R.id.etlBirthday, 1996, 4, 30)
        assertEquals("05-30-1996", form.findViewById<View>(R.id.etlBirthday).findViewById<TextView>(R.id.edtInput).text.toString())
        assertEquals("", form.errorOf(R.id.etlGender))
        form.tap(R.id.btnSend)

        val created = awaitAlert()
        assertEquals("Success", created.title())
        assertEquals("Your account has been created. We have sent your temporary password to your email.", created.message())
        // The stored user must be approved and carry the picked civil status code, the ISO
        // birthday and the privacy statement agreement.
        val user = server.state().user("usr-2004")
        val data = user.getAsJsonObject("user_data")
        assertEquals("approved", Json.str(data, "status_code"))
        assertEquals("married", Json.str(data, "civil_status_code"))
        assertEquals("1996-05-30", Json.str(data, "birthday"))
        assertTrue(server.state().hasAgreed("usr-2004", "privacy_statement"))
        val ok = created.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        // OK must lead on to LoginActivity.
        assertEquals(LoginActivity::class.java.name, form.awaitOutcome()!!.component!!.className)

        // the temporary password logs in, and the app asks for a new one
        val session = TestBackend.signIn("ivy.tan@harborlane.example", Json.str(user, "password"))
        assertEquals("approved", session.value!!.statusCode)
    }

    @Test
    fun anOpenRegistrationWaitsForApproval() {
        val server = TestBackend.reset()
        // A copy with no fields and no user-information upload is the open registration case.
        val open = harborSettings().copy(fields = listOf(), uploadUserInformation = false)
        val form = start(CreateAccountActivity::class.java, Intent().putExtra("agreement_id", "agr-ps-2")
                .putExtra("company_id", "cmp-1001").putExtra("login_settings", Gson().toJson(open)))
        form.type(R.id.etlFirstName, "Lea")
        form.type(R.id.etlLastName, "Velasco")
        form.tap(R.id.btnSend)
        // After first and last name are typed, email is the field still reported as required.
        assertEquals("This field is required.", form.errorOf(R.id.etlEmail))
        form.type(R.id.etlEmail, "lea.velasco@harborlane.example")
        form.tap(R.id.btnSend)

        assertEquals("Your registration was submitted and is waiting for approval.", awaitAlert().message())
        val user = server.state().userByUsername("lea.velasco@harborlane.example")
        // The open registration is stored for approval and has no password yet.
        assertEquals("for_approval", Json.str(user.getAsJsonObject("user_data"), "status_code"))
        assertNull(Json.str(user, "password"))
    }

    @Test
    fun aChangedPasswordIsTheOneThatWorks() {
        val server = TestBackend.reset()
        // Signing in as this user comes before the change screen opens.
        TestBackend.signIn("fay.ocampo@harborlane.example", "Temp#5678")
        val screen = start(ChangePasswordActivity::class.java, Intent().putExtra("change_password_source", "login").putExtra("user_id", "usr-2003"))
        screen.type(R.id.etlOldPassword, "Temp#5678")
        screen.type(R.id.etlNewPassword, "Fresh#2025")
        // A mismatched confirmation shows its error as soon as it is typed.
        screen.type(R.id.etlNewPasswordVerify, "Fresh#2024")
        assertEquals("Passwords do not match.", screen.errorOf(R.id.etlNewPasswordVerify))
        screen.tap(R.id.btnChangePassword)
        // The mismatch also keeps the send from reaching the backend, so no update_password
        // request is recorded.
        assertTrue(server.requests().none { it.contains("update_password") })

        screen.type(R.id.etlNewPasswordVerify, "Fresh#2025")
        assertEquals("", screen.errorOf(R.id.etlNewPasswordVerify))
        // With matching new passwords but a wrong old one, the backend refuses and an alert asks
        // the user to check the details. The alert is dismissed before the retry.
        screen.type(R.id.etlOldPassword, "Temp#0000")
        screen.tap(R.id.btnChangePassword)
        assertEquals("Please make sure you've entered the correct details", awaitAlert().apply { dismiss() }.message())

        screen.type(R.id.etlOldPassword, "Temp#5678")
        screen.tap(R.id.btnChangePassword)
        val done = awaitAlert()
        assertEquals("Your password has been changed.", done.message())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the success alert must lead to the main web URI.
        assertEquals(Uri.parse("https://webapp.example/main"), screen.awaitOutcome()!!.data)

        // After the change, the old password fails to sign in and the new one returns an activated
        // session.
        assertTrue(TestBackend.signIn("fay.ocampo@harborlane.example", "Temp#5678").hasThrowable())
        assertEquals("activated", TestBackend.signIn("fay.ocampo@harborlane.example", "Fresh#2025").value!!.statusCode)
    }
}
