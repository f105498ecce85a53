/*
 * Turns one EnrollmentPeriod into the display strings for a list row: the name, a formatted
 * start-to-end date range and an Open or Closed label.
 */
package tech.lorririx.flexenrollment.modules.selectperiod

import tech.lorririx.android.core.entitlement.EnrollmentPeriod
import tech.lorririx.android.core.utils.DateUtils

class EnrollmentPeriodItem(enrollmentPeriod: EnrollmentPeriod) {

    private val formattedStartDate = DateUtils.formatDateTime(enrollmentPeriod.startDate)
    private val formattedEndDate = DateUtils.formatDateTime(enrollmentPeriod.endDate)

    val id = enrollmentPeriod.name
    val dateRange = "$formattedStartDate - $formattedEndDate"
    /**
     * Open needs both checks to pass, so an activated period the user is already enrolled in still
     * shows Closed.
     */
    val status = if (enrollmentPeriod.enrollmentPeriodStatus == "activated" &&
            enrollmentPeriod.userEnrollmentStatus != "enrolled") "Open" else "Closed"

}
