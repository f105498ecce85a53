/*
 * Checks that the storm deep link for choosing a flex period resolves to the period list activity.
 * It then checks that the list shows the seeded periods newest first, with their date range and
 * status. Finally it checks that tapping a row starts the summary with that period's id, status
 * and dates as extras.
 */
package tech.lorririx.flexenrollment

import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.lorririx.TestBackend
import tech.lorririx.flexenrollment.modules.selectperiod.FlexSelectEnrollmentPeriodActivity
import tech.lorririx.flexenrollment.modules.summary.FlexEnrollmentSummaryActivity

@RunWith(RobolectricTestRunner::class)
class EnrollmentPeriodsTest {

    @Test
    fun theGridsDeepLinkListsThePeriodsAndARowOpensItsSummary() {
        Flex.signIn(TestBackend.AGREED_USER)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("storm://deeplinks.example/flexselectenrollmentperiod"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity asks the package manager which activity's intent filter takes the link.
        // It gives null when none does, and the !! then fails the test.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(FlexSelectEnrollmentPeriodActivity::class.java.name, target)

        // The list is started with the link intent itself, as the app receives it from outside.
        val activity = Flex.start(FlexSelectEnrollmentPeriodActivity::class.java, link)
        val list = activity.findViewById<RecyclerView>(R.id.recPeriods)
        TestBackend.await { list.childCount == 3 }
        assertEquals(listOf("2025 Mid-Year Flex Enrollment", "2025 Annual Flex Enrollment", "2024 Annual Flex Enrollment"),
                Flex.rows(list, R.id.txtEnrollmentPeriodName))
        // The duration joins the start and end, each as full month name, two-digit day and year,
        // with " - ".
        assertEquals("June 02, 2025 - December 19, 2025", Flex.rows(list, R.id.txtEnrollmentPeriodDuration)[0])
        // the 2024 period is over and the user enrolled in it
        assertEquals(listOf("Open", "Open", "Closed"), Flex.rows(list, R.id.txtEnrollmentPeriodStatus))

        Flex.row(list, R.id.txtEnrollmentPeriodName, "2024 Annual Flex Enrollment").performClick()
        val summary = shadowOf(activity).nextStartedActivity
        assertEquals(FlexEnrollmentSummaryActivity::class.java.name, summary.component!!.className)
        assertEquals("ep-2024-annual", summary.getStringExtra("flex_summary_enrollment_period_id"))
        // The status extra is the one the list showed, so a period the user enrolled in reaches
        // the summary as Closed.
        assertEquals("Closed", summary.getStringExtra("flex_summary_enrollment_period_status"))
        assertEquals("January 08, 2024 - December 20, 2024", summary.getStringExtra("flex_summary_enrollment_period_date"))
    }
}
