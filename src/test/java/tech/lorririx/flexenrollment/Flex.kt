package tech.lorririx.flexenrollment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend
import tech.lorririx.flexenrollment.repositories.FlexEnrollmentRepository

/** What the flex enrollment tests share: sign-in, the intents the app sends, and reading the screen. */
object Flex {
    const val ANNUAL = "ep-2025-annual"
    const val MIDYEAR = "ep-2025-midyear"
    val api get() = FlexEnrollmentRepository.repositoryApi

    /** Signs in as one of the seed's users (each test class uses its own, so their choices don't meet). */
    fun signIn(username: String, password: String = TestBackend.PASSWORD) {
        TestBackend.reset()
        TestBackend.signIn(username, password).value!!
    }

    /** The period extras each flex screen passes on. */
    fun period(id: String, name: String, status: String = "Open") = Intent()
            .putExtra("flex_summary_enrollment_period_id", id)
            .putExtra("flex_summary_enrollment_period_status", status)
            .putExtra("flex_summary_enrollment_period_name", name)
            .putExtra("flex_summary_enrollment_period_date", "$name dates")

    fun <T : Activity> start(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    fun text(activity: Activity, id: Int): String = text(activity.window.decorView, id)

    /** The text of view id in each row of a list, in order. */
    fun rows(list: RecyclerView, id: Int): List<String> = (0 until list.childCount).map { text(list.getChildAt(it), id) }

    /** The row of a list holding that text in view id. */
    fun row(list: RecyclerView, id: Int, value: String): View =
            (0 until list.childCount).map { list.getChildAt(it) }.first { text(it, id) == value }

    fun menu(activity: Activity, itemId: Int) = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(itemId)

    fun tapMenu(activity: Activity, itemId: Int) {
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(itemId, 0)
    }

    /** The message of the alert dialog shown last, once there is one. */
    fun awaitDialog(message: String): AlertDialog {
        TestBackend.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun press(dialog: AlertDialog, button: Int = DialogInterface.BUTTON_POSITIVE) {
        dialog.getButton(button).performClick()
        TestBackend.await { true }
    }
}
