/*
 * Follows one seeded user through submitting the mid-year period from the summary screen.
 * Submitting is refused first for a missing required HMO plan, and then for a negative balance. It
 * succeeds after the plan is switched through the API to a cheaper option. Each outcome is read
 * from the alert that follows the confirmation dialog, and the period's enrollment status is then
 * checked on the server. Last, a summary opened with the Closed status is checked for having no
 * submit action.
 */
package tech.lorririx.flexenrollment

import android.view.View
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.lorririx.TestBackend
import tech.lorririx.flexenrollment.modules.summary.FlexEnrollmentSummaryActivity
import tech.lorririx.flexenrollment.repositories.networking.flex.request.CreatePersonalPlanRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.UpdatePersonalPlanRequest

@RunWith(RobolectricTestRunner::class)
class EnrollmentSummaryTest {
    /**
     * The user id passed in the plan and entitlement requests; it has to belong to the user signed
     * in at the start of the test.
     */
    private val ben = "usr-1002"

    /**
     * The same child ids repeat in each included block, so the block's id picks which one to read.
     */
    private fun row(activity: FlexEnrollmentSummaryActivity, row: Int, id: Int) = Flex.text(activity.findViewById<View>(row), id)

    /**
     * Taps Submit, confirms the warning, then waits for the expected follow-up message and
     * dismisses it; any other message leaves awaitDialog waiting.
     */
    private fun submit(activity: FlexEnrollmentSummaryActivity, expected: String) {
        Flex.tapMenu(activity, R.id.action_submit)
        Flex.press(Flex.awaitDialog("You will not be able to change your benefits after submitting. Continue?"))
        Flex.press(Flex.awaitDialog(expected))
    }

    @Test
    fun theSummaryShowsTheChoicesAndSubmittingEnrollsOnceTheRequiredPlanFitsTheBalance() {
        Flex.signIn("ben.cruz@harborlane.example")
        val controller = Robolectric.buildActivity(FlexEnrollmentSummaryActivity::class.java,
                Flex.period(Flex.MIDYEAR, "2025 Mid-Year Flex Enrollment")).setup()
        val summary = controller.get()
        TestBackend.await { summary.findViewById<View>(R.id.scrContent).visibility == View.VISIBLE }
        // only the automatic rice subsidy so far: 2,000 base points plus 1,200
        assertEquals("1,200.00", row(summary, R.id.layoutTotalPoints, R.id.txtPointsAmount))
        assertEquals("3,200.00", row(summary, R.id.layoutAvailablePoints, R.id.txtPointsAmount))
        assertEquals("1 enrolled benefit", row(summary, R.id.layoutAddBenefits, R.id.txtBenefitDescription))
        assertEquals("No enrolled benefits", row(summary, R.id.layoutDeductBenefits, R.id.txtBenefitDescription))

        // the HMO plan is required
        submit(summary, "Please enroll in the following benefits first: HMO Plan.")

        // Enrolling in the gold option through the API supplies the required plan, but it drives
        // the balance below zero.
        Flex.api.createPersonalPlan(CreatePersonalPlanRequest("r1", Flex.MIDYEAR, "mid-hmo", ben, "mid-hmo-gold")).blockingGet()
        submit(summary, "Your flex points balance cannot be negative.")

        // The enrolled plan's id is read back because the update request has to name the plan
        // record it changes.
        val planId = Flex.api.getEntitlementDetails(UUID.randomUUID().toString(), Flex.MIDYEAR, ben, "mid-hmo").blockingGet()
                .results!![0].planDetails!!.planOptions!!.first { it.enrolledPlanId != null }.enrolledPlanId!!
        Flex.api.updatePersonalPlan(UpdatePersonalPlanRequest("r2", Flex.MIDYEAR, "mid-hmo", ben, "mid-hmo-standard", planId)).blockingGet()
        // Pausing and resuming makes the summary load again with the changed plan.
        controller.pause().resume()
        // 3,200 available minus the standard plan's 2,500 deduction leaves 700.
        TestBackend.await { row(summary, R.id.layoutAvailablePoints, R.id.txtPointsAmount) == "700.00" }
        assertEquals("1 enrolled benefit", row(summary, R.id.layoutDeductBenefits, R.id.txtBenefitDescription))
        assertEquals("-2,500.00", row(summary, R.id.layoutDeductBenefits, R.id.txtBenefitPointsAmount))

        submit(summary, "Your enrollment has been submitted.")
        // A successful submit finishes the summary once the success alert is dismissed.
        assertTrue(summary.isFinishing)
        val period = Flex.api.getEnrollmentPeriods("r3", "cmp-1001", ben).blockingGet().results!!.first { it.id == Flex.MIDYEAR }
        assertEquals("enrolled", period.userEnrollmentStatus)

        // the periods list now passes it on as closed: nothing to submit
        val closed = Flex.start(FlexEnrollmentSummaryActivity::class.java, Flex.period(Flex.MIDYEAR, "2025 Mid-Year Flex Enrollment", "Closed"))
        TestBackend.await { closed.findViewById<View>(R.id.scrContent).visibility == View.VISIBLE }
        // Flex.menu gives null when the toolbar has no such item, so a closed period offers no
        // submit.
        assertNull(Flex.menu(closed, R.id.action_submit))
    }
}
