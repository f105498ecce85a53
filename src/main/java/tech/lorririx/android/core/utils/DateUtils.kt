/*
 * Turns timestamps in epoch seconds into "posted" or "edited" labels and long dates. It also
 * reparses date strings from one pattern into another. The timestamp methods return an empty
 * string for null. The string converters return null when the input is null or does not parse.
 * Every call builds its own formatters, so no formatter object is shared between calls.
 */
package tech.lorririx.android.core.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Gives the same result as formatPostedOrEdited with edit set to false, so a timestamp gets
     * the "Posted" wording.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatPostedTime(timeSeconds: Long?): String {
        return formatPostedOrEdited(timeSeconds, edit = false)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatPostedOrEdited(timeSeconds: Long?, edit: Boolean): String {
        return if (timeSeconds != null) {
            // The same edit flag chooses the wording for both branches below, so the today label
            // and the full-date label always agree.
            val skeleton = if (edit) "Edited last" else "Posted on"
            val title = if (edit) "Edited" else "Posted"
            val dateFormat = SimpleDateFormat("'$skeleton' MMMM dd, yyyy 'at' h:mm a")
            val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            // The input is in seconds and Date and Calendar take milliseconds, so 1500 becomes
            // 1500000.
            val date = Date(timeSeconds * 1000)

            val currentCal = Calendar.getInstance()
            val givenCal = Calendar.getInstance().apply { timeInMillis = timeSeconds * 1000 }

            // A timestamp counts as today only when both the year and the day of the year match in
            // the default time zone. Checking the day of the year alone would also match the same
            // day in another year.
            return if (currentCal[Calendar.YEAR] == givenCal[Calendar.YEAR] && currentCal[Calendar.DAY_OF_YEAR] == givenCal[Calendar.DAY_OF_YEAR]) {
                "$title today at ${timeFormat.format(date)}"
            } else {
                dateFormat.format(date)
            }
        } else ""
    }

    @SuppressLint("SimpleDateFormat")
    fun formatLongDate(timeSeconds: Long?): String {
        return if (timeSeconds != null) {
            val date = Date(timeSeconds * 1000)
            val fullDateFormat = SimpleDateFormat("MMMM dd, yyyy")
            fullDateFormat.format(date)
        } else ""
    }

    /**
     * Parses with fromFormat and reformats with toFormat. A string that does not fit fromFormat
     * throws ParseException, which is caught here, so the caller gets null.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertDateFormat(reportFormattedDate: String?, fromFormat: String, toFormat: String): String? {
        if (reportFormattedDate != null) {
            try {
                val firstFormat = SimpleDateFormat(fromFormat)
                val date = firstFormat.parse(reportFormattedDate)

                val secondFormat = SimpleDateFormat(toFormat)
                return secondFormat.format(date.time)
            } catch (ex: ParseException) {
                // Ignore issues between different date formats.
            }
        }

        return null
    }

    fun formatShortDate(reportFormattedDate: String?): String? {
        return convertDateFormat(reportFormattedDate,"yyyy-MM-dd","MMM. dd, yyyy")
    }

    fun formatFullDate(reportFormattedDate: String?): String? {
        return convertDateFormat(reportFormattedDate,"yyyy-MM-dd","MMMM dd, yyyy")
    }

    fun formatDateTime(reportFormattedDate: String?): String? {
        // The hour and minute must be present for the parse to succeed, but the output pattern
        // leaves them out.
        return convertDateFormat(reportFormattedDate,"yyyy-MM-dd HH:mm","MMMM dd, yyyy")
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDashedDate(date: Date): String {
        return SimpleDateFormat("MM-dd-yyyy").format(date)
    }
}
