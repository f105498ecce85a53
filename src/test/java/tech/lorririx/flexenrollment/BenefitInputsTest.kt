/*
 * Tests each input kind of a flex benefit on FlexBenefitDetailActivity: plus and minus, a typed
 * number with a range check, slider, free text, dropdown, multiple choice, personal plan, and an
 * auto-enrolled benefit. Each test opens one entitlement with open and changes the input fragment
 * in layoutUserInput. computedThenSaved then waits until the tax and total rows show the server's
 * computed points and Save is enabled. It saves, dismisses the confirmation, and reads the
 * entitlement back from the API to check what was stored. pick runs choice screens started for a
 * result and hands their result back to the detail.
 */
package tech.lorririx.flexenrollment

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.flexenrollment.modules.benefitdetail.FlexBenefitDetailActivity

/** One benefit of each input kind; a new value is computed by the server as it is set, and Save stores it. */
@RunWith(RobolectricTestRunner::class)
class BenefitInputsTest {
    /**
     * Set by open and read by every helper, so each test must call open first.
     */
    private lateinit var detail: FlexBenefitDetailActivity

    /**
     * Runs before each test, so every test here works as the same signed-in user.
     */
    @Before
    fun signIn() = Flex.signIn("carla.diaz@harborlane.example", "Temp#1234")

    private fun open(entitlementId: String, name: String, mode: String) {
        // mode is the benefit view type, add or deduct in these tests, and the entitlement id
        // picks the benefit.
        detail = Flex.start(FlexBenefitDetailActivity::class.java, Flex.period(Flex.ANNUAL, name)
                .putExtra("flex_summary_enrollment_period_date", name)
                .putExtra("flex_summary_entitlement_id", entitlementId)
                .putExtra("flex_enrollment_benefits_benefit_view_type", mode))
        // Tests touch the input only after the input fragment has a view and the content is
        // visible.
        TestBackend.await { input() != null && detail.findViewById<View>(R.id.scrContent).visibility == View.VISIBLE }
    }

    /**
     * The input is a fragment placed in layoutUserInput. Its view is null until that fragment is
     * added.
     */
    private fun input() = detail.supportFragmentManager.findFragmentById(R.id.layoutUserInput)?.view

    /**
     * Reads a text inside one of the detail's summary rows, such as the tax row or the total row.
     */
    private fun shown(row: Int, id: Int) = Flex.text(detail.findViewById<View>(row), id)

    /** Waits for the live compute to show these points, saves, and gives back what the server stored. */
    private fun computedThenSaved(points: String, total: String): Entitlement {
        TestBackend.await {
            // All three must hold together: the server's computed points, the computed total, and
            // Save enabled. Only then does the save carry the new value.
            shown(R.id.layoutTaxComputation, R.id.txtPointsAmount) == points && shown(R.id.layoutTotalPoints, R.id.txtTotalAmount) == total &&
                    Flex.menu(detail, R.id.action_save).isEnabled
        }
        Flex.tapMenu(detail, R.id.action_save)
        // Pressing the confirmation must finish the detail screen.
        Flex.press(Flex.awaitDialog("Your choice has been saved."))
        assertTrue(detail.isFinishing)
        // The id comes from the screen's own intent, so the read-back fetches the same entitlement
        // that was saved.
        val id = detail.intent.getStringExtra("flex_summary_entitlement_id")
        // Each call sends a fresh random request id. blockingGet waits for the response, and the
        // first result is returned.
        return Flex.api.getEntitlementDetails(UUID.randomUUID().toString(), Flex.ANNUAL, "usr-1003", id).blockingGet().results!![0]
    }

    /** Runs the choice screen the input started, taps a choice and hands its result back. */
    private fun pick(listId: Int, choice: String) {
        // The input started its choice screen for a result. Its class is read from that intent and
        // the screen is built from it.
        val started = shadowOf(detail).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val picker = Flex.start(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent)
        val list = picker.findViewById<RecyclerView>(listId)
        TestBackend.await { list.childCount > 0 }
        Flex.row(list, R.id.txtChoiceName, choice).performClick()
        // The picker's result code and intent are handed to the detail, as the system would do on
        // return.
        shadowOf(detail).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun plusMinus() {
        open("ent-vl", "Vacation Leave Conversion", "add")
        // Two plus taps from an empty amount show 2.0, and saving must store 2.
        repeat(2) { input()!!.findViewById<View>(R.id.btnPlus).performClick() }
        assertEquals("2.0", Flex.text(input()!!, R.id.edtUserInput))
        assertEquals(2f, computedThenSaved("1,000.00", "800.00").enrolledAmount)
    }

    @Test
    fun number() {
        open("ent-sl", "Sick Leave Conversion", "add")
        input()!!.findViewById<EditText>(R.id.edtUserInput).setText("50")
        // 50 is out of range, so this dialog must appear. After it is dismissed, 3 is typed and
        // stored.
        Flex.press(Flex.awaitDialog("Sick Leave Conversion: the amount must be from 0 to 15."))
        input()!!.findViewById<EditText>(R.id.edtUserInput).setText("3")
        assertEquals(3f, computedThenSaved("1,200.00", "960.00").enrolledAmount)
    }

    @Test
    fun sliderAsksForAnAmountFirst() {
        open("ent-ot", "Overtime Points", "add")
        // Saving before the slider is moved shows this prompt instead of saving.
        Flex.tapMenu(detail, R.id.action_save)
        Flex.press(Flex.awaitDialog("Please enter an amount first."))
        val bar = input()!!.findViewById<SeekBar>(R.id.flexSeekBar)
        bar.progress = 5
        // Setting progress reports fromUser as false, so the listener is called by hand with true.
        // A progress of 5 is stored as 20.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 5, true)
        assertEquals(20f, computedThenSaved("1,000.00", "900.00").enrolledAmount)
    }

    @Test
    fun text() {
        open("ent-ref", "Referral Bonus", "add")
        input()!!.findViewById<EditText>(R.id.edtUserInput).setText("Lia Santos")
        // typed at once; an earlier test's text may be stored with the same points
        TestBackend.await { TestBackend.server.lastBody("/flex/V1/entitlements/compute").orEmpty().contains("Lia Santos") }
        assertEquals("Lia Santos", computedThenSaved("1,500.00", "1,200.00").enrolledText)
    }

    @Test
    fun textIsShownOnReopeningAndSavesAgain() {
        open("ent-ref", "Referral Bonus", "add")
        input()!!.findViewById<EditText>(R.id.edtUserInput).setText("Noel Bautista")
        TestBackend.await { TestBackend.server.lastBody("/flex/V1/entitlements/compute").orEmpty().contains("Noel Bautista") }
        computedThenSaved("1,500.00", "1,200.00")
        ShadowDialog.reset() // the next save's dialog is awaited, not this one
        open("ent-ref", "Referral Bonus", "add")
        // Reopening shows the text stored by the first save.
        assertEquals("Noel Bautista", Flex.text(input()!!, R.id.edtUserInput))
        assertEquals("Noel Bautista", computedThenSaved("1,500.00", "1,200.00").enrolledText)
    }

    @Test
    fun dropdown() {
        open("ent-gym", "Gym Membership", "deduct")
        // The dropdown opens a choice screen, and pick runs it and returns Premium.
        input()!!.findViewById<View>(R.id.txtDropdownChoice).performClick()
        pick(R.id.listChoices, "Premium")
        assertEquals("Premium", Flex.text(input()!!, R.id.txtDropdownChoice))
        // For this deduct benefit, the computed total is negative.
        assertEquals("Premium", computedThenSaved("2,400.00", "-2,400.00").enrolledText)
    }

    @Test
    fun multipleChoiceTakesTheFirstTap() {
        open("ent-kit", "Wellness Kit", "deduct")
        val list = input()!!.findViewById<RecyclerView>(R.id.listChoices)
        // All three choices must be bound before one is tapped. A single tap must select it.
        TestBackend.await { list.childCount == 3 }
        Flex.row(list, R.id.rbtnChoiceName, "Nutrition Kit").performClick()
        assertEquals("Nutrition Kit", computedThenSaved("600.00", "-600.00").enrolledText)
    }

    @Test
    fun personalPlan() {
        open("ent-hmo", "HMO Upgrade", "deduct")
        assertEquals("Set up your plan", Flex.text(detail, R.id.txtInputLabel))
        // The plan row opens a plan chooser. Afterwards its label shows the plan picked.
        val row = input()!!.findViewById<View>(R.id.layoutPlanSettings)
        row.performClick()
        pick(R.id.recChoices, "Gold")
        assertEquals("Gold", Flex.text(row, R.id.txtViewMoreLabel))
        val stored = computedThenSaved("6,000.00", "-6,000.00")
        assertEquals("Gold", stored.enrolledText)
        // Exactly one plan option may carry an enrolled plan id, and it must be the gold option.
        assertEquals("hmo-gold", stored.planDetails!!.planOptions!!.single { it.enrolledPlanId != null }.planOptionId)
    }

    @Test
    fun autoEnrolledCannotBeSaved() {
        open("ent-rice", "Rice Subsidy", "add")
        // For an auto-enrolled benefit, the input's first child is this message.
        assertEquals("You are automatically enrolled in this benefit.", ((input() as ViewGroup).getChildAt(0) as TextView).text)
        // The total still comes from the server, but Save stays disabled.
        TestBackend.await { shown(R.id.layoutTotalPoints, R.id.txtTotalAmount) == "1,200.00" }
        assertFalse(Flex.menu(detail, R.id.action_save).isEnabled)
    }
}
