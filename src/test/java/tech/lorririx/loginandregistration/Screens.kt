package tech.lorririx.loginandregistration

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.customviews.StormEditTextLayout

/** What the login and registration tests share: start a screen, type, read dialogs and fields. */
fun <T : Activity> start(screen: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(screen, intent).setup().get()

fun Activity.tap(id: Int) = findViewById<android.view.View>(id).performClick()

fun Activity.type(id: Int, text: String) {
    val view = findViewById<android.view.View>(id)
    (if (view is StormEditTextLayout) view.findViewById(R.id.edtInput) else view as EditText).setText(text)
}

fun Activity.errorOf(id: Int): String = findViewById<StormEditTextLayout>(id).findViewById<TextView>(R.id.txtError).text.toString()

/** The alert on top (none while a progress dialog is the latest one). */
fun alert(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

fun AlertDialog.title() = findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!.text.toString()

fun noProgressShowing() = ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing }

/** Waits for the next screen the activity starts, or for an alert; the screen's intent, if any. */
fun Activity.awaitOutcome(): Intent? {
    await { shadowOf(this).peekNextStartedActivity() != null || alert()?.isShowing == true }
    return shadowOf(this).nextStartedActivity
}

/** Waits for an alert (dismiss the one before) and returns it. */
fun awaitAlert(): AlertDialog {
    await { alert()?.isShowing == true }
    return alert()!!
}

/** Picks a date in the date picker that the tap on the field opened. */
fun Activity.pickDate(id: Int, year: Int, month: Int, day: Int) {
    findViewById<StormEditTextLayout>(id).findViewById<EditText>(R.id.edtInput).performClick()
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    picker.updateDate(year, month, day)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
