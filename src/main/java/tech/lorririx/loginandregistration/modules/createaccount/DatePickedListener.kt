/*
 * Date-picker callback that turns the picked day into a dashed date string and stores it for
 * whichever date field opened the picker.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import android.app.DatePickerDialog
import android.widget.DatePicker

import java.util.GregorianCalendar

import tech.lorririx.android.core.utils.DateUtils

/**
 * Writes the picked date into the field named by dateFieldName.
 */
class DatePickedListener(
        private val activity: CreateAccountActivity
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // Any dateFieldName other than these two labels is ignored and nothing is stored.
        when (activity.dateFieldName) {
            "birthday" -> {
                // The picker's month is zero-based, like Calendar's, so picking March gives month
                // 2 and is passed through unchanged. The time of day is still the current time.
                val birthday = DateUtils.formatDashedDate(GregorianCalendar().apply {
                    set(year, month, day)
                }.time)
                // The view model's stored value and the displayed text stream both get the same
                // formatted string.
                activity.viewModel.updateBirthday(birthday)
                activity.viewModel.birthdayText.onNext(birthday)
            }
            "date_hired" -> {
                val dateHired = DateUtils.formatDashedDate(GregorianCalendar().apply {
                    set(year, month, day)
                }.time)
                activity.viewModel.updateDateHired(dateHired)
                activity.viewModel.dateHiredText.onNext(dateHired)
            }
        }
    }

}
