/*
 * The drop-down and plan pickers are started directly with the JSON extras their input fragments
 * would send. Each test waits for the rows, then checks the shown values, which row carries the
 * check mark, and the result intent a tap returns. checked and choose are the shared readers.
 * checked collects the names of rows whose imgCheck is visible, and choose taps a row by its name
 * and returns the result the picker set.
 */
package tech.lorririx.flexenrollment

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.lorririx.TestBackend
import tech.lorririx.flexenrollment.modules.benefitdetail.input.dropdown.FlexBenefitDropDownChoicesActivity
import tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.FlexBenefitPlanChoiceActivity

/** The drop-down and plan choice pickers, started with the extras their input fragments send. */
@RunWith(RobolectricTestRunner::class)
class ChoicePickersTest {

    /**
     * Only laid-out children are read, so the answer reflects whatever the adapter bound last; the
     * plan test relies on this after rebinding a row by hand.
     */
    private fun checked(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.imgCheck).visibility == View.VISIBLE }.map { Flex.text(it, R.id.txtChoiceName) }

    private fun choose(picker: Activity, list: RecyclerView, choice: String): Intent {
        Flex.row(list, R.id.txtChoiceName, choice).performClick()
        // RESULT_OK is asserted before the intent is returned, so a tap that sets no result fails
        // here and not later on a null intent.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent
    }

    @Test
    fun dropdownChoices() {
        // "Family" carries its own selected flag while the extra names "Premium"; this conflict is
        // what the check-mark assertion below resolves.
        val options = """{"form_options":[{"label":"Basic","selected":false,"value":1200},{"label":"Premium","selected":false,"value":2400},
            {"label":"Family","selected":true,"value":3600}]}"""
        val picker = Flex.start(FlexBenefitDropDownChoicesActivity::class.java, Intent()
                .putExtra("flex_benefit_input_fragment_form_value", options).putExtra("flex_benefit_input_fragment_selected_option", "Premium"))
        assertEquals("Select a Choice", picker.supportActionBar!!.title)
        val list = picker.findViewById<RecyclerView>(R.id.listChoices)
        TestBackend.await { list.childCount == 3 }
        // Numeric values are shown with grouping and two decimals: 1200 becomes "1,200.00".
        assertEquals(listOf("1,200.00", "2,400.00", "3,600.00"), Flex.rows(list, R.id.txtPointsValue))
        // the chosen label wins over the option's own selected flag
        assertEquals(listOf("Premium"), checked(list))
        // For drop-down choices the result's value extra holds the chosen label, not its number.
        assertEquals("Family", choose(picker, list, "Family").getStringExtra("flex_benefit_dropdown_selection_value"))
    }

    @Test
    fun personalPlanOptions() {
        // The options are given out of hierarchy order (3, 1, 2). The list is expected sorted by
        // hierarchy ascending: Standard (1), Silver (2), Gold (3).
        val options = """[{"hierarchy":3,"name":"Gold","plan_option_id":"hmo-gold","value":6000},
            {"hierarchy":1,"name":"Standard","plan_option_id":"hmo-standard","value":0},{"hierarchy":2,"name":"Silver","plan_option_id":"hmo-silver","value":3000}]"""
        val picker = Flex.start(FlexBenefitPlanChoiceActivity::class.java, Intent()
                .putExtra("flex_benefit_input_fragment_plan_options", options).putExtra("flex_benefit_input_fragment_selected_option", "Silver"))
        assertEquals("Personal Plan", picker.supportActionBar!!.title)
        val list = picker.findViewById<RecyclerView>(R.id.recChoices)
        TestBackend.await { list.childCount == 3 }
        assertEquals(listOf("Standard", "Silver", "Gold"), Flex.rows(list, R.id.txtChoiceName))
        assertEquals(listOf("Silver"), checked(list))
        // the chosen plan's row, reused for another plan, shows that plan unchecked
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(list.getChildViewHolder(Flex.row(list, R.id.txtChoiceName, "Silver")), 0)
        assertEquals(emptyList<String>(), checked(list))
        val result = choose(picker, list, "Gold")
        // For plans the value extra carries the plan_option_id, and the display name comes back in
        // a second extra.
        assertEquals("hmo-gold", result.getStringExtra("flex_benefit_dropdown_selection_value"))
        assertEquals("Gold", result.getStringExtra("flex_benefit_dropdown_selection_label"))
    }
}
