/*
 * Robolectric tests of the Account tab on the main screen and the screens it opens: the menu and
 * log-out confirmation, the profile shown offline, personal information with the mobile number and
 * country pickers, and help. Each test starts from accountTab, which waits until the profile has
 * loaded. Activities started by taps are popped from Robolectric's shadows and built by hand with
 * the captured intents. Results go back through receiveResult, since Robolectric does not launch
 * started screens itself. TestBackend.await drives the main looper while background calls to the
 * stub server finish.
 */
package tech.lorririx.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend.await
import tech.lorririx.TestBackend.server
import tech.lorririx.account.modules.countrypicker.CountryPickerActivity
import tech.lorririx.account.modules.help.AccountHelpActivity
import tech.lorririx.account.modules.mobilenumber.MobileNumberActivity
import tech.lorririx.account.modules.personalinformation.PersonalInformationActivity
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.utils.logout.LogoutIntentService
import tech.lorririx.main.MainScreen
import tech.lorririx.main.MainScreen.tap
import tech.lorririx.main.MainScreen.tapRow
import tech.lorririx.main.MainScreen.texts
import tech.lorririx.main.modules.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Runs the tasks queued on the main looper, so click handlers, dialogs and posted UI updates
     * settle before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main screen on its Account tab, once the profile is shown. */
    private fun accountTab(): MainActivity {
        val main = MainScreen.open()
        // Setting selectedItemId selects the item as a tap would, which swaps the fragment shown
        // in frmFragment.
        main.findViewById<android.support.design.widget.BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navAccount
        // The position text appears only once the profile is loaded, so this wait means the tab
        // has its data. If the view is missing, the safe call and toString give the string "null",
        // which keeps the wait going instead of throwing.
        await { main.findViewById<TextView>(R.id.txtProfilePosition)?.text.toString() == "Dispatch Supervisor" }
        return main
    }

    /**
     * Each labelled field is a wrapper view found by its own id, and its inner EditText always has
     * the shared id edtInput.
     */
    private fun field(activity: Activity, id: Int) = activity.findViewById<View>(id).findViewById<EditText>(R.id.edtInput)

    @Test
    fun theAccountTabShowsTheUserAndItsMenuAndLogOutEndsTheSession() {
        val main = accountTab()
        val content = main.findViewById<View>(R.id.frmFragment)
        assertEquals("Ana Reyes", main.findViewById<TextView>(R.id.txtProfileName).text.toString())
        assertEquals(listOf("Ana Reyes", "Dispatch Supervisor", "Personal Information", "Wallet", "Buy Credits",
                "Share Points", "Orders", "Help", "Change Password", "Log Out"), texts(content))
        tap(content, "Wallet")
        assertTrue(texts(content).containsAll(listOf("Summary", "Management", "History", "Information")))

        // Taken before the taps, so the service and activity that log-out starts can be read from
        // the application's shadow afterwards.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        tap(content, "Log Out")
        // Cancel must leave everything as it was: no service started and the user still stored.
        val cancel = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Cancel", cancel.text.toString())
        cancel.performClick()
        idle()
        // nextStartedService removes the intent it returns, so null here means nothing was started
        // since the last read.
        assertNull(app.nextStartedService)
        assertNotNull(AppPrefs.user)
        tap(content, "Log Out")
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to log out?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val logout = app.nextStartedService
        assertEquals(LogoutIntentService::class.java.name, logout.component!!.className)
        // Robolectric does not run started services itself. Building LogoutIntentService with the
        // captured intent and calling handleIntent runs the log-out work synchronously. After that
        // the stored user and OAuth tokens must be gone, and the login screen must be started with
        // CLEAR_TASK so the old back stack is dropped.
        Robolectric.buildIntentService(LogoutIntentService::class.java, logout).create().handleIntent()
        assertNull(AppPrefs.user)
        assertNull(AppPrefs.oAuth)
        val login = app.nextStartedActivity
        assertEquals("storm://app-host.example/login", login.dataString)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theStoredProfileShowsWhenTheServerCannotBeReached() {
        val main = accountTab()
        // Leaving the tab first means the switch back happens inside the offline block. There the
        // name and position can only come from the profile stored by the first visit.
        main.findViewById<android.support.design.widget.BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navGrid
        idle()
        MainScreen.offline {
            main.findViewById<android.support.design.widget.BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navAccount
            idle()
            assertEquals("Ana Reyes", main.findViewById<TextView>(R.id.txtProfileName).text.toString())
            assertEquals("Dispatch Supervisor", main.findViewById<TextView>(R.id.txtProfilePosition).text.toString())
        }
    }

    @Test
    fun personalInformationShowsTheProfileFromTheServerAndTakesANewMobileNumber() {
        val main = accountTab()
        // the server's profile changed since the account tab stored it
        val profile = server.state().user("usr-1001").getAsJsonObject("user_data")
        // Changed on the server's live state after the tab stored the profile. The other fields
        // are checked at once from what is stored, but the HMO field shows the new value only
        // after the screen's own fetch returns, so it is awaited.
        profile.addProperty("hmo", "Harborcare Plus")
        tap(main.findViewById(R.id.frmFragment), "Personal Information")
        val opened = shadowOf(main).nextStartedActivity
        val info = Robolectric.buildActivity(PersonalInformationActivity::class.java, opened).setup().get()
        assertEquals("Ana", field(info, R.id.etlFirstName).text.toString())
        assertEquals("ana.reyes@harborlane.example", field(info, R.id.etlEmail).text.toString())
        assertEquals("SS-1001-0", field(info, R.id.etlSssNumber).text.toString())
        assertEquals(View.GONE, info.findViewById<View>(R.id.etlAuxiliaryName).visibility)
        await { field(info, R.id.etlHmo).text.toString() == "Harborcare Plus" }
        // Set back because the server and its state are shared by every test in the run.
        profile.addProperty("hmo", "Harborcare Standard")

        // mobile number: pick a country, type the number, save
        field(info, R.id.etlMobileNumber).performClick()
        // The click starts MobileNumberActivity for a result. The test checks the request code and
        // builds that screen from the captured intent.
        val forNumber = shadowOf(info).nextStartedActivityForResult
        assertEquals(130, forNumber.requestCode)
        val mobile = Robolectric.buildActivity(MobileNumberActivity::class.java, forNumber.intent).setup().get()
        // The code shown before any country is picked.
        assertEquals("+63", mobile.findViewById<TextView>(R.id.txtCountryCode).text.toString())
        mobile.findViewById<View>(R.id.cstCountry).performClick()
        val forCountry = shadowOf(mobile).nextStartedActivityForResult
        assertEquals(141, forCountry.requestCode)

        val picker = Robolectric.buildActivity(CountryPickerActivity::class.java, forCountry.intent).setup().get()
        val list = picker.findViewById<View>(R.id.recCountries)
        // The list interleaves one-letter section headers with country rows, and texts returns
        // both in screen order.
        assertEquals(listOf("A", "Australia (+61)", "C", "Canada (+1)"), texts(list).take(4))
        (picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView).setQuery("SING", false)
        await { texts(list) == listOf("S", "Singapore (+65)") }
        tapRow(list, "Singapore (+65)")
        // Tapping a row sets the picker's result and finishes it. That result is then fed back to
        // the mobile screen by hand.
        assertTrue(picker.isFinishing)
        shadowOf(mobile).receiveResult(forCountry.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("+65", mobile.findViewById<TextView>(R.id.txtCountryCode).text.toString())

        mobile.findViewById<EditText>(R.id.edtMobileNumber).setText("91234567")
        mobile.findViewById<View>(R.id.btnSave).performClick()
        // Save returns RESULT_OK. Personal information then shows the picked code and the typed
        // digits joined: +65 and 91234567 give +6591234567.
        assertEquals(Activity.RESULT_OK, shadowOf(mobile).resultCode)
        shadowOf(info).receiveResult(forNumber.intent, Activity.RESULT_OK, shadowOf(mobile).resultIntent)
        assertEquals("+6591234567", field(info, R.id.etlMobileNumber).text.toString())
    }

    @Test
    fun helpShowsItsPage() {
        val main = accountTab()
        tap(main.findViewById(R.id.frmFragment), "Help")
        val opened = shadowOf(main).nextStartedActivity
        // The Help row starts AccountHelpActivity, and its page text is checked by prefix only.
        assertEquals(AccountHelpActivity::class.java.name, opened.component!!.className)
        val help = Robolectric.buildActivity(AccountHelpActivity::class.java, opened).setup().get()
        assertEquals("Help", help.supportActionBar!!.title)
        assertTrue(texts(help.findViewById(R.id.corAccountHelp)).any { it.startsWith("For questions about your account") })
    }
}
