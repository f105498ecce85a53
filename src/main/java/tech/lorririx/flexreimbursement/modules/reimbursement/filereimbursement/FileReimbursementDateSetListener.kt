/*
 * Handles a date picked in a DatePickerDialog. It builds a calendar from the picked values and
 * formats the result as MM-dd-yyyy. It then writes that text into the edtInput field inside the
 * etlReceiptDate layout, stores the same text in the view model's categoryText, and runs
 * validateCategory.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText

import java.text.SimpleDateFormat
import java.util.GregorianCalendar

import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.flexreimbursement.R

class FileReimbursementDateSetListener(private val activityInstance: FileReimbursementActivity)  : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The new calendar starts at the current moment; set below replaces only year, month and
        // day, and the pattern does not print the time of day.
        val calendar = GregorianCalendar()
        // The picker's month is zero-based, the same as Calendar's month field, so it is passed
        // through unchanged.
        calendar.set(year, month, dayOfMonth)
        val dateFormat = SimpleDateFormat("MM-dd-yyyy")
        val date = dateFormat.format(calendar.time)
        val etlReceiptDate = activityInstance.findViewById<StormEditTextLayout>(R.id.etlReceiptDate)
        etlReceiptDate.findViewById<EditText>(R.id.edtInput).setText(date)
        // Both the field and the view model get the same formatted string, so validation sees
        // exactly the text that is shown.
        activityInstance.viewModel.categoryText = date
        activityInstance.viewModel.validateCategory()
    }

}
