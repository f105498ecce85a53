/*
 * Robolectric test of the benefits list screen in its two modes, chosen by the view-type extra. It
 * signs in as the agreed seed user, opens the list with "add" and then with "deduct", and waits
 * for the backend to fill the RecyclerView. It then compares each row's name and points text, and
 * the footer's label and total. A row tap is checked only through the intent it starts, so the
 * detail screen is never built here.
 */
package tech.lorririx.flexenrollment

import android.support.v7.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.lorririx.TestBackend
import tech.lorririx.flexenrollment.modules.benefitdetail.FlexBenefitDetailActivity
import tech.lorririx.flexenrollment.modules.benefits.FlexEnrollmentBenefitsActivity

/**
 * The tall h1200dp screen lets every row be laid out at once. RecyclerView only creates children
 * for rows that fit, so on a shorter screen childCount and the row reads would come up short.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class BenefitsListTest {

    /**
     * Each call builds and sets up a new benefits activity with the annual period's extras plus
     * the mode, so the add and deduct screens are separate instances.
     */
    private fun open(mode: String) = Flex.start(FlexEnrollmentBenefitsActivity::class.java,
            Flex.period(Flex.ANNUAL, "2025 Annual Flex Enrollment").putExtra("flex_enrollment_benefits_benefit_view_type", mode))

    @Test
    fun theAddAndDeductBenefitsWithTheirPointsAndTotals() {
        Flex.signIn(TestBackend.AGREED_USER)
        val add = open("add")
        val list = add.findViewById<RecyclerView>(R.id.listBenefits)
        // The test waits until exactly five rows are laid out, so the comparisons never run
        // against a half-filled list.
        TestBackend.await { list.childCount == 5 }
        // add benefits, then the automatic ones; only enrolled rows show points
        assertEquals(listOf("Vacation Leave Conversion", "Sick Leave Conversion", "Overtime Points", "Referral Bonus", "Rice Subsidy"),
                Flex.rows(list, R.id.txtBenefitName))
        assertEquals(listOf("2,000.00", "", "", "", "1,200.00"), Flex.rows(list, R.id.txtPointsAmount))
        assertEquals("Total points to add", Flex.text(add, R.id.txtTotalLabel))
        // 3,200.00 is the sum of the two shown amounts, 2,000 + 1,200; the rows with empty text
        // add nothing.
        assertEquals("3,200.00", Flex.text(add, R.id.txtTotalAmount))

        Flex.row(list, R.id.txtBenefitName, "Vacation Leave Conversion").performClick()
        // nextStartedActivity hands back the intent the tap started, so its extras can be checked
        // without creating the detail activity.
        val detail = shadowOf(add).nextStartedActivity
        assertEquals(FlexBenefitDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("ent-vl", detail.getStringExtra("flex_summary_entitlement_id"))
        // The benefit's name travels under this key, and the test pins that key as the list sends
        // it.
        assertEquals("Vacation Leave Conversion", detail.getStringExtra("flex_summary_enrollment_period_date"))
        assertEquals("add", detail.getStringExtra("flex_enrollment_benefits_benefit_view_type"))

        val deduct = open("deduct")
        val deductions = deduct.findViewById<RecyclerView>(R.id.listBenefits)
        TestBackend.await { deductions.childCount == 4 }
        assertEquals(listOf("Gym Membership", "Wellness Kit", "HMO Upgrade", "Dependent HMO Coverage"), Flex.rows(deductions, R.id.txtBenefitName))
        assertEquals(listOf("-1,200.00", "", "-3,000.00", "-2,500.00"), Flex.rows(deductions, R.id.txtPointsAmount))
        assertEquals("Total points to deduct", Flex.text(deduct, R.id.txtTotalLabel))
        // The three shown deductions add up: -1,200 - 3,000 - 2,500 = -6,700; the row with no
        // amount adds nothing.
        assertEquals("-6,700.00", Flex.text(deduct, R.id.txtTotalAmount))
    }
}
