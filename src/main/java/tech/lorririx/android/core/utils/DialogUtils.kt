/*
 * Builds the app's themed dialogs: one-button alerts, two-button confirmations, a shared blocking
 * progress dialog, a standalone progress dialog, a date picker that refuses future dates and a
 * titled bottom sheet. The only state kept between calls is one progress dialog:
 * showProgressDialog creates or reuses it for the calling activity and dismissProgressDialog
 * cancels it, so the two are meant to pair. The show functions put the dialog on screen at once,
 * while the create functions return it unshown for the caller to show.
 */
package tech.lorririx.android.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView

import tech.lorririx.android.core.R

import java.util.Calendar
import java.util.GregorianCalendar

object DialogUtils {

    /**
     * Lives in a singleton, so it outlives any one screen; it is replaced when a different
     * activity asks for it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * onAction runs on the button press. With invokeOnDismiss it runs whenever the dialog is
     * dismissed instead, once, since the button press dismisses it too. A null label takes the
     * default, OK.
     */
    @SuppressLint("RestrictedApi")
    fun showAlertDialog(
            context: Context,
            title: String,
            message: String,
            actionLabel: String? = "OK",
            onAction: (() -> Unit)? = null,
            invokeOnDismiss: Boolean = false,
            cancelable: Boolean = true) {

        AlertDialog.Builder(context, R.style.StormTheme_AlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(actionLabel ?: "OK") { _, _ -> if (!invokeOnDismiss) onAction?.invoke() }
                .setOnDismissListener { if (invokeOnDismiss) onAction?.invoke() }
                .create()
                .show()

    }

    /**
     * Not cancelable, so the dialog only closes through one of its two buttons. A null negative
     * label takes the default, Cancel.
     */
    fun showConfirmDialog(
            context: Context,
            title: String? = null,
            message: String,
            positiveLabel: String = context.getString(android.R.string.ok),
            negativeLabel: String? = context.getString(android.R.string.cancel),
            onPositive: (() -> Unit)? = null,
            onNegative: (() -> Unit)? = null) {

        AlertDialog.Builder(context, R.style.StormTheme_AlertDialog)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(positiveLabel) { _, _ -> onPositive?.invoke() }
                .setNegativeButton(negativeLabel ?: context.getString(android.R.string.cancel)) { _, _ -> onNegative?.invoke() }
                .show()

    }

    fun showProgressDialog(activity: Activity, message: String) {
        // A finishing activity gets no dialog at all, and the message is dropped.
        if (!activity.isFinishing) {
            // A new dialog is built only on the first call or for a different activity; two calls
            // from one screen reuse one dialog, which then shows the second message.
            if (progressDialog == null || progressDialog?.ownerActivity != activity) {
                // The old dialog is dismissed only while its owner still exists; with a destroyed
                // or unset owner that step is skipped.
                if (progressDialog?.ownerActivity?.isDestroyed == false) progressDialog?.dismiss()
                progressDialog = ProgressDialog(activity, R.style.StormTheme_AlertDialog).apply { isIndeterminate = true }
                // Recording the owner lets the next call tell whether the dialog belongs to the
                // calling activity.
                progressDialog?.ownerActivity = activity
            }
            progressDialog?.setCancelable(false)
            progressDialog?.show()
            // The layout is swapped after show() because the dialog installs its own content when
            // first shown, which would replace a layout set earlier.
            progressDialog?.setContentView(R.layout.progress_dialog)
            val textView = progressDialog?.findViewById<TextView>(R.id.txtProgressDialog)
            textView?.text = message
        }
    }

    fun dismissProgressDialog() {
        // cancel also dismisses; the field keeps the dialog, so a later call from the same
        // activity shows it again.
        progressDialog?.cancel()
    }

    /**
     * Unlike showProgressDialog, each call makes a separate dialog; the layout swap waits for the
     * show listener, when the dialog's own content is in place, and the message is then copied
     * into the layout's text view.
     */
    fun createProgressDialog(context: Context, message: String): ProgressDialog {
        return ProgressDialog(context, R.style.StormTheme_AlertDialog).apply {
            setMessage(message)
            setOnShowListener {
                setContentView(R.layout.progress_dialog)
                val textView = findViewById<TextView>(R.id.txtProgressDialog)
                textView.text = message
            }
            isIndeterminate = true
            setCancelable(false)
        }
    }

    /**
     * Starts on today's date from the default calendar; month is zero-based, as Calendar.MONTH
     * gives it.
     */
    fun createDatePickerDialog(context: Context, onDateSetListener: DatePickerDialog.OnDateSetListener): DatePickerDialog {
        val cal = GregorianCalendar()
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)
        return DatePickerDialog(context, R.style.StormTheme_DatePicker, onDateSetListener, year, month, day).apply {
            // Dates after today are reset to today
            datePicker.init(year, month, day) { view, y, m, d ->
                val maintainOldDate = when {
                    // Compares the picked y, m, d with today's captured values: with today at
                    // month 2, day 15, picking month 2 day 10 keeps it (15 >= 10), month 3 day 1
                    // resets (2 > 3 is false), and any earlier year keeps.
                    year == y -> when (month) {
                        m -> day >= d
                        else -> month > m
                    }
                    else -> year > y
                }
                if (!maintainOldDate) {
                    // Today always passes the check, so resetting cannot set off a further reset.
                    view.updateDate(year, month, day)
                }
            }
        }

    }

    /**
     * The content is set before the title view is looked up, and the sheet container's background
     * is cleared so only the layout's own background shows.
     */
    fun createBottomSheetDialog(context: Context, title: String): BottomSheetDialog {
        return BottomSheetDialog(context).apply {
            setContentView(R.layout.bottom_sheet_dialog)
            val textView = findViewById<TextView>(R.id.txtBottomSheetTitle)
            textView.text = title
            window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }

    }

}
