/*
 * Opens the summary for a period, taps its tax simulation row, and builds whichever activity the
 * tap started. The annual period leads to the simple simulation and the mid-year one to the full
 * simulation, and the casts check this. The tests then compare the rows' tax and points values and
 * the balance and computation totals with the seed's numbers.
 */
package tech.lorririx.flexenrollment

import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.lorririx.TestBackend
import tech.lorririx.flexenrollment.modules.fulltaxsimulation.FlexEnrollmentFullTaxSimulationActivity
import tech.lorririx.flexenrollment.modules.summary.FlexEnrollmentSummaryActivity
import tech.lorririx.flexenrollment.modules.taxsimulation.FlexEnrollmentTaxSimulationActivity

/** The tax simulation row of the summary, for Ana's choices in the seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class TaxSimulationTest {

    /**
     * Signs in afresh on each call, so every test sees the seed's choices. The activity class
     * comes from the started intent's component, so the period alone decides which screen is
     * tested.
     */
    private fun simulationOf(periodId: String): AppCompatActivity {
        Flex.signIn(TestBackend.AGREED_USER)
        val summary = Flex.start(FlexEnrollmentSummaryActivity::class.java, Flex.period(periodId, "Period"))
        TestBackend.await { summary.findViewById<View>(R.id.scrContent).visibility == View.VISIBLE }
        summary.findViewById<View>(R.id.layoutTaxSimulation).performClick()
        val next = shadowOf(summary).nextStartedActivity
        // asSubclass fails if the started class is not an AppCompatActivity, and Flex.start then
        // builds it with the same intent.
        return Flex.start(Class.forName(next.component!!.className).asSubclass(AppCompatActivity::class.java), next)
    }

    private fun amount(activity: AppCompatActivity, row: Int, id: Int) = Flex.text(activity.findViewById<View>(row), id)

    @Test
    fun simpleTaxSimulation() {
        val tax = simulationOf(Flex.ANNUAL) as FlexEnrollmentTaxSimulationActivity
        val list = tax.findViewById<RecyclerView>(R.id.listTax)
        // Eight rows are laid out: the add benefits first, then the deductions.
        TestBackend.await { list.childCount == 8 }
        // add benefits, then deductions: the tax withheld, and the points after tax
        assertEquals("Vacation Leave Conversion", Flex.rows(list, R.id.txtBenefitName)[0])
        // Only the first row is taxed, at -400.00.
        assertEquals(listOf("-400.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00"), Flex.rows(list, R.id.txtTaxValue))
        // The first row's +1,600.00 matches the 2,000 it adds, less the 400 tax withheld.
        assertEquals(listOf("+1,600.00", "0.00", "0.00", "0.00", "-1,200.00", "0.00", "-3,000.00", "-2,500.00"), Flex.rows(list, R.id.txtPointsAmount))
        assertEquals("400.00", amount(tax, R.id.layoutTaxableBalance, R.id.txtPointsAmount))
        assertEquals("2,800.00", amount(tax, R.id.layoutTaxComputation, R.id.txtPointsAmount))
    }

    @Test
    fun fullTaxSimulation() {
        val tax = simulationOf(Flex.MIDYEAR) as FlexEnrollmentFullTaxSimulationActivity
        assertEquals("11,700.00", amount(tax, R.id.layoutTotalConvertedBalance, R.id.txtAmount))
        val nonTaxable = tax.findViewById<RecyclerView>(R.id.listNonTaxableBenefits)
        val limited = tax.findViewById<RecyclerView>(R.id.listLimitedBenefits)
        // Each list holds a header row and one entry, which is why the entry is read at index 1.
        TestBackend.await { nonTaxable.childCount == 2 && limited.childCount == 2 }
        assertEquals("Non-Taxable Source Benefits", Flex.text(nonTaxable.getChildAt(0), R.id.txtHeaderTitle))
        assertEquals("Rice Subsidy -1,200.00", Flex.text(nonTaxable.getChildAt(1), R.id.txtTitle) + " " + Flex.text(nonTaxable.getChildAt(1), R.id.txtAmount))
        assertEquals("Clothing Allowance -6,000.00", Flex.text(limited.getChildAt(1), R.id.txtTitle) + " " + Flex.text(limited.getChildAt(1), R.id.txtAmount))
        assertEquals("-6,000.00", amount(tax, R.id.layoutTotalLimitedBenefits, R.id.txtAmount))
        // Total deductions are the two lists together: -1,200 + -6,000 = -7,200.
        assertEquals("-7,200.00", amount(tax, R.id.layoutTotalDeductions, R.id.txtTotalAmount))
        // Taxable balance is the converted balance less those deductions: 11,700 - 7,200 = 4,500.
        assertEquals("4,500.00", amount(tax, R.id.layoutTaxableBalance, R.id.txtAmount))
        assertEquals("20%", amount(tax, R.id.layoutTaxPercent, R.id.txtAmount))
        // 20% of the 4,500 taxable balance is 900, shown as a negative points amount.
        assertEquals("-900.00 points", amount(tax, R.id.layoutTaxComputation, R.id.txtTaxAmount))
    }
}
