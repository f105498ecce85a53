/*
 * Tests the info and help screens that the flex benefit detail opens for the vacation leave
 * conversion entitlement: crediting dates, wallets and help entries. openFromDetail signs in
 * through Flex, starts the detail screen with the entitlement id and the add view type, and waits
 * for its content. It then taps the given row and builds whatever activity that row started. Each
 * test checks the screen it gets back once its rows have loaded.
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
import tech.lorririx.TestBackend
import tech.lorririx.flexenrollment.modules.benefitdetail.FlexBenefitDetailActivity
import tech.lorririx.flexenrollment.modules.benefitdetail.help.FlexBenefitHelpActivity
import tech.lorririx.flexenrollment.modules.benefitdetail.info.FlexBenefitInfoActivity

@RunWith(RobolectricTestRunner::class)
class BenefitInfoAndHelpTest {

    /** The vacation leave detail (two crediting dates, two wallets), the row of it tapped, and the screen that opens. */
    private fun openFromDetail(row: Int): AppCompatActivity {
        Flex.signIn(TestBackend.AGREED_USER)
        val detail = Flex.start(FlexBenefitDetailActivity::class.java, Flex.period(Flex.ANNUAL, "Vacation Leave Conversion")
                .putExtra("flex_summary_entitlement_id", "ent-vl").putExtra("flex_enrollment_benefits_benefit_view_type", "add"))
        // The row is tapped only after the content is visible, so it is the row of the loaded
        // detail.
        TestBackend.await { detail.findViewById<View>(R.id.scrContent).visibility == View.VISIBLE }
        detail.findViewById<View>(row).performClick()
        val next = shadowOf(detail).nextStartedActivity
        // The class comes from the captured intent, so the test gets whichever screen the row
        // started. Its cast below fails if that is the wrong screen.
        return Flex.start(Class.forName(next.component!!.className).asSubclass(AppCompatActivity::class.java), next)
    }

    @Test
    fun creditingDatesAndWallets() {
        val dates = openFromDetail(R.id.layoutCreditingDate) as FlexBenefitInfoActivity
        assertEquals("Crediting Dates", dates.supportActionBar!!.title)
        assertEquals("Points will be credited on these dates.", Flex.text(dates, R.id.txtInfoDescription))
        // Rows load after the screen opens, so their count is awaited before they are read.
        TestBackend.await { dates.findViewById<RecyclerView>(R.id.recList).childCount == 2 }
        assertEquals(listOf("June 30, 2025", "December 15, 2025"), Flex.rows(dates.findViewById(R.id.recList), R.id.txtInfoName))

        val wallets = openFromDetail(R.id.layoutWallet) as FlexBenefitInfoActivity
        assertEquals("Wallets", wallets.supportActionBar!!.title)
        TestBackend.await { wallets.findViewById<RecyclerView>(R.id.recList).childCount == 2 }
        assertEquals(listOf("Flex Wallet", "Health Wallet"), Flex.rows(wallets.findViewById(R.id.recList), R.id.txtInfoName))
    }

    @Test
    fun helpForAddBenefits() {
        val help = openFromDetail(R.id.layoutHelp) as FlexBenefitHelpActivity
        assertEquals("Help", help.supportActionBar!!.title)
        val list = help.findViewById<RecyclerView>(R.id.recHelp)
        // All three help entries must be bound before their keywords and descriptions are read by
        // position.
        TestBackend.await { list.childCount == 3 }
        assertEquals(listOf("Add benefits", "Converted points", "Tax"), Flex.rows(list, R.id.txtKeyword))
        assertEquals("The share of the converted points withheld as tax.", Flex.rows(list, R.id.txtDescription)[2])
        // The FAQs link is a view-more row and is read by its label.
        assertEquals("FAQs", Flex.text(help.findViewById<View>(R.id.layoutFaqs), R.id.txtViewMoreLabel))
    }
}
